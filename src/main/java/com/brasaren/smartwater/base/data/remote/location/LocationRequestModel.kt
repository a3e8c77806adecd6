/*
 * Gson-mapped location payload whose Kotlin property names differ from the JSON keys they are
 * written under.
 */
package com.brasaren.smartwater.base.data.remote.location

import com.google.gson.annotations.SerializedName

data class LocationRequestModel(
    @SerializedName("name") val nickname: String,
    @SerializedName("postalCode") val zipCode: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null
)
