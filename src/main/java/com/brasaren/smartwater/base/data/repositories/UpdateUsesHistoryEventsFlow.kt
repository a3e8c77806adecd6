/*
 * Runs one API request with an empty body and reports it to a flow collector as NetworkResult
 * values. It emits a Loading carrying any locally queried value first, then one Success or Error.
 * Only the network call is required; the query, transform and save lambdas are skipped when null.
 * The transform runs before save, and save runs before Success is emitted.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UpdateUsesHistoryEventsFlow(
    private val databaseQuery: (() -> Unit?)?,
    private val networkApiCall: suspend () -> Response<Unit>,
    private val transformFromDomainType: ((data: Unit?) -> Unit?)?,
    private val saveCallResult: (suspend (data: Unit?) -> Unit?)?
) {
    /**
     * Only the network call sits inside try. Exceptions from the query, transform or save hooks,
     * or from reading the error body, escape to the caller.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<out Unit>>) {
        val errorMessageDefault: String = "an unknown error occurred"
        val errorCodeDefault: String = "unknown error code"
        // Fetch result from db to check if it is available offline
        collector.emit(NetworkResult.Loading(databaseQuery?.invoke()))
        // Set the response from API call to Response<type>
        val apiResponse: Response<Unit> = try {
            networkApiCall.invoke()
        } catch (e: Exception) {
            // Emits error message if the API call throws
            collector.emit(
                NetworkResult.Error(
                    e.localizedMessage ?: errorMessageDefault,
                    errorCodeDefault
                )
            )
            return
        }
        // Check if API call is successful
        if (apiResponse.isSuccessful) {
            // Retrofit gives a null body for successful responses such as HTTP 204, and that case
            // is still reported as Success with null data.
            val body = apiResponse.body()
            if (body != null) {
                // Map the defined data to domain type
                val data = if (transformFromDomainType != null) transformFromDomainType.invoke(body) else body

                // save response data to room db
                saveCallResult?.invoke(data)
                // Emit the result
                collector.emit(NetworkResult.Success(data = data))
            } else {
                collector.emit(NetworkResult.Success(data = null))
            }
        } else {
            var errorMessage: String? = errorMessageDefault
            var errorCode: String? = errorCodeDefault
            // string() consumes the error body, so it is read once; when there is no error body,
            // the default message and code are kept.
            apiResponse.errorBody()?.also {
                val errorJsonString = it.string()
                if (errorJsonString.isNotEmpty()) {
                    try {
                        val data =
                            Gson().fromJson(errorJsonString, ErrorResponse::class.java)
                        // JSON that parses but has no error field leaves the message null, so the
                        // check below resets both values and drops any parsed code.
                        errorMessage = data.error
                        errorCode = data.code
                    } catch (e: Exception) {
                        // If parsing throws, for example on a plain-text body, the raw text
                        // becomes the message and the code stays at its default.
                        errorMessage = errorJsonString
                    }
                }
            }

            if (errorMessage.isNullOrEmpty()) {
                errorMessage = "an unknown error occurred"
                errorCode = "unknown error code"
            }

            collector.emit(NetworkResult.Error(errorMessage ?: "", errorCode ?: errorCodeDefault))
        }
    }
}
