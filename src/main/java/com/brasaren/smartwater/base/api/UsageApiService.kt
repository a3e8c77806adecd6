/*
 * Declares suspend calls for usage history: irrigation water usage across devices, soil sensor
 * readings and water history. Every path starts with a slash, so Retrofit resolves it from the
 * host root of the base URL and drops any path segment the base URL has.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.hyd.IrrigationWaterUsage
import com.brasaren.smartwater.base.data.model.hyd.SoilSensorHistoryResponse
import com.brasaren.smartwater.base.data.model.hyd.WaterHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UsageApiService {

    @GET("/v3/usage/my/history/bulk")
    suspend fun getIrrigationWaterUsage(
        @Query(value = "devices") devicesList: String,
        @Query(value = "timezoneOffset") timezoneOffset: Long,
        @Query(value = "type") type: String = "session",
        @Query(value = "depth") depth: String?,
        @Query(value = "startDate") startDate: String?,
        @Query(value = "endDate") endDate: String?
    ): Response<IrrigationWaterUsage>

    @GET("/v3/usage/soilsensor/history")
    suspend fun getSoilSensorHistory(
        @Query(value = "duid") sensorDuid: String,
        @Query(value = "timezoneOffset") timezoneOffset: Long,
        @Query(value = "startDate") startDate: String?,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "units") units: String
    ): Response<SoilSensorHistoryResponse>

    /**
     * from and limit default to null and are then omitted from the query. The query key here is
     * device, singular, although the parameter is named devicesList.
     */
    @GET("/v3/usage/waterhistory")
    suspend fun getWaterHistory(
        @Query(value = "device") devicesList: String,
        @Query(value = "units") units: String,
        @Query(value = "from") from: String? = null,
        @Query(value = "limit") limit: String? = null
    ): Response<WaterHistoryResponse>
}
