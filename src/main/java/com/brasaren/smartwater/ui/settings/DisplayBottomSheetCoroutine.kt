package com.brasaren.smartwater.ui.settings

/**
 * Internal class that sends the temperature currently on the slider to the API
 * from the bottom sheet.
 */
internal class DisplayBottomSheetCoroutine(
    private val fragment: TemperatureUpperLimitFragment
) {
    /**
     * The slider is read when this runs, so the latest position is sent.
     */
    suspend fun run() {
        val temperature = fragment.currentTemperatureOnSlider()
        fragment.invokesApi(temperature.toDouble())
    }
}
