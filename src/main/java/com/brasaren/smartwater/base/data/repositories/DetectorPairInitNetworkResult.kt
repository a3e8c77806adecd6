/*
 * Drives the request that starts pairing a water detector and reports progress to the flow
 * collector as Loading, then Success or Error. The network call runs once. A successful non-null
 * body is optionally transformed, handed to the save callback and emitted, while a null body still
 * counts as Success(null). Non-2xx responses are mapped to Error using the JSON error payload when
 * one is available.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Processes network request for initializing pairing of water detector with Flo device */
internal suspend fun FlowCollector<NetworkResult<FloDetectorPairInitResponse?>>.detectorPairInitNetworkResult(
    databaseQuery: (() -> FloDetectorPairInitResponse?)?,
    networkApiCall: suspend () -> Response<FloDetectorPairInitResponse>,
    transformFromDomainType: ((FloDetectorPairInitResponse) -> FloDetectorPairInitResponse)?,
    saveCallResult: (suspend (FloDetectorPairInitResponse) -> Unit)?
) {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return
    }

    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val transformedBody =
                transformFromDomainType?.let { transform -> transform(body) } ?: body

            // Saving happens before the Success emission, so a collector that receives Success can
            // rely on the save callback having finished.
            saveCallResult?.let { save -> save.invoke(transformedBody) }

            emit(NetworkResult.Success(transformedBody))
        } else {
            emit(NetworkResult.Success(null))
        }
    } else {
        // The error body is read into a string once here and reused below, both for parsing and as
        // the raw fallback message.
        val errorString = response.errorBody()?.string()
        if (errorString != null) {
            var message: String? = errorString
            var errorCode: String?
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
                errorCode = "unknown error code"
            }

            // A payload that parses but has an empty or missing error field falls through to the
            // generic message, which drops any code it had. For example, {"code":"E1"} yields the
            // unknown error text and code.
            if (!message.isNullOrEmpty()) {
                emit(NetworkResult.Error(message, errorCode ?: "unknown error code"))
            } else {
                emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
            }
        } else {
            emit(NetworkResult.Error("an unknown error occurred", "unknown error code"))
        }
    }
}
