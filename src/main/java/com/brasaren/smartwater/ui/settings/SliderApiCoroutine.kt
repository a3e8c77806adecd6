package com.brasaren.smartwater.ui.settings

/**
 * Internal class that performs the actual invokesApi call.
 */
internal class SliderApiCoroutine(
    private val fragment: TemperatureUpperLimitFragment
) {
    suspend fun run() {
        // The slider value is read at run time and sent as a Double.
        val temperature = fragment.currentTemperatureOnSlider()
        fragment.invokesApi(temperature.toDouble())
    }
}
