/*
 * Preferences edit step that deletes the stored REFRESH_TOKEN; its suspend shape matches the
 * transform that DataStore's edit accepts.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN

class RemoveRefreshToken :
    suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(REFRESH_TOKEN)
    }
}
