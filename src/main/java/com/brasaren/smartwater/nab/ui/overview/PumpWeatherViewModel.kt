/*
 * Serves environment data for a client as LiveData keyed on the federated identity. Init reads the
 * access token and then the identity in one coroutine. getEnvironmentData chains the repository
 * call onto the identity LiveData, so no request is made until an identity has been set.
 */
package com.brasaren.smartwater.nab.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import kotlinx.coroutines.launch

class PumpWeatherViewModel(
    private val nabOverviewRepository: NabOverviewRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
): BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    private var accessToken: String = ""

    val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity:LiveData<String> = _federatedIdentity

    init {
        viewModelScope.launch {
            // The token is read before the identity is set, so when setting the identity starts
            // the switchMap, accessToken already holds the stored value.
            accessToken = dataStore.getAccessToken()?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    /**
     * Asks once init has loaded the token and the identity; nothing here refreshes them.
     */
    fun getEnvironmentData(clientId: String): LiveData<Resource<String>> {
        // switchMap emits nothing while _federatedIdentity is empty. Each new identity starts a
        // fresh repository call and drops the previous source.
        return federatedIdentity.switchMap { nabOverviewRepository.getEnvironmentData(clientId, it, accessToken) }
    }
}
