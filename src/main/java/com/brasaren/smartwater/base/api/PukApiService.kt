/*
 * Talks to the puck over HTTP at one fixed host: it reads the puck's properties and scan list,
 * pairs it, reconfigures it, updates its firmware and disconnects it. Each annotation holds an
 * absolute URL, so Retrofit ignores the configured base URL for these calls.
 */
package com.brasaren.smartwater.base.api

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPropertiesResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PukApiService {
    @GET("http://192.168.4.1/puck/v1/props")
    suspend fun getPuckProps(): Response<FloDetectorPropertiesResponse>

    @POST("http://192.168.4.1/puck/v1/disconnect")
    suspend fun puckDisconnect(): Response<JsonObject>

    @GET("http://192.168.4.1/puck/v1/scanList")
    suspend fun getScanList(): Response<FloScanListResponse>

    @POST("http://192.168.4.1/puck/v1/pair")
    suspend fun pairPuck(@Body body: JsonObject): Response<JsonObject>

    /**
     * Takes a raw okhttp RequestBody, so the firmware bytes are sent exactly as the caller built
     * them and the JSON converter is not used.
     */
    @POST("http://192.168.4.1/puck/v1/fwUpdate")
    suspend fun puckFirmwareUpdate(@Body body: RequestBody): Response<JsonObject>

    @POST("http://192.168.4.1/puck/v1/reconfigure")
    suspend fun reconfigurePuck(@Body body: JsonObject): Response<JsonObject>

}
