/*
 * Fetches active alerts as a flow of NetworkResult<AlertFilterEventDto>. It emits Loading with the
 * optional locally queried DTO, then invokes the request. If the call throws, one Error is emitted
 * and the function returns. A successful non-null body becomes a DTO, either through the transform
 * or by a direct cast. That DTO is saved through the optional callback and emitted as Success. A
 * failed response is turned into an Error whose message and code come from the error body parsed
 * as ErrorResponse, or from fixed defaults.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<AlertFilterEventDto>>.getActiveAlertsNetworkResult(
    databaseQuery: (() -> AlertFilterEventDto?)?,
    networkApiCall: suspend () -> Response<Any?>,
    transformFromDomainType: ((Any) -> AlertFilterEventDto)?,
    saveCallResult: (suspend (AlertFilterEventDto) -> Unit)?
) {
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
    // Only a failing call itself is reported as an error result
    val apiResponse = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }
    if (apiResponse.isSuccessful) {
        val body = apiResponse.body()
        if (body != null) {
            // Without a transform, the raw body is cast directly, so it must already be an
            // AlertFilterEventDto instance.
            val transformed: AlertFilterEventDto =
                if (transformFromDomainType != null) transformFromDomainType(body) else body as AlertFilterEventDto

            // Persisting happens before Success, so the save callback finishes before collectors
            // receive the fresh DTO.
            saveCallResult?.invoke(transformed)
            emit(NetworkResult.Success(transformed))
        } else {
            // Successful response without a body
            emit(NetworkResult.Success(null))
        }
    } else {
        // Non-2xx — try to parse error body
        val rawError = apiResponse.errorBody()?.string()
        // If Gson parses the body but its error field is empty, the check below still uses the
        // generic message.
        val (message, code) = if (rawError == null) {
            null to null
        } else try {
            val apiError = Gson().fromJson(rawError, ErrorResponse::class.java)
            apiError.error to apiError.code
        } catch (e: Exception) {
            // An unparsable error body is passed on as the message
            rawError to "unknown error code"
        }

        if (!message.isNullOrEmpty()) {
            emit(NetworkResult.Error(message, code ?: "unknown error code"))
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
