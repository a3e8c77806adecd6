/*
 * Runs one custom-alert-settings request as flow emissions: Loading with the value from
 * databaseQuery, then a Success or Error. Successful bodies are transformed or cast to JsonObject,
 * and saved before Success is emitted. Error bodies are parsed into ErrorResponse for the message
 * and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend inline fun FlowCollector<NetworkResult<JsonObject>>.updateCustomAlertSettingsNetworkResult(
        noinline databaseQuery: (() -> JsonObject?)?,
        crossinline networkApiCall: (suspend () -> Response<*>),
        noinline transformFromDomainType: ((Any) -> JsonObject)?,
        noinline saveCallResult: (suspend (JsonObject) -> Unit)?,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: unknownErrorMessage, unknownErrorCode))
        return
    }

    val networkResult = if (apiResponse.isSuccessful) {
        // A successful response with no body emits Success(null) and returns without calling
        // saveCallResult.
        val responseBody = apiResponse.body() ?: run {
            emit(NetworkResult.Success(null))
            return
        }
        // With no transform supplied, the body must already be a JsonObject for this cast.
        val data = transformFromDomainType?.invoke(responseBody) ?: (responseBody as JsonObject)
        saveCallResult?.invoke(data)
        NetworkResult.Success(data)
    } else {
        val errorBody = apiResponse.errorBody() ?: kotlin.run {
            emit(NetworkResult.Error(unknownErrorMessage, unknownErrorCode))
            return
        }
        val errorBodyString = errorBody.string()
        var errorMessage: String? = errorBodyString
        var errorCode: String? = unknownErrorCode

        // On a parse exception, the raw error body text stays as the message and the code stays
        // generic.
        try {
            val errorResponse = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
            errorMessage = errorResponse.error
            errorCode = errorResponse.code
        } catch (_: Exception) {
        }

        // An empty body, or JSON lacking an error field, ends up here with the generic message and
        // code; for example {"code":"E1"} loses E1.
        if (errorMessage.isNullOrEmpty()) {
            NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
        } else {
            NetworkResult.Error(errorMessage, errorCode ?: unknownErrorCode)
        }
    }
    emit(networkResult)
}
