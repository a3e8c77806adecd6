/*
 * Stores the user's locations, which screens observe as a name-sorted Flow or by id as LiveData.
 * reset swaps the whole table in one transaction.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brasaren.smartwater.base.data.model.Location
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {
    @Query("DELETE FROM location WHERE locationId = :locationId")
    fun deleteById(locationId: String?)

    /**
     * The Flow emits again after each write to the location table.
     */
    @Query("SELECT * FROM location ORDER BY name ASC")
    fun observeLocations(): Flow<List<Location>>

    @Insert
    fun insert(location: Location)

    @Update
    fun update(location: Location)

    /**
     * Blocking read of one location by its locationId.
     */
    @Query("SELECT * FROM location WHERE locationId = :locationId")
    fun locationById(locationId: String?): Location

    @Query("SELECT * FROM location")
    fun getLocations(): List<Location>

    @Query("SELECT * FROM location")
    fun getAllLocations(): List<Location>

    @Query("DELETE FROM location")
    fun deleteAll()

    @Delete
    fun delete(location: Location)

    @Insert
    fun insertAll(locations: List<Location>)

    /**
     * If insertAll fails, for example on a duplicate key, the delete is rolled back too.
     */
    @Transaction
    fun reset(locations: List<Location>) {
        deleteAll()
        insertAll(locations)
    }

    @Query("SELECT * FROM location WHERE locationId = :locationId")
    fun findById(locationId: String?): LiveData<Location>

    /**
     * Matches the id column rather than locationId, so callers must pass that other identifier.
     */
    @Query("SELECT * FROM location WHERE id = :locationId")
    fun findByFloId(locationId: String?): LiveData<Location>
}
