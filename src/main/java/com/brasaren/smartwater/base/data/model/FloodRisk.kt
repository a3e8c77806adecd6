/*
 * Lists flood risk levels, which Gson reads from lowercase JSON strings such as "caution".
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class FloodRisk {
    @SerializedName("normal") NORMAL,
    @SerializedName("caution") CAUTION,
    @SerializedName("moderate") MODERATE,
    @SerializedName("high") HIGH,
    /**
     * Gson gives null, not UNKNOWN, for a string that matches none of these names.
     */
    @SerializedName("unknown") UNKNOWN
}
