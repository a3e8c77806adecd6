package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.SOCIAL_LOGIN

/**
 * Deletes the SOCIAL_LOGIN entry from a DataStore MutablePreferences; a missing key is left
 * unchanged.
 */
suspend fun removeSocialLogin(pref: MutablePreferences) {
    pref.remove(SOCIAL_LOGIN)
}
