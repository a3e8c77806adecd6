/*
 * Groups one device's alarm Settings with its smallDripSensitivity; if the JSON omits them,
 * settings starts as an empty list and the other fields as null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class UserAlarmSettings(
    @SerializedName("settings") var settings: ArrayList<Settings> = arrayListOf(),
    @SerializedName("smallDripSensitivity") var smallDripSensitivity : Int? = null,
    @SerializedName("deviceId") var deviceId : String? = null
):Serializable
