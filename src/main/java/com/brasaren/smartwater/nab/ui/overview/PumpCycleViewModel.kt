/*
 * Fetches a pump's last-cycle usage for a client through the repository, sending along the
 * federated identity from the base class and an access token read from the DataStore. Init loads
 * both in a coroutine, and getPumpLastUsageData loads them again before each request, so a call
 * does not depend on init having finished. The four public nullable fields are plain holders that
 * nothing in this class sets.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.nab.data.PumpLastCycleUsage
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import kotlinx.coroutines.launch

class PumpCycleViewModel(
    private val nabOverviewRepository: NabOverviewRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
):BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * Stays empty until a token is read, and becomes empty again whenever the stored token is
     * missing.
     */
    private var accessToken: String = ""

    val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity:LiveData<String> = _federatedIdentity

    init {
        viewModelScope.launch {
            // The !! throws if the base class returns no identity, which fails this launched
            // coroutine.
            _federatedIdentity.value = getFederatedIdentity()!!
            accessToken = dataStore.getAccessToken()?: ""
        }
    }

    var timeSinceLastRunMS:Long? = null
    var estimatedTimeUntilNextRunMS:Long? = null
    var latestPumpCycle: PumpLastCycleUsage? = null
    var dropletLevel:Int? = null

    suspend fun getPumpLastUsageData(clientId: String): LiveData<Resource<String>> {
        // Setting value on LiveData must happen on the main thread, so this suspend function must
        // be called from a main-thread coroutine.
        _federatedIdentity.value = getFederatedIdentity()!!
        accessToken = dataStore.getAccessToken()?: ""
        // The identity read here is the one set just above.
        return nabOverviewRepository.getPumpLastUsageData(clientId, federatedIdentity.value!!, accessToken)
    }
}
