/*
 * Total usage plus per-key values read from the JSON field usage.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

data class WaterUsage(
    val total: Long,
    @SerializedName("usage") val values: Map<String, Double>
)
