/*
 * Fetches history events through a network call and streams the outcome to a flow collector. It
 * emits a Loading with the locally queried response, or null if no query hook is set. Then it
 * emits one Success or Error. On success the body passes through the optional transform, is handed
 * to the optional save hook, and is then emitted. On failure, the message and code come from the
 * error body parsed as an ErrorResponse, or from fallbacks.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.HistoryEventsResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UsesHistoryEventsFlow(
    private val databaseQuery: (() -> HistoryEventsResponse?)?,
    private val networkApiCall: suspend () -> Response<HistoryEventsResponse?>,
    private val transformFromDomainType: ((data: HistoryEventsResponse?) -> HistoryEventsResponse?)?,
    private val saveCallResult: (suspend (data: HistoryEventsResponse?) -> Unit?)?
) {
    /**
     * Collectors get the cached value before the network call finishes, so they can show stale
     * data while waiting. Exceptions thrown by the hooks are not caught here.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkResult<out HistoryEventsResponse>>) {
        val errorMessageDefault: String = "an unknown error occurred"
        val errorCodeDefault: String = "unknown error code"
        // Fetch result from db to check if it is available offline
        collector.emit(NetworkResult.Loading(databaseQuery?.invoke()))
        // Set the response from API call to Response<type>
        val apiResponse: Response<HistoryEventsResponse?> = try {
            networkApiCall.invoke()
        } catch (e: Exception) {
            // Emits error message if the API call throws
            collector.emit(
                NetworkResult.Error(
                    e.localizedMessage ?: errorMessageDefault,
                    errorCodeDefault
                )
            )
            // Returning here leaves no Response to inspect, so only the single Error is emitted.
            return
        }
        // Check if API call is successful
        if (apiResponse.isSuccessful) {
            val body = apiResponse.body()
            // A successful response with no content, for example HTTP 204, yields a null body and
            // becomes Success with null data. A transform that returns null also leads to null
            // being saved and emitted as Success.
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
            // The body stream is consumed by string(); an absent or empty body keeps the default
            // message and code.
            apiResponse.errorBody()?.also {
                val errorJsonString = it.string()
                if (errorJsonString.isNotEmpty()) {
                    try {
                        val data =
                            Gson().fromJson(errorJsonString, ErrorResponse::class.java)
                        // A parsed object lacking error sets the message to null, which the check
                        // below replaces along with the code.
                        errorMessage = data.error
                        errorCode = data.code
                    } catch (e: Exception) {
                        // Unparseable text, such as an HTML error page, is passed through as the
                        // message with the default code.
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
