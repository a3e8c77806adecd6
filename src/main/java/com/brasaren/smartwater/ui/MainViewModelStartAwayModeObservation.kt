/*
 * Syncs the away-mode flag with the stored AWAY_MODE_NAVIGATE_HOME preference, either reporting a
 * stored value as true or clearing the key and reporting false.
 */
package com.brasaren.smartwater.ui

import androidx.datastore.preferences.core.edit
import com.brasaren.smartwater.base.extensions.AWAY_MODE_NAVIGATE_HOME

internal suspend fun MainViewModel.awayModeObservation(deletePreference: Boolean) {
    if (!deletePreference) {
        dataStore.edit { settings ->
            val hours = settings[AWAY_MODE_NAVIGATE_HOME]
            // Missing or blank values post nothing, leaving the flag unchanged.
            if (!hours.isNullOrBlank()) {
                _awayModeEnabled.postValue(true)
            }
        }
    } else {
        dataStore.edit { settings ->
            settings.remove(AWAY_MODE_NAVIGATE_HOME)
            _awayModeEnabled.postValue(false)
        }
    }
}
