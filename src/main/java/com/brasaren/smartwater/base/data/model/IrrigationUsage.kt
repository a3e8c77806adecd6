/*
 * Holds a total plus per-key amounts, which Gson reads from the JSON field "usage" into values.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

data class IrrigationUsage(
    val total: Double,
    @SerializedName("usage")
    val values: Map<String, Double>
)
