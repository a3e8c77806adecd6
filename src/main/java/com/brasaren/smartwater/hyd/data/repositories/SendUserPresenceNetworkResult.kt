/*
 * Runs a single network call for sending user presence and reports its progress as a Flow of
 * NetworkResult<Void>. Each collection emits Loading, runs networkApiCall once, and then emits one
 * Success or Error. The success path passes the body through an optional transform and save step
 * before emitting. The failure path takes its user message and error code from a JSON error body,
 * with generic fallbacks.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun <R> sendUserPresenceNetworkResult(
    databaseQuery: (() -> Void)?,
    networkApiCall: suspend () -> Response<R>,
    transformFromDomainType: ((R) -> Void)?,
    saveCallResult: (suspend (Void) -> Unit)?,
): Flow<NetworkResult<Void>> =
    flow {
        // databaseQuery is invoked synchronously inside the flow, and a null lambda makes the
        // Loading data null.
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
                // The early return leaves this exception Error as the last value the collector
                // receives.
                return@flow
            }
        if (response.isSuccessful) {
            // A successful response with no body still completes normally, as Success with null
            // data.
            response.body()?.let {
                val data =
                    if (transformFromDomainType != null) transformFromDomainType.invoke(it)
                    else it as Void
                // The optional save runs first, so a failure thrown from it ends the flow before
                // Success is emitted.
                saveCallResult?.invoke(data)
                emit(NetworkResult.Success(data = data))
            } ?: emit(NetworkResult.Success(data = null))
        } else {
            // string() reads the entire error body text, which is then used both as the parse
            // input and as the fallback message.
            response.errorBody()?.string()?.let { errorMessage ->
                var userMessage: String? = errorMessage
                var responseCode: String? = "unknown error code"
                try {
                    // Parsing sets the code before the message; for
                    // {"error":"Offline","code":"503"} the emitted Error is ("Offline", "503").
                    val errorResponse = Gson().fromJson(errorMessage, ErrorResponse::class.java)
                    val error = errorResponse.error
                    responseCode = errorResponse.code
                    userMessage = error
                } catch (ex: Exception) {
                    // On a parse failure, userMessage is left as the raw body text.
                    responseCode = "unknown error code"
                }
                // An empty body, or JSON without an error field, produces the generic message
                // instead of a blank one.
                if (userMessage.isNullOrEmpty())
                    emit(
                        NetworkResult.Error(
                            errorMessage = "an unknown error occurred",
                            errorCode = "unknown error code",
                        ),
                    )
                else
                    emit(NetworkResult.Error(
                        errorMessage = userMessage, 
                        errorCode = responseCode ?: "unknown error code",
                    ))
            } ?: emit(
                NetworkResult.Error(
                    errorMessage = "an unknown error occurred",
                    errorCode = "unknown error code",
                ),
            )
        }
    }
