/*
 * Runs a delete network call and reports it through a flow. It always emits Loading first, then
 * exactly one Success or Error. A thrown call, an error body and a missing error body each end in
 * Error. A JSON ErrorResponse supplies the message and code when it parses, and fixed fallback
 * texts fill in otherwise.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun <T> FlowCollector<NetworkResult<Unit>>.emitDeleteActionRuleResult(
    databaseQuery: (() -> Unit?)?,
    networkApiCall: suspend () -> Response<T>,
    transformFromDomainType: ((T) -> Unit)?,
    saveCallResult: (suspend (Unit) -> Unit)?
) {

    val resourceError = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    // Loading carries databaseQuery's result, or null when no query is given, and is emitted
    // before the call starts.
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall()
    } catch (e: Exception) {

        emit(
            NetworkResult.Error(
                e.localizedMessage ?: resourceError,
                unknownErrorCode
            )
        )
        // The return ends the flow here, so no Success or second Error follows a thrown call.
        return
    }
    if (response.isSuccessful) {
        val data = response.body()

        if (data != null) {
            val result = if (transformFromDomainType != null) {
                transformFromDomainType(data)
            } else {
                // Without a transform, the body must already be Unit at runtime, or this cast
                // throws ClassCastException.
                data as Unit
            }

            // The save runs before Success is emitted, so an exception from it leaves the flow
            // without a Success.
            saveCallResult?.invoke(result)

            emit(NetworkResult.Success(result))
        } else {
            // A successful response with no body still counts as Success, with null data.
            emit(NetworkResult.Success(null))
        }

    } else {

        val error = response.errorBody()?.string()

        error?.let {

            // If parsing fails, these defaults stand: the raw error body becomes the message.
            var errorMessage: String? = it
            var errorCode: String? = unknownErrorCode

            try {
                val errorResponse = Gson().fromJson<ErrorResponse>(
                    it,
                    ErrorResponse::class.java
                )
                errorMessage = errorResponse.error
                errorCode = errorResponse.code

            } catch (e: Exception) {
                // not a parsable error response: keep the raw body as the message
            }
            // For example, a body of {"error":"","code":"42"} parses to an empty message, so the
            // generic text and code are emitted and 42 is dropped.
            if (errorMessage.isNullOrEmpty()) {
                emit(NetworkResult.Error(resourceError, unknownErrorCode))
            } else {
                emit(
                    NetworkResult.Error(
                        errorMessage,
                        errorCode ?: unknownErrorCode
                    )
                )
            }


        } ?: emit(NetworkResult.Error(resourceError, unknownErrorCode))
    }
}
