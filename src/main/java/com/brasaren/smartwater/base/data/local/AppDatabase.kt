/*
 * Declares the Room database that holds users, locations, devices, alerts, presets, inspirations,
 * rooms, provisioning fields and alert filter items. Room generates the implementation, and each
 * abstract accessor returns the generated DAO for one group of tables.
 */
package com.brasaren.smartwater.base.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.Inspiration
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.ProvisionFields
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.model.User

/**
 * The version is 3 and exportSchema is false, so no schema JSON is written. Any change to these
 * entities needs the version raised, and Room then needs a migration for it.
 */
@Database(
    entities = [AlertFilterItem::class, User::class, Location::class, DeviceAlert::class, Preset::class, Device::class, Inspiration::class, Room::class, ProvisionFields::class],
    version = 3,
    exportSchema = false
)

abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun locationDao(): LocationDao

    abstract fun deviceDao(): DeviceDao

    abstract fun deviceAlertDao(): DeviceAlertDao

    abstract fun inspirationDao(): InspirationDao

    abstract fun roomDao(): RoomDao

    /**
     * Serves the ProvisionFields entity, which ProvDao queries under the table name provisioning.
     */
    abstract fun provDao(): ProvDao

    abstract fun presetDao(): PresetDao
}
