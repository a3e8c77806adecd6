/*
 * Holds a temperature range, the current reading and the thresholds, giving rounded values and the
 * threshold positions as fractions of the range.
 */
package com.brasaren.smartwater.flo.data

import kotlin.math.roundToInt

data class TemperatureData(
    val low: Int,
    val high: Int,
    val current: Float,
    val tempLowThreshold: Float,
    val tempHighThreshold: Float,
) {
    fun currentRoundedValue() = current.roundToInt()
    fun tempLowThresholdRoundedValue() = tempLowThreshold.roundToInt()
    fun tempHighThresholdRoundedValue() = tempHighThreshold.roundToInt()

    fun minThresholdRatio() =
        if (tempLowThreshold <= low) 0f else ((tempLowThreshold - low) / (high - low))

    /**
     * A threshold at or above high clamps to 1f. For example, low 30, high 90 and threshold 75
     * give 0.75.
     */
    fun maxThresholdRatio() =
        if (tempHighThreshold >= high) 1f else (tempHighThreshold - low) / (high - low)
}
