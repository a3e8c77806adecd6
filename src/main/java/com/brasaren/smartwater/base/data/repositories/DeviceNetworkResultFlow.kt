/*
 * Wraps one device fetch in a cold flow of NetworkResult values: Loading carrying the local device
 * from databaseQuery, then one Success or Error. On a successful response with a body, the body is
 * turned into a FloDevice by transformFromDomainType, or a direct cast when that is null. The
 * device is then given to saveCallResult and emitted. Exceptions from the call and non-successful
 * responses both end in an Error.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun deviceNetworkResultFlow(
    databaseQuery: (() -> FloDevice?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> FloDevice)?,
    saveCallResult: (suspend (device: FloDevice) -> Unit)?
): Flow<NetworkResult<FloDevice>> = flow {
    // A null databaseQuery, or one returning null, emits Loading with no data.
    emit(NetworkResult.Loading(data = databaseQuery?.invoke()))

    val resultNetwork =
        try {
            networkApiCall.invoke()

        } catch (e: Exception) {
            emit(
                NetworkResult.Error(
                    e.localizedMessage
                        ?: "an unknown error occurred", "unknown error code"
                )
            )
            // Stops here, because resultNetwork has no value after the exception.
            return@flow
        }
    if (resultNetwork.isSuccessful) {
        val body = resultNetwork.body()
        if (body != null) {
            // With no transform, a body of any other type makes this cast throw.
            val result = transformFromDomainType?.invoke(body) ?: body as FloDevice

            // If saveCallResult throws, Success is never emitted.
            saveCallResult?.invoke(result)

            emit(NetworkResult.Success(result))
        } else emit(NetworkResult.Success())
    } else {

        // Stays the result when there is no error body or no usable message in it.
        var res: NetworkResult<FloDevice> =
            NetworkResult.Error("an unknown error occurred", "unknown error code")
        resultNetwork.errorBody()?.let {
            // Falls back to the raw error body when it isn't a parseable ErrorResponse
            var message: String? = it.string()
            var code: String?
            try {
                val errorResp = Gson().fromJson(message, ErrorResponse::class.java)
                message = errorResp.error
                code = errorResp.code
            } catch (e: Exception) {
                // Unparseable text keeps the raw body as message, paired with this fallback code.
                code = "unknown error code"
            }
            if (!message.isNullOrEmpty())
                res = NetworkResult.Error(
                    message,
                    code ?: "unknown error code"
                )


        }
        emit(res)


    }
}
