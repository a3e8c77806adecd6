/*
 * Holds a pressure range, the current reading and the thresholds, giving rounded values and
 * placing each threshold as a fraction between low and high.
 */
package com.brasaren.smartwater.flo.data

import kotlin.math.roundToInt

data class PressureData(
    val low: Int,
    val high: Int,
    val current: Float,
    val pressureLowThreshold: Float,
    val pressureHighThreshold: Float,
) {
    fun currentRoundedValue() = current.roundToInt()
    fun pressureLowThresholdRoundedValue() = pressureLowThreshold.roundToInt()
    fun pressureHighThresholdRoundedValue() = pressureHighThreshold.roundToInt()

    /**
     * A threshold at or below low clamps to 0f. For example, low 0, high 100 and threshold 40 give
     * 0.4.
     */
    fun minThresholdRatio() =
        if (pressureLowThreshold <= low) 0f
        else ((pressureLowThreshold - low) / (high - low))

    fun maxThresholdRatio() =
        if (pressureHighThreshold >= high) 1f
        else (pressureHighThreshold - low) / (high - low)
}
