package com.brasaren.smartwater.ui.settings

/**
 * Internal class that launches coroutine to display upper limit screen.
 */
internal class HandleUpperLimitScreenCoroutine(
    private val fragment: TemperatureUpperLimitFragment
) {
    suspend fun run() {
        // Only delegates to the fragment and adds no state or checks.
        fragment.handleUpperLimitScreen()
    }
}
