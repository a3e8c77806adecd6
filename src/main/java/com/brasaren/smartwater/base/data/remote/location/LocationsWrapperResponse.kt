/*
 * Holds a list of location responses under the JSON "locations" key.
 */
package com.brasaren.smartwater.base.data.remote.location

data class LocationsWrapperResponse(
    val locations: List<LocationResponse> = emptyList()
)
