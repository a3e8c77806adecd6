/*
 * Lists the command kinds; Gson writes and reads each constant as the string in its
 * @SerializedName, not as the constant name.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.google.gson.annotations.SerializedName

enum class CMD {
    @SerializedName("audit")
    AUDIT,

    @SerializedName("pause")
    PAUSE,

    @SerializedName("cancel")
    CANCEL,

    @SerializedName("manual")
    MANUAL,

    @SerializedName("stop")
    STOP,

    @SerializedName("skipZone")
    SKIP_ZONE,

    @SerializedName("provisionSoilSensor")
    PROVISION_SOIL_SENSOR
}
