/*
 * Runs one Retrofit request as a cold Flow of NetworkResult values for a FloLocationResponse.
 * Collection starts with Loading carrying the optional locally stored location, or null, and then
 * ends with one Success or Error from the remote call. setWaterGoalResultFlow sequences these
 * steps, while fetchWaterGoalRemoteLocations issues the request, converts the body, calls the
 * optional save and turns failures into messages with codes. Every collection repeats the local
 * read and the request.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun <A> setWaterGoalResultFlow(
    databaseQuery: (() -> FloLocationResponse?)? = null,
    networkApiCall: suspend () -> Response<A>,
    transformFromDomainType: ((A) -> FloLocationResponse)? = null,
    saveCallResult: (suspend (FloLocationResponse) -> Unit)? = null
): Flow<NetworkResult<FloLocationResponse>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    emitAll(fetchWaterGoalRemoteLocations(networkApiCall, transformFromDomainType, saveCallResult))
}

private suspend fun <A> fetchWaterGoalRemoteLocations(
    networkApiCall: suspend () -> Response<A>,
    transformFromDomainType: ((A) -> FloLocationResponse)? = null,
    saveCallResult: (suspend (FloLocationResponse) -> Unit)? = null
) = flow<NetworkResult<FloLocationResponse>> {
    // Exceptions from the request become an Error and end the flow, so neither the save nor a
    // Success runs.
    val response = try {
        networkApiCall()
    } catch (throwable: Exception) {
        emit(
            NetworkResult.Error(
                errorMessage = throwable.localizedMessage ?: "an unknown error occurred",
                errorCode = "unknown error code"
            )
        )
        return@flow
    }

    if (response.isSuccessful) {
        response.body()?.let {
            // Without a transform the body is cast straight to FloLocationResponse, so A must then
            // be that type.
            val saveData = transformFromDomainType?.invoke(it) ?: (it as FloLocationResponse)
            // Saving finishes before Success is emitted; a null body emits Success(null) and skips
            // the save.
            saveCallResult?.invoke(saveData)
            emit(NetworkResult.Success(saveData))
        } ?: emit(NetworkResult.Success(null))
    } else {
        val errorBody = response.errorBody()?.string()
        val error = if (errorBody == null) {
            NetworkResult.Error(errorMessage = "an unknown error occurred", errorCode = "unknown error code")
        } else {
            // The raw error text is the default message, replaced only if parsing as ErrorResponse
            // succeeds; for example, a parsed error "x" with code "42" yields Error("x", "42").
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
            try {
                val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            } catch (exception: Exception) {}

            // A missing or empty message, including an empty error body, falls back to the generic
            // text and code.
            if (!errorMessage.isNullOrEmpty()) {
                NetworkResult.Error(errorMessage = errorMessage, errorCode = errorCode ?: "unknown error code")
            } else {
                NetworkResult.Error(errorMessage = "an unknown error occurred", errorCode = "unknown error code")
            }
        }
        emit(error)
    }
}
