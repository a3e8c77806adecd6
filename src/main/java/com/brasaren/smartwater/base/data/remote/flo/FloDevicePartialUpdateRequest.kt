/*
 * Describes a JSON body for a partial device update. Every property defaults to null, so a caller
 * sets only the settings it means to change. SerializedName maps the Kotlin property names to the
 * wire keys, while the nested classes wrap single values in the shapes the payload expects.
 */
package com.brasaren.smartwater.base.data.remote.flo

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.flo.FloDevice

data class  FloDevicePartialUpdateRequest(
    @SerializedName("nickname")
    val nicknameRequest: String? = null,
    @SerializedName("floSense")
    val floAlertSensitivityRequest: FloAlertSensitivityRequest? = null,
    @SerializedName("irrigationType")
    val irrigationTypeRequest: String? = null,
    @SerializedName("prvInstallation")
    val prvInstallationRequest: String? = null,
    @SerializedName("purchaseLocation")
    val purchaseLocationRequest: String? = null,
    @SerializedName("healthTest")
    val microLeakTestRequest: MicroLeakTestRequest? = null,
    val valve: FloValveRequest? = null,
    val systemMode: SystemMode? = null,
    val puckConfig: PukConfig? = null
){
    data class FloAlertSensitivityRequest(val shutoffLevel: Int)
    data class FloValveRequest(val target: String)
    /**
     * revertMinutes is nullable, so a mode target can be sent without a revert time.
     */
    data class SystemMode(val target: String, val revertMinutes: Int?)
    data class MicroLeakTestRequest(val config: FloDevice.MicroLeakTestConfig)
    data class PukConfig(val isConfigured: Boolean)
}
