package com.brasaren.smartwater.base.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Processes network request for partial updates of Flo device */
internal suspend fun FlowCollector<NetworkResult<FloDevice?>>.devicePartialUpdateNetworkResult(
    databaseQuery: (() -> FloDevice?)?,
    networkApiCall: suspend () -> Response<FloDevice>,
    transformFromDomainType: ((FloDevice) -> FloDevice)?,
    saveCallResult: (suspend (FloDevice) -> Unit)?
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
            // A null transform leaves the body unchanged.
            val transformedBody =
                transformFromDomainType?.let { transform -> transform(body) } ?: body

            // Saving runs before Success is emitted; a failure in save propagates uncaught and no
            // Success follows.
            saveCallResult?.let { save -> save.invoke(transformedBody) }

            emit(NetworkResult.Success(transformedBody))
        } else {
            emit(NetworkResult.Success(null))
        }
    } else {
        val errorString = response.errorBody()?.string()
        if (errorString != null) {
            // Seeded with the raw error text, so a body that Gson cannot parse still becomes the
            // message.
            var message: String? = errorString
            var errorCode: String?
            try {
                val errorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                message = errorResponse.error
                errorCode = errorResponse.code
            } catch (e: Exception) {
                errorCode = "unknown error code"
            }

            // An empty or null error field yields the generic message and code, discarding any
            // parsed code.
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
