/*
 * Builds a cold flow that reports one alarm-details fetch as NetworkResult values: first Loading
 * with whatever databaseQuery returns, then one Success or Error. A successful response body is
 * optionally converted by transformFromDomainType and handed to saveCallResult before Success is
 * emitted. A thrown call or a failed HTTP response becomes an Error with a message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.AlarmNotificationDetails
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal fun alarmDetailsNetworkResultFlow(
    databaseQuery: (() -> AlarmNotificationDetails?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> AlarmNotificationDetails)?,
    saveCallResult: (suspend (alarmDetails: AlarmNotificationDetails) -> Unit)?
): Flow<NetworkResult<AlarmNotificationDetails>> = flow {
    // Loading comes first so collectors can show local data early; a null query or a null row
    // gives Loading with null data.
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
            // Ends the flow after this Error, so no Success follows a thrown call.
            return@flow
        }
    if (resultNetwork.isSuccessful) {
        val body = resultNetwork.body()
        // A successful response with no body still yields Success, only without data.
        if (body != null) {
            // Without a transform the body must already be an AlarmNotificationDetails, or the
            // cast throws.
            val result = transformFromDomainType?.invoke(body) ?: body as AlarmNotificationDetails

            // Saving runs before Success is emitted; if it throws, the flow fails without a final
            // result.
            saveCallResult?.invoke(result)

            emit(NetworkResult.Success(result))
        } else emit(NetworkResult.Success())
    } else {

        var res: NetworkResult<AlarmNotificationDetails> =
            NetworkResult.Error("an unknown error occurred", "unknown error code")
        resultNetwork.errorBody()?.let {
            // Falls back to the raw error body when it isn't a parseable ErrorResponse
            var message: String? = it.string()
            var code: String?
            try {
                val errorResp = Gson().fromJson(message, ErrorResponse::class.java)
                // JSON that parses but has no error field sets message to null, so the default
                // Error is kept.
                message = errorResp.error
                code = errorResp.code
            } catch (e: Exception) {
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
