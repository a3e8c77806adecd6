/*
 * Drives a network-backed fetch of a location list into a flow collector. It first emits Loading
 * carrying whatever databaseQuery returns, or null when no query is given, then runs
 * networkApiCall. A thrown exception produces a single Error and ends the function. A successful
 * response is optionally converted by transformFromDomainType and passed to saveCallResult before
 * Success is emitted, while a failed response becomes an Error built from its error body. Every
 * path emits exactly two values: Loading, then Success or Error.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * extension function for getLocations to emit data from db and network
 */

suspend fun FlowCollector<NetworkResult<List<Location>>>.emitLocations(
    databaseQuery: (() -> List<Location>)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((response: Any) -> List<Location>)?,
    saveCallResult: (suspend (List<Location>) -> Unit)?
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
                val transformedData = transformFromDomainType(responseBody!!)
                saveCallResult?.let { it(transformedData) }
                // Saving happens before this emission, so collectors see Success only after
                // saveCallResult completes.
                emit(NetworkResult.Success(data = transformedData))
            } ?: run {
                // Without a transform, the raw body is cast straight to the list type, so
                // networkApiCall must return a List<Location> body in that case.
                saveCallResult?.let { it(responseBody as List<Location>) }
                emit(NetworkResult.Success(data = responseBody as List<Location>))
            }
        } else {
            emit(NetworkResult.Success(data = null))
        }
    }
    else {
        val errorBodyString = apiResponse.errorBody()?.string()
        val networkErrorResult = if (errorBodyString != null) {
            // Seeding with the raw text means that if Gson throws, the unparsed body itself
            // becomes the message.
            var errorMessage: String? = errorBodyString
            var errorCode:String? = null
            //try to parse errorBodyString
            try {
                val gson = Gson()
                val errorResponse = gson.fromJson(errorBodyString, ErrorResponse::class.java)
                errorMessage = errorResponse.error
                errorCode = errorResponse.code
            }catch (e: Exception){
                errorCode = "unknown error code"
            }

            // Example: if parsing yields error "Not found" and code null, the result is Error("Not
            // found", "unknown error code"); a null or empty error gives the generic message and
            // code instead.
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
            NetworkResult.Error(
                errorMessage = "an unknown error occurred",
                errorCode = "unknown error code",
            )
        }
        emit(networkErrorResult)
    }
}
