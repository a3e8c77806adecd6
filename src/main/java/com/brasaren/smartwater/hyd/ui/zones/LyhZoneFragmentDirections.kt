/*
 * Builds the navigation actions that lead from the zone screen to six destinations, each packing
 * its values into a Bundle under fixed string keys that the receiving screen reads back. Callers
 * use the companion factory functions, which return private data classes typed only as
 * NavDirections; the navigation controller then reads actionId and arguments from them. Each
 * arguments getter builds a new Bundle on every read, so the constructor fields are the only
 * state. Zone and ZoneSoilSensor values are stored as Parcelable when their class implements it,
 * else as Serializable, and the getter throws when neither applies.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.model.hyd.ZoneSoilSensor
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; everything is reached through
 * the companion object.
 */
class LyhZoneFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with the same zone, device id and flags are equal, and both
     * flags default to false when the caller leaves them out.
     */
    private data class ActionZoneFragmentToZoneDetailsFragment(
        val zone: Zone,
        val deviceId: String,
        val isRainSensorEnabled: Boolean = false,
        val isFlowMeterEnabled: Boolean = false,
    ) : NavDirections {
        /**
         * This id has to match an action declared in the navigation graph resource, or navigating
         * with it fails.
         */
        override val actionId: Int = R.id.action_zoneFragment_to_zoneDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared Zone class, not at the runtime object, so the
                // same branch is taken on every call. Parcelable is tried first, so a class
                // implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    // The exception is raised only when arguments is read during navigation, not
                    // when the factory builds the action.
                    throw UnsupportedOperationException(Zone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These key strings must equal the argument names the destination reads, for
                // example "deviceId" here.
                result.putString("deviceId", this.deviceId)
                // Both flags are always written, so the destination sees false rather than a
                // missing key when the caller used the defaults.
                result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
                result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
                return result
            }
    }

    /**
     * Packs the zone the same way as the details action, but carries only the zone and device id.
     */
    private data class ActionZoneFragmentToZoneTestFragment(
        val zone: Zone,
        val deviceId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneFragment_to_zoneTestFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    throw UnsupportedOperationException(Zone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("deviceId", this.deviceId)
                return result
            }
    }

    /**
     * Carries only the zone id string, with no zone object to serialize.
     */
    private data class ActionZoneFragmentToEditPhotoBottomSheetDialogFragment(
        val zoneId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneFragment_to_editPhotoBottomSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("zoneId", this.zoneId)
                return result
            }
    }

    /**
     * Two plain strings, so building this bundle has no branch that can throw.
     */
    private data class ActionZoneFragmentToBottomSheetManualRunDurationFragment(
        val deviceId: String,
        val zoneId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneFragment_to_bottomSheetManualRunDurationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceId", this.deviceId)
                result.putString("zoneId", this.zoneId)
                return result
            }
    }

    /**
     * Because soilSensors is an array, the generated equals and hashCode compare it by reference,
     * so two actions holding equal but distinct arrays are not equal.
     */
    private data class ActionZoneFragmentToChooseSoilSensorFragment(
        val duid: String,
        val zoneId: String,
        val zoneLinkedSoilSensor: ZoneSoilSensor?,
        val soilSensors: Array<SoilSensor>,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneFragment_to_chooseSoilSensorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("duid", this.duid)
                result.putString("zoneId", this.zoneId)
                if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
                    // The nullable cast lets a null linked sensor through, and Bundle stores null
                    // under the key so the destination can tell that no sensor is linked.
                    result.putParcelable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
                    result.putSerializable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as
                            Serializable?)
                } else {
                    throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The sensor list travels as one parcelable array under "soilSensors", next to the
                // single linked sensor above.
                result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable>)
                return result
            }
    }

    /**
     * Combines the zone, the device id and the full sensor array, so the thresholds screen
     * receives both the zone and its candidate sensors.
     */
    private data class ActionZoneFragmentToSoilSensorThresholdsFragment(
        val zone: Zone,
        val deviceId: String,
        val soilSensors: Array<SoilSensor>,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zoneFragment_to_soilSensorThresholdsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    throw UnsupportedOperationException(Zone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("deviceId", this.deviceId)
                result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable>)
                return result
            }
    }

    /**
     * These factories are the only public entry points and hide the concrete action classes behind
     * the NavDirections type.
     */
    companion object {
        /**
         * The default values repeat those of the data class, so calling with only zone and
         * deviceId yields both flags false.
         */
        fun actionZoneFragmentToZoneDetailsFragment(
            zone: Zone,
            deviceId: String,
            isRainSensorEnabled: Boolean = false,
            isFlowMeterEnabled: Boolean = false,
        ): NavDirections = ActionZoneFragmentToZoneDetailsFragment(
            zone,
            deviceId,
            isRainSensorEnabled,
            isFlowMeterEnabled
        )

        fun actionZoneFragmentToZoneTestFragment(zone: Zone, deviceId: String): NavDirections =
            ActionZoneFragmentToZoneTestFragment(zone, deviceId)

        fun actionZoneFragmentToEditPhotoBottomSheetDialogFragment(zoneId: String): NavDirections =
            ActionZoneFragmentToEditPhotoBottomSheetDialogFragment(zoneId)

        fun actionZoneFragmentToBottomSheetManualRunDurationFragment(deviceId: String, zoneId:
            String): NavDirections = ActionZoneFragmentToBottomSheetManualRunDurationFragment(deviceId,
            zoneId)

        /**
         * The zoneLinkedSoilSensor parameter accepts null and is passed on unchanged.
         */
        fun actionZoneFragmentToChooseSoilSensorFragment(
            duid: String,
            zoneId: String,
            zoneLinkedSoilSensor: ZoneSoilSensor?,
            soilSensors: Array<SoilSensor>,
        ): NavDirections = ActionZoneFragmentToChooseSoilSensorFragment(
            duid,
            zoneId,
            zoneLinkedSoilSensor,
            soilSensors
        )

        /**
         * Like the other factories, this only forwards its arguments; no Bundle is built until
         * arguments is read.
         */
        fun actionZoneFragmentToSoilSensorThresholdsFragment(
            zone: Zone,
            deviceId: String,
            soilSensors: Array<SoilSensor>,
        ): NavDirections = ActionZoneFragmentToSoilSensorThresholdsFragment(zone, deviceId, soilSensors)
    }
}
