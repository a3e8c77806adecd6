package com.brasaren.smartwater.nab.ui.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    private var accessToken = ""
    val federatedIdentity: LiveData<String> = _federatedIdentity

    init {
        viewModelScope.launch {
            // Throws inside the coroutine if no federated identity is returned.
            _federatedIdentity.value = getFederatedIdentity()!!
            accessToken = dataStore.getAccessToken().orEmpty()
        }
    }

    /**
     * Relies on the init coroutine having finished. Until then federatedIdentity.value is null, so
     * the !! throws, and accessToken is still empty.
     */
    fun getHistory(duid: String, limit: Int?, nextId: Pagination?): LiveData<Resource<String>>{
        return repository.getRecent(duid, limit, nextId, federatedIdentity.value!!, accessToken)
    }

}
