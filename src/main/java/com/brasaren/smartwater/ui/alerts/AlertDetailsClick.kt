/*
 * Opens the details screen for one alert, dropping any tap that comes within 500 ms of the last
 * accepted one.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.base.data.model.DeviceAlert

internal class AlertDetailsClick(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment,
    private val alert: DeviceAlert
) : () -> Unit {
    override fun invoke() {

        // The timestamp is kept on the fragment, so every row shares it: a tap 300 ms after an
        // accepted tap on any alert returns here.
        if (System.currentTimeMillis() - fragment.currentTimestamp < 500) {
            return
        }

        fragment.currentTimestamp = System.currentTimeMillis()
        fragment.findNavController()
            .navigate(
                AlertsCenterFragmentDirections.actionAlertsCenterFragmentToAlertDetailsFragment(
                    alert,
                    false
                )
            )
    }
}
