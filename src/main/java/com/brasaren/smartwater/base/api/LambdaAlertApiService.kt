/*
 * Alert operations sent through one 'invoker' POST endpoint. Each method takes the Authorization
 * header value from the caller and a LambdaRequest payload, and returns LiveData carrying a
 * RestApiResponse, so results are observed, not awaited. The URL and header are the same for every
 * method, so only the LambdaRequest body tells the operations apart. The first four take a HashMap
 * payload and the last two accept any Map.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaAlertApiService {

    @POST("invoker")
    fun getActiveAlertsByUser(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getUserDeviceLogs(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun silenceAlert(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun acknowledgeAlert(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getAlertsByUser(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * This reply is org.json's JSONObject, not the Gson JsonObject used by the other five, so its
     * values are read through a different API.
     */
    @POST("invoker")
    fun getAlertsByDUID(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JSONObject>>
}
