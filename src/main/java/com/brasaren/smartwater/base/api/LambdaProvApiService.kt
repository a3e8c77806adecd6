/*
 * Declares provisioning calls for SKUs, instructions and devices, each posting a LambdaRequest
 * with an Authorization header to one shared path. Only getDevices yields typed Device objects;
 * the other calls hand back a raw Gson JsonObject for the caller to read.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaProvApiService {
    @POST("invoker")
    fun getSku(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getInstructions(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * The payload type is Nothing?, so the only value the request can carry there is null.
     */
    @POST("invoker")
    fun getDevices(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Nothing?>
    ): LiveData<RestApiResponse<List<Device>>>

    @POST("invoker")
    fun getDevice(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun duplicate(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>
}
