package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** Processes network request for partial updates of Flo device */
internal suspend fun FlowCollector<NetworkResult<FloDevice?>>.devicePartialUpdateNetworkResult(
    databaseQuery: (() -> FloDevice?)?,
    networkApiCall: suspend () -> Response<FloDevice>,
    transformFromDomainType: ((FloDevice) -> FloDevice)?,
    saveCallResult: (suspend (FloDevice) -> Unit)?
) {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }

    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            // A null transform leaves the body unchanged.
            val transformedBody =
                transformFromDomainType?.let { transform -> transform(body) } ?: body

            // Saving runs before Success is emitted; a failure in save propagates uncaught and no
            // Success follows.
            saveCallResult?.let { save -> save.invoke(transformedBody) }

            emit(NetworkResult.Success(transformedBody))
        } else {
            emit(NetworkResult.Success(null))
        }
    } else {
        val errorString = response.errorBody()?.string()
        if (errorString != null) {
            // Seeded with the raw error text, so a body that Gson cannot parse still becomes the
            // message.
            var message: String? = errorString
            var errorCode: String?
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
                errorCode = "unknown error code"
            }

            // An empty or null error field yields the generic message and code, discarding any
            // parsed code.
            if (!message.isNullOrEmpty()) {
                emit(NetworkResult.Error(message, errorCode ?: "unknown error code"))
            } else {
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}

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
