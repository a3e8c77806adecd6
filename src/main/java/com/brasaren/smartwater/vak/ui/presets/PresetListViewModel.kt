/*
 * Supplies a preset list screen with presets fetched from the repository, along with run, delete
 * and shadow-update calls that each pass the stored access token. Init loads that token and then
 * publishes the federated identity. The presets chain waits on the identity, so its first fetch
 * sees the loaded token. Refresh requests go through a boolean LiveData nested inside the identity
 * switchMap, so each refresh repeats the list call for the current identity.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class PresetListViewModel @Inject constructor(
    private val presetRepository: PresetRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * Set from outside before run is called; while it is still null, run sends an empty client id.
     */
    var clientId: String? = null
    private val _refresh = MutableLiveData(false)
    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String>
        get() = _federatedIdentity
    private var accessToken = ""

    init {
        viewModelScope.launch {
            // Read before the identity is published, because publishing it starts the presets
            // fetch, which reads accessToken at that moment.
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    fun getRefresh(): LiveData<Boolean> {
        return _refresh
    }

    /** Asks once init has loaded the identity and the token, and again on each refresh. */
    val presets: LiveData<Resource<List<Preset>>> = federatedIdentity.switchMap { identity ->
        _refresh.switchMap {
            // The flag is false on the first fetch and true after any refresh(); setting true
            // again still re-triggers the fetch, since MutableLiveData notifies on every set.
            presetRepository.list(identity, it, accessToken)
        }
    }

    fun run(id: String): LiveData<Resource<PresetResponse>> {
        return presetRepository.run(id, clientId ?: "", accessToken)
    }

    val selectedPresetClicked = MutableLiveData<Preset>()

    fun delete(id: String): LiveData<Resource<Void>> = presetRepository.delete(id, accessToken)

    fun updateShadow(clientId: String, params: HashMap<String, Any?>): LiveData<Resource<String>> {
        return presetRepository.updateShadow(ShadowRequest(clientId, params), accessToken)
    }

    fun refresh() {
        _refresh.value = true
    }
}
