/*
 * Watering on/off state as sent in JSON, where "unknown" and "unk" map to separate constants.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class WateringMode {
    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF,
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("unk")
    UNK
}
