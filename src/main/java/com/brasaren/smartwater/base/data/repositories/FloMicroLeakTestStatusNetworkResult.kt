/*
 * Runs one Retrofit call for a FloMicroLeakTestResponse inside a cold Flow. It emits Loading with
 * the result of databaseQuery first, then a single Error or Success. Errors come from a thrown
 * exception or from a non-successful response's error body, parsed with Gson. A non-null
 * successful body is converted, passed to saveCallResult, and emitted as Success.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

private const val ERROR_CODE = "unknown error code"
private const val UNKNOWN_ERROR = "an unknown error occurred"

fun <T> getMicroLeakTestStatusNetworkResult(
    databaseQuery: (() -> FloMicroLeakTestResponse?) ?= null,
    networkApiCall: (suspend () -> Response<*>),
    transformFromDomainType: ((data: T) -> FloMicroLeakTestResponse) ?= null,
    saveCallResult: (suspend (data: FloMicroLeakTestResponse) -> Unit) ?= null
): Flow<NetworkResult<FloMicroLeakTestResponse>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(
            NetworkResult.Error(
                errorMessage = e.localizedMessage ?: UNKNOWN_ERROR,
                errorCode = ERROR_CODE
            )
        )
        return@flow
    }

    if (apiResponse.isSuccessful.not()) {
        // string() consumes the error body. An empty body parses to null, so reading .error throws
        // and the catch returns ("", ERROR_CODE).
        val response = apiResponse.errorBody()?.string()?.let {
            try {
                val errorBody = Gson().fromJson<ErrorResponse>(it, ErrorResponse::class.java)
                Pair(errorBody.error, errorBody.code ?: ERROR_CODE)
            } catch (e: Exception) {
                // Unparsable error body: its raw text becomes the message
                Pair(it, ERROR_CODE)
            }
        }
        // An empty or null message from any source ends up as UNKNOWN_ERROR with ERROR_CODE.
        if (response != null && response.first.isNullOrEmpty().not()) {
            emit(NetworkResult.Error(response.first ?: "", response.second))
        } else {
            emit(NetworkResult.Error(UNKNOWN_ERROR, ERROR_CODE))
        }
        return@flow
    }

    val data = apiResponse.body()
    // A successful but empty response yields Success(null), skipping both the transform and the
    // save.
    if (data == null) {
        emit(NetworkResult.Success(null))
        return@flow
    }
    val model = if (transformFromDomainType != null) transformFromDomainType(data as T) else data as FloMicroLeakTestResponse
    // saveCallResult runs before the emit, so if it throws, the collector never receives Success.
    saveCallResult?.invoke(model)
    emit(NetworkResult.Success(model))
}
