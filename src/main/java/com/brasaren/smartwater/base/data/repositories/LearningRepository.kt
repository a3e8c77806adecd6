/*
 * Wraps three learning-service calls (start, status and stop) as cold flows of NetworkResult for
 * callers that collect them. Each method follows the same path: it emits Loading, makes the
 * service call, and then emits exactly one Success or Error. An Error's message and code come from
 * the thrown exception or from the HTTP error body. Every flow runs its upstream work on
 * Dispatchers.IO, and nothing runs until a collector subscribes.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.api.LearnApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.vak.FineTuneYourDeviceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state, so each returned flow starts a fresh request each time it is collected.
 */
class LearningRepository @Inject constructor(
    private val learnApiService: LearnApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {

    /**
     * Posts the given JSON body and reports the result as raw JsonObject data.
     */
    fun start(body : JsonObject):Flow<NetworkResult<JsonObject>> = flow {
        emit(NetworkResult.Loading())
        // A thrown exception ends the flow after one Error, so the response checks below only see
        // a real response.
        val response = try {
            learnApiService.start(body)
        }catch (e : Exception){
            emit(NetworkResult.Error(errorMessage = e.localizedMessage ?: "an unknown error occurred", errorCode = "unknown error code"))
            return@flow
        }
        if (response.isSuccessful){
            // body() can be null even on success, and Success passes it through unchanged.
            emit(NetworkResult.Success(data = response.body()))
        }else{
            // string() reads the error stream, so this is the only place the raw error text is
            // taken.
            val error = response.errorBody()?.string()
            if (error !=null){
                // The code starts empty and msg starts as the raw error text, so a body that fails
                // to parse still yields its own text as the message.
                var code : String? = ""
                var msg : String? = error
                try {
                    // Example: the body {"error":"busy","code":"E1"} gives message busy and code
                    // E1, while plain text such as Bad gateway throws here and keeps that text
                    // with the unknown code.
                    val convertErrorBody = Gson().fromJson(error, ErrorResponse::class.java)
                    msg = convertErrorBody.error
                    code = convertErrorBody.code
                }catch (e : Exception){
                    //error in converting
                    code = "unknown error code"
                }
                // Covers a parsed body whose error field is missing or empty, which falls back to
                // the generic message.
                if (!msg.isNullOrEmpty()){
                    emit(NetworkResult.Error(errorMessage = msg , errorCode = code ?: "unknown error code"))
                }else{
                    emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
                }
            }else {
                // no error body
                emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up a run by arn and decodes it as FineTuneYourDeviceResponse; failures are mapped the
     * same way as in start.
     */
    fun getStatus(arn: String): Flow<NetworkResult<FineTuneYourDeviceResponse>> = flow {
        emit(NetworkResult.Loading())
        val response = try{
            learnApiService.getStatus(arn)
        }catch (e: Exception){
            emit(NetworkResult.Error(errorMessage = e.localizedMessage ?: "an unknown error occurred", errorCode = "unknown error code"))
            return@flow
        }
        if (response.isSuccessful){
            emit(NetworkResult.Success(data = response.body()))
        }else{
            // Same error mapping as in start; a null errorBody goes straight to the generic error.
            val error = response.errorBody()?.string()
            if (error != null) {
                var msg : String? = error
                var code : String? = ""
                try {
                    val convertErrorBody = Gson().fromJson(error, ErrorResponse::class.java)
                    msg = convertErrorBody.error
                    code = convertErrorBody.code
                }catch (e : Exception){
                    //error in converting
                    code = "unknown error code"
                }
                if (!msg.isNullOrEmpty()){
                    emit(NetworkResult.Error(errorMessage = msg , errorCode = code ?: "unknown error code"))
                }else{
                    emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
                }
            }else {
                // no error body
                emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Stops the run for the given arn and maps its result like start does.
     */
    fun stop(arn : String):Flow<NetworkResult<JsonObject>> = flow {
        emit(NetworkResult.Loading())
        val response = try {
            learnApiService.stop(arn)
        }catch (e : Exception){
            emit(NetworkResult.Error(errorMessage = e.localizedMessage ?: "an unknown error occurred", errorCode = "unknown error code"))
            return@flow
        }
        if (response.isSuccessful){
            emit(NetworkResult.Success(data = response.body()))
        }else{
            val error = response.errorBody()?.string()
            if (error !=null){
                var code : String? = ""
                var msg : String? = error
                try {
                    val convertErrorBody = Gson().fromJson(error, ErrorResponse::class.java)
                    msg = convertErrorBody.error
                    code = convertErrorBody.code
                }catch (e : Exception){
                    //error in converting
                    code = "unknown error code"
                }
                // An empty or absent message always pairs with the unknown code, even if a code
                // was parsed.
                if (!msg.isNullOrEmpty()){
                    emit(NetworkResult.Error(errorMessage = msg , errorCode = code ?: "unknown error code"))
                }else{
                    emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
                }
            }else {
                // no error body
                emit(NetworkResult.Error(errorMessage = "an unknown error occurred" , errorCode = "unknown error code"))
            }
        }
    }.flowOn(Dispatchers.IO)


}
