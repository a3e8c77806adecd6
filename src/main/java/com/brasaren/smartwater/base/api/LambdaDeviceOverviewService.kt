/*
 * Calls behind a device overview, all POSTed to 'invoker': read and update a device, read and
 * update its shadow, set the default device, delete a device, and read a Vak shadow. Each takes
 * the Authorization header value and a LambdaRequest and returns LiveData of RestApiResponse.
 * getDevice, updateDefaultDevice and deleteDevice have the same signatures as their counterparts
 * in LambdaDeviceApiService.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaDeviceOverviewService {

    @POST("invoker")
    fun getDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<Device>>

    @POST("invoker")
    fun updateDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * The shadow comes back as a loose JsonObject, while getVakShadow below parses the same kind
     * of map payload into a VakShadowResponse.
     */
    @POST("invoker")
    fun getShadow(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * Shadow updates take a typed ShadowRequest rather than a map. The Void reply type means no
     * body is expected back.
     */
    @POST("invoker")
    fun updateShadow(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<ShadowRequest>
    ): LiveData<RestApiResponse<Void>>

    @POST("invoker")
    fun updateDefaultDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun deleteDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, String>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * Only this read and getDevice map their replies onto models; the other map-based calls leave
     * a raw JsonObject for the caller.
     */
    @POST("invoker")
    fun getVakShadow(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<VakShadowResponse>>
}
