/*
 * Gson model of the notification choices for one alarm id and system mode. All channel flags
 * default to false. Only emailEnabled is non-nullable; the other flags accept null.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName

data class AlarmSettings(
    @SerializedName("alarmId")
    var alarmID: Int? = 0,
    @SerializedName("systemMode")
    var systemMode: String? = null,
    @SerializedName("smsEnabled")
    var smsEnabled: Boolean? = false,
    @SerializedName("emailEnabled")
    var emailEnabled: Boolean =false,
    @SerializedName("pushEnabled")
    var pushEnabled: Boolean? = false,
    @SerializedName("callEnabled")
    var callEnabled: Boolean? = false)
