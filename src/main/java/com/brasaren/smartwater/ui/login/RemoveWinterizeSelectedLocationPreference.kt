/*
 * Removes the WINTERIZE_SELECTED_LOCATION entry from the passed mutable DataStore preferences; an
 * absent entry simply stays absent.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

suspend fun removeWinterizeSelectedLocationPreference(preferences: MutablePreferences) {
    preferences.remove(WINTERIZE_SELECTED_LOCATION)
}
