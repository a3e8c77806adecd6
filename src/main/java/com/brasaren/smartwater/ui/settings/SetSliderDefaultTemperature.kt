/*
 * Shows a slider Float on the default temperature label, widened to Double.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureUpperLimitFragment.setSliderDefaultTemperature(it: Float) {
    setDefaultTemperatureLabel(it.toDouble())
}
