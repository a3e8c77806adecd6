/*
 * Stores the federated identity in preferences, from an API result or a given legacy id.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.FederatedIdentityResponse
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

internal fun MutablePreferences.setFederatedIdentity(result: Result<FederatedIdentityResponse>) {
    // The cast throws unless the result is Result.Success, so callers must check first.
    this[FEDERATED_IDENTITY] = (result as Result.Success).data.id
}

suspend fun MutablePreferences.setFederatedIdentity(customLegacyId: String) {
    set(FEDERATED_IDENTITY, customLegacyId)
}
