/*
 * Gson reads and writes each power source as the lowercase string named in its SerializedName.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class PowerSource {
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("usb") USB,
    @SerializedName("ac") AC,
    @SerializedName("battery") BATTERY,
    @SerializedName("fault") FAULT
}
