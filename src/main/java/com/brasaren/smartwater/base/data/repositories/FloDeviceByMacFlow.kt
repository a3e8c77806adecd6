/*
 * Fetches a FloDevice through the given Retrofit call and reports progress as a Flow of
 * NetworkResult. Loading with the locally queried device is emitted before the request starts,
 * followed by Success or Error from the response. The query, transform and save callbacks are
 * optional, and any that are null are skipped.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.NetworkResult.Error
import com.brasaren.smartwater.base.data.NetworkResult.Loading
import com.brasaren.smartwater.base.data.NetworkResult.Success
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun floDeviceByMacFlow(databaseQuery: (() -> FloDevice?)?, networkApiCall: suspend () -> Response<*>, transformFromDomainType: ((Any) -> FloDevice)?, saveCallResult: (suspend (FloDevice) -> Unit)?): Flow<NetworkResult<FloDevice>> = flow {
    emit(Loading(databaseQuery?.invoke()))

    val response = try {
        // Only this call is guarded: an exception from it, such as a network failure, emits an
        // Error with its message and stops the flow before any response handling.
        networkApiCall()
    } catch (e: Exception) {
        emit(Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }
    if (response.isSuccessful) {
        response.body()?.let { body ->
            val dbTypedResult = transformFromDomainType?.invoke(body) ?: body as FloDevice
            saveCallResult?.invoke(dbTypedResult)
            emit(Success(dbTypedResult))
        }
            ?: emit(Success(null))
    } else {
        // OkHttp's string() consumes the error body, so it is read once here and reused.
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

            // The message comes out null when the JSON has no error field, and then any parsed
            // code is dropped as well.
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
