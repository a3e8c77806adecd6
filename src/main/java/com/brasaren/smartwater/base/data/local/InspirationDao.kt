/*
 * Holds the cached inspiration list, which reset replaces as a whole. It deletes every row and
 * inserts the new ones in one transaction, so a failed insert leaves the old list in place.
 */
package com.brasaren.smartwater.base.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.brasaren.smartwater.base.data.model.Inspiration

@Dao
interface InspirationDao {
    @Query("SELECT * FROM inspiration")
    fun getAll(): List<Inspiration>

    /**
     * A duplicate key aborts this insert.
     */
    @Insert
    fun insertAll(inspirations: List<Inspiration>)

    @Query("DELETE FROM inspiration")
    fun deleteAll()

    @Transaction
    fun reset(inspirations: List<Inspiration>) {
        deleteAll()
        insertAll(inspirations)
    }
}
