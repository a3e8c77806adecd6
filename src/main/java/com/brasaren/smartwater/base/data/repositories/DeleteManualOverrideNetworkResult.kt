package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Utility function to handle both network and database operations and returns the result as a [Flow].
 *
 * @param databaseQuery Function whose result is emitted with the loading state (optional).
 * @param networkApiCall Function to perform network API calls.
 * @param transformFromDomainType Function to transform the response if needed (optional).
 * @param saveCallResult Function called with the result before it is emitted (optional).
 * @return A [Flow] of [NetworkResult] that emits states like loading, success, or error.
 */
internal fun deleteManualOverrideNetworkResult(
    databaseQuery: (() -> Unit)? = null,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> Unit)? = null,
    saveCallResult: (suspend (Unit) -> Unit)? = null
): Flow<NetworkResult<Unit>> = flow {

    // Emit loading state immediately
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // Make the API call; only a failure of the call itself is reported as an error here
    val response = try {
        // Only exceptions thrown here become an Error; the transform and save calls below are
        // outside this catch.
        networkApiCall()
    } catch (e: Exception) {
        // Network error
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        // Ends the flow so no Success or Error follows the network error.
        return@flow
    }

    if (response.isSuccessful) {
        // Success case
        val body = response.body()
        body?.let {
            val data = transformFromDomainType?.invoke(it) ?: Unit
            // Runs before Success is emitted, so collectors see Success only after the save has
            // finished.
            saveCallResult?.invoke(data)
            emit(NetworkResult.Success(data))
        } ?: emit(NetworkResult.Success(null)) // Ensure we still emit success
    } else {
        // Error case
        val errorMessage = response.errorBody()?.string()
        // A missing error body gives the generic message and code.
        val networkResult = errorMessage?.let {
            // The raw body stays the message when it can't be parsed
            var errorMsg: String? = it
            val errorCode: String? = try {
                // Any parse failure keeps the raw body as the message, including a null result
                // from Gson failing this non-null declaration. For example, "Bad Gateway" gives
                // ("Bad Gateway", "unknown error code").
                val errorResponse: ErrorResponse =
                    Gson().fromJson(it, ErrorResponse::class.java)
                errorMsg = errorResponse.error
                errorResponse.code
            } catch (jsonError: Exception) {
                "unknown error code"
            }

            if (!errorMsg.isNullOrEmpty()) {
                NetworkResult.Error(errorMsg, errorCode ?: "unknown error code")
            } else {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        } ?: NetworkResult.Error("an unknown error occurred", "unknown error code")

        emit(networkResult)
    }
}
