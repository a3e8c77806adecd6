/*
 * Runs a FloLocationResponse request as a Flow of NetworkResult: Loading with the stored value
 * from databaseQuery, then the network call, then Success or Error. Successful data is converted
 * if a transform is given and saved before it reaches collectors. Error responses are mapped to a
 * message and code from ErrorResponse JSON, with generic fallbacks.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.NetworkResult.Error
import com.brasaren.smartwater.base.data.NetworkResult.Loading
import com.brasaren.smartwater.base.data.NetworkResult.Success
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun floLocationFlow(databaseQuery: (() -> FloLocationResponse?)?, networkApiCall: suspend () -> Response<*>, transformFromDomainType: ((Any) -> FloLocationResponse)?, saveCallResult: (suspend (FloLocationResponse) -> Unit)?): Flow<NetworkResult<FloLocationResponse>> = flow {
    emit(Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        emit(Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }
    if (response.isSuccessful) {
        // A successful response with no body, as Retrofit gives for HTTP 204, still yields
        // Success, but with null data and nothing saved.
        response.body()?.let { body ->
            val dbTypedResult = transformFromDomainType?.invoke(body) ?: body as FloLocationResponse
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
                // When parsing succeeds both values are replaced, so a missing code becomes null
                // and is later defaulted.
                val errorObject = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorObject.error
                errorCode = errorObject.code
            } catch (e: Exception) {
                // unparsable body: the raw body text is used as the message
            }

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
