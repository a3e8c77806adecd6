/*
 * Handles one location update as a Loading-then-result exchange on a flow collector. The Loading
 * value holds the Location from databaseQuery, or null when none is passed. After networkApiCall,
 * a success saves the transformed or directly cast body and then emits it. A non-success emits an
 * Error whose message and code come from the error body when it parses, with generic text as the
 * fallback. An exception from the call emits an Error with its localized message.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * extension function for updateLocation to emit data from db and network
 */

suspend fun FlowCollector<NetworkResult<Location>>.emitUpdateLocation(
    databaseQuery: (() -> Location)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((response: Any) -> Location)?,
    saveCallResult: (suspend (Location) -> Unit)?
) {
    //emit to loading state
    emit(NetworkResult.Loading(data = databaseQuery?.let{ it() }))

    //run api network call
    val apiResponse = try {
        networkApiCall()
    } catch (exception: Exception) {
        emit(
            NetworkResult.Error(
                errorMessage = exception.localizedMessage ?: "an unknown error occurred",
                errorCode = "unknown error code",
            )
        )
        return
    }
    //check api response is success
    if (apiResponse.isSuccessful) {
        val responseBody = apiResponse.body()
        if (responseBody != null) {
            transformFromDomainType?.let {
                // responseBody is a local val already checked against null, so it is smart-cast
                // here and the !! cannot throw.
                val transformedData = transformFromDomainType(responseBody!!)
                saveCallResult?.let { it(transformedData) }
                emit(NetworkResult.Success(data = transformedData))
            } ?: run {
                // This branch runs only when transformFromDomainType is null, since the let above
                // returns Unit; the cast then requires the body to already be a Location.
                saveCallResult?.let { it(responseBody as Location) }
                emit(NetworkResult.Success(data = responseBody as Location))
            }
        } else {
            emit(NetworkResult.Success(data = null))
        }
    }
    else {
        val errorBodyString = apiResponse.errorBody()?.string()
        val networkErrorResult = if (errorBodyString != null) {
            var errorMessage: String? = errorBodyString
            var errorCode:String? = null
            //try to parse errorBodyString
            try {
                val gson = Gson()
                val errorResponse = gson.fromJson(errorBodyString, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            }catch (e: Exception){
                // When fromJson throws, errorMessage keeps the raw body text and the code becomes
                // "unknown error code".
                errorCode = "unknown error code"
            }

            if (errorMessage.isNullOrEmpty()) {
                NetworkResult.Error(
                    errorMessage = "an unknown error occurred",
                    errorCode = "unknown error code",
                )
            } else {
                NetworkResult.Error(
                    errorMessage = errorMessage,
                    errorCode = errorCode?: "unknown error code",
                )
            }

        } else {
            // A missing error body gives the generic message and code.
            NetworkResult.Error(
                errorMessage = "an unknown error occurred",
                errorCode = "unknown error code",
            )
        }
        emit(networkErrorResult)
    }
}
