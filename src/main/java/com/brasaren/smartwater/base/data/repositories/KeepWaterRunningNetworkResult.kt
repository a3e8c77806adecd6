package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Same Loading, then single Success or Error sequence, for a call whose payload carries no data.
 */
internal suspend fun keepWaterRunningNetworkResult(
    collector: FlowCollector<NetworkResult<Unit>>,
    databaseQuery: (() -> Unit?)?,
    networkApiCall: suspend () -> Response<Unit>,
    transformFromDomainType: ((Unit) -> Unit)? = null,
    saveCallResult: (suspend (Unit) -> Unit?)?
) {
    val defaultError = "an unknown error occurred"
    val defaultErrorCode = "unknown error code"

    // send loading message to FLow collector with cached data if exist
    collector.emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // call network api and wait the result from server; on failure emit error response and return
    val apiResponse = try {
        networkApiCall()
    } catch (exception: Exception) {
        collector.emit(
            NetworkResult.Error(
                exception.localizedMessage ?: defaultError,
                defaultErrorCode
            )
        )
        return
    }

    // emit success response with data if call is successful
    if (apiResponse.isSuccessful) {
        // A missing body gives Success(null) and skips saving.
        apiResponse.body()?.let { body ->
            val data = transformFromDomainType?.invoke(body) ?: body

            // Saving runs before Success is emitted, so a failing save prevents it.
            saveCallResult?.invoke(data)
            collector.emit(
                NetworkResult.Success(data)
            )
        } ?: collector.emit(
            NetworkResult.Success(null)
        )
    } else {
        // read the error body from api call result and return error with proper message if
        // any error is there to parse
        apiResponse.errorBody()?.string()?.let {
            // fall back to the raw error body and the default code
            var errorMessage: String? = it
            var errorCode: String? = defaultErrorCode

            // parsing error data using GSON
            try {
                // Non-JSON bodies keep the raw text as the message with the default code.
                val errBody = Gson().fromJson(it, ErrorResponse::class.java)
                errorMessage = errBody.error
                errorCode = errBody.code
            }catch (ex: Exception){}

            // emit error response with message
            if (!errorMessage.isNullOrEmpty())
                // A parsed null code falls back to the default code; an empty message uses the
                // default text and code.
                collector.emit(NetworkResult.Error(errorMessage, errorCode?:defaultErrorCode))
            else
                collector.emit(NetworkResult.Error(defaultError, defaultErrorCode))
        } ?: collector.emit(NetworkResult.Error(defaultError, defaultErrorCode))
    }
}
