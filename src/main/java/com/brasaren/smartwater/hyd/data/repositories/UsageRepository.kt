/*
 * Wraps three usage-history requests on UsageApiService as cold flows of NetworkResult: watering
 * history, irrigation water usage and soil sensor history. Each function emits Loading, makes the
 * request, and then emits either Success with the response body or an Error. That Error is built
 * from a thrown exception or from the HTTP error body. Error bodies are parsed into ErrorResponse
 * with Gson, and a missing message or code falls back to fixed default strings. flowOn runs the
 * request and the body reading on Dispatchers.IO, while collectors get values in their own
 * context.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.UsageApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationWaterUsage
import com.brasaren.smartwater.base.data.model.hyd.SoilSensorHistoryResponse
import com.brasaren.smartwater.base.data.model.hyd.WaterHistoryResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state beyond the injected services, so each collection of a returned flow sends a fresh
 * request.
 */
class UsageRepository @Inject constructor(
    private val usageApiService: UsageApiService,
    private val genericNetworkFlow: GenericNetworkFlow,
){
     /**
      * The strings are passed straight to getWaterHistory; from and limit may be null, and the API
      * service decides what a null means.
      */
     fun getWateringHistory(duid:String,units:String,from:String?,limit:String?):Flow<NetworkResult<WaterHistoryResponse>> =
         flow {
            // Emitted before the request so a collector can show progress; the Success or Error
            // for this collection comes after it.
            emit(NetworkResult.Loading(null))
             // Only a failing network call is reported as an error result
             val response = try {
                 usageApiService.getWaterHistory(
                     devicesList = duid,
                     units = units,
                     from =from,
                     limit =limit
                 )
             } catch (e: Exception) {
                 // A thrown exception ends the flow after one Error holding its localized message,
                 // or the default text when that message is null.
                 emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
                 return@flow
             }
             // isSuccessful covers HTTP 2xx codes; the body can still be null and is passed on
             // unchanged.
             if (response.isSuccessful) {
                 emit(NetworkResult.Success(response.body()))
             } else {
                 // string() consumes the error body, so it is read once here and kept in a local.
                 val errorBody = response.errorBody()?.string()
                 var errorMessage:String? = errorBody
                 var errorCode:String? = "unknown error code"
                 if (errorBody != null) {
                     try {
                         val gson = Gson()
                         // If parsing gives error = null and code = E1, the message becomes null
                         // and the check below sends the default message with the default code, so
                         // E1 is dropped.
                         val error = gson.fromJson(errorBody, ErrorResponse::class.java) as ErrorResponse
                         errorMessage=error.error
                         errorCode=error.code
                     } catch (e: Exception) {
                         // A body Gson cannot map, such as plain text, is kept as the message and
                         // paired with the default code.
                         errorMessage=errorBody.toString()
                     }
                 }else{
                     errorMessage="an unknown error occurred"
                 }

                 // A null or empty message is never emitted; the default message and code are sent
                 // in its place.
                 if (!errorMessage.isNullOrEmpty()) {
                     emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                 }else{
                     emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                 }
             }
         }.flowOn(Dispatchers.IO)

    /**
     * Follows the same Loading, request, then Success or Error sequence as getWateringHistory,
     * adding a timezone offset and depth; startDate and endDate may be null.
     */
    fun getIrrigationWaterUsage(devices:String,timezoneOffset:Long,depth:String,startDate:String?,endDate:String?):Flow<NetworkResult<IrrigationWaterUsage>> =
        flow {
            emit(NetworkResult.Loading(null))
            // Only a failing network call is reported as an error result
            val response = try {
                usageApiService.getIrrigationWaterUsage(
                    devicesList=devices,
                    timezoneOffset = timezoneOffset,
                    depth = depth,
                    startDate = startDate,
                    endDate = endDate
                )
            } catch (e: Exception) {
                emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
                return@flow
            }

            if (response.isSuccessful) {
                emit(NetworkResult.Success(response.body()))
            } else {
                val errorBody = response.errorBody()?.string()
                var errorMessage:String? = errorBody
                var errorCode:String? = "unknown error code"
                if (errorBody != null) {
                    try {
                        val gson = Gson()
                        val error = gson.fromJson(errorBody, ErrorResponse::class.java) as ErrorResponse
                        errorMessage=error.error
                        errorCode=error.code
                    } catch (e: Exception) {
                        // errorCode already holds this default and errorMessage still holds the
                        // raw body, so an unparseable body is reported the same way as in
                        // getWateringHistory.
                        errorCode = "unknown error code"
                    }
                }else{
                    errorMessage="an unknown error occurred"
                }

                // If the parsed code is null, the elvis operator replaces it with the default code
                // and the message is kept.
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                }else{
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Takes a single sensorDuid rather than a device list; the units string is passed through as
     * well.
     */
    fun getSoilSensorHistory(sensorDuid:String,timezoneOffset:Long,startDate:String?,endDate:String?,units:String):Flow<NetworkResult<SoilSensorHistoryResponse>> =
        flow {
            emit(NetworkResult.Loading(null))
            // Only a failing network call is reported as an error result
            val response = try {
                usageApiService.getSoilSensorHistory(
                    sensorDuid = sensorDuid,
                    timezoneOffset = timezoneOffset,
                    startDate = startDate,
                    endDate = endDate,
                    units = units
                )
            } catch (e: Exception) {
                // Connection or conversion failures end here without a Success, so the collector
                // sees only Loading and this Error.
                emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
                return@flow
            }

            if (response.isSuccessful) {
                emit(NetworkResult.Success(response.body()))
            } else {
                val errorBody = response.errorBody()?.string()
                var errorMessage:String? = errorBody
                var errorCode:String? = "unknown error code"
                if (errorBody != null) {
                    try {
                        val gson = Gson()
                        val error = gson.fromJson(errorBody, ErrorResponse::class.java) as ErrorResponse
                        errorMessage=error.error
                        errorCode=error.code
                    } catch (e: Exception) {
                        errorCode = "unknown error code"
                    }
                }else{
                    errorMessage="an unknown error occurred"
                }

                // Example: a raw body of "Bad Request" that fails to parse is emitted as the
                // message with the default code.
                if (!errorMessage.isNullOrEmpty()) {
                    emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
                }else{
                    emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
                }
            }
        }.flowOn(Dispatchers.IO)

}
