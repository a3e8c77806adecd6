package com.brasaren.smartwater.base.data.model

data class Device(
    val clientId: String,
    val federatedIdentity: String,
    val locationId: String?,
    val roomId: String?,
    val nickname: String,
    val deviceType: String,
    val sku: String?,
    var wifiRssi: Int?,
    var connected: Boolean?,
    val firmwareVersion: String?,
    val defaultFaucet: Boolean?,
    val defaultShower: Boolean?,
    var batteryPercentage: Int?,
    val powerSource: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val status: Int,
    val color: String?,
    val duid: String?,
    var availableOnHomeScreen: Boolean? = false
) {
    /**
     * Set once at construction by exact, case-sensitive match; at most one flag is true.
     */
    val isVak = deviceType == "VAK"
    val isNab = deviceType == "NAB"
    val isPuk = deviceType == "PUK"
    val isFlo = deviceType == "FLO"
    val isRap = deviceType == "RAP"
    val isHyd = deviceType == "HYD"
    /**
     * Outside the constructor, so copy() resets it to false and equals() ignores it.
     */
    var needFinishLYH = false
}
