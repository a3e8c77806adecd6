/*
 * Fetches weather for one device as a cold flow moved onto the IO dispatcher. It emits Loading
 * with no cached data and then exactly one Success or Error built from the Retrofit response.
 * Error bodies are read in three steps: an ErrorResponse JSON body first, then the raw body text,
 * then a generic message. Each call to getDeviceWeather returns a new flow, and each collection
 * sends its own request.
 */
package com.brasaren.smartwater.hyd.data.repositories

import com.google.gson.Gson
import com.brasaren.smartwater.base.api.WeatherApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Built by dependency injection. getDeviceWeather talks to weatherApiService directly and keeps no
 * state between calls.
 */
class WeatherRepository @Inject constructor(
    private val weatherApiService: WeatherApiService,
    private val genericNetworkFlow: GenericNetworkFlow
) {

    /**
     * 根据设备 ID 获取天气数据
     * @param deviceId 设备 ID
     * @param units 单位，默认为 metric
     * @return Flow<NetworkResult<DeviceWeather>>
     */
    fun getDeviceWeather(
        deviceId: String,
        units: String = "metric"
    ): Flow<NetworkResult<DeviceWeather>> = flow {
        // Emit Loading
        emit(NetworkResult.Loading(null))

        // 网络请求
        val response = try {
            // Because of flowOn(Dispatchers.IO) this request runs on the IO dispatcher. The units
            // string is passed through unchanged, so callers that omit it get "metric".
            weatherApiService.getDeviceWeather(deviceId, units)
        } catch (e: Exception) {
            emit(NetworkResult.Error(e.localizedMessage ?: "an unknown error occurred", "unknown error code"))
            return@flow
        }

        // 处理响应
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                emit(NetworkResult.Success(data))
            } else {
                // A success status without a body is reported as Success(null) rather than as an
                // Error.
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
                    // A missing or empty message discards the parsed code too, so an ErrorResponse
                    // with code "E1" and an empty error gives Error("an unknown error occurred",
                    // "unknown error code").
                    if (!errorMessage.isNullOrEmpty()) {
                        NetworkResult.Error(errorMessage, errorCode ?: "unknown error code")
                    } else {
                        NetworkResult.Error("an unknown error occurred", "unknown error code")
                    }
                } catch (e: Exception) {
                    // Invalid JSON throws here, and the raw body text then becomes the message. An
                    // empty body falls through to the generic message.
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
            // The whole error branch is resolved into one value before this emit, so a failed
            // response yields exactly one Error.
            emit(networkResult)
        }
    }.flowOn(Dispatchers.IO)
}
