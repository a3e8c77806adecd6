/*
 * Describes one device snapshot, used as both the desired and reported state. Without
 * SerializedName, JSON keys must match these property names exactly.
 */
package com.brasaren.smartwater.base.data.model

data class UbmShadow(
    val clientId: String,
    val deviceType: String,
    val firmwareVersion: String,
    val wifiRssi: Int,
    val state: String,
    val connected: Boolean,
    val outletTotal: Int,
    val valveTotal: Int,
    val timerExpired: Boolean,
    val timerRemaining: Int,
    val outletTempC: Double,
    val outletRunState: List<Boolean>,
    val outletIcons: List<String>
)
