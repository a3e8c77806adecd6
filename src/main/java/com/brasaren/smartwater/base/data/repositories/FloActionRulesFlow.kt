/*
 * Turns one network call into a cold Flow of NetworkResult for FloActionRulesResponse. Each
 * collection first emits Loading with whatever databaseQuery returns, then runs networkApiCall and
 * emits a Success or an Error. A successful body is optionally transformed, passed to
 * saveCallResult and then emitted. A failed response has its error body parsed as ErrorResponse
 * JSON to build the message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.NetworkResult.Error
import com.brasaren.smartwater.base.data.NetworkResult.Loading
import com.brasaren.smartwater.base.data.NetworkResult.Success
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun floActionRulesFlow(databaseQuery: (() -> FloActionRulesResponse?)?, networkApiCall: suspend () -> Response<*>, transformFromDomainType: ((Any) -> FloActionRulesResponse)?, saveCallResult: (suspend (FloActionRulesResponse) -> Unit)?): Flow<NetworkResult<FloActionRulesResponse>> = flow {
    // The local query runs inside the flow, so it is repeated on every collection; with no query,
    // Loading carries null.
    emit(Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }
    if (response.isSuccessful) {
        response.body()?.let { body ->
            val dbTypedResult = transformFromDomainType?.invoke(body) ?: body as FloActionRulesResponse
            // Success is emitted only after the save returns.
            saveCallResult?.invoke(dbTypedResult)
            emit(Success(dbTypedResult))
        }
            ?: emit(Success(null))

    } else {
        val errorBody = response.errorBody()?.string()

        if (null != errorBody) {
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
            try {
                val errorObject = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorObject.error
                errorCode = errorObject.code

            } catch (e: Exception) {
                // unparsable body: the raw body text is used as the message
            }

            // A parsed object with no error text, such as {"code":"E1"}, falls back to the generic
            // message and code.
            if (errorMessage.isNullOrEmpty()) {
                emit(Error("an unknown error occurred", "unknown error code"))
            } else {
                emit(Error(errorMessage, errorCode ?: "unknown error code"))
            }
        } else {
            emit(Error("an unknown error occurred", "unknown error code"))
        }
    }
}
