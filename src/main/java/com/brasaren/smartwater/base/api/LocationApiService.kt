/*
 * Declares suspend calls for locations and for their winterize, health-protect and burst-protect
 * routines, each returning a raw Retrofit Response for the caller to inspect. Paths that start
 * with a slash resolve from the host root and drop any path segments in the base URL, while paths
 * such as locations and location/{id} are appended to the base URL. Winterize has three steps:
 * read the status by location, post an action, then check that action by its id.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.BurstProtectRequest
import com.brasaren.smartwater.base.data.model.BurstProtectResponse
import com.brasaren.smartwater.base.data.model.HealthProtectRequest
import com.brasaren.smartwater.base.data.model.HealthProtectResponse
import com.brasaren.smartwater.base.data.remote.GetWinterizeResponse
import com.brasaren.smartwater.base.data.remote.WinterizeResponse
import com.brasaren.smartwater.base.data.remote.WinterizeResponseCheck
import com.brasaren.smartwater.base.data.remote.account.WinterizeRequest
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.remote.location.LocationRequestModel
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import com.brasaren.smartwater.base.data.remote.location.LocationsWrapperResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationApiService {

    @GET("locations")
    suspend fun getLocations(): Response<LocationsWrapperResponse>

    /**
     * The location id is sent as a query parameter, not as part of the path.
     */
    @GET("/v1/actions/routine/winterize")
    suspend fun getWinterizeStatus(
        @Query("location") winterizeLocationId: String
    ): Response<GetWinterizeResponse>

    @POST("/v1/action")
    suspend fun sendWinterizeStatus(@Body request: WinterizeRequest): Response<WinterizeResponse>

    @GET("/v1/action/{action_id}")
    suspend fun checkWinterizeStatus(
        @Path("action_id") actionId: String
    ): Response<WinterizeResponseCheck>

    @GET("/v1/actions/routine/healthprotect")
    suspend fun getHealthProtect(
        @Query("location") locationId: String
    ): Response<HealthProtectResponse>

    @POST("/v1/actions/routine/healthprotect")
    suspend fun saveHealthProtect(
        @Body request: HealthProtectRequest
    ): Response<HealthProtectResponse>

    @GET("/v1/actions/routine/burstprotect")
    suspend fun getBurstProtect(@Query("location") locationId: String): Response<BurstProtectResponse>

    @POST("/v1/actions/routine/burstprotect")
    suspend fun saveBurstProtect(@Body request: BurstProtectRequest): Response<BurstProtectResponse>

    /**
     * Creates a location from the same request model that update sends.
     */
    @POST("location")
    suspend fun create(@Body locationRequest: LocationRequestModel): Response<LocationResponse>

    /**
     * update and updateLocation post to the same endpoint and differ only in the body model they
     * send.
     */
    @POST("location/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body locationRequest: LocationRequestModel
    ): Response<LocationResponse>

    @POST("location/{id}")
    suspend fun updateLocation(
        @Path("id") id: String,
        @Body extraLocationInfoRequest: ExtraLocationInfoRequest
    ): Response<LocationResponse>


    /**
     * Response<Unit> makes Retrofit discard any reply body, so success can be judged only from the
     * status.
     */
    @DELETE("location/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>
}
