package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Internal class that navigates to the MQTT fragment each time the fragment is resumed.
 */
internal class LocationObserverCoroutine(
    private val fragment: TemperatureUpperLimitFragment,
    private val clientId: String
) {
    suspend fun run() {
        val navigateToMqtt = NavigateToMqttCoroutine(fragment, clientId)
        // Suspends until the fragment is destroyed; the block reruns on every resume and is
        // cancelled on pause.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            navigateToMqtt.run()
        }
    }
}
