package com.brasaren.smartwater.nab.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository

import kotlinx.coroutines.launch

class NabSettingsViewModel(
    private val nabDeviceRepository: NabDeviceRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) :
    BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String>
        get() = _federatedIdentity

    /**
     * Empty until the init coroutine reads the data store, and stays empty if nothing is stored
     * there; calls made before then send an empty token.
     */
    private var accessToken = ""

    init {
        // load the federated identity and the stored access token
        viewModelScope.launch {
            // The token is read first, so the device asked for once the identity is set gets it.
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    /**
     * Asks once the init block has set federatedIdentity (at once when it already has).
     */
    fun getDevice(duid: String): LiveData<Resource<String>> = federatedIdentity.switchMap {
        nabDeviceRepository.get(duid, it, accessToken)
    }

    fun updateAttribute(duid: String, attribute: String, data: Any): LiveData<Resource<String>> =
        nabDeviceRepository.update(
            duid,
            attribute,
            data,
            federatedIdentity.value!!, accessToken
        )

    fun deleteDevice(clientId: String): LiveData<Resource<Device>> =
        nabDeviceRepository.deleteDevice(clientId, accessToken)
}
