/*
 * Declares Retrofit endpoints for the Flo backend and for a puck detector, mixing three result
 * styles. Suspend functions returning Response hand back non-2xx replies instead of throwing.
 * Suspend functions returning a bare JsonObject throw on a non-2xx reply. Plain functions
 * returning LiveData of ApiResponse need a matching call adapter registered on the Retrofit
 * instance. Relative paths resolve against the Retrofit base URL, while the puck endpoints use
 * absolute URLs that replace it.
 */
package com.brasaren.smartwater.base.api

import androidx.annotation.StringDef
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.flo.Metrics
import com.brasaren.smartwater.base.data.remote.flo.FloCreateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloFirebaseTokenResponse
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordRequest
import com.brasaren.smartwater.base.data.remote.flo.FloForgotPasswordResult
import com.brasaren.smartwater.base.data.remote.flo.FloRestartDeviceRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPropertiesResponse
import kotlin.annotation.AnnotationRetention
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FloApiService {
    /**
     * SOURCE retention makes this a lint-only check, so at runtime any string can reach the
     * metric_type segment. Because that segment is encoded=true, the string is inserted without
     * percent-encoding.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(WATER, SENSORS)
    annotation class MetricType

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(INTERVAL_1H, INTERVAL_1D)
    annotation class Interval

    @POST("v2/session/firestore")
    suspend fun getFirebaseToken(): Response<FloFirebaseTokenResponse>

    @POST("v2/moen/sync/new")
    suspend fun createFloAccount(@Body
        body: FloCreateRequest
    ): Response<Void>

    @POST("v1/users/requestreset/user")
    suspend fun forgotPassword(@Body
        body: FloForgotPasswordRequest
    ): Response<FloForgotPasswordResult>


    // ------------ For Puck Flo Device Puck -------------------------------------

    @GET("http://192.168.4.1/puck/v1/props")
    fun getPuckProps(): LiveData<ApiResponse<FloDetectorPropertiesResponse>>

    /**
     * Like getPuckProps above, these puck calls carry absolute URLs, so they go to that fixed host
     * whatever base URL the Retrofit instance was built with.
     */
    @GET("http://192.168.4.1/puck/v1/scanList")
    fun apScanInfo(): LiveData<ApiResponse<JsonObject>>

    @POST("http://192.168.4.1/puck/v1/pair")
    fun pairPuck(@Body
        body: JsonObject
    ): LiveData<ApiResponse<JsonObject>>

    @POST("http://192.168.4.1/puck/v1/disconnect")
    fun puckDisconnect(): LiveData<ApiResponse<JsonObject>>

    /**
     * Unlike FloApiServiceV2.getSync, this returns the body directly. A non-2xx reply therefore
     * surfaces as an HttpException thrown from the call, rather than as a Response to inspect.
     */
    @GET("v2/moen/sync/me")
    suspend fun getSync(): JsonObject

    @POST("v2/presence/me")
    suspend fun updatePresence(): JsonObject

    /**
     * The default arguments only help Kotlin callers. FloApiServiceKt adds an overload that
     * accepts a kotlinx TimeZone instead of a tz string.
     */
    @GET("v2/{metric_type}/metrics")
    @Headers("User-Agent: Flo-Android")
    fun getMetrics(
        @Path("metric_type", encoded = true) @MetricType type: String,
        @Query("macAddress") macAddress: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("interval") @Interval interval: String? = null,
        @Query("tz") timezone: String? = null
    ): LiveData<ApiResponse<Metrics>>

    @Headers("User-Agent: Flo-Android")
    @POST("v2/devices/pair/init/puck")
    fun puckInitPairing(
        @Header("authorization") token: String
    ): LiveData<ApiResponse<JsonObject>>

    @Headers("User-Agent: Flo-Android")
    @POST("v2/devices/pair/init")
    fun initPairing(
        @Body body: JsonObject
    ): LiveData<ApiResponse<JsonObject>>

    @DELETE("v2/devices/{device_id}")
    @Headers("User-Agent: Flo-Android")
    fun deleteDevice(@Path("device_id", encoded = true) deviceId: String): LiveData<ApiResponse<Void>>


    @Headers("User-Agent: Flo-Android")
    @POST("v2/devices/{device_id}/reset")
    fun restartDevice(
        @Path("device_id", encoded = true) deviceId: String,
        @Body body: FloRestartDeviceRequest
    ): LiveData<ApiResponse<Void>>


    /**
     * This and updateCustomAlertSettings post to the same URL. Only the JSON body decides which
     * device fields change, and since deviceId is not escaped it must already be URL-safe.
     */
    @Headers("User-Agent: Flo-Android")
    @POST("v2/devices/{device_id}")
    fun updateValveState(
        @Path("device_id", encoded = true) deviceId: String,
        @Body body: JsonObject
    ): LiveData<ApiResponse<Void>>

    @Headers("User-Agent: Flo-Android")
    @POST("v2/devices/{device_id}")
    fun updateCustomAlertSettings(
        @Path("device_id", encoded = true) deviceId: String,
        @Body body: JsonObject
    ): LiveData<ApiResponse<Void>>

    /* constants used by the @MetricType and @Interval annotations,
     * also reachable from Java
     */
    companion object {
        const val WATER = "water"
        const val SENSORS = "sensors"

        const val INTERVAL_1H = "1h"
        const val INTERVAL_1D = "1d"
    }
}
