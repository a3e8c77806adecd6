/*
 * Wraps a device's hardware thresholds in a custom-alert request and sends it, keyed by id,
 * through the v2 API service.
 */
package com.brasaren.smartwater.base.data.repositories

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.flo.FloCustomAlertRequst
import retrofit2.Response

suspend fun FloRepository.updateCustomAlertSettings(
    hardwareThresholds: FloDevice.HardwareThresholds,
    id:String
): Response<JsonObject> {
    val customAlertRequest = FloCustomAlertRequst()
    customAlertRequest.request = hardwareThresholds
    // Returns the Retrofit response without inspecting it, so callers must check its HTTP status.
    return floApiServiceV2.updateCustomALterSetting(id,customAlertRequest)
}
