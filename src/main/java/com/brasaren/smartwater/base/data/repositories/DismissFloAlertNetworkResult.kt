/*
 * Runs one request and reports its progress as NetworkResult<Unit> emissions: Loading with the
 * optional cached value, then a single outcome. A thrown call exception becomes an Error holding
 * its localized message. For a successful response, any non-null body goes through the optional
 * transform and save callback before Success is emitted. For an error response, the message and
 * code come from the error body parsed as ErrorResponse, with fixed fallback strings when the body
 * is absent or has no message.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<Unit>>.dismissFloAlertNetworkResult(
    databaseQuery: (() -> Unit?)?,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> Unit)?,
    saveCallResult: (suspend (Unit) -> Unit)?
) {
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
    // Only a failing call itself is reported as an error result
    val apiResponse = try {
        networkApiCall()
    } catch (e: Exception) {
        // The early return stops the response handling below, so this Error is the last emission.
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }
    if (apiResponse.isSuccessful) {
        val body = apiResponse.body()
        if (body != null) {
            val transformed = if (transformFromDomainType != null) transformFromDomainType(body) else (body as Unit)

            // The stored value matches the emitted one because both use the same transformed
            // result.
            saveCallResult?.invoke(transformed)
            emit(NetworkResult.Success(transformed))
        } else {
            // Successful response without a body
            emit(NetworkResult.Success(null))
        }
    } else {
        // Non-2xx — parse error body if possible
        val rawError = apiResponse.errorBody()?.string()
        // With no error body both values are null, and both default strings are used below.
        val (msg, code) = if (rawError == null) {
            null to null
        } else try {
            val apiError = Gson().fromJson(rawError, ErrorResponse::class.java)
            apiError.error to apiError.code
        } catch (e: Exception) {
            // An unparsable error body is passed on as the message
            rawError to "unknown error code"
        }

        if (!msg.isNullOrEmpty()) {
            emit(NetworkResult.Error(msg, code ?: "unknown error code"))
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
