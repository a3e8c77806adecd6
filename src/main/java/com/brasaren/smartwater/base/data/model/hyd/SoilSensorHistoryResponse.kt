/*
 * Groups four SoilSensorHistory series: one per soil depth, plus temperature.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class SoilSensorHistoryResponse(
    val depth1: List<SoilSensorHistory>,
    val depth3: List<SoilSensorHistory>,
    val depth5: List<SoilSensorHistory>,
    val temperature: List<SoilSensorHistory>,
)
