/*
 * Irrigation event kinds; Gson maps each constant to its lowercase JSON string, which the event
 * property also holds.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.google.gson.annotations.SerializedName

enum class IrrigationEvent(val event: String) {
    @SerializedName("water")
    WATER("water"),

    @SerializedName("soak")
    SOAK("soak"),

    @SerializedName("skip")
    SKIP("skip"),

    @SerializedName("pause")
    PAUSE("pause"),

    @SerializedName("terminated")
    TERMINATED("terminated")
}
