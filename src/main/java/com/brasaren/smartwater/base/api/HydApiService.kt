/*
 * Retrofit suspend endpoints for one device: the device record, its sensors, zones, zone media and
 * weather thresholds, plus nearby weather stations and a user presence report. Every call returns
 * a Response, so HTTP error statuses come back as values to check, while network failures still
 * throw. Paths starting with '/' resolve from the host root and ignore any path in the base URL.
 * Zone media is listed by GET, created by POST and removed by a DELETE that carries a body. A
 * same-named overload can also PUT raw content to any url.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.data.remote.hyd.CreateZoneMediaResponse
import com.brasaren.smartwater.base.data.remote.hyd.DeleteZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaResponse
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface HydApiService {

    /**
     * expand is declared twice, and Retrofit adds one expand parameter for each non-null argument.
     * With both set the query ends in &expand=a&expand=b, and with both null (the default) only
     * units is sent.
     */
    @GET("/v3/device/{id}")
    suspend fun getDevice(
            @Path("id") id: String,
            @Query("units") units: String,
            @Query("expand") expandMedia: String? = null,
            @Query("expand") expandAddons: String? = null
    ): Response<HydDevice>

    /**
     * Uses the same units and double-expand query as getDevice and sends UpdateDeviceRequest as
     * the JSON body. The reply is parsed as a HydDevice.
     */
    @POST("/v3/device/{id}")
    suspend fun updateDevice(
            @Path("id") deviceId: String,
            @Query("units") units: String,
            @Query("expand") expand: String? = null,
            @Query("expand") expandAddons: String? = null,
            @Body request: UpdateDeviceRequest
    ): Response<HydDevice>

    /**
     * Removes a sensor addressed by the device alone, while removeSensorFromZone below also needs
     * the zoneId in its path. Both return no body.
     */
    @DELETE("/v3/device/{id}/sensor/{sensorId}")
    suspend fun removeSensorFromDevice(
            @Path("id") deviceId: String,
            @Path("sensorId") sensorId: String
    ): Response<Void?>

    @DELETE("/v3/device/{id}/zone/{zoneId}/sensor/{sensorId}")
    suspend fun removeSensorFromZone(
            @Path("id") deviceId: String,
            @Path("zoneId") zoneId: String,
            @Path("sensorId") sensorId: String
    ): Response<Void?>

    @GET("/v3/device/{id}/preferences")
    suspend fun getUserPreferences(
            @Path("id") deviceId: String,
            @Query("units") units: String
    ): Response<WeatherThresholds>

    /**
     * Sends WeatherThresholds as the body and gets the same type back, mirroring
     * getUserPreferences above, which takes the same id and units.
     */
    @POST("/v3/device/{id}/preferences")
    suspend fun setUserPreferences(
            @Path("id") deviceId: String,
            @Query("units") units: String,
            @Body request: WeatherThresholds
    ): Response<WeatherThresholds>

    /**
     * createZone posts to the plural 'zones' path, while updateZone addresses one zone by zoneId.
     * Both send a ZoneRequest and return no body, so success is judged by status alone.
     */
    @POST("/v3/device/{id}/zones")
    suspend fun createZone(
            @Path("id") id: String,
            @Body request: ZoneRequest
    ): Response<Void?>

    @POST("/v3/device/{id}/zone/{zoneId}")
    suspend fun updateZone(
            @Path("id") deviceId: String,
            @Path("zoneId") zoneId: String,
            @Body request: ZoneRequest
    ): Response<Void?>

    @GET("/v3/device/{id}/zone/{zoneId}/media")
    suspend fun getZoneMedia(
            @Path("id") id: String,
            @Path("zoneId") zoneId: String
    ): Response<ZoneMediaResponse>

    @POST("/v3/device/{id}/zone/{zoneId}/media")
    suspend fun uploadZoneMedia(
            @Path("id") deviceId: String,
            @Path("zoneId") zoneId: String,
            @Body request: ZoneMediaRequest
    ): Response<CreateZoneMediaResponse>

    // Sends the raw body to the given url with an explicit content type.
    @PUT
    suspend fun uploadZoneMedia(
            @Url url: String,
            @Header("Content-Type") contentType: String,
            @Body request: String
    ): Response<Void?>

    @HTTP(
            method = "DELETE",
            path = "/v3/device/{id}/zone/{zoneId}/media",
            hasBody = true
    )
    suspend fun deleteZoneMedia(
            @Path("id") id: String,
            @Path("zoneId") zoneId: String,
            @Body request: DeleteZoneMediaRequest
    ): Response<Void?>

    /**
     * Here the device id goes in the query as deviceId, not as a path segment as in the calls
     * above.
     */
    @GET("/v3/weather/stations")
    suspend fun getWeatherStations(
            @Query("deviceId") deviceId: String,
            @Query("units") units: String
    ): Response<WeatherStationsList>

    /**
     * There is no leading slash, so this path is appended to the base URL's path instead of
     * starting at the host root like the /v3 calls.
     */
    @POST("user/me/presence")
    suspend fun presence(@Body request: UserPresenceRequest): Response<Void?>
}
