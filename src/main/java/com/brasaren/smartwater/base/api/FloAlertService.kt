/*
 * Declares Retrofit suspend calls under v2 that read one alert or alarm by id, send user feedback
 * on an alert, and dismiss alerts. The paths are relative, so they resolve against the base URL.
 * Calls typed as Unit return only a status for callers to check.
 */
package com.brasaren.smartwater.base.api

import com.brasaren.smartwater.base.data.model.flo.FloAlarm
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.data.model.flo.FloAlertDismissRequest
import com.brasaren.smartwater.base.data.model.flo.UpdateFeedbackRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FloAlertService {

    @GET("v2/alerts/{alert_id}")
    suspend fun getAlertById(
        @Path("alert_id", encoded = true) alertId: String,
        @Query("lang") lang: String,
        @Query("unitSystem") unitSystem: String
    ): Response<FloAlert>

    @GET("v2/alarms/{alarm_id}")
    suspend fun getAlarmById(
        @Path("alarm_id", encoded = true) alarmId: String,
        @Query("lang") lang: String
    ): Response<FloAlarm?>

    /**
     * Feedback is created with POST to userFeedback and changed with PUT to feedback; both calls
     * send the same request type.
     */
    @POST("v2/alerts/{alert_id}/userFeedback")
    suspend fun createFeedback(
        @Path("alert_id", encoded = true) alertId: String,
        @Body request: UpdateFeedbackRequest
    ): Response<Unit>

    @PUT("v2/alerts/{alert_id}/feedback")
    suspend fun updateFeedback(
        @Path("alert_id", encoded = true) alertId: String,
        @Body request: UpdateFeedbackRequest
    ): Response<Unit?>

    /**
     * Takes no path id, so the request body carries everything this call sends.
     */
    @POST("v2/alerts/action")
    suspend fun dismissAlert(
        @Body request: FloAlertDismissRequest,
    ): Response<Unit?>
}
