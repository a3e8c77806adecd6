/*
 * Pairs a winterize routine string with the location id it targets.
 */
package com.brasaren.smartwater.base.data.remote.account

data class WinterizeRequest (
    val routine: String,
    val locationId: String
)
