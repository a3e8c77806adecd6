/*
 * Declares Retrofit suspend calls that fetch alert events from a full URL the caller passes on
 * every call, optionally filtered by query parameters.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AlertApiService {

    /**
     * Each severity entry becomes a repeated severity parameter; a null device list or locationId
     * leaves that parameter out.
     */
    @GET
    suspend fun getAlertFilters(
        @Url url: String,
        @Query("severity") severity: List<String>,
        @Query("device") device: List<String>?,
        @Query("location") locationId: String? = null,
    ): Response<AlertFilterEventDto>

    @GET
    suspend fun getUserDeviceLogs(
        @Url url: String,
        @Query("severity") severity: List<String>,
        @Query("device") device: List<String>?,
        @Query("location") locationId: String? = null,
    ): Response<AlertFilterEventDto>

    @GET
    suspend fun getAllAlerts(@Url url: String): Response<AlertFilterEventDto>
}
