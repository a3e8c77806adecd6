/*
 * Keeps the user's presets, keyed by uuid and scoped by federatedIdentity. Single presets are
 * saved with replace-on-conflict and lists with a plain insert, and reads come back as LiveData
 * that re-emits on change.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brasaren.smartwater.base.data.model.Preset

@Dao
interface PresetDao {
    /**
     * A preset whose key already exists (an edited one the list has stored) replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(preset: Preset)

    /**
     * Unlike insert, a duplicate key here aborts the whole list. Clear the user's rows with
     * deleteAllByUser before storing a fresh list.
     */
    @Insert
    fun insertAll(presets: List<Preset>)

    /**
     * Filters by both user and device type; a null deviceType matches nothing with =.
     */
    @Query("SELECT * FROM preset WHERE federatedIdentity = :federatedIdentity AND deviceType = :deviceType")
    fun findByDeviceType(
        federatedIdentity: String,
        deviceType: String?
    ): LiveData<List<Preset>>

    @Query("SELECT * FROM preset WHERE federatedIdentity = :federatedIdentity")
    fun findByUser(federatedIdentity: String?): LiveData<List<Preset>>

    @Query("DELETE FROM preset WHERE federatedIdentity = :federatedIdentity")
    fun deleteAllByUser(federatedIdentity: String?)

    @Query("SELECT * FROM preset WHERE uuid= :presetId")
    fun findById(presetId: String?): LiveData<Preset>

    /**
     * uuid is the key used for both lookup and deletion.
     */
    @Query("DELETE FROM preset where uuid= :id")
    fun deleteById(id: String?)
}
