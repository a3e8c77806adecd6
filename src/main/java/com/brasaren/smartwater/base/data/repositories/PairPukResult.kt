/*
 * Turns one Retrofit call into a cold Flow of NetworkResult values carrying a JsonObject.
 * Collecting it first emits Loading with whatever the optional local query returns, or null, and
 * then exactly one Success or Error from the remote call. resultPairPuckFlow only orders these two
 * steps, while fetchFromRemoteLocations makes the call, converts and saves the body, and
 * translates failures. Every new collection runs the local query and the network call again.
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

internal fun <A> resultPairPuckFlow(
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
    // Any exception from the call, such as a connection failure, becomes an Error and ends the
    // flow, so no save or Success follows.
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
            // With no transform the body is cast directly, so A must then be JsonObject or the
            // cast throws inside the flow.
            val saveData = transformFromDomainType?.invoke(it) ?: (it as JsonObject)
            // Saving happens before the emit, so collectors see Success only after the save
            // returns; a null body skips the transform and the save.
            saveCallResult?.invoke(saveData)
            emit(NetworkResult.Success(saveData))
        } ?: emit(NetworkResult.Success(null))
    } else {
        val errorBody = response.errorBody()?.string()
        val error = if (errorBody == null) {
            NetworkResult.Error(errorMessage = "an unknown error occurred", errorCode = "unknown error code")
        } else {
            // If parsing as ErrorResponse throws, the raw body text stays as the message with the
            // default code; a parsed error "x" with code "42" gives Error("x", "42"), and an empty
            // message falls back to the generic text.
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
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
