/*
 * Carries device hardware thresholds, which stay null until assigned.
 */
package com.brasaren.smartwater.base.data.remote.flo

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.flo.FloDevice

class FloCustomAlertRequst {
    /**
     * Gson reads and writes this field under the key hardwareThresholds, not request.
     */
    @SerializedName("hardwareThresholds")
    var request: FloDevice.HardwareThresholds? = null

}
