/*
 * Carries a location's address for a request: country, address, city, postalCode, timeZone and
 * state must be given, and every other field defaults to null.
 */
package com.brasaren.smartwater.base.data.remote.location

data class ExtraLocationInfoRequest(
    val parent: String? = null,
    val country: String,
    val preferences: LocationPreferences? = null,
    val address: String,
    val address2: String? = null,
    val city: String,
    val src: String? = null,
    val postalCode: String,
    val timeZone: String,
    val type: String? = null,
    val linkedLocations: LinkedLocations? = null,
    val name: String? = null,
    val state: String,
    val geolocation: GeoLocation? = null
) {
    data class LocationPreferences(
        val childLimitTemp: Double,
        val childModeEnabled: Boolean,
        val safetyLimitTemp: Double,
        val safetyModeEnabled: Boolean,
    )

    /**
     * Unlike the top-level GeoLocation, both coordinates are non-null and no precision or source
     * is carried.
     */
    data class GeoLocation(
        val lat: Float,
        val lng: Float
    )
}
