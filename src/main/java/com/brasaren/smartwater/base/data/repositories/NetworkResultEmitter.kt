/*
 * Drives one network fetch as a series of NetworkResult emissions into a Flow. A Loading result
 * comes first, carrying any locally queried value, then exactly one Success or Error. A
 * non-success response's error body goes to parseError, which reads it as a JSON ErrorResponse and
 * falls back to the raw text or a generic message.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun <T> FlowCollector<NetworkResult<T>>.emitNetworkResult(
    databaseQuery: (() -> T?)?,
    networkApiCall: suspend () -> Response<ResponseBody>,
    transformFromDomainType: ((ResponseBody) -> T)?,
    saveCallResult: (suspend (T) -> Unit)?
) {
    // A null databaseQuery makes Loading carry null, and the query runs before the network call
    // starts.
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    // Only a failure of the call itself is reported as an error result
    val responseStatus = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(
            NetworkResult.Error(
                e.localizedMessage ?: "an unknown error occurred",
                "unknown error code"
            )
        )
        // Returning here keeps any Success or second Error from following the exception's Error.
        return
    }
    if (responseStatus.isSuccessful) {
        // A successful response with no body emits Success(null) and skips saveCallResult.
        responseStatus.body()?.let { body ->
            val data: T = if (transformFromDomainType != null) transformFromDomainType.invoke(body) else (body as T)
            // Saving finishes before Success is emitted, so a collector only sees data that is
            // already stored.
            saveCallResult?.invoke(data)
            emit(NetworkResult.Success(data))
        } ?: emit(NetworkResult.Success(null))
    } else {
        val errorBody = responseStatus.errorBody()?.string()
        if (errorBody != null) {
            emit(parseError(errorBody))
        } else {
            emit(
                NetworkResult.Error(
                    "an unknown error occurred",
                    "unknown error code"
                )
            )
        }
    }
}

private fun <T> parseError(json: String): NetworkResult<T> =
    run {
        try {
            val errorResponse = Gson().fromJson(
                json,
                ErrorResponse::class.java
            )
            val errorMessage = errorResponse.error
            val errorCode = errorResponse.code
            // A missing or empty error field yields the generic message, even when a code is
            // present.
            if (!errorMessage.isNullOrEmpty()) NetworkResult.Error(
                errorMessage,
                errorCode ?: "unknown error code"
            ) else NetworkResult.Error(
                "an unknown error occurred",
                "unknown error code"
            )
        } catch (e: Exception) {
            // Text that is not JSON becomes the message verbatim, while an empty body reaches here
            // as well and gets the generic message.
            if (json.isNotEmpty()) NetworkResult.Error(json, "unknown error code")
            else NetworkResult.Error(
                "an unknown error occurred",
                "unknown error code"
            )
        }
    }
