/*
 * Turns one action-rules request into flow emissions: first a Loading carrying whatever
 * databaseQuery returns, then a Success or an Error. A successful body goes through
 * transformFromDomainType, or is cast directly, and is passed to saveCallResult before it is
 * emitted. For a failed response, the error body is read as ErrorResponse JSON to build the
 * message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend inline fun FlowCollector<NetworkResult<FloActionRulesResponse>>.updateActionRulesNetworkResult(
        noinline databaseQuery: (() -> FloActionRulesResponse?)?,
        crossinline networkApiCall: (suspend () -> Response<*>),
        noinline transformFromDomainType: ((Any) -> FloActionRulesResponse)?,
        noinline saveCallResult: (suspend (FloActionRulesResponse) -> Unit)?,
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    // If the call throws, an Error with the exception's message and the generic code is emitted,
    // and the return stops any further emission.
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: unknownErrorMessage, unknownErrorCode))
        return
    }
    val networkResult = if (apiResponse.isSuccessful) {
        val responseBody: Any? = apiResponse.body()
        // A successful response with no body emits Success(null) and returns, so saveCallResult is
        // skipped.
        val responseBodyNotNull = responseBody ?: kotlin.run {
            emit(NetworkResult.Success(null))
            return
        }
        val data = transformFromDomainType?.invoke(responseBodyNotNull)
                ?: responseBodyNotNull as FloActionRulesResponse
        saveCallResult?.invoke(data)
        NetworkResult.Success(data)
    } else {
        val errorBody = apiResponse.errorBody()
        if (errorBody == null) {
            NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
        } else {
            var errorMessage: String? = errorBody.string()
            var errorCode: String? = unknownErrorCode
            val longErrorMessage = errorMessage
            if (longErrorMessage == null) {
                NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
            } else {
                // If parsing throws, errorMessage keeps the raw body text and errorCode stays
                // generic, so a body that is not JSON becomes the message unchanged.
                try {
                    val errorResponse =
                            Gson().fromJson(
                                    longErrorMessage, ErrorResponse::class.java
                            )
                    errorMessage = errorResponse.error
                    errorCode = errorResponse.code
                } catch (_: Exception) {
                }
                // Parsed JSON without an error field leaves the message null, so both generic
                // values are used; for example {"code":"E1"} yields the generic code and E1 is
                // dropped.
                if (errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
                } else {
                    NetworkResult.Error(errorMessage, errorCode ?: unknownErrorCode)
                }
            }
        }
    }
    emit(networkResult)
}
