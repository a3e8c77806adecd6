/*
 * Converts an alert filter event response into DeviceLogs, mapping each event item to a
 * DeviceAlert in input order and reading device details from the item's nested device object.
 */
package com.brasaren.smartwater.base.data.mappers

import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.DeviceLogs
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDto
import com.brasaren.smartwater.base.data.model.dto.AlertFilterEventDtoItem
import com.brasaren.smartwater.base.utils.Mapper

class AlertFilterDeviceLogsMapper : Mapper<AlertFilterEventDto, DeviceLogs> {
    override fun mapFrom(from: AlertFilterEventDto): DeviceLogs {
        return DeviceLogs(mapAlertFilterDtoEventsToDeviceAlerts(from.events))
    }

    private fun mapAlertFilterDtoEventsToDeviceAlerts(alerts: List<AlertFilterEventDtoItem>): List<DeviceAlert> {
        // A missing device id becomes an empty string, and a missing status means the alert is
        // neither dismissed nor silenced. state and callToAction are always null because the event
        // item supplies no values for them.
        return alerts.map { deviceAlert ->
            DeviceAlert(
                deviceAlert.id.toString(),
                deviceAlert.device.id ?: "",
                deviceAlert.incidentTimestamp,
                deviceAlert.severity,
                deviceAlert.device.nickname,
                state = null,
                text = deviceAlert.message,
                title = deviceAlert.title,
                location = deviceAlert.device.locationId,
                callToAction = null,
                troubleshootingUri = deviceAlert.troubleshootingUri,
                dismiss = deviceAlert.status?.containsDismiss() ?: false,
                silence = deviceAlert.status?.containsSilence() ?: false,
                hasActiveAlert = deviceAlert.isAlertCenterActive,
                alertDeviceType = deviceAlert.device.deviceType,
                eventId = deviceAlert.eventId.toInt()
            )
        }
    }

}
