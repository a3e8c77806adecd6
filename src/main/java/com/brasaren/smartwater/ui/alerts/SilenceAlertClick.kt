/*
 * Silences one alert through the fragment's view model. It uses the alert captured at construction
 * and ignores the one passed to invoke.
 */
package com.brasaren.smartwater.ui.alerts

import com.brasaren.smartwater.base.data.model.DeviceAlert

internal class SilenceAlertClick(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment,
    private val alert: DeviceAlert
) : Function1<DeviceAlert, Unit> {
    override fun invoke(it: DeviceAlert) {
        fragment.alertsCenterViewModel.silenceAlert(alert.duid, alert.id)
    }
}
