/*
 * Holds one snapshot of a device's state, covering alerts, battery, power, the crock sensor
 * readings, connectivity, firmware and Wi-Fi details.
 */
package com.brasaren.smartwater.base.data.model

/**
 * The battery, backup and dev fields default to -1, NONE and false when a Kotlin caller omits
 * them.
 */
data class NabShadow(
    val alerts : Alerts,
    val batteryLifeRemaining : Int? = -1,
    val batteryPercentage : Int? = -1,
    val commandSrc : CommandSource,
    val connected : Boolean,
    val crockBackup : CrockBackup? = CrockBackup.NONE,
    val crockBckTst : CrockBackupTest,
    val crockDiameterMM : Int,
    val crockState : CrockState,
    val crockTofDistance : Int,
    val devDevice : Boolean? = false,
    val droplet : Droplet?,
    val firmwareVersion : String?,
    val lastConnect : Long,
    val powerSource : PowerSource,
    val systemState : SystemState,
    val upgradeUri: String,
    val wifiNoPoll : Boolean,
    val wifiRssi : Int,
    val wifiNetwork : String?,
)
