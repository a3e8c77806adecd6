/*
 * Holds one mutable UsageSearch for the usage screen. Each change re-posts that same object
 * through usageSearchLiveData for the fragment to rebuild its pages. On creation it loads the
 * unit, access token and federated identity from stored data. getDevices then fetches the devices
 * once the identity is known, and getUsageData sends a usage query using the stored token.
 */
package com.brasaren.smartwater.ui.usage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.repositories.UsageRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UsageContainerViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val usageRepository: UsageRepository,
    private val dataStore: DataStore<Preferences>
) :
    BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * The same UsageSearch instance is posted each time, so observers read its current fields.
     * Several posts made before the main thread runs are delivered as one update.
     */
    val usageSearchLiveData = MutableLiveData<UsageSearch>()
    val usageSearch = UsageSearch()
    /**
     * The unfiltered device set from setDeviceOptions. The fragment compares its size with a
     * filter choice to decide whether to show the filter dot.
     */
    var allDevices = listOf<Device>()
    val total = MutableLiveData<String>()
    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> get() = _federatedIdentity

    private var accessToken = ""

    var unitPreference: String = "metric"

    /**
     * The token starts empty, so getUsageData called before this finishes sends an empty string;
     * getDevices waits for the identity, which is set after the token.
     */
    init {
        viewModelScope.launch {
            unitPreference = dataStore.getUnit() ?: "metric"
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity() ?: ""
        }
        // Posted straight away so the first observer gets the default search before the stored
        // values load.
        usageSearchLiveData.postValue(usageSearch)
    }

    fun setDeviceOptions(devices: List<Device>) {
        allDevices = devices
        usageSearch.devices = devices
        usageSearchLiveData.postValue(usageSearch)
    }

    /**
     * Changes only the devices in the search and leaves allDevices as it was, so the full set
     * stays available for comparison.
     */
    fun setFilteredDevices(devices: List<Device>) {
        usageSearch.devices = devices
        usageSearchLiveData.postValue(usageSearch)
    }

    fun getUsageData(
        clientId: String,
        depth: String,
        queryDate: Long,
        timezoneOffset: Long,
        deviceType: String
    ): LiveData<Resource<String>> {
        // The query covers one device at a time, wrapped in a single-element list.
        val map = mapOf(
            "devices" to listOf(clientId),
            "depth" to depth,
            "queryDate" to queryDate,
            "timezoneOffset" to timezoneOffset
        )
        return usageRepository.getUsage(map, accessToken, deviceType)
    }

    fun getDevices(): LiveData<Resource<List<Device>>> {
        // Each new identity value starts a new fetch. The token is read when that value arrives,
        // not when getDevices is called.
        return federatedIdentity.switchMap { usageRepository.getDevices(it, accessToken) }
    }

    /**
     * Sets the timeframe and date together and posts once, so observers see both changes in one
     * update.
     */
    fun setTimeframeAndSearchDate(timeframe: String, searchTimestamp: Long) {
        usageSearch.timeframe = timeframe
        usageSearch.setSearchTimestamp(searchTimestamp)
        usageSearchLiveData.postValue(usageSearch)
    }

    /**
     * Steps the date through UsageSearch and then re-posts it; incrementSearchDate works the same
     * way in the other direction.
     */
    fun decrementSearchDate() {
        usageSearch.decrementSearchDate()
        usageSearchLiveData.postValue(usageSearch)
    }

    fun incrementSearchDate() {
        usageSearch.incrementSearchDate()
        usageSearchLiveData.postValue(usageSearch)
    }
}
