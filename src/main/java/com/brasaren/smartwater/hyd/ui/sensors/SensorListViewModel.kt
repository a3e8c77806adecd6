/*
 * Loads a HydDevice with its add-ons for the sensor list, in the unit read from DataStore at init.
 * Until that read finishes, or when nothing is stored, the unit is "imperial". getSensors hands
 * the repository flow to the UI as LiveData, while getHydDevice also expands media and only drives
 * the flow.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SensorListViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private var _unitPreference: String

    val unitPreference: String
        get() = _unitPreference

    init {
        _unitPreference = "imperial"
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * Returns a fresh LiveData on each call, requesting add-ons but no media, in the unit current
     * at call time.
     */
    fun getSensors(duid: String): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.getDevice(
            deviceId = duid,
            units = _unitPreference,
            expandMedia = null,
            expandAddons = Expand.ADDONS.expand
        ).asLiveData()

    fun getHydDevice(duid: String) {
        viewModelScope.launch {
            // collect() discards every emission; the flow just runs in viewModelScope and is
            // cancelled when the ViewModel is cleared.
            hydDeviceRepository.getDevice(
                deviceId = duid,
                units = _unitPreference,
                expandMedia = Expand.MEDIA.expand,
                expandAddons = Expand.ADDONS.expand
            ).collect()
        }
    }
}
