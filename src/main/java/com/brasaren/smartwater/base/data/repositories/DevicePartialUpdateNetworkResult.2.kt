package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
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
internal fun devicePartialUpdateNetworkResult(
    databaseQuery: (() -> FloDevice?)? = null,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> FloDevice)? = null,
    saveCallResult: (suspend (FloDevice) -> Unit)? = null
): Flow<NetworkResult<FloDevice>> = flow {
    // Emit loading state with the database query result
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    // Make the API call; only a failure of the call itself is reported as an error here
    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        // Network error
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }
    // A successful response with no body skips the save and still emits Success with null data.
    if (response.isSuccessful) {
        // Success case
        response.body()?.let {
            // A given transform always yields a FloDevice, so the cast applies only without one.
            // It throws ClassCastException if the body is not a FloDevice.
            val data =  transformFromDomainType?.invoke(it) ?: it as FloDevice
            // An exception from the save is not caught here and ends the flow without a Success.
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
                val errorResponse: ErrorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                // A parsed body with no error field nulls the message, so the generic pair below
                // replaces it and any parsed code.
                errorMsg = errorResponse.error
                errorResponse.code
            } catch (jsonError: Exception) {
                "unknown error code"
            }

            if (!errorMsg.isNullOrEmpty()) {
                // A parsed message with a null code keeps the message and uses "unknown error
                // code".
                NetworkResult.Error(errorMsg, errorCode ?: "unknown error code")
            } else {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        } ?: NetworkResult.Error("an unknown error occurred", "unknown error code")

        emit(networkResult)
    }
}
