/*
 * Ground slope levels, each read by Gson from its JSON name and holding a string resource id for
 * its label.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

enum class Slope(val type:Int) {

    @SerializedName("unknown")
    UNKNOWN(R.string.unknown),
    @SerializedName("flat")
    FLAT(R.string.flat),
    @SerializedName("mild")
    MILD(R.string.mild),
    @SerializedName("moderate")
    MODERATE(R.string.moderate),
    @SerializedName("steep")
    STEEP(R.string.steep),

    /**
     * Shares the mild label with MILD.
     */
    @SerializedName("slight")
    SLIGHT(R.string.mild),

}
