/*
 * Starts a server-side action with a JSON body, then polls it or stops it by its arn. The path
 * parameter is marked encoded, so Retrofit inserts the arn exactly as given and does not escape it
 * again.
 */
package com.brasaren.smartwater.base.api

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.vak.FineTuneYourDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LearnApiService {
    @POST("action")
    suspend fun start(@Body body: JsonObject): Response<JsonObject>

    @GET("action/{arn}")
    suspend fun getStatus(@Path(value = "arn", encoded = true) arn: String): Response<FineTuneYourDeviceResponse>

    @DELETE("action/{arn}")
    suspend fun stop(@Path(value = "arn", encoded = true) arn: String): Response<JsonObject>
}
