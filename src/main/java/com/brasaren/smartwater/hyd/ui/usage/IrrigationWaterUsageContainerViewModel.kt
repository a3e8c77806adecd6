/*
 * Holds the state and data calls for the irrigation water usage screen. A single UsageSearch
 * object is changed in place by the setters and stepping methods, then posted again through
 * usageSearchLiveData so observers redraw. The init coroutine loads the federated identity, access
 * token and unit preference from DataStore. getDevices needs that identity, and
 * checkFlowMeterStatus uses the unit read there. Usage data and device lists are returned as
 * LiveData for the caller to observe, while the flow sensor state is pushed into
 * isFlowMeterConnected.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.hyd.IrrigationWaterUsage
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class IrrigationWaterUsageContainerViewModel @Inject constructor (
    private val usageRepository: UsageRepository,
    private val lambdaUsageRepository: com.brasaren.smartwater.base.data.repositories.UsageRepository,
    private val dataStore: DataStore<Preferences>,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val hydDeviceRepository: HydDeviceRepository,
) : ViewModel() {

    /**
     * Every post carries the same UsageSearch instance, so observers always see its current fields
     * rather than a snapshot.
     */
    val usageSearchLiveData = MutableLiveData<UsageSearch>()
    val usageSearch = UsageSearch()
    /**
     * Keeps the full list from setDeviceOptions, while setFilteredDevices only narrows
     * usageSearch.devices.
     */
    var allDevices = listOf<Device>()

    val total = MutableLiveData<String>()

    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> = _federatedIdentity

    private var accessToken = ""
    /**
     * Stays "imperial" until the init coroutine reads DataStore, so a flow meter check started
     * earlier uses this default.
     */
    private var _unitPreference = "imperial"
    val unitPreference: String
        get() = _unitPreference

    internal val _isFlowMeterConnected = MutableLiveData<Boolean>()
    val isFlowMeterConnected: LiveData<Boolean>
        get() = _isFlowMeterConnected

    init {
        viewModelScope.launch {
            // Falls back to the cached Cognito identity id when DataStore has none stored.
            _federatedIdentity.value =
                dataStore.getFederatedIdentity() ?: cognitoCachingCredentialsProvider.cachedIdentityId
            accessToken = dataStore.getAccessToken() ?: ""
            // An empty stored unit also maps to imperial.
            _unitPreference = dataStore.getUnit().ifEmpty { "imperial" }
        }

        // Gives observers an initial search state before any setter runs.
        usageSearchLiveData.postValue(usageSearch)
    }

    fun setDeviceOptions(devices: List<Device>) {
        allDevices = devices
        usageSearch.devices = devices
        usageSearchLiveData.postValue(usageSearch)
    }

    fun setGallonSaved(isSaved: Boolean) {
        usageSearch.isGallonSaved = isSaved
        usageSearchLiveData.postValue(usageSearch)
    }

    fun setFilteredDevices(devices: List<Device>) {
        usageSearch.devices = devices
        usageSearchLiveData.postValue(usageSearch)
    }

    fun getUsageData(
        devices: String,
        timezoneOffset: Long,
        depth: String,
        startDate: String? = null,
        endDate: String? = null
    ): LiveData<NetworkResult<IrrigationWaterUsage>> {
        // The depth is lowercased before the request, so "Day" is sent as "day".
        return usageRepository.getIrrigationWaterUsage(
            devices,
            timezoneOffset,
            depth.lowercase(),
            startDate,
            endDate
        ).asLiveData()
    }

    fun getDevices(): LiveData<Resource<List<Device>>> {
        // The init coroutine must have set federatedIdentity before this call, or the !! throws;
        // accessToken is still "" if DataStore has not yet been read.
        return lambdaUsageRepository.getDevices(federatedIdentity.value!!, accessToken)
    }

    fun checkFlowMeterStatus(deviceId: String) {
        viewModelScope.launch {
            val lastDeviceResponse = hydDeviceRepository.getDevice(deviceId, _unitPreference, null, null)

            // Collecting suspends this coroutine for the flow's lifetime, and each emission
            // updates the connection state.
            lastDeviceResponse.collect { response ->
                when (response) {
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: checkFlowMeterStatus")
                    }
                    is NetworkResult.Success -> {
                        Timber.d("Success: checkFlowMeterStatus")
                        // A null anywhere along data, irrigation, flowSensor or connected reports
                        // the meter as disconnected.
                        _isFlowMeterConnected.value = response.data?.irrigation?.flowSensor?.connected ?: false
                    }
                    is NetworkResult.Error -> {
                        // On error the state is forced to false and the message is sent to
                        // tracking tagged with device type HYD.
                        Timber.e("Error: checkFlowMeterStatus %s", response.errorMessage)
                        _isFlowMeterConnected.value = false
                        FirebaseTracker().trackError(
                            "Error in getting flow meter status: ${response.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                    }
                }
            }
        }
    }

    fun setTimeframeAndSearchDate(timeframe: String, searchTimestamp: Long) {
        usageSearch.timeframe = timeframe
        // Both fields change before a single post, so observers see the timeframe and timestamp
        // updated together.
        usageSearch.setSearchTimestamp(searchTimestamp)
        usageSearchLiveData.postValue(usageSearch)
    }

    fun decrementSearchDate() {
        // UsageSearch itself decides the step size; this method only re-posts the changed object.
        usageSearch.decrementSearchDate()
        usageSearchLiveData.postValue(usageSearch)
    }

    fun incrementSearchDate() {
        usageSearch.incrementSearchDate()
        usageSearchLiveData.postValue(usageSearch)
    }
}
