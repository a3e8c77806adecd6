/*
 * Wraps one network request for a FloQueryList in a flow of NetworkResult states. Cached data from
 * the optional database lookup goes out first as Loading, and then the Retrofit response becomes a
 * Success or an Error. On success, the body (converted by the optional transform) is passed to the
 * optional save callback before Success is emitted. On an HTTP failure, the error body is read as
 * ErrorResponse JSON to get its message and code.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<NetworkResult<FloQueryList>>.emitQueryList(
    databaseQuery: (() -> FloQueryList?)? = null,
    networkApiCall: (suspend () -> Response<*>)?,
    transformFromDomainType: ((domain: Any) -> FloQueryList?)? = null,
    saveCallResult: (suspend (r: FloQueryList?) -> Unit)? = null
) {
    val errorCodeUnknown = "unknown error code"
    val errorMessageUnknown = "an unknown error occurred"

    // Get data from the database first, if available
    val data = databaseQuery?.invoke()
    // Emit loading state along with any data from the cache
    emit(NetworkResult.Loading(data))

    // Make the API call
    val response: Response<*> = try {
        networkApiCall!!.invoke()
    } catch (e: Exception) {
        // An exception from the call, including a null networkApiCall failing its !!, ends the
        // flow here with the exception's message or the generic text.
        emit(NetworkResult.Error(e.localizedMessage ?: errorMessageUnknown, errorCodeUnknown))
        return
    }

    // Process the API response
    val result = if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val transformedData = if (transformFromDomainType != null) {
                transformFromDomainType(body)
            } else {
                body as FloQueryList?
            }
            // Hand the successful network result to the save callback
            saveCallResult?.invoke(transformedData)
            NetworkResult.Success(transformedData)
        } else {
            // If the body is null, emit a success without data
            NetworkResult.Success(null)
        }
    } else {
        val errorString = response.errorBody()?.string()
        // message starts as the raw error text and is replaced only when Gson parses it. code
        // takes the parsed value, which may be null and is then defaulted when the Error is built.
        var message: String? = errorString
        var code: String? = errorCodeUnknown

        if (errorString != null) {
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                code = errorResponse.code
            } catch (e: Exception) {
                code = errorCodeUnknown
            }

            // A parsed error with null or empty text gives the generic pair. For example,
            // {"code":"42"} yields Error("an unknown error occurred", "unknown error code") and
            // drops the 42.
            if (message != null && message.isNotEmpty()) {
                NetworkResult.Error(
                    message,
                    code ?: errorCodeUnknown
                )
            } else {
                NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
            }

        } else {
            // Reached when the failed response has no error body at all.
            NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
        }
    }

    emit(result)
}
