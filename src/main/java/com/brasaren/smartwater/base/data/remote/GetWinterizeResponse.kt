/*
 * Holds a winterize flag, its routine, optional modification time and location.
 */
package com.brasaren.smartwater.base.data.remote

data class GetWinterizeResponse(
    val winterize: Boolean,
    val routine: String,
    val modified: Long?,
    val locationId: String
)
