/*
 * Wraps a single alarm-setting request in flow emissions that a collector sees in order: Loading
 * with the cached JsonObject from databaseQuery, then one final Success or Error. A successful
 * body goes through the optional transform or a JsonObject cast and is persisted through
 * saveCallResult before Success is emitted. Error bodies are decoded as ErrorResponse, with
 * fallbacks to generic text and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * method to help get network results available
 */
suspend inline fun FlowCollector<NetworkResult<JsonObject>>.updateAlarmSettingNetworkResult(
        noinline databaseQuery: (() -> JsonObject?)?,
        crossinline networkApiCall: (suspend () -> Response<*>),
        noinline transformFromDomainType: ((Any) -> JsonObject)?,
        noinline saveCallResult: (suspend (JsonObject) -> Unit)?,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    //1. check database
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    //2. api call
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage?:unknownErrorMessage, unknownErrorCode))
        return
    }

    //3. deal with the result
    val networkResult = if (apiResponse.isSuccessful) {
        val responseBody: Any? = apiResponse.body()

        // An empty successful body ends the flow with Success(null) and nothing is saved.
        val responseBodyNotNull = responseBody ?: run {
            emit(NetworkResult.Success(null))
            return
        }
        // With no transform, the body must already be a JsonObject, or this cast fails.
        val data = (transformFromDomainType?.invoke(responseBodyNotNull)) ?: (responseBodyNotNull as JsonObject)
        saveCallResult?.invoke(data)
        NetworkResult.Success(data)
    } else {
        // A failed response with no error body emits the generic error and returns at once.
        val errorBody: ResponseBody = apiResponse.errorBody() ?: run {
            emit(NetworkResult.Error(unknownErrorMessage, unknownErrorCode))
            return
        }

        // The message starts out as the raw body text, so it is kept as the message whenever the
        // Gson parse below throws.
        var errorMessage: String? = errorBody.string()
        var errorCode: String? = unknownErrorCode
        errorMessage?.let {
            try {
                val errorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            } catch (_: Exception) {

            }
        } ?: run {
            emit(NetworkResult.Error(unknownErrorMessage, unknownErrorCode))
            return
        }

        // A parse that succeeds but has no error field gives a null message, so the generic
        // message and code replace it, discarding any parsed code.
        if (errorMessage.isNullOrEmpty()) {
            NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
        } else {
            NetworkResult.Error(errorMessage, errorCode?:unknownErrorCode)
        }
    }
    emit(networkResult)
}
