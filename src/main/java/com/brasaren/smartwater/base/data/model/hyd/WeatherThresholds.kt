/*
 * Groups optional thresholds, a units string and a weather channel, any of which may be null.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class WeatherThresholds(
    val thresholds: Thresholds?,
    val units: String?,
    val weather: WeatherChannel?
)
