/*
 * Power source kinds that Gson reads and writes by their annotated lowercase names.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class PowerSource {
    @SerializedName("unk")
    UNK,

    @SerializedName("ac")
    AC,

    @SerializedName("battery")
    BATTERY,

    @SerializedName("usb")
    USB
}
