/*
 * Builds two temperature strings for a result bottom sheet and opens it. The given temperature is
 * treated as Celsius and is converted with toFahrenheit when isImperial() is true. The slider
 * value is only rounded, never converted; its unit label alone follows isImperial().
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.toFahrenheit
import kotlin.math.roundToInt

private suspend fun TemperatureDefinitionsFragment.showResultModalBody(temperature: Double, key: String) {
    // The value is rounded to the nearest whole degree after any conversion, so 21.6 shows as 22
    // in Celsius.
    val formatTemp: (Double, Boolean) -> String = formatTemp@{ value, imperial ->
        return@formatTemp if (imperial) {
            /*
                The Temperature passed in is Celsius and is converted to Fahrenheit.
             */
            getString(R.string.fahrenheit_with_degree_symbol, value.toFahrenheit().roundToInt().toString())
        } else {
            /*
               We are assuming the Temperature passed in is Celsius
            */
            getString(R.string.celsius_with_degree_symbol, value.roundToInt().toString())
        }
    }

    val temperatureValueToDisplay = formatTemp(temperature, isImperial())
    val sliderValue =
        if (isImperial()) {
            // The slider value is used as it stands in both branches; only the unit string
            // differs.
            getString(
                R.string.fahrenheit_with_degree_symbol,
                binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble().roundToInt().toString()
            )
        } else {
            getString(
                R.string.celsius_with_degree_symbol,
                binding.layoutTemperatureDefinition.sliderTemperature.value.roundToInt().toString()
            )
        }

    displayBottomSheet(temperatureValueToDisplay, key, temperature, sliderValue)
}
