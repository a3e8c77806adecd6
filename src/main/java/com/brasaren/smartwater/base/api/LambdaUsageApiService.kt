/*
 * Declares usage calls: a device list typed as Device objects, and a keyed lookup whose reply
 * stays a raw JsonObject, both posted to the shared path.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LambdaUsageApiService {

    @POST("invoker")
    fun getDevices(
        @Header("Authorization") tokenType: String,
        @Body lambdaRequest: LambdaRequest<Nothing?>
    ): LiveData<RestApiResponse<List<Device>>>

    /**
     * Unlike getDevices, this token is nullable, and a null value makes Retrofit leave out the
     * Authorization header.
     */
    @POST("invoker")
    fun get(
        @Header("Authorization") tokenType: String?,
        @Body lambdaRequest: LambdaRequest<Map<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>
}
