/*
 * Maps Gson sun-exposure strings to enum constants, and each constant carries the string resource
 * id of its label.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

enum class SunExposure(val type: Int) {
    @SerializedName("unknown")
    UNKNOWN(R.string.unknown),

    @SerializedName("full")
    FULL(R.string.full_sun),

    @SerializedName("partial")
    PARTIAL(R.string.part_sun),

    @SerializedName("shade")
    SHADE(R.string.shade)
}
