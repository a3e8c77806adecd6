/*
 * Describes one device as a Room row in table device, keyed by clientId; the type flags are
 * derived from deviceType rather than stored.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "device")
data class Device(
    @PrimaryKey val clientId: String,
    val federatedIdentity: String,
    val locationId: String?,
    val roomId: String?,
    val nickname: String,
    val deviceType: String,
    val sku: String?,
    var wifiRssi: Int?,
    var connected: Boolean?,
    val firmwareVersion: String?,
    @ColumnInfo(name = "default_vak_device") val defaultFaucet: Boolean?,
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
     * Computed once at construction by exact, case-sensitive match on deviceType; an unknown type
     * leaves every flag false.
     */
    @Ignore val isVak = deviceType == "VAK"
    @Ignore val isNab = deviceType == "NAB"
    @Ignore val isPuk = deviceType == "PUK"
    @Ignore val isFlo = deviceType == "FLO"
    @Ignore val isRap = deviceType == "RAP"
    @Ignore val isHyd = deviceType == "HYD"
    var needFinishLYH = false
}
