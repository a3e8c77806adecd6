/*
 * Drives a single request for a PesItem through a flow: a Loading emission first, then one final
 * Success or Error. Exceptions thrown by the network call, unsuccessful HTTP statuses and
 * unparseable error bodies all become Error values instead of propagating. Collectors therefore
 * only have to handle the three result states.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 *  Emits Loading with the cached value, then Success with the (optionally transformed and saved) response body,
 *  or Error with the server's error message and code.
 */

internal suspend fun <T> FlowCollector<NetworkResult<PesItem>>.addNewManualOverrideItemNetworkResult(
    databaseQuery: (() -> PesItem?)?,
    networkApiCall: (suspend () -> Response<T>),
    transformFromDomainType: ((T) -> PesItem?)?,
    saveCallResult: (suspend (PesItem?) -> Unit)?
) {

    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // A throwing call ends the flow here, after the Loading emission, so saveCallResult never
    // runs.
    val apiResponse = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }

    if (apiResponse.isSuccessful) {
        apiResponse.body()?.let {
            // Without a transform, the raw body is used as the PesItem itself. The result is saved
            // before Success is emitted, so collectors only see it once the save has finished.
            val definedDataType: PesItem? = if (transformFromDomainType != null) transformFromDomainType.invoke(it) else it as PesItem?
            saveCallResult?.invoke(definedDataType)
            emit(NetworkResult.Success(definedDataType))
        } ?: emit(NetworkResult.Success(null))
    } else {
        val errorBody = apiResponse.errorBody()?.string()
        if (errorBody != null) {
            var errorMessage: String? = errorBody
            var errorCode: String? = "unknown error code"
            try {
                // If parsing succeeds, its error and code replace the raw body even when they are
                // null. Only a parse failure keeps the raw body text as the message.
                val errorObject = Gson().fromJson(errorBody, ErrorResponse::class.java)
                errorMessage = errorObject.error
                errorCode = errorObject.code
            } catch (exception: Exception) {
                errorCode = "unknown error code"
            }

            if (!errorMessage.isNullOrEmpty()) {
                emit(NetworkResult.Error(errorMessage, errorCode ?: "unknown error code"))
            } else {
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
