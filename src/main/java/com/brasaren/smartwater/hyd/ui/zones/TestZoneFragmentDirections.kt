/*
 * Builds the navigation actions that leave the zone-test screen: one with no arguments to a help
 * sheet, and one to the zone screen carrying a title, the zone, the device id, optional soil
 * sensors and three flags. The private data class can only be created through the companion
 * factory, which hands it out as plain NavDirections. Its arguments getter builds a new Bundle
 * each time it is read.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

class TestZoneFragmentDirections private constructor() {
  /**
   * The three Boolean flags default to false here and in the factory, so callers can pass only the
   * first four values.
   */
  private data class ActionZoneTestFragmentToZoneFragment(
    val title: String,
    val zone: Zone,
    val deviceId: String,
    val soilSensors: Array<SoilSensor>?,
    val isConfiguring: Boolean = false,
    val isRainSensorEnabled: Boolean = false,
    val isFlowMeterEnabled: Boolean = false
  ) : NavDirections {
    /**
     * The action id is fixed per class, so every instance navigates along the same graph edge and
     * differs only in its arguments.
     */
    override val actionId: Int = R.id.action_zoneTestFragment_to_zoneFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // This uses the same class-level Parcelable-then-Serializable choice as the Args class, so
        // the receiving screen can read the zone back the same way.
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
        // soilSensors may be null; the key is still written, so the receiver sees it present with
        // a null value rather than missing.
        result.putParcelableArray("soilSensors", this.soilSensors)
        result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
        result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
        return result
      }
  }

  companion object {
    fun zoneTestFragmentToHelpBottomsheet(): NavDirections =
        ActionOnlyNavDirections(R.id.zone_test_fragment_to_help_bottomsheet)

    fun actionZoneTestFragmentToZoneFragment(
      title: String,
      zone: Zone,
      deviceId: String,
      soilSensors: Array<SoilSensor>?,
      isConfiguring: Boolean = false,
      isRainSensorEnabled: Boolean = false,
      isFlowMeterEnabled: Boolean = false
    ): NavDirections = ActionZoneTestFragmentToZoneFragment(title, zone, deviceId, soilSensors,
        isConfiguring, isRainSensorEnabled, isFlowMeterEnabled)
  }
}
