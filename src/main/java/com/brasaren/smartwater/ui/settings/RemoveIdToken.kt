package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.ui.login.ID_TOKEN

/**
 * Deletes the ID_TOKEN entry from a DataStore MutablePreferences; a missing key is left unchanged.
 */
suspend fun removeIdToken(pref: MutablePreferences) {
    pref.remove(ID_TOKEN)
}
