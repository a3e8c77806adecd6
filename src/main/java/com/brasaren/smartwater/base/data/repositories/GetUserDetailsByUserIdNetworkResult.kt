package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits Loading with the cached value, then exactly one Success or Error for this user lookup.
 */
internal suspend fun getUserDetailsByUserIdNetworkResult(
    collector: FlowCollector<NetworkResult<UserAlarmSettingDetails>>,
    databaseQuery: (() -> UserAlarmSettingDetails?)?,
    networkApiCall: suspend () -> Response<UserAlarmSettingDetails>,
    transformFromDomainType : ((UserAlarmSettingDetails) -> UserAlarmSettingDetails)? = null,
    saveCallResult: (suspend (UserAlarmSettingDetails) -> Unit?)?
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
        // Stops after the exception so that no second terminal emission follows.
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
            // Storing happens before Success is emitted; an exception from saving skips the
            // emission and leaves the flow.
            saveCallResult?.invoke(data)
            collector.emit(
                NetworkResult.Success(data)
            )

        } else {
            // A bodiless success is reported as Success(null) and nothing is saved.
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
                // A parse failure leaves the raw error text and the default code; parsed null
                // fields are replaced by defaults below.
                val errBody = Gson().fromJson(errResponseString, ErrorResponse::class.java)
                errorMessage = errBody.error
                errorCode = errBody.code
            }catch (ex: Exception){}
            // When no usable message exists, both text and code revert to defaults even if a code
            // was parsed.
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
