package com.brasaren.smartwater.ui.settings

/**
 * Internal class that performs navigation to MQTT fragment using args.clientId.
 */
internal class NavigateWithClientIdCoroutine(
    private val fragment: TemperatureUpperLimitFragment
) {
    suspend fun run() {
        val clientId = fragment.args.clientId
        // 72 gives "72.0"; lowercase only changes letters, such as an exponent E.
        val temperature = fragment.currentTemperatureOnSlider().toDouble().toString().lowercase()
        fragment.navigateToMqttFragment(clientId, temperature)
    }
}
