/*
 * Backs a single-preset screen that loads one preset by id, creates, updates and deletes presets,
 * and sends shadow updates for a client id. Init reads the federated identity and then the access
 * token in one coroutine, which is kept as tokenRead. Create and delete join that job before using
 * either value, while the other calls use whatever values are held when they run. A string set
 * through saveTempPreset is republished through device.
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PresetViewModel(
    private val presetRepository: PresetRepository,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String>
        get() = _federatedIdentity
    private var accessToken = ""
    private val tokenRead: Job

    init {
        tokenRead = viewModelScope.launch {
            _federatedIdentity.value = getFederatedIdentity()!!
            accessToken = dataStore.getAccessToken() ?: ""
        }
    }

    private val _presetId = MutableLiveData<String>()
    /**
     * Fetches again each time setPresetId posts an id, using the token held at that moment.
     */
    val preset = _presetId.switchMap {
        presetRepository.get(it, accessToken)
    }
    val device: LiveData<String>
        get() {
            return _device
        }

    fun setClientId(clientId: String) {
        _clientId = clientId
    }

    fun setPresetId(id: String) {
        _presetId.value = id
    }

    /**
     * Adds keys to the caller's own map, replacing any federatedIdentity or locale already in it;
     * a default locale of English in the US yields "en_US".
     */
    fun create(params: HashMap<String, Any>): LiveData<Resource<Preset>> = liveData {
        tokenRead.join()
        params["federatedIdentity"] = federatedIdentity.value!!
        params["locale"] = Locale.getDefault().toString()
        emitSource(presetRepository.create(params, accessToken))
    }

    fun update(preset: Preset): LiveData<Resource<Preset>> {
        // Throws if init hasn't yet published the identity, since this call does not wait on
        // tokenRead.
        preset.federatedIdentity = federatedIdentity.value!!
        preset.locale = Locale.getDefault().toString()
        return presetRepository.update(preset, accessToken)
    }

    fun updateShadow(params: Map<String, Any?>): LiveData<Resource<String>> {
        // Requires setClientId to have been called first; otherwise the !! throws.
        return presetRepository.updateShadow(ShadowRequest(_clientId!!, params), accessToken)
    }

    fun updateShadow(shadowRequest: ShadowRequest): LiveData<Resource<String>> {
        return presetRepository.updateShadow(shadowRequest, accessToken)
    }

    var _clientId: String? = null

    private val _device = MutableLiveData<String>()

    fun saveTempPreset(temperature: String) {
        _device.value = temperature
    }

    fun delete(id: String): LiveData<Resource<Void>> = liveData {
        tokenRead.join()
        emitSource(presetRepository.delete(id, accessToken))
    }
}
