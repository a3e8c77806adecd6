/*
 * Whether watering is adjusted for weather, as Gson reads it from JSON.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class SmartAdjust {
    @SerializedName("none")
    NONE,

    @SerializedName("weather")
    WEATHER
}
