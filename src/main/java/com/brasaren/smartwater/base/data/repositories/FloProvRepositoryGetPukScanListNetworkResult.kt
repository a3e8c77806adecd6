/*
 * Wraps one scan-list request in a cold Flow of NetworkResult values that repeats the whole
 * sequence each time it is collected: a Loading value seeded from databaseQuery, then a Success or
 * an Error. On a 2xx response the body is mapped with transformFromDomainType if supplied, or cast
 * to FloScanListResponse, and passed to saveCallResult ahead of the Success emission. Otherwise
 * the error body is decoded with Gson into ErrorResponse for its message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

inline fun getPukScanListNetworkResult(
    noinline databaseQuery: (() -> FloScanListResponse?)? = null,
    crossinline networkApiCall: suspend () -> Response<*>,
    noinline transformFromDomainType: ((Any) -> FloScanListResponse)? = null,
    noinline saveCallResult: (suspend (FloScanListResponse) -> Unit)? = null
): Flow<NetworkResult<FloScanListResponse>> =
    flow {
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
            // Stops the flow so no Success or second Error follows a thrown call.
            return@flow
        }
        if (response.isSuccessful) {
            response.body()?.let {
                @Suppress("UNCHECKED_CAST")
                val result = transformFromDomainType?.invoke(it) ?: it as FloScanListResponse
                (result)?.let { responseObj ->
                    saveCallResult?.invoke(responseObj)
                }
                emit(NetworkResult.Success(result))
            } ?: emit(NetworkResult.Success(null))
        } else {
            val errors = response.errorBody()
            // Without an error body the generic message and code are emitted.
            errors?.string()?.let { json ->
                val result = try {
                    val gson = Gson()
                    gson.fromJson(json, ErrorResponse::class.java).let { err ->
                        err.error to err.code
                    }
                } catch (ex: Exception) {
                    // A Gson failure keeps the raw error text, paired with the generic code.
                    json to "unknown error code"
                }

                val message = result.first
                if (!message.isNullOrEmpty()) {
                    // A parsed message with a null code, e.g. {"error":"Busy"}, is emitted as Busy
                    // with the generic code.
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
