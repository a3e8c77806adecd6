/*
 * Retrofit suspend calls for irrigation schedules: an upcoming summary for a device, manual plans,
 * and create, read, update, list and delete of schedules. Each returns a Response, so error
 * statuses arrive as values rather than exceptions. Create, update and manual-plan calls all
 * return an IrrigationSchedule body. The device is passed as deviceId in the summary path but as
 * duid in the list and WaterSense calls.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.IrrigationScheduleSummary
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IrrigationApiService {

    @GET("/v3/irrigation/{deviceId}/upcoming/summary")
    suspend fun getScheduleSummary(@Path("deviceId") deviceId: String): Response<IrrigationScheduleSummary>

    @POST("/v3/irrigation/manual")
    suspend fun createManualPlan(@Body request: CreateManualPlanRequest): Response<IrrigationSchedule>

    /**
     * nextRuns defaults to null, and Retrofit then leaves it out of the URL.
     */
    @GET("/v3/irrigation/schedule/{id}")
    suspend fun getSchedule(
            @Path("id") scheduleId: String,
            @Query("nextRuns") nextRuns: String? = null
    ): Response<IrrigationSchedule>

    @POST("/v3/irrigation/schedule/{id}")
    suspend fun updateSchedule(
            @Path("id") scheduleId: String,
            @Body request: UpdateScheduleRequest
    ): Response<IrrigationSchedule>

    /**
     * Only duid is required. size, start, status and type are Strings left out of the query when
     * null, so getSchedules("x") sends just ?duid=x.
     */
    @GET("/v3/irrigation/schedules")
    suspend fun getSchedules(
            @Query("duid") duid: String,
            @Query("size") size: String? = null,
            @Query("start") start: String? = null,
            @Query("status") status: String? = null,
            @Query("type") type: String? = null
    ): Response<ScheduleListResponse>

    @POST("/v3/irrigation/schedule")
    suspend fun createSchedule(@Body request: CreateScheduleRequest): Response<IrrigationSchedule>

    /**
     * The body type is Unit, so only the status code tells the caller whether the delete
     * succeeded.
     */
    @DELETE("/v3/irrigation/schedule/{id}")
    suspend fun deleteSchedule(@Path("id") scheduleId: String): Response<Unit>

    /**
     * Takes only the device's duid and no body. The reply is a ScheduleListResponse, the same type
     * getSchedules returns.
     */
    @POST("/v3/irrigation/enableWaterSense/{duid}")
    suspend fun enableWaterSenseForAllSchedules(@Path("duid") deviceId: String): Response<ScheduleListResponse>
}
