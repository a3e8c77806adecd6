package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * A reusable suspend function to emit a network bound resource as a Flow.
 * @param databaseQuery A function that can return data from a local data source.
 * @param networkApiCall A suspending function that calls the network API.
 * @param transformFromDomainType A function to transform the response body into the result type.
 * @param saveCallResult A suspend function that receives the successful network result.
 */
suspend fun FlowCollector<NetworkResult<FloList>>.emitList(
    databaseQuery: (() -> FloList?)? = null,
    networkApiCall: (suspend () -> Response<*>)?,
    transformFromDomainType: ((domain: Any) -> FloList?)? = null,
    saveCallResult: (suspend (r: FloList?) -> Unit)? = null
) {
    val errorCodeUnknown = "unknown error code"
    val errorMessageUnknown = "an unknown error occurred"
    // Get data from the database first, if available
    val data = databaseQuery?.invoke()
    // Emit loading state along with any data from the cache
    emit(NetworkResult.Loading(data))

    // Make the API call
    val response: Response<*> = try {
        // A null networkApiCall throws here and is reported like any call failure, so the flow
        // ends after Loading and Error.
        networkApiCall!!.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: errorMessageUnknown, errorCodeUnknown))
        return
    }

    // Process the API response
    val result = if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            // Exceptions from transformFromDomainType or saveCallResult are not caught here and
            // reach the collector rather than becoming an Error.
            val transformedData = if (transformFromDomainType != null) {
                transformFromDomainType(body)
            } else {
                body as FloList?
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
        // The raw error text is the default message, so a non-JSON error body still reaches the
        // caller unchanged.
        var message: String? = errorString
        // The code stays unknown unless parsing yields one.
        var code: String? = errorCodeUnknown

        if (errorString != null) {
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                code = errorResponse.code
            } catch (e: Exception) {
                code = errorCodeUnknown
            }

            // A missing or empty message from the parsed body falls back to the generic message
            // and code.
            if (message != null && message.isNotEmpty()) {
                // Parsed JSON without a code field still gets the unknown code.
                NetworkResult.Error(
                    message,
                    code ?: errorCodeUnknown
                )
            } else {
                NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
            }

        } else {
            NetworkResult.Error(errorMessageUnknown, errorCodeUnknown)
        }
    }

    emit(result)
}
