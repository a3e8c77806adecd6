/*
 * Builds the navigation action from the sensor-name screen to the sensor pairing screen. The
 * companion factory wraps duid, sensorName, soilSensors and isFromSensorsTab in a private
 * NavDirections holder. Its actionId names the navigation action, and its arguments property packs
 * the values into a Bundle under string keys.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.hyd.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class CustomizeSensorNameFragmentDirections private constructor() {
  private data class ActionCustomizeSensorNameFragmentToSensorPairingFragment(
    val duid: String,

    val sensorName: String,

    val soilSensors: Array<SoilSensor>?,

    val isFromSensorsTab: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_customizeSensorNameFragment_to_sensorPairingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read. Here sensorName is written as non-null, unlike
        // the nullable field on the screen's own arguments.
        val result = Bundle()
        result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
        result.putString("duid", this.duid)
        result.putString("sensorName", this.sensorName)
        result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable?>?)
        return result
      }
  }

  companion object {
    /**
     * When isFromSensorsTab is omitted it defaults to false.
     */
    fun actionCustomizeSensorNameFragmentToSensorPairingFragment(
      duid: String,
      sensorName: String,
      soilSensors: Array<SoilSensor>?,
      isFromSensorsTab: Boolean = false
    ): NavDirections =
        ActionCustomizeSensorNameFragmentToSensorPairingFragment(duid, sensorName, soilSensors, isFromSensorsTab)
  }
}
