/*
 * Manages stored users keyed by federatedIdentity. Besides whole-row insert and delete, it updates
 * units, language, name and phone, and temperature definitions, each touching only the row with
 * that identity.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brasaren.smartwater.base.data.model.User

@Dao
interface UserDao {
    /**
     * Emits every stored user again after any change to the table.
     */
    @Query("SELECT * FROM user")
    fun getAll(): LiveData<List<User>>

    /**
     * A user fetched again replaces the stored row (every screen that loads the user saves it).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    /**
     * The LiveData emits null until a user with that identity is stored.
     */
    @Query("SELECT * FROM user WHERE federatedIdentity = :federatedIdentity")
    fun findById(federatedIdentity: String?): LiveData<User>

    @Delete
    fun delete(user: User)

    @Query("DELETE FROM user WHERE federatedIdentity = :federatedIdentity")
    fun deleteById(federatedIdentity: String?)

    /**
     * Only temperatureUnits changes; other columns keep their values, and an unknown identity
     * updates nothing.
     */
    @Query("UPDATE user SET temperatureUnits = :units WHERE federatedIdentity = :federatedIdentity")
    fun update(units: String?, federatedIdentity: String?)

    @Query("UPDATE user SET language = :language WHERE federatedIdentity = :federatedIdentity")
    fun updateLanguage(language: String?, federatedIdentity: String?)

    /**
     * All three columns are written together, so pass the current value for any field that should
     * stay; a null clears it.
     */
    @Query("UPDATE user SET first_name = :firstName, last_name = :lastName, phone= :phone WHERE federatedIdentity = :federatedIdentity")
    fun updateName(
        firstName: String?,
        lastName: String?,
        phone: String?,
        federatedIdentity: String?
    )

    /**
     * Likewise, cold, warm and hot are all overwritten at once.
     */
    @Query("UPDATE user SET cold= :cold, warm= :warm, hot= :hot WHERE federatedIdentity = :federatedIdentity")
    fun updateTemperatureDefinitions(
        cold: String?,
        warm: String?,
        hot: String?,
        federatedIdentity: String?
    )
}
