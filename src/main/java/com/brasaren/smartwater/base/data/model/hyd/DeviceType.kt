/*
 * Device kinds that Gson maps from short JSON keys; HYD's key is "hydr", so it does not match the
 * constant's name.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class DeviceType {
    @SerializedName("unk")
    UNK,
    @SerializedName("nab")
    NAB,
    @SerializedName("vak")
    VAK,
    @SerializedName("hydr")
    HYD,
    @SerializedName("sws")
    SWS,
    @SerializedName("puck")
    PUCK,
    @SerializedName("slsr")
    SLSR
}
