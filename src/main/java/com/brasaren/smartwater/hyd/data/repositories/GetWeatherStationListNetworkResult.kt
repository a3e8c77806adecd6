/*
 * Fetches a WeatherStationsList through networkApiCall and reports progress as a cold Flow of
 * NetworkResult. Each collection emits Loading with the databaseQuery result, then makes the call
 * once. On success the body is cast or mapped by transformFromDomainType, saved through
 * saveCallResult, and emitted as Success, with a null body giving Success with null data. A thrown
 * exception or non-successful response produces one Error, taking message and code from the JSON
 * error body if Gson can parse it.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun getWeatherStationListNetworkResult(
    databaseQuery: (() -> WeatherStationsList?)?,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> WeatherStationsList)?,
    saveCallResult: (suspend (result: WeatherStationsList) -> Unit)?
    ): Flow<NetworkResult<WeatherStationsList>> = flow{
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
    // Only networkApiCall sits in this try; failures in the cast, mapping or save further down
    // propagate to the collector.
    val response = try {
        networkApiCall.invoke()
    } catch (throwable: Exception) {
        emit(NetworkResult.Error(errorMessage = throwable.localizedMessage?: "an unknown error occurred", errorCode = "unknown error code"))
        // Leaves the flow after the Error, skipping the response handling below.
        return@flow
    }
    when (response?.isSuccessful) {
        true -> {
            val responseBody = response.body()
            when (responseBody){
                null ->emit(NetworkResult.Success(data = null))
                else -> {
                    var resultValue:WeatherStationsList? = null
                    if(transformFromDomainType==null)
                        // Needs the body to already be a WeatherStationsList when no transform is
                        // supplied; otherwise ClassCastException is thrown.
                        resultValue = responseBody as WeatherStationsList
                    else
                        resultValue = transformFromDomainType(responseBody)

                    resultValue?.let {
                        // The save completes before Success is emitted.
                        saveCallResult?.invoke(it)
                        emit(NetworkResult.Success(data = it))
                    }
                }
            }
        }
        else -> {
            val errorBodyString = response?.errorBody()?.string()
            if (errorBodyString != null) {
                // Keeps the raw error text if parsing throws; {"error":"No stations","code":"404"}
                // becomes message No stations with code 404, and an empty body or JSON lacking
                // error yields the default message.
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
