/*
 * Handles an acknowledge action on one alert: it asks the fragment's view model to dismiss it,
 * then sends two tracking events that carry the same call-to-action label. The alert passed to
 * invoke is ignored; the alert captured at construction is the one used.
 */
package com.brasaren.smartwater.ui.alerts

import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.alertAction
import com.brasaren.smartwater.tracking.deviceAction

internal class AcknowledgeAlertClick(
    private val fragment: com.brasaren.smartwater.ui.alerts.AlertsCenterFragment,
    private val alert: DeviceAlert
) : Function1<DeviceAlert, Unit> {
    override fun invoke(it: DeviceAlert) {
        fragment.alertsCenterViewModel.dismissAlert(alert.duid, alert.id)

        // Falls back to "acknowledge_alert" when callToAction or its text is null or blank, so the
        // !! is reached only with non-blank text.
        val cta =
            if (alert.callToAction?.text.isNullOrBlank()) "acknowledge_alert" else alert.callToAction!!.text

        TrackingManager.alertAction(
            fragment.requireContext(),
            ScreenName.ALERT_CENTER,
            alert.deviceType ?: "",
            alert.text,
            alert.severity.toString(),
            cta
        )

        TrackingManager.deviceAction(
            fragment.requireContext(),
            ScreenName.ALERT_CENTER,
            alert.deviceType ?: "",
            alert.duid,
            cta
        )
    }
}
