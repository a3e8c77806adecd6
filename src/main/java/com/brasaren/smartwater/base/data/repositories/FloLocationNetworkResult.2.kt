package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits a loading state, then the result of the network call as a FloLocationResponse.
 */
internal suspend fun FlowCollector<NetworkResult<FloLocationResponse>>.floLocationNetworkResult(
    databaseQuery: (() -> FloLocationResponse?)?,
    networkApiCall: suspend () -> Response<*>,
    transformFromDomainType: ((Any) -> FloLocationResponse)?,
    saveCallResult: (suspend (FloLocationResponse) -> Unit)?
) {
    val unknownError = "an unknown error occurred"
    val unknownCode = "unknown error code"

    // Loading carries whatever databaseQuery returns, or null without one, before the network call
    // starts.
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    val response = try {
        networkApiCall()
    } catch (e: Exception) {
        // Any exception from the call ends the flow after one Error; nothing is saved.
        emit(NetworkResult.Error(e.localizedMessage ?: unknownError, unknownCode))
        return
    }
    
    val resultObj = if (response.isSuccessful) {
        val responseBody = response.body()
        if (responseBody != null) {
            // Without a transform, the body must already be a FloLocationResponse, or this cast
            // throws.
            val data = transformFromDomainType?.invoke(responseBody) ?: (responseBody as FloLocationResponse)
            saveCallResult?.invoke(data)
            NetworkResult.Success(data)
        } else {
            // An empty successful body still counts as success, with null data and no save.
            NetworkResult.Success(null)
        }
    } else {
        val errorBodyStr = response.errorBody()?.let {
            it.string()
        }
        
        if (errorBodyStr != null) {
            try {
                // A body that fails to parse is reported as its raw text, or the generic message
                // if empty.
                val error = Gson().fromJson(errorBodyStr, ErrorResponse::class.java)
                if (!error.error.isNullOrEmpty()){
                    NetworkResult.Error(error.error, error.code ?: unknownCode)
                } else {
                    NetworkResult.Error(unknownError, unknownCode)
                }
            } catch (e: Exception) {
                // Fallback to the raw error body if parsing failed
                if (errorBodyStr.isNotEmpty()) {
                    NetworkResult.Error(errorBodyStr, unknownCode)
                } else {
                    NetworkResult.Error(unknownError, unknownCode)
                }
            }
        } else {
            NetworkResult.Error(unknownError, unknownCode)
        }
    }
    emit(resultObj)
}
