/*
 * Maps the JSON frequency codes to restriction modes, each carrying a readable label such as "Odd
 * Days".
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class WaterRestrictFrequency(val frequency: String) {
    @SerializedName("daily")
    DAILY("Daily"),
    @SerializedName("odd")
    ODD("Odd Days"),
    @SerializedName("even")
    EVEN("Even Days"),
    @SerializedName("specific")
    SPECIFIC_DAYS("Specific Days")
}
