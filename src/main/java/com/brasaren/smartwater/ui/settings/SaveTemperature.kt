/*
 * Passes the slider's current temperature to invokesApi, as displayBottomSheetTemperature does.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureDefinitionsFragment.saveTemperature() {
    val temperature = currentTemperatureOnSlider()

    invokesApi(temperature)
}
