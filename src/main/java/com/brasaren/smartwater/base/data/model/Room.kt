/*
 * Room database row in table "room", keyed by roomId; locationId may be null.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "room")
data class Room(
    @PrimaryKey val roomId: String,
    val locationId: String?,
    val federatedIdentity: String,
    val nickname: String,
)
