/*
 * Turns one detector-properties request into a cold Flow of NetworkResult states, rerun in full on
 * every collection: Loading with whatever databaseQuery returns, then Success or Error. A
 * successful body goes through transformFromDomainType when given, otherwise a direct cast, and
 * reaches saveCallResult before Success is emitted. A failed response's error body is parsed as
 * ErrorResponse JSON for message and code, with generic texts for anything missing.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPropertiesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

inline fun getPukPropertiesNetworkResult(
    noinline databaseQuery: (() -> FloDetectorPropertiesResponse?)? = null,
    crossinline networkApiCall: suspend () -> Response<*>,
    noinline transformFromDomainType: ((Any) -> FloDetectorPropertiesResponse)? = null,
    noinline saveCallResult: (suspend (FloDetectorPropertiesResponse) -> Unit)? = null
): Flow<NetworkResult<FloDetectorPropertiesResponse>> =
    flow {
        // Observers get cached data, or null without a databaseQuery, while the request runs.
        emit(NetworkResult.Loading(databaseQuery?.invoke()))
        // Only failures of the network call itself are reported from the exception message.
        val response = try {
            networkApiCall.invoke()
        } catch (ex: Exception) {
            emit(
                NetworkResult.Error(
                    ex.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            return@flow
        }
        if (response.isSuccessful) {
            // A successful response without a body, such as a 204, still counts as Success(null).
            response.body()?.let {
                @Suppress("UNCHECKED_CAST")
                val result = transformFromDomainType?.invoke(it) ?: it as FloDetectorPropertiesResponse
                (result)?.let { responseObj ->
                    saveCallResult?.invoke(responseObj)
                }
                emit(NetworkResult.Success(result))
            } ?: emit(NetworkResult.Success(null))
        } else {
            val errors = response.errorBody()
            errors?.string()?.let { json ->
                val result = try {
                    val gson = Gson()
                    gson.fromJson(json, ErrorResponse::class.java).let { err ->
                        err.error to err.code
                    }
                } catch (ex: Exception) {
                    // Error text that is not a JSON object becomes the message as is.
                    json to "unknown error code"
                }

                val message = result.first
                // With {"code":"E1"} the error field is null, so both generic texts are emitted
                // and E1 is lost.
                if (!message.isNullOrEmpty()) {
                    emit(NetworkResult.Error(message, result.second ?: "unknown error code"))
                } else {
                    emit(
                        NetworkResult.Error(
                            "an unknown error occurred",
                            "unknown error code"
                        )
                    )
                }
            } ?: emit(
                NetworkResult.Error(
                    "an unknown error occurred",
                    "unknown error code"
                )
            )
        }
    }
