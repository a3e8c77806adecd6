/*
 * Hands the client id, the slider temperature as lowercased text, and the key to
 * navigateToMqttFragment.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureDefinitionsFragment.tryTemperature() {
    val clientId = args.clientId
    val message = currentTemperatureOnSlider().toString().lowercase()

    navigateToMqttFragment(clientId, message, args.key)
}
