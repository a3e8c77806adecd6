/*
 * Reads and writes rooms, scoped to a user through the location each room belongs to. Results are
 * LiveData that Room re-queries when the joined tables change.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.model.User

@Dao
interface RoomDao {
    @Query("SELECT * FROM room WHERE roomId = :roomId")
    fun findById(roomId: String?): LiveData<Room?>?

    @Insert
    fun insertAll(rooms: List<Room>)

    /**
     * A room appears only if its location is stored and owned by the given user; rooms whose
     * location is missing drop out.
     */
    @Query("SELECT * from room JOIN location ON room.locationId = location.locationId JOIN user ON location.federatedIdentity = user.federatedIdentity AND user.federatedIdentity= :federatedIdentity WHERE room.locationId=:locationId")
    fun getRoomsByLocation(
        federatedIdentity: String?,
        locationId: String?
    ): LiveData<List<Room>>

    /**
     * Same join without the location filter, giving every room in every location of the user.
     */
    @Query("SELECT * from room JOIN location ON room.locationId = location.locationId JOIN user ON location.federatedIdentity = user.federatedIdentity AND user.federatedIdentity= :federatedIdentity")
    fun getRoomsByUser(federatedIdentity: String?): LiveData<List<Room>>

    @Delete
    fun delete(room: Room)

    /**
     * Takes a User, so it writes to the user table and aborts on a duplicate identity.
     */
    @Insert
    fun insert(user: User)
}
