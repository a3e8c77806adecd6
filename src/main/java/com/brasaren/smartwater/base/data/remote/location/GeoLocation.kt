/*
 * Holds coordinates parsed by Gson, with every field nullable, and enums whose constants each map
 * to a lowercase JSON string through SerializedName.
 */
package com.brasaren.smartwater.base.data.remote.location

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    val lat: Float?,
    val lng: Float?,
    val precision: Precision?,
    val src: LocationSrc?
) {

    /**
     * A JSON string not listed here gives null.
     */
    enum class Precision {
        @SerializedName("neighborhood")
        NEIGHBORHOOD,

        @SerializedName("specific")
        SPECIFIC,

        @SerializedName("locality")
        LOCALITY,

        @SerializedName("none")
        NONE
    }

    enum class LocationSrc {
        @SerializedName("input")
        INPUT,

        @SerializedName("system")
        SYSTEM
    }

}
