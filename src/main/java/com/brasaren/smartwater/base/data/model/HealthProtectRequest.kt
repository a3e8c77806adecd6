/*
 * Pairs a health-protect flag with the location id it applies to.
 */
package com.brasaren.smartwater.base.data.model

data class HealthProtectRequest(
    val healthProtect: Boolean,
    val locationId: String
)
