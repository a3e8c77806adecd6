/*
 * Saves the federated identity id from a successful result into preferences under
 * FEDERATED_IDENTITY.
 */
package com.brasaren.smartwater.ui.register

import androidx.datastore.preferences.core.MutablePreferences

import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.FederatedIdentityResponse
import com.brasaren.smartwater.base.extensions.FEDERATED_IDENTITY

suspend fun MutablePreferences.storeFederatedIdentity(result: Result<FederatedIdentityResponse>) {
    // Keeps only the response's id and overwrites any earlier stored value.
    this[FEDERATED_IDENTITY] = (result as Result.Success).data.id
}
