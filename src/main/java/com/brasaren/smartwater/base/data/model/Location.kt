package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "location")
data class Location(
    @PrimaryKey val locationId: String,
    @ColumnInfo(name = "name") val nickname: String,
    val zipCode: String?,
    var safetyLimitTemp: Double?,
    val isSafetyModeEnabled: Boolean?,
    @ColumnInfo(name = "id") val floLocationId: String? = null, // Related Flo location ID
    val address: String?,
    val city: String?,
    val state: String?,
    val country: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore this flag.
     */
    var hasActiveAlerts: Boolean = false

    var federatedIdentity: String? = null

    /** The faucet temperature definitions of this location (My home reads them with the safety limit). */
    @Ignore var temperatureDefinitions: TemperatureDefinitions? = null

}
