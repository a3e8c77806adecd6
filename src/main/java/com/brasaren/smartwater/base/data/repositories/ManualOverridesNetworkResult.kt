/*
 * Wraps one Retrofit call in a cold Flow that first emits Loading with whatever databaseQuery
 * returns (null when it is absent). It then emits either Success, holding the body after any
 * transform and save, or Error, holding a message and a code. Only networkApiCall sits inside the
 * try, so an exception from the cast, the transform or saveCallResult reaches the collector
 * instead of becoming an Error.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun manualOverridesNetworkResult(
    databaseQuery: (() -> Unit?)?=null,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((from: Any) ->Unit?)?=null,
    saveCallResult: (suspend (Unit?) -> Unit)? = null
): Flow<NetworkResult<Unit>> = flow {
    val defaultErrorMessage = "an unknown error occurred"
    val defaultErrorCode = "unknown error code"
    // emit Loading state
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // If the call throws, the flow emits a single Error and stops; the message is the exception's
    // localized message, or the default message when that is null.
    val response = try {
        networkApiCall()
    }catch (e: Exception){
        emit(NetworkResult.Error(e.localizedMessage ?: defaultErrorMessage, defaultErrorCode))
        return@flow
    }
    if (response.isSuccessful){
        // A successful response with no body emits Success(null) and never calls saveCallResult.
        response.body()?.also {
            val result = if (transformFromDomainType != null) transformFromDomainType.invoke(it) else it as Unit
            if (saveCallResult != null) {
                saveCallResult(result)
            }
            emit(NetworkResult.Success(result))
        }?: emit(NetworkResult.Success<Unit>(null))
    }else{
        val errorBody = response.errorBody()?.string()
        val e = errorBody?.let {
            var errorMessage: String? = it
            var errorCode: String? = defaultErrorCode
            try {
                val errorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
            }
            // Both a parsed ErrorResponse with no error text and an empty raw body fall back to
            // the default message and code.
            if (errorMessage.isNullOrEmpty()) {
                NetworkResult.Error(defaultErrorMessage, defaultErrorCode)
            } else {
                NetworkResult.Error(errorMessage, errorCode ?: defaultErrorCode)
            }
        } ?: NetworkResult.Error(defaultErrorMessage, defaultErrorCode)
        emit(e)
    }
}
