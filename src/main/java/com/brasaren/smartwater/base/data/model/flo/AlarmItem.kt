/*
 * Gson model tying a device id to its list of alarm settings and a small-drip sensitivity,
 * defaulting to an empty list and zero.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class AlarmItem(
    @SerializedName("settings")
    var settings: List<AlarmSettings> = ArrayList(),
    @SerializedName("deviceId")
    var deviceId: String?= null,
    @SerializedName("smallDripSensitivity")
    var smallDripSensitivity:Int = 0)
