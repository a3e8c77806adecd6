/*
 * Turns one request for a micro-leak test result into NetworkResult emissions on the receiving
 * flow collector. First it emits a Loading that carries any value from the optional local lookup,
 * and then a Success or an Error. Callers pass in the lookup, the request, an optional body
 * conversion and an optional save step as lambdas.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<FloMicroLeakTestResponse>>.emitLatestMicroLeakTest(
    databaseQuery: (() -> FloMicroLeakTestResponse?)? = null,
    networkApiCall: (suspend () -> Response<*>)?,
    transformFromDomainType: ((domain: Any) -> FloMicroLeakTestResponse?)? = null,
    saveCallResult: (suspend (r: FloMicroLeakTestResponse?) -> Unit)? = null
) {
    val errorCodeUnknown = "unknown error code"
    val errorMessageUnknown = "an unknown error occurred"

    // 1. Emit local/db data if provided
    val dbValue = databaseQuery?.invoke()
    emit(NetworkResult.Loading(data = dbValue))

    // 2. Network call
    val apiResponse: Response<*>
    // A null networkApiCall fails the !! here. That failure, like any exception from the request,
    // is emitted as an Error with the generic code, and the early return ends the flow.
    try {
        apiResponse = networkApiCall!!.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: errorMessageUnknown, errorCodeUnknown))
        return
    }

    // 3. Process API response
    val result: NetworkResult<FloMicroLeakTestResponse> = if (apiResponse.isSuccessful) {
        val body = apiResponse.body()
        if (body != null) {
            val dataTransformed = if (transformFromDomainType != null) {
                transformFromDomainType(body)
            } else {
                // Without a transform, the raw body is used directly as the result.
                body as FloMicroLeakTestResponse
            }
            // The save step finishes before Success is emitted, so collectors see Success only
            // after the data has been handed to it.
            saveCallResult?.invoke(dataTransformed)
            NetworkResult.Success(dataTransformed)
        } else {
            NetworkResult.Success(null)
        }
    } else {
        val raw = apiResponse.errorBody()?.string()
        if (raw != null) {
            var message: String? = raw
            var code: String? = errorCodeUnknown
            try {
                // If parsing throws, message keeps the raw text. For example, a body of "Bad
                // gateway" gives Error("Bad gateway", "unknown error code").
                val errorResponse = Gson().fromJson(raw, ErrorResponse::class.java)
                message = errorResponse.error
                code = errorResponse.code
            } catch (e: Exception) {
                code = errorCodeUnknown
            }
            // A parsed response whose error field is null or empty falls back to the generic
            // message and code.
            if (message != null && message.isNotEmpty()) {
                NetworkResult.Error(message, code ?: errorCodeUnknown)
            } else {
                NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
            }
        } else {
            NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
        }
    }

    emit(result)
}
