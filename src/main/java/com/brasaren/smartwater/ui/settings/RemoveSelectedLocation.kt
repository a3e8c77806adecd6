package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

/**
 * Deletes the SELECTED_LOCATION entry from a DataStore MutablePreferences; a missing key is left
 * unchanged.
 */
suspend fun removeSelectedLocation(pref: MutablePreferences) {
    pref.remove(SELECTED_LOCATION)
}
