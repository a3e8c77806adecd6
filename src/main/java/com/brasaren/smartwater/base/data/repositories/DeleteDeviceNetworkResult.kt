/*
 * Runs a device deletion request as a sequence of emissions into the collector: a Loading state
 * carrying the optional local query result, then a Success or an Error. A successful non-null body
 * passes through the optional transform and save callbacks before Success is emitted. Failed
 * responses become an Error whose message and code come from the JSON error body when it parses.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Processes network request for deletion of a device */
internal suspend fun FlowCollector<NetworkResult<Void?>>.deleteDeviceNetworkResult(
    databaseQuery: (() -> Void?)?,
    networkApiCall: suspend () -> Response<Void?>,
    transformFromDomainType: ((Void) -> Void)?,
    saveCallResult: (suspend (Void) -> Unit)?
) {
    emit(NetworkResult.Loading(databaseQuery?.invoke()))
    val response = try {
        networkApiCall.invoke()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        // Returning here stops a thrown call from also reaching the response handling below, so
        // the collector sees Loading followed by this one Error.
        return
    }

    if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val transformedBody =
                transformFromDomainType?.let { transform -> transform(body) } ?: body

            saveCallResult?.let { save -> save.invoke(transformedBody) }

            emit(NetworkResult.Success(transformedBody))
        } else {
            emit(NetworkResult.Success(null))
        }
    } else {
        val errorString = response.errorBody()?.string()
        if (errorString != null) {
            var message: String? = errorString
            var errorCode: String?
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
                // If parsing throws, message still holds the raw error body, so that text is
                // reported with the fallback code.
                errorCode = "unknown error code"
            }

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
