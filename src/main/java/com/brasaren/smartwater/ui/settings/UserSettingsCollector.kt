/*
 * Applies a loaded user response to the settings screen each time the fragment resumes, choosing
 * temperature definitions and then refreshing the UI.
 */
package com.brasaren.smartwater.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.extensions.getUnit

/**
 * Subscribe to User Settings.
 *
 * @see User
 * */
internal class UserSettingsCollector(
    private val fragment: MyHomeFragment,
    private val response: Resource<User>
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Without user data this pass ends here and the UI is left unchanged.
            val data = response.data ?: return@repeatOnLifecycle
            val units = fragment.dataStore.getUnit()
            // When the user has no definitions, the default depends on the stored unit: 40 for
            // each field if it is imperial, 4 for any other value.
            fragment.temperatureDefinitions = if (units == "imperial") {
                data.temperatureDefinitions ?: TemperatureDefinitions("40", "40", "40")
            } else {
                data.temperatureDefinitions ?: TemperatureDefinitions("4", "4", "4")
            }
            fragment.updateUI(data)
        }
    }
}
