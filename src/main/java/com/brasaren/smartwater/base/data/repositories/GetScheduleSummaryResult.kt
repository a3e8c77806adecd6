/*
 * Emits the loading, success and error states of a request for an irrigation schedule summary.
 * Order matters here: the cached summary from databaseQuery goes out as Loading before the network
 * call starts. saveCallResult also finishes before Success is emitted. Network exceptions become
 * an Error carrying the exception message, while non-success responses become an Error built from
 * the error body.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationScheduleSummary
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<IrrigationScheduleSummary?>>.getScheduleSummaryResult(
    databaseQuery: (() -> IrrigationScheduleSummary?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> IrrigationScheduleSummary)?,
    saveCallResult: (suspend (IrrigationScheduleSummary) -> Unit)?
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // Exceptions are caught here so a failed connection emits Error instead of propagating to the
    // collector.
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

    val result: NetworkResult<IrrigationScheduleSummary?> = if (response.isSuccessful) {
        val body = response.body()

        body?.let {
            // When transformFromDomainType is given, its result replaces the body; otherwise the
            // body is cast directly to IrrigationScheduleSummary.
            val data = transformFromDomainType?.let { t -> t(body) } ?: body as IrrigationScheduleSummary
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        } ?: NetworkResult.Success(null)
    } else {
        // A missing error body leads straight to the generic message and code.
        response.errorBody()?.string()?.let {
            var error: String? = it;
            var code: String? = unknownCode;

            try {
                val errorObject = Gson().fromJson(it, ErrorResponse::class.java)
                error = errorObject.error
                code = errorObject.code;
            } catch (_: Exception) { }


            if (error.isNullOrEmpty()) NetworkResult.Error(unknownError, unknownCode) else  NetworkResult.Error(error, code ?: unknownCode)
        } ?: NetworkResult.Error(unknownError, unknownCode)
    }

    // Only one result follows Loading here, because the exception path already returned after its
    // own Error.
    emit(result)
}
