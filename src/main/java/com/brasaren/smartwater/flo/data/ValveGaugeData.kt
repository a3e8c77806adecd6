/*
 * Groups the three optional gauge models that a valve screen shows.
 */
package com.brasaren.smartwater.flo.data

data class ValveGaugeData(
    val tempData: TemperatureData?,
    val pressureData: PressureData?,
    val flowData: FlowData?
)
