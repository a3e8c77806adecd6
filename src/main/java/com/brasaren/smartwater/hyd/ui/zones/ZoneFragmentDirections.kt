/*
 * Builds navigation requests from the zone screen to its destinations. Each companion factory
 * wraps its arguments in a private NavDirections data class. That class's actionId names the
 * navigation action, and its arguments getter packs the fields into a fresh Bundle under fixed
 * string keys. A NavController reads both properties, so the receiving screen must read back the
 * same keys and types. Nothing is cached: every read of arguments builds a new Bundle.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.model.hyd.ZoneSoilSensor
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The constructor is private, so callers can only use the companion factories and never create
 * this class.
 */
class ZoneFragmentDirections private constructor() {
  /**
   * As a data class, two requests with an equal zone, deviceId and flags compare equal; both flags
   * default to false.
   */
  private data class ActionZoneFragmentToZoneDetailsFragment(
    val zone: Zone,
    val deviceId: String,
    val isRainSensorEnabled: Boolean = false,
    val isFlowMeterEnabled: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneFragment_to_zoneDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the Zone class, not on the instance. Parcelable wins when both
      // interfaces apply, and Serializable is the fallback. If Zone implements neither, the
      // exception is thrown when arguments is read, not when the request is created.
      if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
        result.putParcelable("zone", this.zone as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
        result.putSerializable("zone", this.zone as Serializable)
      } else {
        throw UnsupportedOperationException(Zone::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("deviceId", this.deviceId)
      // Both flags are always written, so the receiver gets false whenever the caller relied on
      // the defaults.
      result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
      result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
      return result
    }
  }

  private data class ActionZoneFragmentToZoneTestFragment(
    val zone: Zone,
    val deviceId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneFragment_to_zoneTestFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same Parcelable-then-Serializable choice as the details action, but adds
      // only deviceId afterwards.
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

  private data class ActionZoneFragmentToEditPhotoBottomSheetDialogFragment(
    val zoneId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_zoneFragment_to_editPhotoBottomSheetDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The zoneId string is the only argument this destination receives.
      result.putString("zoneId", this.zoneId)
      return result
    }
  }

  private data class ActionZoneFragmentToBottomSheetManualRunDurationFragment(
    val deviceId: String,
    val zoneId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_zoneFragment_to_bottomSheetManualRunDurationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Both strings are non-null by type, so each key always holds a value.
      result.putString("deviceId", this.deviceId)
      result.putString("zoneId", this.zoneId)
      return result
    }
  }

  /**
   * The array field makes data-class equality compare the soilSensors array by identity, not by
   * its elements.
   */
  private data class ActionZoneFragmentToChooseSoilSensorFragment(
    val duid: String,
    val zoneId: String,
    val zoneLinkedSoilSensor: ZoneSoilSensor?,
    val soilSensors: Array<SoilSensor>
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneFragment_to_chooseSoilSensorFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // This destination receives the device identifier under the key "duid", not "deviceId" as
      // the other actions use.
      result.putString("duid", this.duid)
      result.putString("zoneId", this.zoneId)
      if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
        // The nullable cast lets a missing linked sensor pass through, so the key holds null and
        // the receiver must handle that case.
        result.putParcelable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
        result.putSerializable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as
            Serializable?)
      } else {
        throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This cast succeeds only if SoilSensor implements Parcelable. Unlike the single sensor
      // above, there is no Serializable fallback, so any other type throws ClassCastException when
      // arguments is read.
      result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable>)
      return result
    }
  }

  private data class ActionZoneFragmentToSoilSensorThresholdsFragment(
    val zone: Zone,
    val deviceId: String,
    val soilSensors: Array<SoilSensor>
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneFragment_to_soilSensorThresholdsFragment

    override val arguments: Bundle get() {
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
      // The zone is packed first, then the same Parcelable-only array rule applies to soilSensors.
      result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable>)
      return result
    }
  }

  companion object {
    /**
     * The defaulted flags let callers omit them. For example, passing only a zone and "dev1"
     * yields a Bundle with both flags false.
     */
    fun actionZoneFragmentToZoneDetailsFragment(
      zone: Zone,
      deviceId: String,
      isRainSensorEnabled: Boolean = false,
      isFlowMeterEnabled: Boolean = false
    ): NavDirections = ActionZoneFragmentToZoneDetailsFragment(zone,
        deviceId, isRainSensorEnabled, isFlowMeterEnabled)

    fun actionZoneFragmentToZoneTestFragment(zone: Zone, deviceId: String):
        NavDirections = ActionZoneFragmentToZoneTestFragment(zone, deviceId)

    fun actionZoneFragmentToEditPhotoBottomSheetDialogFragment(zoneId: String):
        NavDirections = ActionZoneFragmentToEditPhotoBottomSheetDialogFragment(zoneId)

    /**
     * This destination takes no arguments, so the library's ActionOnlyNavDirections carries the
     * action id alone.
     */
    fun actionZoneFragmentToWaterListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zoneFragment_to_waterListFragment)

    fun actionZoneFragmentToBottomSheetManualRunDurationFragment(
      deviceId: String,
      zoneId: String
    ): NavDirections = ActionZoneFragmentToBottomSheetManualRunDurationFragment(deviceId, zoneId)

    /**
     * zoneLinkedSoilSensor may be null, but soilSensors must be a non-null array, which may be
     * empty.
     */
    fun actionZoneFragmentToChooseSoilSensorFragment(
      duid: String,
      zoneId: String,
      zoneLinkedSoilSensor: ZoneSoilSensor?,
      soilSensors: Array<SoilSensor>
    ): NavDirections = ActionZoneFragmentToChooseSoilSensorFragment(duid, zoneId,
        zoneLinkedSoilSensor,
        soilSensors)

    /**
     * The zone, deviceId and sensor list pass unchanged into the thresholds request; packing
     * happens only when arguments is read.
     */
    fun actionZoneFragmentToSoilSensorThresholdsFragment(
      zone: Zone,
      deviceId: String,
      soilSensors: Array<SoilSensor>
    ): NavDirections = ActionZoneFragmentToSoilSensorThresholdsFragment(zone, deviceId, soilSensors)
  }
}
