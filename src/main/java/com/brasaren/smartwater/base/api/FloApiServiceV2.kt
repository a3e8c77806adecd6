/*
 * Declares the coroutine Retrofit endpoints for the Flo v2 API: metrics, devices and pairing,
 * health tests, locations, users and alarm settings, usage-event history, action rules and lists.
 * Every call is a suspend function returning Response. HTTP errors therefore arrive as a Response
 * whose isSuccessful is false, while network failures are thrown. Response<Unit> or Response<Void>
 * appears where only the status matters. Several methods share one URL, such as POST
 * v2/devices/{id} and POST v2/locations/{id}, and differ only in the body type they send and the
 * type they decode.
 */
package com.brasaren.smartwater.base.api

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.AlarmNotificationDetails
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloLocationsResponse
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import com.brasaren.smartwater.base.data.model.flo.FloUserRequest
import com.brasaren.smartwater.base.data.model.flo.HistoryEventsResponse
import com.brasaren.smartwater.base.data.model.flo.HistoryFixturesResponse
import com.brasaren.smartwater.base.data.model.flo.Metrics
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.data.model.flo.UserRegisterResponse
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import com.brasaren.smartwater.base.data.remote.flo.FloClassifyFixtureRequest
import com.brasaren.smartwater.base.data.remote.flo.FloCustomAlertRequst
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import com.brasaren.smartwater.base.data.remote.flo.SetWaterGoalRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairCompleteRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FloApiServiceV2 {

    /**
     * Same endpoint as FloApiService.getMetrics, but suspending. Null interval or timezone values
     * are dropped, so getMetrics(WATER, mac, s, e) sends only macAddress, startDate and endDate.
     */
    @GET("v2/{metric_type}/metrics")
    suspend fun getMetrics(
        @Path("metric_type", encoded = true) @FloApiService.MetricType type: String,
        @Query("macAddress") macAddress: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("interval") @FloApiService.Interval interval: String? = null,
        @Query("tz") timezone: String? = null
    ): Response<Metrics>

    /**
     * This variant adds the Flo-Android User-Agent, which FloApiService.getSync does not. body()
     * is null when the reply is not successful.
     */
    @GET("v2/moen/sync/me")
    @Headers("User-Agent: Flo-Android")
    suspend fun getSync(): Response<JsonObject>

    /**
     * With encoded=true, as on most path parameters here, Retrofit inserts the value verbatim. An
     * id a/b yields two path segments, while the non-encoded ids in updateMainWaterLine and the
     * healthTest calls would become a%2Fb.
     */
    @POST("v2/devices/{device_id}/pes/schedule/sync")
    suspend fun syncManualOverrides(@Path("device_id", encoded = true) deviceId: String): Response<Unit>

    @POST("v2/devices/pair/complete")
    suspend fun valvePairComplete(@Body request: FloValvePairCompleteRequest): Response<Unit>

    @POST("v2/devices/pair/init")
    suspend fun valvePairInit(@Body request: FloValvePairInitRequest): Response<FloValvePairInitResponse>

    /**
     * Posts to the same device URL as devicePartialUpdate and updateCustomALterSetting. Here the
     * body is a MainWaterLineRequest and the reply is read as loose JSON.
     */
    @POST("v2/devices/{id}")
    @Headers("User-Agent: Flo-Android")
    suspend fun updateMainWaterLine(
        @Path("id") id: String,
        @Body request: MainWaterLineRequest
    ): Response<JsonObject>


    /**
     * The run call and the latest, status and per-round reads below all decode into
     * FloMicroLeakTestResponse, so one model covers every stage of a health test.
     */
    @POST("v2/devices/{id}/healthTest/run")
    suspend fun runMicroLeakTest(
        @Path("id") id: String,
    ): Response<FloMicroLeakTestResponse>

    @GET("v2/devices/{deviceId}/healthTest/latest")
    suspend fun getLatestMicroLeakTest(
        @Path("deviceId") deviceId: String,
    ): Response<FloMicroLeakTestResponse>

    @GET("v2/devices/{deviceId}/healthTest")
    suspend fun getMicroLeakTestStatus(
        @Path("deviceId") deviceId: String,
    ): Response<FloMicroLeakTestResponse>

    @GET("v2/devices/{deviceId}/healthTest/{roundId}")
    suspend fun getMicroLeakTestByRoundId(
        @Path("deviceId") deviceId: String,
        @Path("roundId") roundId: String,
    ): Response<FloMicroLeakTestResponse>


    /**
     * JvmSuppressWildcards keeps the parameter as Map<String, Boolean> in bytecode. Without it,
     * Kotlin emits Map<String, ? extends Boolean>, which Retrofit rejects when parsing the method
     * because parameter types may not contain wildcards.
     */
    @POST("v2/devices/{deviceId}/fwProperties")
    suspend fun keepWaterRunning(
        @Path("deviceId") deviceId: String,
        @Body map: Map<String, @JvmSuppressWildcards Boolean>
    ): Response<Unit>

    @POST("v2/users/{id}")
    suspend fun updateUser(
        @Path("id", encoded = true) id: String,
        @Body floUser: FloUserRequest
    ): Response<JsonObject>

    @POST("v2/flodetect/events/{event_id}")
    @Headers("User-Agent: Flo-Android")
    suspend fun updateUsesHistoryEvents(
        @Path("event_id", encoded = true) eventId: String,
        @Body floClassifyFixtureRequest: FloClassifyFixtureRequest
    ): Response<Unit>

    /**
     * The caller builds every query in the map and must pre-encode both keys and values, since
     * encoded=true stops Retrofit from escaping them.
     */
    @GET("v2/water/consumption")
    suspend fun waterConsumption(
        @QueryMap(encoded = true) queries: Map<String, String>
    ): Response<ConsumptionDto>

    /**
     * There are two getList overloads. This one names a single list in the path with an optional
     * lang. The QueryMap overload near the end queries v2/lists with arbitrary filters and decodes
     * a different type, FloQueryList.
     */
    @GET("v2/lists/{listType}")
    suspend fun getList(
        @Path("listType") listType: String,
        @Query("lang") lang: String? = null
    ): Response<FloList>

    /**
     * Shares POST v2/locations/{id} with locationPartialUpdate. Only the SetWaterGoalRequest body
     * distinguishes the two, and both decode a FloLocationResponse.
     */
    @POST("v2/locations/{id}")
    suspend fun setWaterGoal(
        @Path("id", encoded = true) id: String,
        @Body setWaterGoalRequest: SetWaterGoalRequest
    ): Response<FloLocationResponse>

    @GET("v2/alarms")
    @Headers("User-Agent: Flo-Android")
    suspend fun getDefaultAlarmDetails(@Query("lang") lang: String): Response<AlarmNotificationDetails>


    @GET("v2/devices/{device_id}")
    suspend fun getDevice(
        @Path("device_id", encoded = true) deviceId: String,
        @Query(value = "expand", encoded = true) expand: String? = null,
    ): Response<FloDevice>

    @GET("v2/locations/{id}")
    suspend fun getLocationById(@Path("id", encoded = true) id: String): Response<FloLocationResponse>

    @POST("v2/locations")
    suspend fun locationCreate(@Body floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest): Response<FloLocationResponse>


    @DELETE("v2/locations/{id}")
    suspend fun locationDelete(@Path("id", encoded = true) id: String): Response<Unit>

    @POST("v2/locations/{id}")
    suspend fun locationPartialUpdate(
        @Path("id", encoded = true) id: String,
        @Body floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest
    ): Response<FloLocationResponse>

    @POST("v2/locations/{id}/systemMode")
    suspend fun locationSystemModeUpdate(
        @Path("id", encoded = true) id: String,
        @Body systemMode: FloLocationPartialUpdateRequest.SystemMode
    ): Response<FloLocationResponse>

    /**
     * expand has no default, so Kotlin callers must pass it explicitly. Passing null omits it from
     * the query.
     */
    @GET("v2/locations")
    suspend fun getLocationByUserId(
        @Query("userId", encoded = true) id: String,
        @Query("expand") expand: String?
    ): Response<FloLocationsResponse>

    @GET("v2/users?expand=alarmSettings ")
    @Headers("User-Agent: Flo-Android")
    suspend fun getUserDetails(
        @Query("email") email: String,
    ): Response<UserAlarmSettingDetails>

    @GET("v2/users/register")
    suspend fun checkEmail(
        @Query("email") email: String,
    ): Response<UserRegisterResponse>

    @GET("v2/users/{id}?expand=alarmSettings ")
    @Headers("User-Agent: Flo-Android")
    suspend fun getUserDetailsByClientId(
        @Path("id") userId: String? = null,
    ): Response<UserAlarmSettingDetails>


    /**
     * offset is the only nullable query here. Null leaves it out; otherwise the Int is sent as
     * decimal text, so 20 becomes offset=20.
     */
    @GET("v2/flodetect/events")
    @Headers("User-Agent: Flo-Android")
    suspend fun usesHistoryEvents(
        @Query("macAddress") macAddress: String,
        @Query("lang") lang: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("tz") tz: String,
        @Query("offset") offset: Int?,
        @Query("expand") expand: String,
    ): Response<HistoryEventsResponse>

    /**
     * Takes the same window parameters as usesHistoryEvents, minus offset and expand.
     * FloFixtureService.getFixtures reaches this same path through a free-form query map and
     * decodes a different type.
     */
    @GET("v2/flodetect/fixtures")
    @Headers("User-Agent: Flo-Android")
    suspend fun usesHistoryFixtures(
        @Query("macAddress") macAddress: String,
        @Query("lang") lang: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("tz") tz: String,
    ): Response<HistoryFixturesResponse>

    @POST("v2/users/{id}/alarmSettings")
    suspend fun updateAlarmSettings(
        @Path("id", encoded = true) id: String,
        @Body pesItem: AlarmPostItem,
    ): Response<JsonObject>

    /**
     * Creates a schedule override and returns it as a PesItem. deleteManualOverrideItem removes
     * one by overrideId, and syncManualOverrides posts to the sync sub-path with no body.
     */
    @POST("v2/devices/{device_id}/pes/schedule")
    suspend fun addNewManualOverrideItem(
        @Path("device_id", encoded = true) deviceId: String,
        @Body pesItem: PesItem,
    ): Response<PesItem>

    @DELETE("v2/devices/{device_id}/pes/schedule/{override_id}")
    suspend fun deleteManualOverrideItem(
        @Path("device_id", encoded = true) deviceId: String,
        @Path("override_id", encoded = true) overrideId: String,
    ): Response<Unit>

    @POST("v2/devices/{device_id}")
    suspend fun updateCustomALterSetting(
        @Path("device_id", encoded = true) deviceId: String,
        @Body request: FloCustomAlertRequst,
    ): Response<JsonObject>

    /**
     * The three actionRules calls share one collection. The update posts a FloActionRulesRequest
     * and decodes a FloActionRulesResponse, while the delete addresses one rule by ruleId and
     * returns no body.
     */
    @GET("v2/devices/{deviceId}/actionRules")
    suspend fun getActionRules(@Path(value = "deviceId", encoded = true) deviceId: String): Response<FloActionRulesResponse>

    @POST("v2/devices/{deviceId}/actionRules")
    suspend fun updateActionRules(
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body request: FloActionRulesRequest,
    ): Response<FloActionRulesResponse>

    @DELETE("v2/devices/{deviceId}/actionRules/{ruleId}")
    suspend fun deleteActionRule(
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "ruleId", encoded = true) ruleId: String
    ): Response<Unit>

    /**
     * A null macAddress drops the query, making this a bare GET v2/devices, yet the reply is still
     * decoded as a single FloDevice.
     */
    @GET("v2/devices")
    suspend fun getDeviceByMac(
        @Query(value = "macAddress", encoded = true) macAddress: String? = null
    ): Response<FloDevice>

    @DELETE("v2/devices/{device_id}")
    @Headers("User-Agent: Flo-Android")
    suspend fun deleteDevice(@Path("device_id", encoded = true) deviceId: String): Response<Void>


    /**
     * Typed counterpart on the shared device URL: it sends a FloDevicePartialUpdateRequest and
     * decodes the updated FloDevice.
     */
    @POST("v2/devices/{device_id}")
    suspend fun devicePartialUpdate(
        @Path("device_id", encoded = true) deviceId: String,
        @Body request: FloDevicePartialUpdateRequest
    ): Response<FloDevice>

    @GET("v2/lists")
    suspend fun getList(@QueryMap(encoded = true) filters: Map<String, String>): Response<FloQueryList>

    @POST("v2/devices/pair/init/puck")
    suspend fun detectorPairInit(): Response<FloDetectorPairInitResponse>

    /**
     * const vals are inlined into each caller at compile time, so changing a value means
     * recompiling every user of it.
     */
    companion object {
        const val DEVICES = "devices"

        const val PREDICTED_FEEDBACK = "flodetect_predicted_feedback"

        const val PRV = "prv"
        const val DEVICE_MODEL_FLO_V2 = "device_model_flo_device_v2"
        const val DEVICE_MODEL_PUK_OEM = "device_model_puck_oem"
        const val FIXTURE_INDOOR = "fixture_indoor"
        const val FIXTURE_OUTDOOR = "fixture_outdoor"
        const val IRRIGATION_TYPE = "irrigation_type"
        const val HOME_APPLIANCE = "home_appliance"
        const val INCIDENT = "incident"
        const val LOCATION_SIZE = "location_size"
        const val LOCATION_SIZE_METRIC = "location_size_metric"
        const val LOCATION_TYPE = "location_type"
        const val PURCHASE_LOCATION = "purchase_location"
        const val RESIDENCE_TYPE = "residence_type"

    }
}
