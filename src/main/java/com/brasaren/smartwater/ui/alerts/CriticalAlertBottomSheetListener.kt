/*
 * Callbacks through which a critical-alert sheet reports the user's choice for a device id.
 */
package com.brasaren.smartwater.ui.alerts

interface CriticalAlertBottomSheetListener {
    fun shutOffWater(deviceId: String, isShutOff: Boolean)
    fun onDismissCriticalAlert(deviceId: String)
    fun keepWaterRunning(deviceId: String, isRunning: Boolean)
}
