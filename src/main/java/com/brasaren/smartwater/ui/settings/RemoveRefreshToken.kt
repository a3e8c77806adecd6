package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.REFRESH_TOKEN

/**
 * Deletes the REFRESH_TOKEN entry from a DataStore MutablePreferences; a missing key is left
 * unchanged.
 */
suspend fun removeRefreshToken(pref: MutablePreferences) {
    pref.remove(REFRESH_TOKEN)
}
