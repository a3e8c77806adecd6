/*
 * Turns one network request for a HydDevice into a cold Flow of NetworkResult states. Collecting
 * it emits Loading with whatever databaseQuery returns, then calls networkApiCall once. A
 * successful body is cast or passed through transformFromDomainType, given to saveCallResult and
 * emitted as Success, and an empty body gives Success with null data. A thrown exception or an
 * unsuccessful response ends in a single Error, built from the JSON error body when it parses.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun getDeviceNetworkResult(
    databaseQuery: (() -> HydDevice?)?,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> HydDevice)?,
    saveCallResult: (suspend (result: HydDevice) -> Unit)?
    ): Flow<NetworkResult<HydDevice>> = flow{
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
    // Only the call is guarded; exceptions from the cast, the transform or saveCallResult below
    // reach the collector.
    val response = try {
        networkApiCall.invoke()
    } catch (throwable: Exception) {
        emit(NetworkResult.Error(errorMessage = throwable.localizedMessage?: "an unknown error occurred", errorCode = "unknown error code"))
        // Stops the flow, so a failed call emits just Loading then Error.
        return@flow
    }
    when (response?.isSuccessful) {
        true -> {
            val responseBody = response.body()
            when (responseBody){
                null ->emit(NetworkResult.Success(data = null))
                else -> {
                    var resultValue:HydDevice? = null
                    if(transformFromDomainType==null)
                        // Without a transform the body must already be a HydDevice, or the cast
                        // throws ClassCastException.
                        resultValue = responseBody as HydDevice
                    else
                        resultValue = transformFromDomainType(responseBody)

                    resultValue?.let {
                        // Suspends until saving is done, so Success is emitted only after the
                        // result is stored.
                        saveCallResult?.invoke(it)
                        emit(NetworkResult.Success(data = it))
                    }
                }
            }
        }
        else -> {
            val errorBodyString = response?.errorBody()?.string()
            if (errorBodyString != null) {
                // The raw body text stays the message if parsing throws; {"error":"Bad
                // token","code":"401"} gives message Bad token and code 401, while an empty body
                // or JSON with no error field falls to the default message below.
                var errorMessage: String? = errorBodyString
                var errorCode: String? = null

                try {
                    // Attempt to parse the JSON into the ErrorResponse object
                    val errorResponse = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
                    errorMessage = errorResponse.error // Extract error message
                    errorCode = errorResponse.code      // Extract error code
                } catch (e: Exception) {
                    // Handle errors that may occur during JSON parsing (e.g., if the structure is unexpected)
                    errorCode = "unknown error code"
                }

                // Emit a NetworkResult.Error with the extracted message and code, or defaults when the message is empty
                emit(
                    if (!errorMessage.isNullOrEmpty())
                        NetworkResult.Error(
                            errorMessage = errorMessage,
                            errorCode = errorCode ?: "unknown error code"          // Use parsed code or a default
                        )
                    else
                        NetworkResult.Error(
                            errorMessage = "an unknown error occurred",
                            errorCode = "unknown error code"
                        )
                )
            } else {
                // Handling for when errorBody is null or not available
                emit(
                    NetworkResult.Error(
                        errorMessage = "an unknown error occurred",
                        errorCode = "unknown error code"
                    )
                )
            }
        }
    }
}
