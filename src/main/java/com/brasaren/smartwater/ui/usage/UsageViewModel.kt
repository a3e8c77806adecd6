package com.brasaren.smartwater.ui.usage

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
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class UsageViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val deviceRepository: DeviceRepository,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    private var accessToken: String = ""

    private val _refresh = MutableLiveData(false)
    val federatedIdentity: LiveData<String>
    private val _federatedIdentity: MutableLiveData<String> = MutableLiveData()

    // Selected location from the data store, as live data
    val _selectedLocationId: LiveData<String?> = dataStore.data.map {
        // Null when no location is stored.
        it[SELECTED_LOCATION]
    }.asLiveData()

    val devices: LiveData<Resource<List<Device>>>

    init {
        federatedIdentity = _federatedIdentity
        viewModelScope.launch {
            // Get the stored access token, then federated identity (its arrival asks for the devices again)
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }

        // Mediator live data is used since multiple sources trigger the getDevices method:
        // either a change of the selected location in the data store
        // or a refresh request.
        // Either of those sources can update the Pair object
        val userEvents = MediatorLiveData<Pair<String?, Boolean>>()
        userEvents.addSource(_selectedLocationId) {
            // Nothing here resets the flag, so after the first refresh() later location changes
            // also pass loader = true.
            userEvents.value = Pair(it, _refresh.value ?: false)
        }
        // setValue always dispatches, so calling refresh() again re-emits true and reloads even
        // though the value is unchanged.
        userEvents.addSource(_refresh) {
            userEvents.value = Pair(_selectedLocationId.value, it)
        }
        userEvents.addSource(federatedIdentity) {
            userEvents.value = Pair(_selectedLocationId.value, _refresh.value ?: false)
        }
        // Each new pair starts a new repository call and drops the previous one. The identity and
        // the token are whatever was loaded at that moment, possibly empty until the identity comes.
        devices = userEvents.switchMap {
            deviceRepository.getDevices(
                federatedIdentity = federatedIdentity.value.orEmpty(),
                refresh = it.second,
                accessToken = accessToken, locationId = it.first
            )
        }
    }

    fun refresh() {
        // Uses setValue, so this must run on the main thread.
        _refresh.value = true
    }
}
