/*
 * Holds a flow range, the current reading and the low and high thresholds, rounding them with
 * roundToInt and expressing the thresholds as fractions of the range.
 */
package com.brasaren.smartwater.flo.data

import kotlin.math.roundToInt

data class FlowData(
    val low: Int,
    val high: Int,
    val current: Float,
    val flowLowThreshold: Float,
    val flowHighThreshold: Float,
) {
    fun currentRoundedValue() = current.roundToInt()
    fun flowLowThresholdRoundedValue() = flowLowThreshold.roundToInt()
    fun flowHighThresholdRoundedValue() = flowHighThreshold.roundToInt()

    /**
     * For example, low 0, high 20 and threshold 5 give 0.25.
     */
    fun minThresholdRatio() =
        if (flowLowThreshold <= low) 0f else ((flowLowThreshold - low) / (high - low))

    fun maxThresholdRatio() =
        if (flowHighThreshold >= high) 1f else (flowHighThreshold - low) / (high - low)
}
