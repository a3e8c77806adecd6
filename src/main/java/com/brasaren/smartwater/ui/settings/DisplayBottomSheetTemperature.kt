/*
 * Passes the slider's current temperature straight on to invokesApi.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureDefinitionsFragment.displayBottomSheetTemperature() {
    val temperature = currentTemperatureOnSlider()

    invokesApi(temperature)
}
