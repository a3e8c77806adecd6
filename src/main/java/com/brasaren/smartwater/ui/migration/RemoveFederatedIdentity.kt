/*
 * Preferences edit step that deletes the FEDERATED_IDENTITY entry; its suspend shape matches the
 * transform that DataStore's edit accepts.
 */
package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

class RemoveFederatedIdentity : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(FEDERATED_IDENTITY)
    }
}
