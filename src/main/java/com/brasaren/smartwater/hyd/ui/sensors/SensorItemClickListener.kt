/*
 * Wraps a sensor click lambda so adapters can forward taps through onClick.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import com.brasaren.smartwater.base.data.model.hyd.SoilSensor

class SensorItemClickListener(val clickListener: (soilSensor: SoilSensor) -> Unit) {

    fun onClick(soilSensor: SoilSensor) = clickListener(soilSensor)
}
