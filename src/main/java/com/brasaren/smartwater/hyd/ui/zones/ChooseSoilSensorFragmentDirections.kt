/*
 * Builds the navigation action from the soil sensor chooser to the sensor naming screen. The
 * companion factory wraps its arguments in a private data class. That class's actionId names the
 * destination, and its arguments property packs every value into a Bundle under fixed keys.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.hyd.R

class ChooseSoilSensorFragmentDirections private constructor() {
  private data class ActionChooseSoilSensorFragmentToCustomizeSensorNameFragment(
    public val title: String,
    public val duid: String,
    public val sensorName: String?,
    public val currentSensorNames: Array<String>,
    public val soilSensors: Array<SoilSensor>?,
    public val isFromSensorsTab: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chooseSoilSensorFragment_to_customizeSensorNameFragment

    /**
     * A new Bundle is built on each read. The keys must match the argument names the destination
     * reads. A null sensorName or soilSensors is stored as a null entry rather than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
        result.putString("title", this.title)
        result.putString("duid", this.duid)
        result.putString("sensorName", this.sensorName)
        result.putStringArray("currentSensorNames", this.currentSensorNames)
        result.putParcelableArray("soilSensors", this.soilSensors)
        return result
      }
  }

  public companion object {
    public fun actionChooseSoilSensorFragmentToCustomizeSensorNameFragment(
      title: String,
      duid: String,
      sensorName: String?,
      currentSensorNames: Array<String>,
      soilSensors: Array<SoilSensor>?,
      isFromSensorsTab: Boolean = false
    ): NavDirections =
        ActionChooseSoilSensorFragmentToCustomizeSensorNameFragment(title, duid, sensorName,
        currentSensorNames, soilSensors, isFromSensorsTab)
  }
}
