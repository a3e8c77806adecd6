/*
 * Fetches a Flo location over the network and reports it through a flow. It emits Loading with an
 * optional cached location, then one Success or Error. A successful body is turned into a
 * FloLocationResponse, either by the given transform or by a cast. That result is passed to
 * saveCallResult and then emitted. Failed responses become Error, using ErrorResponse JSON fields
 * when the body parses and fixed fallback strings otherwise.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun <T> FlowCollector<NetworkResult<FloLocationResponse>>.emitFloLocationResult(
    databaseQuery: (() -> FloLocationResponse?)?,
    networkApiCall: suspend () -> Response<T>,
    transformFromDomainType: ((T) -> FloLocationResponse)?,
    saveCallResult: (suspend (location: FloLocationResponse) -> Unit)?
) {

    val resourceError = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    // Emitted before the request, so collectors receive the cached location, or null, first.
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
        // Returning stops the flow after the single Error for a thrown call.
        return
    }
    if (response.isSuccessful) {
        val data = response.body()

        if (data != null) {
            val result = if (transformFromDomainType != null) {
                transformFromDomainType(data)
            } else {
                // With no transform, T must already be FloLocationResponse, or the cast throws
                // ClassCastException.
                data as FloLocationResponse
            }

            // The location is persisted before it is emitted, so a throwing save prevents the
            // Success emission.
            saveCallResult?.invoke(result)

            emit(NetworkResult.Success(result))
        } else {
            emit(NetworkResult.Success(null))
        }

    } else {

        // string() consumes the error body, and a null body falls to the generic Error after the
        // let block.
        val error = response.errorBody()?.string()

        error?.let {

            var errorMessage: String? = it
            var errorCode: String? = unknownErrorCode

            try {
                val errorResponse = Gson().fromJson<ErrorResponse>(
                    it,
                    ErrorResponse::class.java
                )
                // Either field may come back null from Gson. A null message is caught by the check
                // below, and a null code is replaced with the fallback code.
                errorMessage = errorResponse.error
                errorCode = errorResponse.code

            } catch (e: Exception) {
                // not a parsable error response: keep the raw body as the message
            }
            // An empty or missing message discards any parsed code and emits both fallback
            // strings.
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
