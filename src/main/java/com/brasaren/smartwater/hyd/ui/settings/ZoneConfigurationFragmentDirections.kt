/*
 * Builds navigation requests for four actions that leave the zone configuration screen: zone
 * detection troubleshooting, adding a zone manually, opening a single zone, and device
 * sub-settings. Callers get each request from a companion factory, which returns a private data
 * class typed only as NavDirections. The navigation controller reads actionId to choose the graph
 * action and reads arguments to get a Bundle of the stored fields. The receiving screen must read
 * back the same string keys used here.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so only the companion functions are
 * reachable.
 */
class ZoneConfigurationFragmentDirections private constructor() {
  private data class ActionZoneConfigurationFragmentToZoneDetectionTroubleshootBottomSheetDialogFragment(
    val zones: Array<Zone>,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false
  ) : NavDirections {
    /**
     * This resource id must match an action declared in the navigation graph, or navigating with
     * it fails.
     */
    override val actionId: Int = R.id.action_zoneConfigurationFragment_to_zoneDetectionTroubleshootBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle from the current fields, so no Bundle is
        // shared between reads.
        val result = Bundle()
        result.putParcelableArray("zones", this.zones)
        result.putString("duid", this.duid)
        // isSetup is false here whenever the caller left out the factory's default argument.
        result.putBoolean("isSetup", this.isSetup)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionZoneConfigurationFragmentToZoneManuallyAddFragment(
    val zones: Array<Zone>,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneConfigurationFragment_to_zoneManuallyAddFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These are the same four keys as the troubleshoot action, so both destinations can read
        // their arguments in the same way.
        result.putParcelableArray("zones", this.zones)
        result.putString("duid", this.duid)
        result.putBoolean("isSetup", this.isSetup)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionZoneConfigurationFragmentToZoneFragment(
    val title: String,
    val zone: Zone,
    val deviceId: String,
    val soilSensors: Array<SoilSensor?>?,
    val isConfiguring: Boolean = false,
    val isRainSensorEnabled: Boolean = false,
    val isFlowMeterEnabled: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneConfigurationFragment_to_zoneFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The choice of storage is made at run time from Zone's class. If Zone implements
        // Parcelable it goes in as a parcelable, otherwise as a Serializable. If it is neither,
        // the exception is thrown only when arguments is read, not when the direction is built.
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putParcelable("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putSerializable("zone", this.zone as Serializable)
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceId", this.deviceId)
        result.putBoolean("isConfiguring", this.isConfiguring)
        // Both the array and its elements may be null, and the value is stored as given, so the
        // receiver must handle a missing array.
        result.putParcelableArray("soilSensors", this.soilSensors)
        // These two flags default to false, like isConfiguring, when the factory is called without
        // them.
        result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
        result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
        return result
      }
  }

  private data class ActionZoneConfigurationFragmentToDeviceSubSettingFragment(
    val hydDevice: HydDevice,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneConfigurationFragment_to_deviceSubSettingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // HydDevice goes through the same run-time Parcelable, then Serializable, then exception
        // check as the zone argument.
        if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
          result.putParcelable("hydDevice", this.hydDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
          result.putSerializable("hydDevice", this.hydDevice as Serializable)
        } else {
          throw UnsupportedOperationException(HydDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("duid", this.duid)
        result.putString("destination", this.destination)
        result.putBoolean("isSetup", this.isSetup)
        return result
      }
  }

  /**
   * Each factory passes its arguments straight to the matching private class, and the default
   * values here repeat those on the class constructors.
   */
  companion object {
    fun actionZoneConfigurationFragmentToZoneDetectionTroubleshootBottomSheetDialogFragment(
      zones: Array<Zone>,
      duid: String,
      destination: String,
      isSetup: Boolean = false
    ): NavDirections = ActionZoneConfigurationFragmentToZoneDetectionTroubleshootBottomSheetDialogFragment(
        zones, duid, destination, isSetup)

    fun actionZoneConfigurationFragmentToZoneManuallyAddFragment(
      zones: Array<Zone>,
      duid: String,
      destination: String,
      isSetup: Boolean = false
    ): NavDirections = ActionZoneConfigurationFragmentToZoneManuallyAddFragment(zones, duid,
        destination, isSetup)

    /**
     * soilSensors has no default, so callers must pass null explicitly when there are no sensors.
     */
    fun actionZoneConfigurationFragmentToZoneFragment(
      title: String,
      zone: Zone,
      deviceId: String,
      soilSensors: Array<SoilSensor?>?,
      isConfiguring: Boolean = false,
      isRainSensorEnabled: Boolean = false,
      isFlowMeterEnabled: Boolean = false
    ): NavDirections = ActionZoneConfigurationFragmentToZoneFragment(title, zone, deviceId,
        soilSensors, isConfiguring, isRainSensorEnabled, isFlowMeterEnabled)

    fun actionZoneConfigurationFragmentToDeviceSubSettingFragment(
      hydDevice: HydDevice,
      duid: String,
      destination: String,
      isSetup: Boolean = false
    ): NavDirections = ActionZoneConfigurationFragmentToDeviceSubSettingFragment(hydDevice, duid,
        destination, isSetup)
  }
}
