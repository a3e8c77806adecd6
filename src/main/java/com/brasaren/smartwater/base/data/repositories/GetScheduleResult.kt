/*
 * Wraps a single fetch of an irrigation schedule into NetworkResult emissions on the calling flow.
 * Callers first see Loading with the locally stored schedule, or null without databaseQuery, and
 * then a final Success or Error. A successful body is optionally transformed, then saved, then
 * emitted. A failed response has its error body decoded as ErrorResponse.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<IrrigationSchedule?>>.getScheduleResult(
    databaseQuery: (() -> IrrigationSchedule?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> IrrigationSchedule)?,
    saveCallResult: (suspend (IrrigationSchedule) -> Unit)?
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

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

    // A successful response with a null body still emits Success(null), and saveCallResult is not
    // called.
    val result: NetworkResult<IrrigationSchedule?> = if (response.isSuccessful) {
        val body = response.body()

        body?.let {
            val data = transformFromDomainType?.let { t -> t(body) } ?: body as IrrigationSchedule
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        } ?: NetworkResult.Success(null)
    } else {
        response.errorBody()?.string()?.let {
            var error: String? = it;
            // Starting from the raw text and the unknown code means a body that is not an
            // ErrorResponse keeps its text as the message.
            var code: String? = unknownCode;

            try {
                val errorObject = Gson().fromJson(it, ErrorResponse::class.java)
                error = errorObject.error
                code = errorObject.code;
            } catch (_: Exception) { }


            // A null or empty message falls back to both generic strings. A parsed but null code
            // falls back to the unknown code alone.
            if (error.isNullOrEmpty()) NetworkResult.Error(unknownError, unknownCode) else  NetworkResult.Error(error, code ?: unknownCode)
        } ?: NetworkResult.Error(unknownError, unknownCode)
    }

    emit(result)
}
