/*
 * Turns one Retrofit call into a cold Flow of NetworkResult<Void>: a Loading value holding the
 * local query result, then exactly one closing Success or Error. Successful bodies go through the
 * optional transform, then saveCallResult, then emission, while error bodies are read as a JSON
 * ErrorResponse to get a message and code.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun <R> removeSensorFromDeviceNetworkResult(
    databaseQuery: (() -> Void)?,
    networkApiCall: suspend () -> Response<R>,
    transformFromDomainType: ((R) -> Void)?,
    saveCallResult: (suspend (Void) -> Unit)?,
): Flow<NetworkResult<Void>> =
    flow {
        // Loading carries null when no databaseQuery is given.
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
                // Ends the flow here, so no Success and no second Error follow the one emitted for
                // the exception.
                return@flow
            }
        if (response.isSuccessful) {
            response.body()?.let {
                val data =
                    if (transformFromDomainType != null) transformFromDomainType.invoke(it)
                    else it as Void
                // saveCallResult finishes before Success is emitted, so collectors only see the
                // value after the save step has run.
                saveCallResult?.invoke(data)
                emit(NetworkResult.Success(data = data))
            } ?: emit(NetworkResult.Success(data = null))
        } else {
            // A missing error body skips parsing and falls through to the generic Error below.
            response.errorBody()?.string()?.let { errorMessage ->
                var userMessage: String? = errorMessage
                var responseCode: String? = "unknown error code"
                try {
                    // A body such as {"error":"x","code":"E1"} yields Error("x", "E1"); if the
                    // code field is absent, the emit below falls back to "unknown error code".
                    val errorResponse = Gson().fromJson(errorMessage, ErrorResponse::class.java)
                    val error = errorResponse.error
                    responseCode = errorResponse.code
                    userMessage = error
                } catch (ex: Exception) {
                    // Text that is not JSON, such as a plain gateway page, keeps the raw body as
                    // the message and pairs it with the fallback code.
                    responseCode = "unknown error code"
                }
                // Both a null error field and an empty body land here and get the generic message
                // and code.
                if (userMessage.isNullOrEmpty())
                    emit(
                        NetworkResult.Error(
                            errorMessage = "an unknown error occurred",
                            errorCode = "unknown error code",
                        ),
                    )
                else
                    emit(NetworkResult.Error(errorMessage = userMessage, errorCode = responseCode ?: "unknown error code"))
            } ?: emit(
                NetworkResult.Error(
                    errorMessage = "an unknown error occurred",
                    errorCode = "unknown error code",
                ),
            )
        }
    }
