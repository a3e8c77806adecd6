package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// networkApiCall is the network API function and its response body is loaded from api,
// after maybe some transforms using the transformFromDomainType function,
// finally, besides emitting the selected result in NetworkResult data,
// it is also passed to the saveCallResult function.
suspend fun FlowCollector<NetworkResult<IrrigationSchedule>>.updateScheduleNetworkResult(databaseQuery: (() -> IrrigationSchedule?)?,
                                     networkApiCall: suspend () -> Response<Any>,
                                     transformFromDomainType: ((Any) -> IrrigationSchedule)?,
                                     saveCallResult: (suspend (IrrigationSchedule) -> Unit)?) {
    //emit the database content firstly
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    // call the network api

    val response = try {
        // Any exception thrown by the call becomes an Error emission instead of leaving the flow.
        networkApiCall()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        // Return so the collector sees only Loading followed by this Error.
        return
    }
    // handle the response
    val result: NetworkResult<IrrigationSchedule> = if (response.isSuccessful) {
        val  item = response.body()
        if (item != null) {
            // Without a transform the body must already be an IrrigationSchedule, or the cast
            // throws.
            if (transformFromDomainType != null) {
                //use the vo from the transform function
                val converted =  transformFromDomainType(item)
                // Saving runs before Success is emitted, so a save that throws leaves the flow
                // without a Success.
                saveCallResult?.invoke(converted)
                NetworkResult.Success(converted)
            } else {
                //suppose the DTO = VO
                val converted = item as IrrigationSchedule
                saveCallResult?.invoke(converted)
                NetworkResult.Success(converted)
            }
        } else {
            // A successful response with no body yields Success(null) and skips saving.
            NetworkResult.Success(null)
        }
    } else {
        val errorBody = response.errorBody()?.string()
        var errMsg : String? = errorBody
        var errCode : String? = "unknown error code"
        // check if the errorBody contains error message
        errorBody?.let {
            try {
                // if it is a json format of ErrorResponse, convert it to error code and message
                val errRes = Gson().fromJson(it, ErrorResponse::class.java)
                errMsg = errRes.error
                errCode = errRes.code
            } catch (e: Exception) {
                //otherwise it is the text error message
                errMsg = it
            }
        }
        // A null or empty message, including an empty error body, gets the generic text.
        if (!errMsg.isNullOrEmpty())
            NetworkResult.Error(errMsg!!, errCode ?: "unknown error code")
        else
            NetworkResult.Error("an unknown error occurred", "unknown error code")
    }
    emit(result)

}
