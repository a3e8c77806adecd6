/*
 * Device operations over the shared 'invoker' POST: per-device alert settings, the default device
 * choice, the device list, a single device, and deletion. Each call carries the caller's
 * Authorization header and a LambdaRequest, and its result comes back as LiveData of
 * RestApiResponse to be observed. The URL is identical for every call, so only the LambdaRequest
 * body distinguishes one operation from another.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaDeviceApiService {

    @POST("invoker")
    fun updateUserAlertSettings(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getUserAlertSettingsByDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun updateDefaultDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * Sends no payload. The reply is a typed Device list, unlike
     * the JsonObject replies beside it.
     */
    @POST("invoker")
    fun getDevices(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Nothing?>
    ): LiveData<RestApiResponse<List<Device>>>

    /**
     * Fetches a single device from a map payload and parses it into Device, the same model
     * getDevices returns as a list.
     */
    @POST("invoker")
    fun getDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<Device>>

    /**
     * The payload map is narrowed to String values, unlike the HashMap<String, Any> taken by the
     * other map-based calls here.
     */
    @POST("invoker")
    fun deleteDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, String>>
    ): LiveData<RestApiResponse<JsonObject>>
}
