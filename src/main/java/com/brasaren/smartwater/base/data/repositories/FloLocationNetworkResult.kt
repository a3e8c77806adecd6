/*
 * Turns one Retrofit call for a FloLocationResponse into a sequence of NetworkResult states: first
 * Loading, carrying whatever databaseQuery returns, then one Error or Success.
 * getLocationNetworkResult builds a cold Flow, so each collector reruns both the query and the
 * call. floLocationNetworkResult does the same work as an extension on a FlowCollector the caller
 * already holds. In both, a successful non-null body is transformed if a transform is given,
 * otherwise cast, then handed to saveCallResult before Success is emitted.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

private const val ERROR_CODE = "unknown error code"
private const val UNKNOWN_ERROR = "an unknown error occurred"

fun <T> getLocationNetworkResult(
    databaseQuery: (() -> FloLocationResponse?) ?= null,
    networkApiCall: (suspend () -> Response<*>),
    transformFromDomainType: ((data: T) -> FloLocationResponse) ?= null,
    saveCallResult: (suspend (data: FloLocationResponse) -> Unit) ?= null
): Flow<NetworkResult<FloLocationResponse>> = flow {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    // Only exceptions thrown by the call itself, such as a connection failure, end the flow here,
    // with an Error carrying the exception's message. Non-2xx responses come back as a Response
    // and are handled below.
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
        // The error body can be read only once, because string() consumes it. The server's message
        // is kept, and its code falls back to ERROR_CODE when absent.
        val response = apiResponse.errorBody()?.string()?.let {
            try {
                val errorBody = Gson().fromJson<ErrorResponse>(it, ErrorResponse::class.java)
                // For a body {"error":"Bad id","code":"E1"} this yields ("Bad id","E1"). For an
                // empty body Gson returns null, so reading .error throws, and the catch yields
                // ("", ERROR_CODE).
                Pair(errorBody.error, errorBody.code ?: ERROR_CODE)
            } catch (e: Exception) {
                // Unparsable error body: its raw text becomes the message
                Pair(it, ERROR_CODE)
            }
        }
        // A null or empty message falls back to UNKNOWN_ERROR with ERROR_CODE. That happens when
        // there is no error body, no error field, or an empty raw body.
        if (response != null && response.first.isNullOrEmpty().not()) {
            emit(NetworkResult.Error(response.first ?: "", response.second))
        } else {
            emit(NetworkResult.Error(UNKNOWN_ERROR, ERROR_CODE))
        }
        return@flow
    }

    val data = apiResponse.body()
    // A successful response with no body is reported as Success with null data, and neither the
    // transform nor the save runs.
    if (data == null) {
        emit(NetworkResult.Success(null))
        return@flow
    }
    // The cast to T is not checked at runtime because T is erased. Without a transform, the body
    // must already be a FloLocationResponse, or the cast throws out of the flow.
    val model = if (transformFromDomainType != null) transformFromDomainType(data as T) else data as FloLocationResponse
    // Saving happens before Success is emitted, so an exception from saveCallResult ends the flow
    // with no Success.
    saveCallResult?.invoke(model)
    emit(NetworkResult.Success(model))
}

/**
 * Emits a loading state, then the result of the network call as a FloLocationResponse.
 */
internal suspend fun FlowCollector<NetworkResult<FloLocationResponse>>.floLocationNetworkResult(
    databaseQuery: (() -> FloLocationResponse?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> FloLocationResponse)?,
    saveCallResult: (suspend (FloLocationResponse) -> Unit)?
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: unknownError, unknownCode))
        return
    }
    
    // The whole outcome is built as one NetworkResult value and emitted once, at the end.
    val resultObj = if (response.isSuccessful) {
        val responseBody = response.body()
        if (responseBody != null) {
            // A given transform always returns a non-null value, so the cast after ?: runs only
            // when no transform is passed.
            val data = transformFromDomainType?.invoke(responseBody) ?: (responseBody as FloLocationResponse)
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        } else {
            NetworkResult.Success(null)
        }
    } else {
        val errorBodyStr = response.errorBody()?.let {
            it.string()
        }
        
        if (errorBodyStr != null) {
            try {
                // An empty error body makes Gson return null, so reading error.error throws. The
                // catch then sees an empty string and emits unknownError.
                val error = Gson().fromJson(errorBodyStr, ErrorResponse::class.java)
                if (!error.error.isNullOrEmpty()){
                    NetworkResult.Error(error.error, error.code ?: unknownCode)
                } else {
                    NetworkResult.Error(unknownError, unknownCode)
                }
            } catch (e: Exception) {
                // Fallback to the raw error body if parsing failed
                if (errorBodyStr.isNotEmpty()) {
                    NetworkResult.Error(errorBodyStr, unknownCode)
                } else {
                    NetworkResult.Error(unknownError, unknownCode)
                }
            }
        } else {
            NetworkResult.Error(unknownError, unknownCode)
        }
    }
    emit(resultObj)
}
