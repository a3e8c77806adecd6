/*
 * Declares a third Retrofit interface whose relative paths carry no v2 prefix. It covers posting a
 * new Flo account to the user/me sync path, updating a location and provisioning a Flo device, and
 * all three calls suspend and return Response.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.remote.account.CreateFloAccountRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairCompleteRequest
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FloByMoenApiServiceV3 {
    @POST("user/me/sync/flo/new")
    suspend fun createFloAccount(@Body body: CreateFloAccountRequest,
    ): Response<Void>

    @POST("location/{id}")
    suspend fun updateMoenLocationById(
        @Path("id") id: String,
        @Body locationRequest: ExtraLocationInfoRequest,
    ): Response<LocationResponse>

    /**
     * Takes the same FloValvePairCompleteRequest as FloApiServiceV2.valvePairComplete, so one
     * request object can be sent to either endpoint.
     */
    @POST("devices/provisioning/flo")
    suspend fun floDeviceProvisioning(@Body request: FloValvePairCompleteRequest): Response<Unit>
}
