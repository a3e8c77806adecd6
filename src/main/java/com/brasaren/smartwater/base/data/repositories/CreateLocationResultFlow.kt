package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CreateLocationResultFlow(
    private val databaseQuery: (() -> Location?)?,
    private val networkApiCall: suspend () -> Response<Location?>,
    private val transformFromDomainType: ((Location) -> Location)?,
    private val saveCallResult: (suspend (Location?) -> Unit)?
) : suspend (FlowCollector<NetworkResult<Location?>>) -> Unit {

    /**
     * Always emits Loading first, carrying cached data if a query is given, then exactly one
     * Success or Error.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResult<Location?>>) {
        // Emits Loading at the beginning
        collector.emit(NetworkResult.Loading<Location>(data = databaseQuery?.invoke()))
        val response = try {
            networkApiCall()
        } catch (e: Exception) {
            // In case of network failure return an error
            collector.emit(
                NetworkResult.Error(
                    e.localizedMessage ?: "an unknown error occurred",
                    "unknown error code"
                )
            )
            // Returning here skips saveCallResult and emits nothing after the Error.
            return
        }
        // Emits Error or with the successful data inside transform from network type to domain type
        collector.emit(
            if (response.isSuccessful) {
                response.body()?.let { networkData: Location ->
                    val domainData = transformFromDomainType?.invoke(networkData) ?: networkData
                    // The result is saved before Success is emitted, so collectors see Success
                    // only after the save has finished.
                    saveCallResult?.invoke(domainData)
                    NetworkResult.Success(domainData)
                }?: run{
                    // A successful response with no body still counts as Success, with null data
                    // and no save.
                    NetworkResult.Success(response.body())
                }
            } else {
                //does the api return with specific error message
                val errorResponse = response.errorBody()?.string()
                if (errorResponse == null) {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                } else {
                    //convert the json string to object to retrieve the real error message;
                    //if that fails the raw body is used as the message
                    var error: String? = errorResponse
                    val code = try {
                        val errorDTO = Gson().fromJson(
                            errorResponse,
                            ErrorResponse::class.java
                        )
                        // A parsed body without an error field leaves error null, which falls
                        // through to the generic message.
                        error = errorDTO.error
                        errorDTO.code
                    } catch (e: Exception) {
                        "unknown error code"
                    }
                    // An empty message from the server is treated the same as no message.
                    if (!error.isNullOrEmpty()) {
                        //return the error message from server
                        NetworkResult.Error(error, code ?: "unknown error code")
                    } else {
                        //unknown error
                        NetworkResult.Error("an unknown error occurred", "unknown error code")
                    }
                }
            }
        )
    }
}
