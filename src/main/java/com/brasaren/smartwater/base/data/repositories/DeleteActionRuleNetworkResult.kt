/*
 * Wraps a request whose result is typed to Unit in the same steps as
 * addNewManualOverrideItemNetworkResult: Loading first, then a single Success or Error. Success
 * carries only Unit or null, so collectors can learn no more than whether the call succeeded.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 *  Emits Loading with the cached value, then Success with the (optionally transformed and saved) response body,
 *  or Error with the server's error message and code.
 */

internal suspend fun <T> FlowCollector<NetworkResult<Unit>>.deleteActionRuleNetworkResult(
    databaseQuery: (() -> Unit?)?,
    networkApiCall: (suspend () -> Response<T>),
    transformFromDomainType: ((T) -> Unit?)?,
    saveCallResult: (suspend (Unit?) -> Unit)?
) {

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // Any exception from the call becomes an Error with the exception's message and a fixed code.
    // The function then returns before it touches any response.
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }

    if (apiResponse.isSuccessful) {
        // A successful reply with no body, such as a 204, still counts as Success with a null
        // value and skips saveCallResult.
        apiResponse.body()?.let {
            val definedDataType: Unit? = if (transformFromDomainType != null) transformFromDomainType.invoke(it) else it as Unit?
            saveCallResult?.invoke(definedDataType)
            emit(NetworkResult.Success(definedDataType))
        } ?: emit(NetworkResult.Success(null))
    } else {
        val errorBody = apiResponse.errorBody()?.string()
        if (errorBody != null) {
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
            try {
                val errorObject = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorObject.error
                errorCode = errorObject.code
            } catch (exception: Exception) {
                errorCode = "unknown error code"
            }

            // A parsed body whose error field is null or empty, or an empty raw body, falls back
            // to the generic message.
            if (!errorMessage.isNullOrEmpty()) {
                emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
            } else {
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
