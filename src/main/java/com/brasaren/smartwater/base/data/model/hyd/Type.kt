/*
 * Zone plant or surface kinds, which Gson deserializes from lowercase SerializedName strings. Each
 * constant carries its label's string resource id, and the resource names don't always match the
 * JSON names.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R

enum class Type(val type: Int) {
    @SerializedName("unknown")
    UNKNOWN(R.string.unknown),

    @SerializedName("lawn")
    LAWN(R.string.lawn),

    @SerializedName("shrubs")
    SHRUBS(R.string.shrubs),

    @SerializedName("flowerbed")
    FLOWERBED(R.string.flower_bed),

    @SerializedName("trees")
    TREES(R.string.trees),

    @SerializedName("garden")
    GARDEN(R.string.garden),

    @SerializedName("foundation")
    FOUNDATION(R.string.foundation),

    @SerializedName("pool")
    POOL(R.string.pool),
}
