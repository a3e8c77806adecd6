/*
 * Runs one network request as a flow of NetworkResult values for a schedule list. It first emits
 * Loading with whatever databaseQuery returns, or null when none is given. If the call throws, it
 * emits a single Error. Otherwise it maps the Retrofit response to Success or Error and emits
 * that. On success the body passes through transformFromDomainType when given and is handed to
 * saveCallResult before Success is emitted.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<ScheduleListResponse?>>.enableWaterSenseForAllSchedulesResult(
    databaseQuery: (() -> ScheduleListResponse?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> ScheduleListResponse)?,
    saveCallResult: (suspend (ScheduleListResponse) -> Unit)?
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // A thrown call ends the function after one Error, with no second emission.
    val response =  try {
        networkApiCall()
    } catch (throwable: Exception) {
        emit(
            NetworkResult.Error(
                throwable.localizedMessage ?: unknownError, unknownCode
            )
        )
        return
    }

    val result: NetworkResult<ScheduleListResponse?> = if (response.isSuccessful) {
        val body = response.body()

        body?.let {
            // Without a transform the raw body must already be a ScheduleListResponse, or the cast
            // throws.
            val data = transformFromDomainType?.let { t -> t(body) } ?: body as ScheduleListResponse
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        } ?: NetworkResult.Success(null)
    } else {
        response.errorBody()?.string()?.let {
            var error: String? = it;
            var code: String? = unknownCode;

            try {
                val errorObject = Gson().fromJson(it, ErrorResponse::class.java)
                error = errorObject.error
                code = errorObject.code;
            } catch (_: Exception) { }


            // For example, an error body of {"error":"Bad input","code":"42"} yields Error("Bad
            // input", "42"). Text that Gson cannot read stays as the message, paired with the
            // unknown code.
            if (error.isNullOrEmpty()) NetworkResult.Error(unknownError, unknownCode) else  NetworkResult.Error(error, code ?: unknownCode)
        } ?: NetworkResult.Error(unknownError, unknownCode)
    }

    emit(result)
}
