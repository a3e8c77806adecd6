/*
 * Lists four pump indicator values and the lowercase JSON strings Gson matches to each.
 */
package com.brasaren.smartwater.nab.data

import com.google.gson.annotations.SerializedName

enum class PumpIndicator {
    @SerializedName("sufficient") SUFFICIENT,
    @SerializedName("oversized") OVERSIZED,
    @SerializedName("undersized_capacity") UNDERSIZED_CAPACITY,
    @SerializedName("undersized_runtime") UNDERSIZED_RUNTIME
}
