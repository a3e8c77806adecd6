/*
 * Maps a device status document from Firestore, with each section optional and every field
 * defaulted so partial documents still load. The helper members turn those sections into flags and
 * numbers, reading a missing section as zero flow, zero consumption, not open or no alert.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.google.firebase.firestore.IgnoreExtraProperties
import com.brasaren.smartwater.base.extensions.toDate
import java.time.Instant
import java.util.Date

@IgnoreExtraProperties
data class FloDeviceStatus(
    val deviceId: String = "",
    val isConnected: Boolean = true,
    val connectivity: Connectivity? = null,
    val telemetry: Telemetry? = null,
    val systemMode: SystemMode? = null,
    val valve: Valve? = null,
    val healthTest: MicroLeakTest? = null,
    val shutoff: ShutOff? = null,
    val floDetect: FloDetect? = null,
    val waterConsumption: WaterConsumption? = null
) {
    companion object {
        const val VALVE_OPEN = "open"
        const val VALVE_CLOSED = "closed"
        const val VALVE_IN_TRANSITION = "inTransition"
        const val VALVE_IN_TRANSITION_ERROR = "inTransitionError"
    }

    fun estimateWaterConsumption(): Int {
        // toInt truncates rather than rounds, so 12.9 gallons gives 12; a missing section gives 0.
        return waterConsumption?.estimateToday?.toInt() ?: 0
    }

    // Triggered while a shutoff alert exists and its scheduled time is more than 10 seconds ahead.
    fun isAlertTriggered(): Boolean {
        // With no shutoff section the check ends at false; a schedule only 5 seconds ahead also
        // gives false.
        shutoff?.let {
            return it.alertId.isNotEmpty() &&
                    Date.from(Instant.now().plusSeconds(10))
                        .before(it.scheduledAt.toDate())
        }
        return false
    }

    data class FloDetect(
        val latestEvent: LatestEvent? = null
    )

    data class WaterConsumption(
        val estimateToday: Double? = null
    )

    data class LatestEvent(
        val totalGal: Double? = null
    )

    data class SystemMode(
        val lastKnown: String = "open"
    )

    /**
     * The "open" default applies only when the valve object exists but lacks lastKnown.
     */
    data class Valve(
        val lastKnown: String = "open"
    )

    data class Connectivity(
        val rssi: Double = -100.0
    )

    data class Telemetry(
        val current: Current? = null
    ) {

        @IgnoreExtraProperties
        data class Current(
            val tempF: Double = 0.0,
            val gpm: Double = 0.0,
            val psi: Double = 0.0
        )
    }

    /**
     * Only the exact "open" string counts, so a null valve reads as not open.
     */
    val isOpen: Boolean get() = valve?.lastKnown == VALVE_OPEN

    val isInTransition: Boolean
        get() = valve?.lastKnown == VALVE_IN_TRANSITION

    val isFlowRateGreaterThanZero: Boolean
        get() {
            // Missing telemetry counts as zero flow.
            val gpm = telemetry?.current?.gpm ?: 0.0
            return gpm > 0
        }
}
