/*
 * Settings, shadow and firmware calls, each POSTed to 'invoker' with the caller's Authorization
 * header and a LambdaRequest, with results delivered as LiveData of RestApiResponse. Every map
 * payload here holds non-null Any values, and the shadow update alone takes a typed body.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaNabLyhApiService {

    @POST("invoker")
    fun updateAttribute(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getUserSettings(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * The reply is read as a String rather than a JsonObject, the only such reply type in this
     * interface.
     */
    @POST("invoker")
    fun putUserSettings(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<String>>

    /**
     * Takes the same ShadowRequest body and gives the same Void reply as updateShadow in
     * LambdaDeviceOverviewService.
     */
    @POST("invoker")
    fun updateShadow(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<ShadowRequest>
    ): LiveData<RestApiResponse<Void>>

    /**
     * updateDeviceFirmware and getLatestFirmware share the same map payload type and JsonObject
     * reply, so only the map's contents tell them apart on the wire.
     */
    @POST("invoker")
    fun updateDeviceFirmware(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getLatestFirmware(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>
}
