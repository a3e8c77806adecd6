/*
 * Caches device alerts in one table that is replaced as a whole. reset deletes every row and
 * inserts the new list in a single transaction, getAll reads once, and observeDeviceAlerts emits
 * the table again after each change.
 */
package com.brasaren.smartwater.base.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.brasaren.smartwater.base.data.model.DeviceAlert
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceAlertDao {
    @Query("SELECT * FROM DeviceAlert")
    fun getAll(): List<DeviceAlert>?

    @Query("SELECT * FROM DeviceAlert")
    fun observeDeviceAlerts(): Flow<List<DeviceAlert>>

    @Insert
    fun insertAll(alerts: List<DeviceAlert>)

    @Query("DELETE FROM DeviceAlert")
    fun deleteAll()

    /**
     * A plain insert aborts on a duplicate key. Inside the transaction, that failure also rolls
     * back the delete, so the old alerts stay.
     */
    @Transaction
    fun reset(alerts: List<DeviceAlert>) {
        deleteAll()
        insertAll(alerts)
    }
}
