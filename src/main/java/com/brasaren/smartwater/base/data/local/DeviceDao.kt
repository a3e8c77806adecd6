/*
 * Reads and writes the cached device table, mostly scoped to one user by joining the user table on
 * federatedIdentity. Lookups come back either as LiveData, which Room re-queries when the tables
 * change, or as plain lists for one-off reads. The default VAK device is set in two steps: clear
 * the flag on R02 devices, then set it on the chosen one.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasaren.smartwater.base.data.model.Device

@Dao
interface DeviceDao {
    /**
     * Each device with no location is paired with the stored user that has the given identity, so
     * the result is empty when that user is not stored.
     */
    @Query("SELECT * FROM device JOIN user ON locationId IS NULL AND user.federatedIdentity = :federatedIdentity")
    fun getAllDevices(federatedIdentity: String): List<Device>

    /**
     * The location filter sits in the join condition. A null locationId compares as unknown with
     * =, so it matches no rows.
     */
    @Query("SELECT * FROM device JOIN user ON device.locationId = :locationId AND user.federatedIdentity = :federatedIdentity")
    fun getDevicesByLocation(
        federatedIdentity: String,
        locationId: String?
    ): LiveData<List<Device>>

    /**
     * Same query as getDevicesByLocation, but run once on the calling thread instead of observed.
     */
    @Query("SELECT * FROM device JOIN user ON device.locationId = :locationId AND user.federatedIdentity = :federatedIdentity")
    fun getDevicesListAssociatedToLocation(
        federatedIdentity: String,
        locationId: String?
    ): List<Device>

    @Query("DELETE FROM device WHERE clientId= :clientId")
    fun delete(clientId: String?)

    @Query("DELETE FROM device WHERE locationId= :locationId")
    fun deleteAllByLocation(locationId: String?)

    @Query("DELETE FROM device")
    fun deleteAll()

    /**
     * Clears the flag only on R02 devices that have it set. Call this before
     * updateDefaultVakDeviceById so that the newly chosen device is the only flagged R02.
     */
    @Query("UPDATE device SET default_vak_device = 0 WHERE clientId IN (SELECT clientId FROM device WHERE deviceType = 'R02' AND default_vak_device = 1)")
    fun updateClearDefaultVakDevice()

    @Query("UPDATE device SET default_vak_device = 1 where clientId= :deviceId")
    fun updateDefaultVakDeviceById(deviceId: String?)

    /**
     * The LiveData emits null while no row has that clientId.
     */
    @Query("SELECT * FROM device WHERE clientId= :clientId")
    fun findById(clientId: String?): LiveData<Device>

    /**
     * Matches the row by primary key and changes nothing when no row matches.
     */
    @Update
    fun updateDevice(device: Device)

    /**
     * A row whose primary key already exists is replaced: the list the server answers holds every
     * location's devices, while a refresh for one location clears only that location's rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(devices: List<Device>)

    /**
     * Single-device form of the replacing insert above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(device: Device)

    /**
     * Not scoped to a user, unlike most queries here.
     */
    @Query("SELECT * from device WHERE deviceType = :deviceType")
    fun getDevicesByType(deviceType: String?): LiveData<List<Device>>?

    @Query("SELECT * from device JOIN user ON device.federatedIdentity = user.federatedIdentity AND user.federatedIdentity = :federatedIdentity")
    fun getDevicesByUser(federatedIdentity: String?): LiveData<List<Device>>

    /**
     * Changes one column on the row with that clientId; a null or unknown id updates nothing.
     */
    @Query("UPDATE device SET availableOnHomeScreen = :availableOnHomeScreen WHERE clientId= :clientId")
    fun setAvailableOnHomeScreen(clientId: String?, availableOnHomeScreen: Boolean)

    @Query("UPDATE device SET nickname = :nickname WHERE clientId = :clientId")
    fun updateDeviceName(clientId: String?, nickname: String?)
}
