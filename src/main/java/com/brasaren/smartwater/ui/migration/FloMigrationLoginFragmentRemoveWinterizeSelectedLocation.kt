/*
 * Removes the winterize selected location key from preferences; call it only within a DataStore
 * edit block.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.WINTERIZE_SELECTED_LOCATION

internal fun MutablePreferences.removeWinterizeSelectedLocation() {
    remove(WINTERIZE_SELECTED_LOCATION)
}
