/*
 * Device details attached to an alert event, including its location ID.
 */
package com.brasaren.smartwater.base.data.model.dto

data class AlertFilterEventDeviceDto(
    val id: String,
    val nickname: String,
    val deviceType: String,
    val locationId: String
)
