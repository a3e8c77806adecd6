/*
 * Widens the slider's Float value to Double for setDefaultTemperatureLabel.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureDefinitionsFragment.setSliderTemperatureLabel(value: Float) {
    setDefaultTemperatureLabel(value.toDouble())
}
