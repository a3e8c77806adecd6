/*
 * Persists provisioning fields and exposes them as LiveData. insert and update both use
 * replace-on-conflict, so saving an entity whose key already exists overwrites that row.
 */
package com.brasaren.smartwater.base.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasaren.smartwater.base.data.model.Provision
import com.brasaren.smartwater.base.data.model.ProvisionFields

@Dao
interface ProvDao {
    @Query("SELECT * FROM provisioning")
    fun find(): LiveData<List<ProvisionFields?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProvisionFields)

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: ProvisionFields): Int

    @Delete
    fun delete(entity: ProvisionFields)

    /**
     * Joins through location to user, so provisioning rows whose location is not stored or belongs
     * to another user are left out. Results are mapped to Provision rather than ProvisionFields.
     */
    @Query("SELECT * from provisioning JOIN location ON provisioning.locationId = location.locationId JOIN user ON location.federatedIdentity = user.federatedIdentity AND user.federatedIdentity = :federatedIdentity WHERE provisioning.deviceType = :deviceType")
    fun findByDeviceType(
        federatedIdentity: String,
        deviceType: String?
    ): LiveData<List<Provision>>?
}
