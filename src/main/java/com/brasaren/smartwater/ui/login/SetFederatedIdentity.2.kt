package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

/**
 * Writes under FEDERATED_IDENTITY, replacing any earlier value; persists only when the enclosing
 * edit commits.
 */
suspend fun MutablePreferences.setFederatedIdentity(customLegacyId: String) {
    set(FEDERATED_IDENTITY, customLegacyId)
}
