/*
 * Declares two alert-settings calls that post to the same invoker path. The operation is chosen by
 * the LambdaRequest body, not the URL. Each call takes the access token as a header and returns
 * the JSON reply untyped, wrapped in LiveData.
 */
package com.brasaren.smartwater.base.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.remote.LambdaRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.HashMap

interface VakApiServiceNotification {

    @POST("invoker")
    fun getUserAlertSettingsByDevice(
        @Header(value = "Authorization") accessToken: String,
        @Body getAlertSettingsByDeviceRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>

    @POST("invoker")
    fun updateUserAlertSettings(
        @Header(value = "Authorization") accessToken: String,
        @Body updateSendNotificationRequest: LambdaRequest<HashMap<String, Any>>
    ): LiveData<RestApiResponse<JsonObject>>
}
