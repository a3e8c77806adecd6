/*
 * Holds a humidity reading with its low–high range and thresholds, and turns each threshold into a
 * fractional position within that range.
 */
package com.brasaren.smartwater.nab.data

import kotlin.math.roundToInt

data class HumidWeather(
    val unitOfMeasure: String,
    val low: Int,
    val high: Int,
    val current: Float,
    val humidLowThreshold: Float,
    val humidHighThreshold: Float
) {
    fun currentRoundedValue() = current.roundToInt()
    fun humidLowThresholdRoundedValue() = humidLowThreshold.roundToInt()

    fun humidHighThresholdRoundedValue() = humidHighThreshold.roundToInt()

    /**
     * Example: low 20, high 80, threshold 50 gives (50-20)/60 = 0.5; a threshold at or below low
     * yields 0.
     */
    fun minThresholdRatio(): Float {
        return if (humidLowThreshold <= low) {
            0f
        } else (humidLowThreshold - low) / (high - low)
    }

    /**
     * Same mapping for the high threshold, giving 1 once it reaches high.
     */
    fun maxThresholdRatio(): Float {
        return if (humidHighThreshold >= high) {
            1f
        } else (humidHighThreshold - low) / (high - low)
    }
}
