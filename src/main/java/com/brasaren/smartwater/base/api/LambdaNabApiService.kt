/*
 * Nab device calls, all POSTed to 'invoker' with the caller's Authorization header: attribute
 * updates and reads, alert settings, backup pump test status, pump and storm usage, usage history,
 * capacity reset, environment data and deletion. Each returns LiveData of RestApiResponse, mostly
 * a loose JsonObject the caller must pick apart. URL and header are the same throughout, so the
 * LambdaRequest payload alone distinguishes the operations.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaNabApiService {

    /**
     * Maps typed Any? accept null values. That holds for updateAttribute, get, backup pump status,
     * last pump usage, usage history and environment data. The alert settings, storm usage and
     * capacity reset calls take non-null Any values.
     */
    @POST("invoker")
    fun updateAttribute(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun get(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * Has the same signature as updateUserAlertSettings in LambdaDeviceApiService, and
     * getUserAlertSettingsByDevice below likewise matches its counterpart there.
     */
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
    fun getBackupPumpTestStatus(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getPumpLastUsageData(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getPumpStormUsage(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun getMyUsageDeviceHistory(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * The reply type is Void, so the caller gets a status and no body to parse.
     */
    @POST("invoker")
    fun resetPumpCapacity(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<Void>>

    @POST("invoker")
    fun getEnvironmentData(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<HashMap<String, Any?>>
    ): LiveData<RestApiResponse<JsonObject>>

    /**
     * Unlike the HashMap payloads above, this takes any read-only Map of String values, so a
     * mapOf(...) result can be passed directly.
     */
    @POST("invoker")
    fun deleteDevice(
            @Header("Authorization") tokenType: String,
            @Body lambdaRequest: LambdaRequest<Map<String, String>>
    ): LiveData<RestApiResponse<JsonObject>>
}
