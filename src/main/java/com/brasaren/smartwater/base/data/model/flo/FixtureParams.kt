/*
 * Gson-mapped parameters, each optional and null by default: a device MAC address, a from/to
 * range, a time zone and a minimum gallon count.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class FixtureParams(
    @SerializedName("macAddress") var macAddress: String? = null,
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("tz") var tz: String? = null,
    @SerializedName("minGallons") var minGallons: Int? = null
)
