/*
 * Carries one alarm's mode and notification switches, read by Gson from the matching JSON keys;
 * each field stays null when its key is absent, and Serializable lets it nest inside
 * UserAlarmSettings.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Settings(
    @SerializedName("alarmId") var alarmId: Int? = null,
    @SerializedName("systemMode") var systemMode: String? = null,
    @SerializedName("smsEnabled") var smsEnabled: Boolean? = null,
    @SerializedName("emailEnabled") var emailEnabled: Boolean? = null,
    @SerializedName("pushEnabled") var pushEnabled: Boolean? = null,
    @SerializedName("callEnabled") var callEnabled: Boolean? = null,
    @SerializedName("isMuted") var isMuted: Boolean? = null,
):Serializable
