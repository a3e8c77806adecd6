/*
 * Saves VAK sessions as a batch and deletes a preset by its key.
 */
package com.brasaren.smartwater.base.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.vak.VakSession

@Dao
interface SessionDao {
    @Insert
    fun insertAll(vakSessions: List<VakSession?>?)

    @Delete
    fun delete(preset: Preset?)
}
