/*
 * Lists the soil types that Gson can read from lowercase JSON names without spaces, and ties each
 * type to the string resource that holds its display name.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

/**
 * type is an Android string resource ID, not a code, so resolve it through a Context to get the
 * text; JSON names not listed here match no constant.
 */
enum class SoilType(val type: Int) {
    @SerializedName("unknown")
    UNKNOWN(R.string.unknown),

    @SerializedName("clayloam")
    CLAYLOAM(R.string.clay_loam),

    @SerializedName("clay")
    CLAY(R.string.clay),

    @SerializedName("siltyclay")
    SILTYCLAY(R.string.silty_clay),

    @SerializedName("silt")
    SILT(R.string.silt),

    @SerializedName("siltloam")
    SILTLOAM(R.string.silty_loam),

    @SerializedName("sand")
    SAND(R.string.sand),

    @SerializedName("loamysand")
    LOAMYSAND(R.string.loamy_sand),

    @SerializedName("peat")
    PEAT(R.string.peat),

    @SerializedName("chalk")
    CHALK(R.string.chalk),

    @SerializedName("loam")
    LOAM(R.string.loam),

    @SerializedName("sandyloam")
    SANDYLOAM(R.string.sandy_loam)
}
