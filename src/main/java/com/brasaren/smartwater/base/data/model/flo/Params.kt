/*
 * Holds optional fields that Gson maps to the given JSON keys. Each field defaults to null, and
 * Gson's default settings leave null fields out of the JSON.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("macAddress")var macAddress: String? = null,
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("tz") var tz: String? =null,
    @SerializedName("minGallons") var minGallons: Int? = null
)
