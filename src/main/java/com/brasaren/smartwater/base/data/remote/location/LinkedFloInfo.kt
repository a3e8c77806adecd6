/*
 * Holds the nullable id of a linked record, used inside LinkedLocations.
 */
package com.brasaren.smartwater.base.data.remote.location

data class LinkedFloInfo(
    val id: String?,
)
