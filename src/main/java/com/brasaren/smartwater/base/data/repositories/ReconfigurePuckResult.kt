/*
 * Wraps a single Retrofit request in a cold Flow of NetworkResult values holding a JsonObject.
 * Collectors first receive Loading seeded from the optional local query, then one final Success or
 * Error. resultPuckFlow only chains the Loading emission to fetchFromRemoteLocations, which
 * performs the request, converts and optionally stores the body, and maps failures to readable
 * errors. Each collection repeats both the query and the request.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun <A> resultPuckFlow(
    databaseQuery: (() -> JsonObject?)? = null,
    networkApiCall: suspend () -> Response<A>,
    transformFromDomainType: ((A) -> JsonObject)? = null,
    saveCallResult: (suspend (JsonObject) -> Unit)? = null
): Flow<NetworkResult<JsonObject>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    emitAll(fetchFromRemoteLocations(networkApiCall, transformFromDomainType, saveCallResult))
}

private suspend fun <A> fetchFromRemoteLocations(
    networkApiCall: suspend () -> Response<A>,
    transformFromDomainType: ((A) -> JsonObject)? = null,
    saveCallResult: (suspend (JsonObject) -> Unit)? = null
) = flow<NetworkResult<JsonObject>> {
    // A thrown exception is reported as an Error with its localized message, and return@flow stops
    // the flow before any response handling.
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
            // The direct cast is used only when no transform is given, which requires A to already
            // be JsonObject.
            val saveData = transformFromDomainType?.invoke(it) ?: (it as JsonObject)
            // The save completes before Success is emitted, so stored data is in place when
            // collectors react; a successful response with an empty body emits Success(null)
            // without saving.
            saveCallResult?.invoke(saveData)
            emit(NetworkResult.Success(saveData))
        } ?: emit(NetworkResult.Success(null))
    } else {
        // The error body can be read only once, so it is kept as a string and reused for both
        // parsing and the fallback message.
        val errorBody = response.errorBody()?.string()
        val error = if (errorBody == null) {
            NetworkResult.Error(errorMessage = "an unknown error occurred", errorCode = "unknown error code")
        } else {
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
            // A body that is not valid ErrorResponse JSON keeps its raw text as the message; a
            // null parsed code is replaced by the default code below.
            try {
                val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            } catch (exception: Exception) {}

            if (!errorMessage.isNullOrEmpty()) {
                NetworkResult.Error(errorMessage = errorMessage, errorCode = errorCode ?: "unknown error code")
            } else {
                NetworkResult.Error(errorMessage = "an unknown error occurred", errorCode = "unknown error code")
            }
        }
        emit(error)
    }
}
