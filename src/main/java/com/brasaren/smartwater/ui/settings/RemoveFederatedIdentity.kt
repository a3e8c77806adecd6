package com.brasaren.smartwater.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

/**
 * Deletes the FEDERATED_IDENTITY entry from a DataStore MutablePreferences; a missing key is left
 * unchanged.
 */
suspend fun removeFederatedIdentity(pref: MutablePreferences) {
    pref.remove(FEDERATED_IDENTITY)
}
