/*
 * Turns one network request into a flow of NetworkResult values whose payload type is Unit. It
 * first emits Loading with whatever the optional database query returns, then runs the call. A
 * thrown exception ends the sequence with one Error. Otherwise a body is transformed if a
 * transform is given, passed to the save callback and emitted as Success. An error response
 * instead has its body read as ErrorResponse JSON to get the message and code, so each normal path
 * emits Loading and then one final result.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<Unit>>.createFeedbackNetworkResult(
    databaseQuery: (() -> Unit?)?,
    networkApiCall: suspend () -> Response<Any?>,
    transformFromDomainType: ((Any) -> Unit)?,
    saveCallResult: (suspend (Unit) -> Unit)?
) {
    // The query runs before the network call, so any cached value reaches collectors first; the
    // payload is null when no query is given.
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
            val transformed = if (transformFromDomainType != null) transformFromDomainType(body) else (body as Unit)

            // Saving finishes before Success is emitted; if the save callback throws, the
            // exception escapes and no final result is emitted.
            saveCallResult?.invoke(transformed)
            emit(NetworkResult.Success(transformed))
        } else {
            // Successful response without a body
            emit(NetworkResult.Success(null))
        }
    } else {
        // Non-2xx — parse error body if possible
        val rawError = apiResponse.errorBody()?.string()
        val (msg, code) = if (rawError == null) {
            null to null
        } else try {
            val apiError = Gson().fromJson(rawError, ErrorResponse::class.java)
            apiError.error to apiError.code
        } catch (e: Exception) {
            // An unparsable error body is passed on as the message
            rawError to "unknown error code"
        }

        // A null or empty message, such as when there is no error body, falls back to the generic
        // message and code pair.
        if (!msg.isNullOrEmpty()) {
            emit(NetworkResult.Error(msg, code ?: "unknown error code"))
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
