/*
 * Clears the stored selected location from preferences; it must run inside a DataStore edit block.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION

internal fun MutablePreferences.removeSelectedLocation() {
    remove(SELECTED_LOCATION)
}
