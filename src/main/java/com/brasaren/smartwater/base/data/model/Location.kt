package com.brasaren.smartwater.base.data.model

data class Location(
    val locationId: String,
    val nickname: String,
    val zipCode: String?,
    var safetyLimitTemp: Double?,
    val isSafetyModeEnabled: Boolean?,
    val floLocationId: String? = null, // Related Flo location ID
    val address: String?,
    val city: String?,
    val state: String?,
    val country: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore this flag.
     */
    var hasActiveAlerts: Boolean = false

}
