package com.brasaren.smartwater.nab.data

import kotlin.math.roundToInt

data class TemperatureWeather(
    val unitOfMeasure: String,
    val low: Int,
    val high: Int,
    val current: Float,
    val tempLowThreshold: Float,
    val tempHighThreshold: Float,
) {

    /**
     * roundToInt rounds ties toward positive infinity, so 71.5 gives 72 and -0.5 gives 0; a NaN
     * reading throws.
     */
    fun currentRoundedValue(): Int {
        return current.roundToInt()
    }

    fun tempLowThresholdRoundedValue(): Int {
        return tempLowThreshold.roundToInt()
    }

    fun tempHighThresholdRoundedValue(): Int {
        return tempHighThreshold.roundToInt()
    }

    // Position of the low threshold within the low..high range, 0 when at or below low
     fun minThresholdRatio(): Float {
        // Example: low 40, high 80, low threshold 50 gives (50 - 40) / (80 - 40) = 0.25.
        return if (tempLowThreshold <= low) {
            0f
        } else {
            ((tempLowThreshold - low) / (high - low))
        }
    }

    // Position of the high threshold within the low..high range, 1 when at or above high
    fun maxThresholdRatio(): Float {
        return if (tempHighThreshold >= high) {
            1f
        } else {
            ((tempHighThreshold - low) / (high - low))
        }
    }
}
