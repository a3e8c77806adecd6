package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * A function to emit a flow resource.
 * Fetches data from the network and returns the result.
 * @param databaseQuery: Function to fetch data from the local database.
 * @param networkApiCall: Function to make the network call.
 * @param transformFromDomainType Function to transform the response body
 * @param saveCallResult Function to save the data in database
 * @return Flow of resource that contains success or failure data.
 */
fun valvePairInitResult(
    databaseQuery: (() -> FloValvePairInitResponse?)? = null,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any?) -> FloValvePairInitResponse?)? = null,
    saveCallResult: (suspend (FloValvePairInitResponse?) -> Unit?)? = null
): Flow<NetworkResult<FloValvePairInitResponse>> = flow {
    // Emits loading state.
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))

    // Try to fetch data from the Network.
    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(
            NetworkResult.Error(
                errorMessage = e.localizedMessage ?: "an unknown error occurred",
                errorCode = "unknown error code"
            )
        )
        // Ends the flow here so that a failed call never emits Success after the Error.
        return@flow
    }

    if (response.isSuccessful) {
        // Transform or extract the data if the response is successful.
        val result = response.body()
        var savedData: FloValvePairInitResponse? = null
        if (result != null) {
            savedData = if (transformFromDomainType != null) {
                transformFromDomainType.invoke(
                    result
                )
            } else {
                // Without a transform, the response body must already be a
                // FloValvePairInitResponse, since it is cast directly.
                result as FloValvePairInitResponse
            }
            // The save finishes before Success is emitted, so collectors only see data that has
            // already been saved.
            saveCallResult?.invoke(savedData)
        }
        // Success is emitted even when the body is null, with null data and no save.
        emit(NetworkResult.Success(data = savedData))
    } else {
        // Parse error response.
        val gson = Gson()
        response.errorBody()?.let { body ->
            var errorMessage: String? = body.string()
            var errorCode: String? = "unknown error code"
            // On a parse failure, the raw body text stays as the message.
            try {
                val apiError = gson.fromJson(errorMessage, ErrorResponse::class.java)
                // If the parsed error field is null, the message becomes null and the generic
                // error is emitted below.
                val error = apiError.error
                errorCode = apiError.code
                errorMessage = error
            } catch (err: Exception) {
                // Keeps the raw error body as the message.
                errorCode = "unknown error code"
            }

            emit(
                if (!errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(errorMessage, errorCode ?: "unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            )
        } ?: emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
    }
}
