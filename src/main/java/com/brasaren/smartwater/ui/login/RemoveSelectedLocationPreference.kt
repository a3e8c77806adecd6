/*
 * Removes the SELECTED_LOCATION entry from the passed mutable DataStore preferences; an absent
 * entry stays absent.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

suspend fun removeSelectedLocationPreference(preferences: MutablePreferences) {
    preferences.remove(SELECTED_LOCATION)
}
