/*
 * Plain, non-Parcelable record of a device's identity, placement, timestamps and optional pump and
 * outage settings.
 */
package com.brasaren.smartwater.base.data.model.nab

data class NabDevice(
    val createdAt: String,
    val deviceType: String,
    val duid: String,
    val locationId: String,
    val nickname: String,
    val pumpInfo: PumpInfo?,
    val roomId: String,
    val updatedAt: Long,
    val wifiPowerOutageResponseTime: Long?
)
