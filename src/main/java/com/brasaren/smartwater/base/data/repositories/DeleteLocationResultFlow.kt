package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DeleteLocationResultFlow(
    private val databaseQuery: (() -> Unit?)?,
    private val networkApiCall: suspend () -> Response<Unit?>,
    private val transformFromDomainType: ((Unit) -> Unit)?,
    private val saveCallResult: (suspend (Unit?) -> Unit)?
) : suspend (FlowCollector<NetworkResult<Unit?>>) -> Unit {

    /**
     * Always emits Loading first, then exactly one Success or Error.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResult<Unit?>>) {
        // Emits Loading at the beginning
        collector.emit(NetworkResult.Loading<Unit>(data = databaseQuery?.invoke()))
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
            // Returning here skips saveCallResult, so nothing is saved after a network failure.
            return
        }
        // Emits Error or with the successful data inside transform from network type to domain type
        collector.emit(
            if (response.isSuccessful) {
                response.body()?.let { networkData: Unit ->
                    val domainData = transformFromDomainType?.invoke(networkData) ?: networkData
                    // The save finishes before Success is emitted.
                    saveCallResult?.invoke(domainData)
                    NetworkResult.Success(domainData)
                }?: run{
                    // A successful response with a null body is still Success, with null data, and
                    // nothing is saved.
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
                        // A parsed body without an error field sets error to null and gives the
                        // generic message.
                        error = errorDTO.error
                        errorDTO.code
                    } catch (e: Exception) {
                        "unknown error code"
                    }
                    // An empty server message also falls back to the generic error.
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
