/*
 * One alert event with its device, an optional status and an optional troubleshooting link.
 */
package com.brasaren.smartwater.base.data.model.dto

import com.brasaren.smartwater.base.data.model.Severity

data class AlertFilterEventDtoItem(
    val id: String?,
    val eventId: String,
    val title: String,
    val message: String,
    val severity: Severity,
    val incidentTimestamp: String,
    val device: AlertFilterEventDeviceDto,
    val status: AlertFilterStatusDto?,
    val troubleshootingUri: String?
) {

    // Active non-info alerts, or alerts not acknowledged remotely, unless suppressed
    val isAlertCenterActive: Boolean
        get() {
            val flags = status?.meta?.type?.flags
            // With no status, flags is null, so the not-remote-ack branch is true and suppressed
            // is not true, giving true; an active INFO alert with remoteAck true gives false.
            return ((status != null && flags != null && flags.active &&
                    severity != Severity.INFO) ||
                    !(flags != null && flags.remoteAck)) &&
                    status?.meta?.type?.flags?.suppressed != true
        }

}
