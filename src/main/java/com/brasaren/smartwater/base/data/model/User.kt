/*
 * Defines the Room row for the "user" table, keyed by the federatedIdentity string, holding
 * profile data, default faucet and shower choices, preferences, and created and updated
 * timestamps.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fields of the embedded TemperatureDefinitions become columns of this same table, and units is
 * stored under the column name temperatureUnits.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey val federatedIdentity: String,
    val username: String?,
    val externalProviderId: String?,
    val identityProvider: String?,
    @ColumnInfo(name = "first_name") val firstName: String? = "",
    @ColumnInfo(name = "last_name") val lastName: String? = "",
    val photoUrl: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val defaultFaucet: String?,
    val defaultShower: String?,
    @ColumnInfo(name = "temperatureUnits") val units: String?,
    val phone: String?,
    val language: String?,
    @Embedded val temperatureDefinitions: TemperatureDefinitions?
)
