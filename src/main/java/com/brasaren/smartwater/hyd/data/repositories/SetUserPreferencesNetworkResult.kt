/*
 * Wraps a Retrofit call that sets user preferences in a cold Flow of
 * NetworkResult<WeatherThresholds>. Collection first emits Loading with thresholds from the
 * optional local query, then calls the network once. A successful body becomes WeatherThresholds
 * through transformFromDomainType, or a direct cast when none is given, and is passed to
 * saveCallResult before the Success is emitted. A failed call ends with an Error built from the
 * parsed JSON error body, or with generic text when the body cannot be used.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun <R> setUserPreferencesNetworkResult(
    databaseQuery: (() -> WeatherThresholds)?,
    networkApiCall: suspend () -> Response<R>,
    transformFromDomainType: ((R) -> WeatherThresholds)?,
    saveCallResult: (suspend (WeatherThresholds) -> Unit)?,
): Flow<NetworkResult<WeatherThresholds>> =
    flow {
        // Loading carries the locally held thresholds so collectors can show them while the
        // request runs, or null when databaseQuery is null.
        emit(NetworkResult.Loading(data = databaseQuery?.invoke()))
        // Only the network call itself is guarded; a failure there ends the flow with an error.
        val response =
            try {
                networkApiCall.invoke()
            } catch (ex: Exception) {
                emit(
                    NetworkResult.Error(
                        errorMessage = ex.localizedMessage ?: "an unknown error occurred",
                        errorCode = "unknown error code",
                    ),
                )
                // Returning here means no Success or response-based Error follows the exception's
                // Error.
                return@flow
            }
        if (response.isSuccessful) {
            // A null body emits Success with null thresholds, and neither the transform nor the
            // save step runs.
            response.body()?.let {
                val data =
                    if (transformFromDomainType != null) transformFromDomainType.invoke(it)
                    else it as WeatherThresholds
                // Persisting happens before emission, so Success is only reached once
                // saveCallResult has returned.
                saveCallResult?.invoke(data)
                emit(NetworkResult.Success(data = data))
            } ?: emit(NetworkResult.Success(data = null))
        } else {
            // Without an error body, the elvis branch below emits the generic Error.
            response.errorBody()?.string()?.let { errorMessage ->
                var userMessage: String? = errorMessage
                var responseCode: String? = "unknown error code"
                try {
                    // For {"error":"Invalid threshold","code":"422"}, the emitted Error is
                    // ("Invalid threshold", "422"); a missing code field becomes "unknown error
                    // code" at emit time.
                    val errorResponse = Gson().fromJson(errorMessage, ErrorResponse::class.java)
                    val error = errorResponse.error
                    responseCode = errorResponse.code
                    userMessage = error
                } catch (ex: Exception) {
                    // The raw body text stays as the message when it is not a valid ErrorResponse.
                    responseCode = "unknown error code"
                }
                // Blank or missing messages are replaced by the generic text and code.
                if (userMessage.isNullOrEmpty())
                    emit(
                        NetworkResult.Error(
                            errorMessage = "an unknown error occurred",
                            errorCode = "unknown error code",
                        ),
                    )
                else
                    emit(
                        NetworkResult.Error(
                            errorMessage = userMessage,
                            errorCode = responseCode ?: "unknown error code",
                        ),
                    )
            } ?: emit(
                NetworkResult.Error(
                    errorMessage = "an unknown error occurred",
                    errorCode = "unknown error code",
                ),
            )
        }
    }
