/*
 * Turns a temperature into a string with a degree symbol, rounded to whole degrees. The value is
 * run through toFahrenheit first when isFahrenheit is true.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.toFahrenheit
import kotlin.math.roundToInt

private class TemperatureFormatter(private val fragment: TemperatureUpperLimitFragment) : ((Double, Boolean) -> String) {
    override fun invoke(temperature: Double, isFahrenheit: Boolean): String {
        return if (isFahrenheit) {
            // Conversion comes before rounding, so only the final Fahrenheit figure is rounded.
            fragment.getString(R.string.fahrenheit_with_degree_symbol, "${temperature.toFahrenheit().roundToInt()}")
        } else {
            // roundToInt rounds halves up, so 21.5 shows as 22 and 21.4 as 21.
            fragment.getString(R.string.celsius_with_degree_symbol, "${temperature.roundToInt()}")
        }
    }
}
