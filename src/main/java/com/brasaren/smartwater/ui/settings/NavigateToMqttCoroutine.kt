package com.brasaren.smartwater.ui.settings

/**
 * Internal class that performs navigation to MQTT fragment.
 */
internal class NavigateToMqttCoroutine(
    private val fragment: TemperatureUpperLimitFragment,
    private val clientId: String
) {
    suspend fun run() {
        val temperature = fragment.currentTemperatureOnSlider()
        // The temperature is passed as the Double's text, so 72 becomes "72.0".
        fragment.navigateToMqttFragment(clientId, temperature.toDouble().toString())
    }
}
