/*
 * Builds a cold flow that reports one device update: it first emits Loading carrying whatever the
 * optional database query returns, then runs the network call and emits exactly one final Success
 * or Error. A successful body goes through the optional transform and then the optional save
 * callback before it is emitted, and each null callback is simply skipped. A failed response is
 * read first as an ErrorResponse JSON body, then as raw text, and last as a generic message.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * 更新设备信息的网络请求流。
 */
internal fun updateDeviceFlow(
    databaseQuery: (() -> HydDevice?)?,
    networkApiCall: suspend () -> Response<HydDevice>,
    transformFromDomainType: ((HydDevice) -> HydDevice)?,
    saveCallResult: (suspend (HydDevice) -> Unit)?
): Flow<NetworkResult<HydDevice>> = flow {
    // emit Loading
    emit(NetworkResult.Loading(databaseQuery?.invoke()))

    // 网络请求
    val response = try {
        // If the call throws, an Error with the exception message is emitted and the flow returns
        // at once, so no Success and no second Error follow.
        networkApiCall()
    } catch (e: Exception) {
        emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
        return@flow
    }

    // 处理响应
    if (response.isSuccessful) {
        val data = response.body()
        if (data != null) {
            // A null transform passes the body through unchanged, and because the save runs before
            // the emit, collectors see Success only after saving has finished.
            val transformedData = transformFromDomainType?.invoke(data) ?: data
            saveCallResult?.invoke(transformedData)
            emit(NetworkResult.Success(transformedData))
        } else {
            // A successful reply with no body still counts as success, so collectors must handle
            // null data.
            emit(NetworkResult.Success(null))
        }
    } else {
        // 处理错误响应
        val errorBody = response.errorBody()?.string()
        val networkResult = if (errorBody != null) {
            try {
                val errorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                val errorMessage = errorResponse.error
                val errorCode = errorResponse.code

                if (!errorMessage.isNullOrEmpty()) {
                    NetworkResult.Error(errorMessage, errorCode?:"unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            } catch (e: Exception) {
                // When the body cannot be parsed as ErrorResponse, the raw text becomes the
                // message, for example a plain "Bad Gateway" body gives Error("Bad Gateway",
                // "unknown error code").
                val errorMessage = errorBody
                if (errorMessage.isNotEmpty()) {
                    NetworkResult.Error(errorMessage, "unknown error code")
                } else {
                    NetworkResult.Error("an unknown error occurred", "unknown error code")
                }
            }
        } else {
            NetworkResult.Error("an unknown error occurred", "unknown error code")
        }
        emit(networkResult)
    }
}
