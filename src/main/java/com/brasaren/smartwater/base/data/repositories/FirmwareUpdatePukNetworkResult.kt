package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Function extenstion, handle state [Loading] and state [Success] and state [Error] for single response.
 *
 * @param databaseQuery the database query for fetch data from room.
 * @param networkApiCall API request for fetch data from server.
 * @param saveCallResult the function for insert or update data into database.
 */
internal suspend fun <T> FlowCollector<NetworkResult<T>>.firmwareUpdatePukNetworkResult(
    databaseQuery: (() -> T?)? = null,
    networkApiCall: suspend (() -> Response<T>),
    transformFromDomainType: ((Any) -> T?)? = null,
    saveCallResult: (suspend (T) -> Unit?)? = null
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    // Loading carries cached data before the call, or null when no databaseQuery is given.
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        // A thrown call emits only this Error after Loading, then stops without a second emit.
        emit(NetworkResult.Error(e.localizedMessage ?: unknownError, unknownCode))
        return
    }

    val result = if (response.isSuccessful) {
        response.body()?.let {
            val data = if (transformFromDomainType != null) transformFromDomainType.invoke(it) else it
            // Saving happens before Success is emitted, so collectors see data already stored.
            saveCallResult?.invoke((data as T))
            NetworkResult.Success(data)
        } ?: run {
            // A successful response with no body yields Success(null) and skips saving.
            NetworkResult.Success(null)
        }
    } else {
        // The error body can be read only once, so its text is kept for parsing and fallback.
        val errorString = response.errorBody()?.string()
        if (errorString != null) {
            var errorMessage: String? = errorString
            var errorCode: String? = unknownCode

            try {
                // If parsing throws, the raw body text stays the message; an empty body ends as
                // unknownError.
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
                // If parsing fails, use errorString as the message and default code
            }
            if (!errorMessage.isNullOrEmpty()) {
                // Returns NetworkResult.Error with extracted or raw error message
                NetworkResult.Error(errorMessage, errorCode ?: unknownCode)
            } else {
                // Fallback for unexpected scenarios where errorMessage is still empty
                NetworkResult.Error(unknownError, unknownCode)
            }
        } else {
            // If errorBody is null, return a generic error message and code
            NetworkResult.Error(unknownError, unknownCode)
        }
    }
    emit(result)
}
