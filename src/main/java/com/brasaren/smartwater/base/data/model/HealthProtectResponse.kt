/*
 * Holds the health-protect state of a location, with a routine string and a nullable modified
 * value.
 */
package com.brasaren.smartwater.base.data.model

data class HealthProtectResponse(
    val routine: String,
    val healthProtect: Boolean,
    val locationId: String,
    val modified: Long?
)
