/*
 * Lists where a command came from; Gson reads and writes each constant through its SerializedName
 * string.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

enum class CommandSource {
    @SerializedName("na")
    NA,
    @SerializedName("alexa")
    ALEXA,
    @SerializedName("google")
    GOOGLE,
    @SerializedName("homekit")
    HOMEKIT,
    @SerializedName("app")
    APP,
    @SerializedName("sensor")
    SENSOR,
    @SerializedName("handle")
    HANDLE,
    @SerializedName("display")
    DISPLAY,
    /**
     * DASHBOARD travels as the shortened string dashbd, not its constant name.
     */
    @SerializedName("dashbd")
    DASHBOARD,
    @SerializedName("gesture")
    GESTURE;
}
