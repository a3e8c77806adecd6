/*
 * Loads the water devices of the current location and publishes their detailed records as
 * observable state. It also writes an away-mode flag to preferences. Creating the ViewModel starts
 * the load: the location list is fetched on the IO dispatcher, then each device is looked up in
 * detail and merged into one list keyed by id, with failures flagging the matching entry rather
 * than removing it.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.AWAY_MODE_NAVIGATE_HOME
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ManualOverrideSelectionViewModel
@Inject constructor(private val floRepository: FloRepository, private val dataStore: DataStore<Preferences>): ViewModel() {

    // Null until the first successful lookup; after that the same list instance is edited in place
    // and reassigned to notify observers.
    private val _floDevices = MutableLiveData<ArrayList<FloDevice>>()
    val floDevices: LiveData<ArrayList<FloDevice>>
        get() = _floDevices

    init {
        refreshDevices()
    }

    fun refreshDevices() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val floDevices = floRepository.getDevicesInCurrentLocation()
                getFlowDevices(floDevices)
            }
        }
    }

    fun updateAwayMode() {
        // MainScope is not tied to this ViewModel, so clearing the ViewModel does not cancel the
        // preference write.
        MainScope().launch {
            dataStore.edit { it[AWAY_MODE_NAVIGATE_HOME] = "true" }
        }
    }

    private suspend fun getFlowDevices(floDevicesByMoen: List<Device>) {
        // viewModelScope runs on the main dispatcher, so the collection leaves the IO context and
        // the LiveData value can be set directly; this launch returns at once.
        viewModelScope.launch {
            floDevicesByMoen.forEach {
                // collect suspends until each device's flow finishes, so lookups run one device at
                // a time in list order.
                floRepository.getDevice(it.clientId, expand = FloDevice.Expand.PES.expand).collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            result.data?.let {
                                Timber.d("**** Success Retrieving flo device on the HomeViewModel **** ${result.data}")
                                val floDevicesList = _floDevices.value
                                if (!floDevicesList.isNullOrEmpty()) {
                                    // Merges by id: with [A, B] held, a result with B's id
                                    // replaces index 1, while a new C is appended, giving [A, B,
                                    // C].
                                    val index = floDevicesList.indexOfFirst { device -> device.id == it.id }
                                    if (index != -1)
                                        floDevicesList[index] = it
                                    else
                                        floDevicesList.add(it)
                                    _floDevices.value = floDevicesList
                                } else {
                                    _floDevices.value = arrayListOf(it)
                                }
                            }
                        }

                        is NetworkResult.Loading -> {
                        }

                        is NetworkResult.Error -> {
                            Timber.e("**** Error Retrieving flo device on the HomeViewModel **** ${result.errorMessage} ** id: ${it.clientId}")
                            // Marks the held entry whose id equals the failed device's clientId;
                            // when no entry matches, or nothing is held yet, the value is left
                            // unchanged.
                            _floDevices.value?.let { devices ->
                                devices.firstOrNull { device -> device.id == it.clientId }?.let { erroredDevice ->
                                    erroredDevice.hasAPIError = true
                                    Timber.e("Flo devices updated with errors.")
                                    _floDevices.value = devices
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
