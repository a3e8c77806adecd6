/*
 * Passes the request's hardware thresholds to the repository's updateCustomAlertSettings for
 * wholeWaterDeviceId; with null thresholds the repository is not called.
 */
package com.brasaren.smartwater.flo

import com.brasaren.smartwater.base.data.model.flo.FloDevice

suspend fun FloViewModel.updateCustomAlertSettings(request: FloDevice, wholeWaterDeviceId: String) {
    request.hardwareThresholds?.let { hardwareThresholds ->
        floRepository.updateCustomAlertSettings(wholeWaterDeviceId, hardwareThresholds)
    }
}
