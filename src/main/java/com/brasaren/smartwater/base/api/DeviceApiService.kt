/*
 * Fetches the device list by posting a LambdaRequest with no payload to the invoker endpoint.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApiService {
    @POST("invoker")
    suspend fun getDevices(
        @Body
        lambdaRequest: LambdaRequest<Nothing?>
    ): Response<List<Device>>
}
