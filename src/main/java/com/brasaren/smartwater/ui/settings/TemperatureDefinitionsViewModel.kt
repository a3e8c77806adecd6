/*
 * Backs the temperature definitions screen by loading the user's federated identity and stored
 * access token once, then passing both to repository calls. A coroutine started at construction
 * fills in these values. As a result, updateUser, getShadow and getDevice read whatever values are
 * present at the moment they are called. Each call returns a new LiveData from a repository, and
 * this class keeps no copy of the results.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TemperatureDefinitionsViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val userRepository: UserRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<androidx.datastore.preferences.core.Preferences>
) :
    BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    private val _refresh = MutableLiveData<Boolean>(false)
    var units = String

    private val _federatedIdentity: MutableLiveData<String> = MutableLiveData()

    val federatedIdentity: LiveData<String> = _federatedIdentity
    private var accessToken: String = ""

    /**
     * viewModelScope runs on the main dispatcher, so setValue is called on the main thread. If
     * getFederatedIdentity() yields null, the !! throws and ends the coroutine before the token is
     * read.
     */
    init {
        // Load the federated identity and the stored access token
        viewModelScope.launch {
            _federatedIdentity.setValue(getFederatedIdentity()!!)
            // A missing token is stored as an empty string, so accessToken never holds null.
            accessToken = dataStore.getAccessToken() ?: ""
        }
        _refresh.setValue(true)
    }

    /**
     * Precondition: federatedIdentity must already hold a value, or the !! throws. The token
     * passed is whatever was loaded at the time of the call.
     */
    fun updateUser(temperatureDefinitions: TemperatureDefinitions): LiveData<Resource<User>> {
        return userRepository.update(
            temperatureDefinitions,
            federatedIdentity.value!!,
            accessToken
        )
    }

    fun forceToInitializeViewModel() {

    }

    fun getShadow(clientId: String): LiveData<Resource<String>> {
        return deviceOverviewRepository.getVakShadow(clientId, accessToken)
    }

    fun getDevice(clientId: String): LiveData<Resource<Device>> {
        return deviceOverviewRepository.getDevice(clientId, false, accessToken)
    }
}
