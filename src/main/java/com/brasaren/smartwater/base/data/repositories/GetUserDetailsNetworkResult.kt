package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits Loading with any cached value first, then exactly one Success or Error, so collectors can
 * show stale data until the network outcome arrives.
 */
internal suspend fun getUserDetailsNetworkResult(
    collector: FlowCollector<NetworkResult<UserAlarmSettingDetails>>,
    databaseQuery: (() -> UserAlarmSettingDetails?)?,
    networkApiCall: suspend () -> Response<UserAlarmSettingDetails>,
    transformFromDomainType : ((UserAlarmSettingDetails) -> UserAlarmSettingDetails)? = null,
    saveCallResult: (suspend (UserAlarmSettingDetails) -> Unit)?
) {
    val defaultError = "an unknown error occurred"
    val defaultErrorCode = "unknown error code"

    // send loading message to FLow collector with cached data if exist
    collector.emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // call network api and wait the result from server; on failure emit error response and return
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (exception: Exception) {
        collector.emit(
            NetworkResult.Error(
                exception.localizedMessage ?: defaultError,
                defaultErrorCode
            )
        )
        // Returning here keeps the failure to a single Error, with no response handling after it.
        return
    }

    // emit success response with data if call is successful
    if (apiResponse.isSuccessful) {
        val body = apiResponse.body()
        if (body != null) {
            var data = body
            if (transformFromDomainType != null) {
                data = transformFromDomainType.invoke(body)
            }
            // Saving before emitting means collectors only see data that is already stored; if
            // saving throws, no Success is emitted.
            saveCallResult?.invoke(data)
            collector.emit(
                NetworkResult.Success(data)
            )
        } else {
            // A successful response with no body still counts as Success, with null data and
            // nothing saved.
            collector.emit(
                NetworkResult.Success(null)
            )
        }
    } else {
        // read the error body from api call result and return error with proper message if
        // any error is there to parse
        val errResponseString = apiResponse.errorBody()?.string()
        if (errResponseString!= null) {
            // fall back to the raw error body and the default code
            var errorMessage: String? = errResponseString
            var errorCode: String? = defaultErrorCode

            // parsing error data using GSON
            try {
                // If the body is not valid JSON, the raw body stays as the message with the
                // default code; missing fields become null and fall back below.
                val errBody = Gson().fromJson(errResponseString, ErrorResponse::class.java)
                errorMessage = errBody.error
                errorCode = errBody.code
            }catch (ex: Exception){}
            // An empty or absent message falls back to the default text and the default code
            // together, dropping any parsed code.
            if (!errorMessage.isNullOrEmpty())
                collector.emit(
                    NetworkResult.Error(
                        errorMessage,
                        errorCode?:defaultErrorCode
                    )
                )
            else
                collector.emit(
                    NetworkResult.Error(
                        defaultError,
                        defaultErrorCode
                    )
                )
        }else{
            collector.emit(
                NetworkResult.Error(
                    defaultError,
                    defaultErrorCode
                )
            )
        }
    }
}
