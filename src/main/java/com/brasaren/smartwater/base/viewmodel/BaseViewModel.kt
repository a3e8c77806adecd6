/*
 * Gives view models one way to get the federated identity. The value stored in preferences is used
 * first, then the credentials provider's cached identity, and an empty string if neither exists.
 */
package com.brasaren.smartwater.base.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import javax.inject.Inject

open class BaseViewModel @Inject constructor(
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * This function suspends because the stored value is read from the DataStore before the
     * provider is tried.
     */
    suspend fun getFederatedIdentity(): String =
        dataStore.getFederatedIdentity()
            ?: cognitoCachingCredentialsProvider.cachedIdentityId
            ?: ""
}
