/*
 * Builds the navigation action from the sensor details screen to the customize sensor name screen,
 * packing its six arguments into a Bundle under the key names the destination reads. Callers
 * obtain it only through the companion factory, which returns the private action class behind the
 * NavDirections interface. The private constructor keeps the outer class itself from being
 * instantiated.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.hyd.R

public class SensorDetailsFragmentDirections private constructor() {
  private data class ActionSensorDetailsFragmentToCustomizeSensorNameFragment(
    public val title: String,
    public val duid: String,
    public val sensorName: String?,
    public val currentSensorNames: Array<String>,
    public val soilSensors: Array<SoilSensor>?,
    public val isFromSensorsTab: Boolean = false
  ) : NavDirections {
    /**
     * Identifies this action in the navigation graph resources.
     */
    public override val actionId: Int = R.id.action_sensorDetailsFragment_to_customizeSensorNameFragment

    /**
     * Builds a new Bundle on each read. The nullable sensorName and soilSensors are still written
     * when null, so their keys exist with null values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
        result.putString("title", this.title)
        result.putString("duid", this.duid)
        result.putString("sensorName", this.sensorName)
        result.putStringArray("currentSensorNames", this.currentSensorNames)
        // The cast relies on SoilSensor implementing Parcelable. A null array passes through as
        // null.
        result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable>?)
        return result
      }
  }

  public companion object {
    /**
     * isFromSensorsTab defaults to false, so callers from this screen may leave it out.
     */
    public fun actionSensorDetailsFragmentToCustomizeSensorNameFragment(
      title: String,
      duid: String,
      sensorName: String?,
      currentSensorNames: Array<String>,
      soilSensors: Array<SoilSensor>?,
      isFromSensorsTab: Boolean = false
    ): NavDirections =
        ActionSensorDetailsFragmentToCustomizeSensorNameFragment(
      title, duid, sensorName, currentSensorNames, soilSensors, isFromSensorsTab)
  }
}
