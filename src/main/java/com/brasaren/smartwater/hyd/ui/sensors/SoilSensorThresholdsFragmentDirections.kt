/*
 * Builds the navigation action from the thresholds screen to the sensor-choosing screen, carrying
 * a device id, a zone id, an optional linked sensor and the sensor array. The outer constructor
 * and the action class are private, so the companion factory is the only way to obtain the action.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.ZoneSoilSensor
import com.brasaren.smartwater.hyd.R
import java.io.Serializable

public class SoilSensorThresholdsFragmentDirections private constructor() {
  private data class ActionSoilSensorThresholdsFragmentToChooseSoilSensorFragment(
    public val duid: String,
    public val zoneId: String,
    public val zoneLinkedSoilSensor: ZoneSoilSensor?,
    public val soilSensors: Array<SoilSensor>,
  ) : NavDirections {
    /**
     * Navigation matches this id against the action declared in the app's navigation resources.
     */
    public override val actionId: Int =
        R.id.action_soilSensorThresholdsFragment_to_chooseSoilSensorFragment

    /**
     * A new Bundle is built on every read of arguments, so later reads see no changes made to an
     * earlier Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putString("zoneId", this.zoneId)
        if (Parcelable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
          // zoneLinkedSoilSensor may be null. The nullable cast stores the key with a null value
          // instead of leaving it out, so the receiving side finds the key present but empty.
          result.putParcelable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZoneSoilSensor::class.java)) {
          result.putSerializable("zoneLinkedSoilSensor", this.zoneLinkedSoilSensor as Serializable?)
        } else {
          throw UnsupportedOperationException(ZoneSoilSensor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("soilSensors", this.soilSensors)
        return result
      }
  }

  public companion object {
    public fun actionSoilSensorThresholdsFragmentToChooseSoilSensorFragment(
      duid: String,
      zoneId: String,
      zoneLinkedSoilSensor: ZoneSoilSensor?,
      soilSensors: Array<SoilSensor>,
    ): NavDirections = ActionSoilSensorThresholdsFragmentToChooseSoilSensorFragment(duid, zoneId,
        zoneLinkedSoilSensor, soilSensors)
  }
}
