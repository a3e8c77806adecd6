/*
 * Removes the winterize selected location key from the given mutable preferences and leaves other
 * keys as they are.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

class WinterizeSelectionClear {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(WINTERIZE_SELECTED_LOCATION)
    }
}
