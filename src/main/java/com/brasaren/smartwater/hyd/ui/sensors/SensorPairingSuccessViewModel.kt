/*
 * Renames a paired sensor by sending a device update whose request carries only the new nickname.
 * The unit system sent with the update is read from the DataStore when the view model is created.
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
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SensorPairingSuccessViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * "imperial" is used until the read launched in init finishes, and it is kept if getUnit
     * returns null.
     */
    private var _unitPreference: String = "imperial"

    init {
        // The read is asynchronous, so an updateSensor call made before it completes sends
        // "imperial" whatever the stored preference is.
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * Each call returns a new LiveData wrapping the repository's flow; the response also has its
     * add-ons expanded through Expand.ADDONS.
     */
    fun updateSensor(duid: String, sensorName: String): LiveData<NetworkResult<HydDevice>> {

        return hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            expandMedia = Expand.ADDONS.expand,
            updateDeviceRequest = UpdateDeviceRequest(
                nickname = sensorName
            )
        ).asLiveData()
    }

}
