/*
 * Gson-mapped location record where only id and nickname are non-null types, while every other
 * field, including the nested account, preferences and linked locations, is nullable.
 */
package com.brasaren.smartwater.base.data.remote.location

import com.google.gson.annotations.SerializedName

/**
 * Location response.
 */
data class LocationResponse(
    val id: String,
    val level: Int?,
    /** Serialized under the "name" key. */
    @SerializedName("name") val nickname: String,
    val type: String?,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    @SerializedName("postalCode")
    val zipCode: String?,
    val geolocation: GeoLocation?,
    val timeZone: String?,
    val account: Account?,
    val preferences: LocationPreferenceResponse?,
    val src: String?,
    @SerializedName("linkedLocations")
    val linkedFloLocation : LinkedFloLocationResponse? = null
) {
    /**
     * Account reference that holds only its identifier, read from the location's nested account
     * object.
     */
    data class Account(
        val id: String
    )
}
