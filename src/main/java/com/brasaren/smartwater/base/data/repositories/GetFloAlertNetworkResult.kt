/*
 * Runs one network call for a FloAlert as a cold flow of NetworkResult values. It emits Loading
 * with the optional cached value first, then a single Success or Error. A successful body may be
 * transformed and saved before Success is emitted. An exception thrown by the call, a failed
 * response, or an unreadable error body each become an Error with a message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun getFloAlertNetworkResult(
    databaseQuery: (() -> FloAlert?)? = null,
    networkApiCall: suspend () -> Response<FloAlert>,
    transformFromDomainType: ((FloAlert) -> FloAlert)? = null,
    saveCallResult: (suspend (FloAlert) -> Unit)? = null
): Flow<NetworkResult<FloAlert>> {
    return flow {
        emit(NetworkResult.Loading(databaseQuery?.invoke()))
        // Catching here ends collection after one Error, and the transform and save steps are
        // skipped.
        val response = try {
            networkApiCall()
        } catch (exception: Exception) {
            emit(NetworkResult.Error(exception.localizedMessage ?: "an unknown error occurred", "unknown error code"))
            return@flow
        }

        val networkResult = if (response.isSuccessful) {
            response.body()?.let {
                val data = transformFromDomainType?.invoke(it) ?: it
                // hand the result to the save callback
                saveCallResult?.invoke(data)
                NetworkResult.Success(data)
            } ?: run {
                // No body on a 2xx response yields Success(null) without touching the callbacks.
                NetworkResult.Success(null)
            }
        } else {
            response.errorBody()?.let {
                var errMessage: String? = it.string()
                var errCode: String? = "unknown error code"
                try {
                    // On a parse exception, errMessage stays as the raw body text and errCode
                    // stays at its default.
                    val errResponse = Gson().fromJson(errMessage, ErrorResponse::class.java)
                    errMessage = errResponse.error
                    errCode = errResponse.code
                } catch (exception: Exception) {}
                // For example, if a body parses to an ErrorResponse whose error is null, this
                // branch is skipped and the generic message is used.
                if (!errMessage.isNullOrEmpty()) {
                    NetworkResult.Error(errMessage, errCode ?: "unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            } ?: run {
                NetworkResult.Error("an unknown error occurred", "unknown error code")
            }
        }
        emit(networkResult)
    }
}
