/*
 * Serves a device's usage history as LiveData, and each request waits for the user's federated
 * identity. The init coroutine first loads the access token from DataStore and then publishes the
 * identity. getHistory maps over that identity, so the repository is called only after the
 * identity is emitted. By then the token field is already filled.
 */
package com.brasaren.smartwater.nab.ui.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.remote.SessionRequest
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.nab.data.Pagination
import com.brasaren.smartwater.nab.data.repositories.NabUsageHistoryRepository
import kotlinx.coroutines.launch

class SessionDataViewModel(
    private val repository: NabUsageHistoryRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    var lastEvaluatedKey: Pagination? = null
    private val _request = MutableLiveData<SessionRequest>()

    val _federatedIdentity = MutableLiveData<String>()

    /**
     * A null stored token becomes an empty string.
     */
    private var accessToken = ""
    val federatedIdentity: LiveData<String> = _federatedIdentity

    init {
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken().orEmpty()
            // Set after the token is read, so any request triggered by this emission already has
            // the token. Throws if no identity is returned.
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    /**
     * Asks once the init coroutine has loaded the token and the identity.
     */
    fun getHistory(duid: String, limit: Int?, nextId: Pagination?): LiveData<Resource<String>>{
        // Each call builds a new switchMap. A new identity emission issues a fresh repository
        // request, using the emitted identity and the current token.
        return federatedIdentity.switchMap { repository.getRecent(duid, limit, nextId, it, accessToken) }
    }

}
