/*
 * Wraps one network call for an alert filter event in a cold flow of NetworkResult values, so
 * nothing runs until the flow is collected. The flow first emits Loading with whatever the
 * optional database query returns, then exactly one Success or Error. A successful body is
 * optionally transformed and handed to the save callback before Success is emitted. Failures
 * become an Error with a message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun getAlertFilterEventNetworkResult(
    databaseQuery: (() -> AlertFilterEventDto?)? = null,
    networkApiCall: suspend () -> Response<AlertFilterEventDto>,
    transformFromDomainType: ((AlertFilterEventDto) -> AlertFilterEventDto)? = null,
    saveCallResult: (suspend (AlertFilterEventDto) -> Unit)? = null
): Flow<NetworkResult<AlertFilterEventDto>> {
    return flow {
        emit(NetworkResult.Loading(databaseQuery?.invoke()))
        // If the call throws, the flow emits a single Error and stops, so neither the transform
        // nor the save callback runs.
        val response = try {
            networkApiCall()
        } catch (exception: Exception) {
            emit(NetworkResult.Error(exception.localizedMessage ?: "an unknown error occurred", "unknown error code"))
            return@flow
        }

        val networkResult = if (response.isSuccessful) {
            response.body()?.let {
                val data = transformFromDomainType?.invoke(it) ?: it
                // hand the result to the save callback
                saveCallResult?.invoke(data)
                // Saving is awaited before Success is emitted, so collectors see the data only
                // after the callback returns; an exception from the callback is not caught here.
                NetworkResult.Success(data)
            } ?: run {
                // A successful response with no body still counts as Success, with null data, and
                // skips both transform and save.
                NetworkResult.Success(null)
            }
        } else {
            response.errorBody()?.let {
                var errMessage: String? = it.string()
                var errCode: String? = "unknown error code"
                try {
                    // A parsed ErrorResponse replaces the raw body text with its error and code;
                    // if parsing throws, the raw text and the default code are kept.
                    val errResponse = Gson().fromJson(errMessage, ErrorResponse::class.java)
                    errMessage = errResponse.error
                    errCode = errResponse.code
                } catch (exception: Exception) {}
                // A null or empty message, for example when the parsed JSON has no error field,
                // falls back to the generic text and code.
                if (!errMessage.isNullOrEmpty()) {
                    NetworkResult.Error(errMessage, errCode ?: "unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            } ?: run {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        }
        emit(networkResult)
    }
}
