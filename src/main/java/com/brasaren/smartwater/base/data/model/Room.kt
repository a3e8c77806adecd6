package com.brasaren.smartwater.base.data.model

/**
 * Only locationId is nullable; every other field must be present.
 */
data class Room(
    val roomId: String,
    val locationId: String?,
    val federatedIdentity: String,
    val nickname: String,
)
