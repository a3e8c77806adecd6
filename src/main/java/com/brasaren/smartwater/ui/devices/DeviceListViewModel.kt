/*
 * Exposes the device list and device actions for a screen, using the access token kept in
 * DataStore. The token and selected location are read from DataStore as LiveData. Together with a
 * refresh flag and the federated identity, they feed one mediator whose latest Triple drives the
 * repository query through switchMap. Delete, default-device and shadow calls each switch over the
 * token LiveData, so each starts only once observed.
 */
package com.brasaren.smartwater.ui.devices

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceListViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val deviceRepository: DeviceRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * Starts false, and refresh() sets it to true. Nothing here sets it back, so later queries
     * pass true, but each call still re-emits and reloads.
     */
    private val _refresh = MutableLiveData(false)
    private val _accessToken = dataStore.data.map { it[ACCESS_TOKEN] }.asLiveData()
    private val _selectedLocationId = dataStore.data.map { it[SELECTED_LOCATION] }.asLiveData()
    private val _federatedIdentity =  MutableLiveData<String>()
    val federatedIdentity : LiveData<String> = _federatedIdentity


    init {
        viewModelScope.launch {
            // Set asynchronously after construction, so this value is not available straight away:
            // devices asks with an empty identity until it is loaded, and again once it is.
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    // Reloads the device list whenever the token, the selected location or the refresh flag changes
    val devices: LiveData<Resource<List<Device>>> =
        MediatorLiveData<Triple<String, String?, Boolean>>().apply {
            // Each source rebuilds the triple from the other sources' current values, and a source
            // that has not emitted yet reads as null. So a first token "abc" gives Triple("abc",
            // null, false).
            addSource(_accessToken) { value = Triple(it ?: "", _selectedLocationId.value, _refresh.value ?: false) }
            addSource(_selectedLocationId) { value = Triple(_accessToken.value ?: "", it, _refresh.value ?: false) }
            addSource(_refresh) { value = Triple(_accessToken.value ?: "", _selectedLocationId.value, it) }
            // The identity is not part of the triple: this source only re-emits so switchMap runs
            // again and reads the loaded identity itself.
            addSource(federatedIdentity) { value = Triple(_accessToken.value ?: "", _selectedLocationId.value, _refresh.value ?: false) }
        }.switchMap { triple ->
            deviceRepository.getDevices(federatedIdentity.value.orEmpty(), triple.third, triple.first, triple.second)
        }

    /**
     * Delegates straight to the repository, with no token, identity or location.
     */
    suspend fun getAllDevices() = deviceRepository.getAllDevices()

    /**
     * Repeats the delete for every token value emitted while the result is observed, and a missing
     * token is sent as an empty string.
     */
    fun delete(clientId: String): LiveData<Resource<Device>> {
        return _accessToken.switchMap {
            deviceRepository.deleteDevice(clientId, it ?: "")
        }
    }

    fun refresh() {
        _refresh.value = true
    }

    fun updateDefaultDevice(
        clientId: String,
        deviceType: String
    ): LiveData<Resource<String>> {
        return _accessToken.switchMap {
            deviceRepository.updateDefaultDevice(
                clientId,
                deviceType,
                it ?: ""
            )
        }
    }

    fun getShadow(clientId: String): LiveData<Resource<String>> {
        return _accessToken.switchMap {
            deviceOverviewRepository.getShadow(clientId, it ?: "")
        }
    }
}
