package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits Loading, then exactly one Success or Error. Exceptions from the transform or save step are
 * not caught and end the flow with that exception.
 */
internal fun deleteLocationNetworkResult(
    databaseQuery: (() -> Unit)? = null,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> Unit)? = null,
    saveCallResult: (suspend (Unit) -> Unit)? = null
): Flow<NetworkResult<Unit>> = flow {

    // Emit loading state immediately
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // Make the API call; only a failure of the call itself is reported as an error here
    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        // Network error
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }

    if (response.isSuccessful) {
        // Success case
        val body = response.body()
        body?.let {
            // Without a transform the body itself is cast to Unit, so any other body type throws
            // ClassCastException.
            val data = transformFromDomainType?.invoke(it) ?: it as Unit
            saveCallResult?.invoke(data)
            emit(NetworkResult.Success(data))
        } ?: emit(NetworkResult.Success(null)) // Ensure we still emit success
    } else {
        // Error case
        val errorMessage = response.errorBody()?.string()
        val networkResult = errorMessage?.let {
            // The raw body stays the message when it can't be parsed
            var errorMsg: String? = it
            val errorCode: String? = try {
                val errorResponse: ErrorResponse =
                    Gson().fromJson(it, ErrorResponse::class.java)
                errorMsg = errorResponse.error
                errorResponse.code
            } catch (jsonError: Exception) {
                "unknown error code"
            }

            // A parsed body with no error field gives the generic pair, even if it carries a code.
            if (!errorMsg.isNullOrEmpty()) {
                NetworkResult.Error(errorMsg, errorCode ?: "unknown error code")
            } else {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        } ?: NetworkResult.Error("an unknown error occurred", "unknown error code")

        emit(networkResult)
    }
}
