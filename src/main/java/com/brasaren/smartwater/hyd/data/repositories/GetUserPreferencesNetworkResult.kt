/*
 * Wraps a single network request for WeatherThresholds in a cold Flow of NetworkResult states. On
 * collection it first emits Loading holding the databaseQuery result, then invokes networkApiCall
 * once. A successful non-null body is cast or converted by transformFromDomainType, passed to
 * saveCallResult, and emitted as Success; a null body yields Success with null data. An exception
 * or an unsuccessful response yields one Error whose message and code are read from the JSON error
 * body when possible.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun getUserPreferencesNetworkResult(
    databaseQuery: (() -> WeatherThresholds?)?,
    networkApiCall: suspend () -> Response<Any>,
    transformFromDomainType: ((Any) -> WeatherThresholds)?,
    saveCallResult: (suspend (result: WeatherThresholds) -> Unit)?
    ): Flow<NetworkResult<WeatherThresholds>> = flow{
    // Queried before the request starts; a null databaseQuery gives Loading with null data.
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
    val response = try {
        networkApiCall.invoke()
    } catch (throwable: Exception) {
        emit(NetworkResult.Error(errorMessage = throwable.localizedMessage?: "an unknown error occurred", errorCode = "unknown error code"))
        // Returning here means no success or error-body handling runs after a thrown call.
        return@flow
    }
    // isSuccessful being false or null both lead to the error branch.
    when (response?.isSuccessful) {
        true -> {
            val responseBody = response.body()
            when (responseBody){
                null ->emit(NetworkResult.Success(data = null))
                else -> {
                    var resultValue:WeatherThresholds? = null
                    if(transformFromDomainType==null)
                        // This cast throws ClassCastException when no transform is given and the
                        // body is some other type.
                        resultValue = responseBody as WeatherThresholds
                    else
                        resultValue = transformFromDomainType(responseBody)

                    resultValue?.let {
                        // Awaited before emitting, so collectors receive Success only after
                        // saveCallResult has returned.
                        saveCallResult?.invoke(it)
                        emit(NetworkResult.Success(data = it))
                    }
                }
            }
        }
        else -> {
            val errorBodyString = response?.errorBody()?.string()
            if (errorBodyString != null) {
                // Falls back to the raw body text when Gson throws; a body such as
                // {"error":"Expired","code":"E2"} yields message Expired and code E2, and an empty
                // body or one without an error field ends with the default message.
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
