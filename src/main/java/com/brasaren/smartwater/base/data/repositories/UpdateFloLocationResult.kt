/*
 * Wraps a location request in a cold Flow of NetworkResult. It first emits Loading, seeded from
 * databaseQuery. After that it emits one outcome: a transformed, saved body as Success, a null
 * Success when the body is absent, or an Error built from the thrown exception or the HTTP error
 * body. No work starts until the flow is collected.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun updateFloLocationResult(
    databaseQuery: (() -> FloLocationResponse?)?,
    networkApiCall: (suspend () -> Response<Any>),
    transformFromDomainType: ((Any) -> FloLocationResponse)?,
    saveCallResult: (suspend (FloLocationResponse) -> Unit)?
): Flow<NetworkResult<FloLocationResponse>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val apiResponse = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(
            NetworkResult.Error(
                e.localizedMessage ?: "an unknown error occurred", "unknown error code"
            )
        )
        return@flow
    }
    if (apiResponse.isSuccessful) {
        val data = apiResponse.body()
        if (data != null) {
            val transformedData = if (transformFromDomainType != null) {
                transformFromDomainType(data)
            } else {
                // When no transform is given, the raw body must already be a FloLocationResponse
                // for this cast to hold.
                data as FloLocationResponse
            }
            // Persistence runs first, so Success reaches collectors only after saveCallResult
            // returns.
            saveCallResult?.invoke(transformedData)
            emit(NetworkResult.Success(transformedData))
        } else {
            emit(NetworkResult.Success(null))
        }
    } else {
        // The error body is read once into a string, which is then used both for JSON parsing and
        // as the fallback message.
        val errorBody = apiResponse.errorBody()?.string()
        if (errorBody != null) {
            // Falls back to the raw error body when it can't be parsed as an ErrorResponse
            var errorMessage: String? = errorBody
            var unknown_error_code: String? = "unknown error code"
            try {
                val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                val error = errorResponse.error
                // A parsed null code is later replaced by the generic code through the elvis
                // operator.
                unknown_error_code = errorResponse.code
                errorMessage = error
            } catch (e: Exception) {
                unknown_error_code = "unknown error code"
            }
            emit(
                if (errorMessage != null && errorMessage.isNotEmpty()) {
                    NetworkResult.Error(errorMessage, unknown_error_code ?: "unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            )
        } else {
            emit(
                NetworkResult.Error(
                    "an unknown error occurred", "unknown error code"
                )
            )
        }
    }
}
