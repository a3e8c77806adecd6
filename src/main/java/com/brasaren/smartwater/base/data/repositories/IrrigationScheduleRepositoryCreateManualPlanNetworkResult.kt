package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits `Loading` with [databaseQuery]'s value, then calls the API once and emits a single
 * terminal result: `Success` with the (optionally transformed and saved) response body, or
 * `Error` with the message and code parsed from the error body, falling back to generic values.
 */
internal suspend inline fun <A> IrrigationScheduleRepositoryCreateManualPlanNetworkResult(
    noinline databaseQuery: (() -> IrrigationSchedule?)? = null,
    crossinline networkApiCall: suspend () -> Response<A>,
    noinline transformFromDomainType: ((A) -> IrrigationSchedule)? = null,
    noinline saveCallResult: (suspend (IrrigationSchedule) -> Unit)? = null,
    collector: FlowCollector<NetworkResult<IrrigationSchedule>>
) {
    val unknownErrorMessage = "an unknown error occurred"
    val unknownErrorCode = "unknown error code"

    // Loading goes out before the request, so collectors see cached data while it runs.
    collector.emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        // Only exceptions from the call land here; the early return keeps one terminal emission.
        collector.emit(NetworkResult.Error(e.localizedMessage ?: unknownErrorMessage, unknownErrorCode))
        return
    }

    if (response.isSuccessful) {
        val apiContent = response.body()
        if (apiContent == null) {
            // A successful empty body still counts as success, skipping transform and save.
            collector.emit(NetworkResult.Success(null))
            return
        }
        val domainContent = if (transformFromDomainType != null) {
            transformFromDomainType(apiContent)
        } else {
            // Without a transform, A must be IrrigationSchedule, or this cast throws outside any
            // catch.
            apiContent as IrrigationSchedule
        }
        // Success follows the save; a throwing save ends with no terminal emission.
        saveCallResult?.let { it(domainContent) }
        collector.emit(NetworkResult.Success(domainContent))
        return
    }

    // The error body can be read only once, so it is kept as a string.
    val rawErrorBody = response.errorBody()?.string()
    val errorToEmit = if (rawErrorBody != null) {
        // An unparseable body is kept as the message itself.
        val (message, code) = try {
            val parsed = Gson().fromJson(rawErrorBody, ErrorResponse::class.java)
            parsed.error to parsed.code
        } catch (e: Exception) {
            rawErrorBody to unknownErrorCode
        }
        // An empty message drops the code too: {"error":"","code":"42"} gives both generic values.
        if (!message.isNullOrEmpty()) NetworkResult.Error(message, code ?: unknownErrorCode)
        else NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
    } else {
        NetworkResult.Error(unknownErrorMessage, unknownErrorCode)
    }
    collector.emit(errorToEmit)
}
