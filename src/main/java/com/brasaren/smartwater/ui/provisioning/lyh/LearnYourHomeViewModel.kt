/*
 * Drives the learn-your-home routine. It asks LearningRepository to start, poll and stop a routine
 * execution, and fetches the device shadow from DeviceOverviewRepository when requested. clientId
 * must be set before start() or shadow(), because both read it at call time. Each repository flow
 * is turned into LiveData, so its work runs only while an observer is active.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.remote.vak.FineTuneYourDeviceResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LearningRepository
import com.brasaren.smartwater.base.extensions.getAccessToken

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LearnYourHomeViewModel @Inject constructor(
    private val repository: LearningRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Acts only as a trigger. Each shadow() call pushes Unit, and switchMap swaps in a fresh
     * getVakShadow source built from the clientId and accessToken current at that moment.
     */
    private val _vakShadowRequestAction = MutableLiveData<Unit>()
    val vakShadowResponseLiveData: LiveData<Resource<String>> =
        _vakShadowRequestAction.switchMap {
            deviceOverviewRepository.getVakShadow(clientId, accessToken)
        }

    var clientId = ""
    var destination: String = ""
    /**
     * Stays "" until the datastore read in init finishes, so an early shadow() request carries
     * that value.
     */
    private var accessToken = ""

    init {
        viewModelScope.launch {
            // A missing stored token falls back to "".
            accessToken = dataStore.getAccessToken() ?: ""
        }
    }

    fun shadow() {
        _vakShadowRequestAction.value = Unit
    }

    fun start(): LiveData<NetworkResult<JsonObject>> {
        // The request body has the form {"clientId": <clientId>, "routine": "learnyourhome"}.
        val body = JsonObject().apply {
            addProperty("clientId", clientId)
            addProperty("routine", "learnyourhome")
        }
        return repository.start(body).asLiveData()
    }

    fun getLearnYourHomeStatus(executionArn: String): LiveData<NetworkResult<FineTuneYourDeviceResponse>> =
        repository.getStatus(executionArn).asLiveData()

    fun stop(executionArn: String): LiveData<NetworkResult<JsonObject>> =
        repository.stop(executionArn).asLiveData()

}
