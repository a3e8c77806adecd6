/*
 * Builds the navigation actions that leave the manual-run overview screen. The companion's two
 * factory functions wrap their arguments in private NavDirections data classes. Navigation then
 * reads each object's actionId and its arguments Bundle. The Bundle keys are the names under which
 * each value reaches the destination, so renaming a key changes what arrives there.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to create these
 * directions.
 */
class ManualRunOverviewFragmentDirections private constructor() {
    companion object {
        /**
         * isFromSchedules defaults to false, so callers outside the schedules flow can omit it.
         */
        fun actionManualRunOverviewToOrderAndDuration(
            scheduleName: String?,
            zones: Array<Zone>,
            scheduledZones: Array<ScheduleZones>,
            hasLinkedSensors: Boolean,
            isFromSchedules: Boolean = false,
        ): NavDirections =
            ActionManualRunOverviewToOrderAndDuration(
                scheduleName,
                zones,
                scheduledZones,
                hasLinkedSensors,
                isFromSchedules
            )

        /**
         * The three flags default to false, so a plain call opens the zone screen with
         * configuring, rain sensor and flow meter all off.
         */
        fun actionManualRunZonesFragmentToZoneFragment(
            title: String,
            zone: Zone,
            deviceId: String,
            soilSensors: Array<SoilSensor>?,
            isConfiguring: Boolean = false,
            isRainSensorEnabled: Boolean = false,
            isFlowMeterEnabled: Boolean = false,

        ): NavDirections =
            ActionManualRunZonesFragmentToZoneFragment(
                title,
                zone,
                deviceId,
                soilSensors,
                isConfiguring,
                isRainSensorEnabled,
                isFlowMeterEnabled
            )
    }

    private data class ActionManualRunOverviewToOrderAndDuration(
        val scheduleName: String?,
        val zones: Array<Zone>,
        val scheduledZones: Array<ScheduleZones>,
        val hasLinkedSensors: Boolean,
        val isFromSchedules: Boolean = false,
    ) : NavDirections {
        /**
         * The action id is fixed per class; only the arguments vary between instances.
         */
        override val actionId: Int =
            R.id.action_manualRunOverview_to_order_and_duration

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so later reads see the current field
                // values.
                val result = Bundle()
                result.putBoolean(
                    "isFromSchedules",
                    this.isFromSchedules
                )
                // scheduleName may be null, and putString then stores the key with a null value.
                result.putString("scheduleName", this.scheduleName)
                result.putParcelableArray("zones", this.zones)
                result.putParcelableArray(
                    "scheduledZones",
                    this.scheduledZones
                )
                result.putBoolean("hasLinkedSensors", this.hasLinkedSensors)
                return result
            }
    }

    private data class ActionManualRunZonesFragmentToZoneFragment(
        val title: String,
        val zone: Zone,
        val deviceId: String,
        val soilSensors: Array<SoilSensor>?,
        val isConfiguring: Boolean = false,
        val isRainSensorEnabled: Boolean = false,
        val isFlowMeterEnabled: Boolean = false,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_ManualRunZonesFragment_to_zoneFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // The Parcelable check runs first, so a Zone that is both Parcelable and
                // Serializable is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    // This throws only when arguments is read, not when the direction object is
                    // created.
                    throw UnsupportedOperationException(Zone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("deviceId", this.deviceId)
                result.putBoolean("isConfiguring", this.isConfiguring)
                // A null soilSensors array is stored under its key as null rather than being left
                // out.
                result.putParcelableArray("soilSensors", this.soilSensors)
                result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
                result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
                return result
            }
    }
}
