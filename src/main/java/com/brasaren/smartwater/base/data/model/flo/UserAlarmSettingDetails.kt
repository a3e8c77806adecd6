/*
 * Ties a user id and email to their UserAlarmSettings list, read by Gson; the list starts empty
 * when its key is missing.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class UserAlarmSettingDetails(
    @SerializedName("id") var id: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("alarmSettings") var alarmSettings: ArrayList<UserAlarmSettings> = arrayListOf()
):Serializable
