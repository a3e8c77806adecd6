/*
 * Clears the selected winterize location key within a DataStore preferences edit; an absent key
 * leaves the preferences unchanged.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

internal suspend fun removeWinterizeLocation(it: MutablePreferences) {
    it.remove(WINTERIZE_SELECTED_LOCATION)
}
