/*
 * Holds the state of one device screen. Setting the client id drives a device lookup, and shadow
 * reads and writes go through the repository with an access token loaded from the preference
 * store. The token is read asynchronously in init, so calls made before it loads pass the initial
 * token value. Re-setting the client id afterwards makes the device lookup run again.
 */
package com.brasaren.smartwater.nab

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import kotlinx.coroutines.launch

class NabViewModel(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    val _clientId = MutableLiveData<String>()
    val clientId: LiveData<String>
        get() = _clientId

    val _shadow = MutableLiveData<NabShadow>()
    val shadow: LiveData<NabShadow>
        get() = _shadow

    private var accessToken: String = ""

    /**
     * switchMap calls getDevice again each time a client id is set and drops the previous source.
     * Until an id is set, device holds no value.
     */
    val device: LiveData<Resource<Device>> = _clientId.switchMap { clientId ->
        deviceOverviewRepository.getDevice(clientId, false, accessToken)
    }

    fun updateDevice(clientId: String, nickname: String): LiveData<Resource<String>> {
        return deviceOverviewRepository.updateDevice(clientId, nickname, accessToken)
    }

    fun updateShadow(payload: Map<String, Any>): LiveData<Resource<String>> {

        // Without a client id no request is made, and an AbsentLiveData is returned instead.
        return if (_clientId.value.isNullOrEmpty()) {
            AbsentLiveData.create()
        } else {
            val shadowRequest = ShadowRequest(clientId.value!!, payload)

            deviceOverviewRepository.updateShadow(shadowRequest, accessToken)
        }
    }

    fun setClientId(clientId: String) {
        _clientId.value = clientId
    }

    /**
     * Only stores the given shadow locally; unlike the payload overload, it sends nothing to the
     * repository.
     */
    fun updateShadow(shadow: NabShadow) {
        _shadow.value = shadow
    }

    init {
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken() ?: ""
            // Setting the same id again still notifies observers, so device is re-fetched now that
            // the token is known. If no id has been set yet, nothing happens.
            _clientId.value?.let { _clientId.value = it }
        }
    }

    fun fetchShadow(): LiveData<Resource<String>> {
        // Same guard as updateShadow: no client id means no repository call.
        return if (_clientId.value.isNullOrEmpty()) {
            AbsentLiveData.create()
        } else {
            deviceOverviewRepository.getShadow(clientId.value!!, accessToken)
        }
    }

    var cameFromHomeAndPopBack : Boolean = false

    val name = MutableLiveData<String>()
}
