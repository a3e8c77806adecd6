/*
 * Sensor states that Gson maps to and from the lowercase strings in SerializedName.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class RainSensorType {
    @SerializedName("opened")
    OPENED,

    @SerializedName("open")
    OPEN,

    @SerializedName("closed")
    CLOSED,
}
