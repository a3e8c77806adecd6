/*
 * Holds one water device's state as nested data classes, with Gson field names mapping the JSON
 * keys onto them. Most nested sections are nullable, so the helper methods read them through safe
 * calls and fall back to fixed defaults when a section is absent. The helpers turn raw fields into
 * yes-or-no checks and display values: alert totals, valve state, setup completeness, micro-leak
 * test schedule and pressure/flow conditions.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.hyd.ConnectivityType
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.base.extensions.toDate
import com.brasaren.smartwater.base.extensions.to12Hours
import java.time.Instant
import java.util.Date

data class FloDevice(
    val id: String,
    val nickname: String,
    val deviceType: String,
    val macAddress: String,
    val fwVersion: String,
    val serialNumber: String?,
    val isConnected: Boolean,
    val connectivity: Connectivity?,
    val telemetry: Telemetry?,
    val installStatus: InstallStatus?,
    val systemMode: SystemMode?,
    val notifications: Notifications?,
    val hardwareThresholds: HardwareThresholds?,
    val valve: Valve?,
    @SerializedName("healthTest") val microLeakTest: MicroLeakTest?,
    @SerializedName("fwProperties") val firmwareProperties: FirmwareProperties?,
    val floSense: FloSense?,
    val irrigationType: String?,
    val prvInstallation: String?,
    val purchaseLocation: String?,
    val pes: FloPes?,
    val pairingData: FloValvePairInitResponse?,
    val battery: Battery?,
    val location: Location,
) {
    data class Connectivity(val ssid: String, val type: ConnectivityType, val rssi: Float)

    data class Battery(val level: Int?, val updated: String?)

    data class Telemetry(
        val current: Current?,
    ) {
        data class Current(val humidity: Double, val tempF: Double, val updated: Date?,val psi:Double?,val gpm:Double?)
    }

    data class InstallStatus(val isInstalled: Boolean)

    data class SystemMode(val isLocked: Boolean, val target: String, val revertScheduledAt: String)

    data class Location(val id: String)

    data class Notifications(val pending: Pending) {
        data class Pending(
            val infoCount: Int,
            val warningCount: Int,
            val criticalCount: Int,
            val info: Notification,
            val warning: Notification,
            val critical: Notification,
        ) {
            data class Notification(val count: Int)
        }
    }

    data class HardwareThreshold(var okMin: Double?, var okMax: Double?, val minValue: Int, val maxValue: Int)

    data class HardwareThresholds(
        val tempF: HardwareThreshold?,
        val tempC: HardwareThreshold?,
        val humidity: HardwareThreshold?,
        val battery: HardwareThreshold?,
        var tempEnabled: Boolean,
        var humidityEnabled: Boolean,
        var batteryEnabled: Boolean
    )

    /**
     * target is the requested valve state and lastKnown the reported one; a target other than
     * "open" or "closed" makes both open and close checks false.
     */
    data class Valve(val target: String, val lastKnown: String) {
        fun isValveOpen() = (target == "open")
        fun isValveClose() = (target == "closed")
        /**
         * True while the reported state has not caught up with the request, e.g. target "open"
         * with lastKnown "closed".
         */
        fun isValveLoading()= (target != lastKnown)
    }

    data class MicroLeakTest(
        val config: MicroLeakTestConfig,
    )

    data class MicroLeakTestConfig(
        val start: String?,
        val timesPerDay: Int?,
        val end: String?,
        @SerializedName("enabled") val isAutomaticMicroLeakTestEnable: Boolean?
    ) {
        fun timePerDay (): Int{
            // Zero and null both become 1, so a count of 3 stays 3 but 0 yields 1, which keeps the
            // count at least 1.
            return timesPerDay?.takeIf { it != 0 }?:1
        }
    }

    /**
     * Flo Sense
     */
    data class FirmwareProperties(
        @SerializedName("alarm_shutoff_time_epoch_sec") val alarmShutOffTimeEpochSec: String,
        @SerializedName("flosense_state") val floSenseState: String
    ){
        fun isFloSenseActive() =(floSenseState == "active")

        fun isFloSenseNotAvailable() =(floSenseState == "not_available")

    }

    fun alarmedTriggered(){
        if (firmwareProperties!!.alarmShutOffTimeEpochSec.toLong() > -1L) {
            val now = Date.from(Instant.now().plusSeconds(10))
            val alarmTime = firmwareProperties.alarmShutOffTimeEpochSec.toDate()
            val isAlarmTriggered = now.before(alarmTime)
        }
    }

    enum class Expand(val expand: String) {
        FLO_SENSE("floSense"),
        PES("pes"),
        PAIRING_DATA("pairingData")
    }

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var hasAPIError = false

    fun isValve() = (this.deviceType == TYPE_FLO_DEVICE_V2)

    fun isPuck() = (deviceType == TYPE_PUCK_OEM)

    /**
     * Only critical and warning counts are summed; info is excluded, and a missing notifications
     * or pending section counts as 0.
     */
    fun getAlertCount(): Int {
        return (notifications?.pending?.criticalCount ?: 0) + (notifications?.pending?.warningCount ?: 0)
    }

    /**
     * True when any of the three setup answers is null or empty and the device is either a puck,
     * reports as installed, or has no install status; e.g. an installed valve with an empty
     * purchaseLocation returns true, and an uninstalled valve returns false.
     */
    fun getNeedFinishLYH(): Boolean {
        if (this.irrigationType.isNullOrEmpty() || this.prvInstallation.isNullOrEmpty() || this.purchaseLocation.isNullOrEmpty()) {
            if(this.installStatus == null || this.installStatus.isInstalled || isPuck()){
                return true
            }
        }
        return false
    }

    companion object {
        const val TYPE_FLO_DEVICE_V2 = "flo_device_v2"
        const val TYPE_PUCK_OEM = "puck_oem"
        const val MODEL_PUCK_V1 = "puck_v1"
        const val MODEL_FLO_DEVICE_075_V2 = "flo_device_075_v2"
        const val MODEL_FLO_DEVICE_125_V2 = "flo_device_125_v2"
    }

    /**
     * Falls back to 1 per day when the test or its config is missing, matching timePerDay's own
     * fallback.
     */
    fun numberOfMicroLeakTestPerDay() = microLeakTest?.config?.timePerDay()?.toFloat() ?: 1.0f
    fun isAutomaticMicroLeakTestEnable() = microLeakTest?.config?.isAutomaticMicroLeakTestEnable?:false
    /**
     * Missing start or end times show the fixed 08:00 AM to 01:00 PM window.
     */
    fun microLeakTestStartTime() = microLeakTest?.config?.start?.to12Hours() ?: "08:00 AM"
    fun microLeakTestEndTime() = microLeakTest?.config?.end?.to12Hours() ?: "01:00 PM"

    fun isValveInstalled()= installStatus?.isInstalled ?: false

    fun isWaterFlowGreaterThanZeroPointZero() = (telemetry?.current?.gpm ?: 0.0) > 0.0

    /**
     * Elvis binds tighter than < and &&, so this is (psi or 0.0) < 10.0 and (valve open, else
     * false); missing pressure counts as 0.
     */
    fun isWaterPressureLessThanTenAndValveOpen()= telemetry?.current?.psi ?: 0.0 < 10.0 && valve?.isValveOpen() ?: false

    /**
     * Unlike the open check, a missing valve counts as closed here, so null psi plus null valve
     * returns true.
     */
    fun isWaterPressureLessThanTenAndValveClose()= telemetry?.current?.psi ?: 0.0 < 10.0 && valve?.isValveClose() ?: true

    /**
     * Missing pressure reads as 0.0 and so fails here; exactly 10.0 satisfies none of the three
     * pressure checks.
     */
    fun isWaterPressureGreaterThanTenAndValveClose()= telemetry?.current?.psi ?: 0.0 > 10.0 && valve?.isValveClose() ?: true

}
