/*
 * Lets the device sub-setting screen read and update one HydDevice through HydDeviceRepository,
 * sending the user's unit preference with each call. It also holds a flag the screen sets once a
 * value has been edited. The unit preference is loaded from the DataStore when the ViewModel is
 * created, and each repository Flow is turned into LiveData for the screen to observe.
 */
package com.brasaren.smartwater.hyd.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceSubSettingViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>,
) : ViewModel() {

    /**
     * Stays "imperial" until the DataStore read in init finishes, or when no unit is stored;
     * requests made before then send "imperial".
     */
    private var _unitPreference = "imperial"

    private var _isValueChanged = MutableLiveData(false)

    init {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun isValueChanged(): LiveData<Boolean> = _isValueChanged

    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun valueChanged(isValueChanged: Boolean) {
        _isValueChanged.value = isValueChanged
    }

    fun updateRainAndFlowSensor(
        duid: String,
        irrigationRequest: IrrigationRequest
    ): LiveData<NetworkResult<HydDevice>> {
        // Only the sprinkler part of the update request is filled, from irrigationRequest. Each
        // call returns a separate LiveData backed by a new repository Flow.
        return hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = irrigationRequest
            )
        ).asLiveData()
    }

    /**
     * method to call repository to get device status;
     * @param duid string id of selected device;
     * @param expandMedia optional media expansion;
     * @param expandAddons optional addons expansion;
     * @return NetworkResult of HydDevice wrapped in liveData; */
    fun getDevice(
        duid: String,
        expandMedia: String? = null,
        expandAddons: String? = null
    ): LiveData<NetworkResult<HydDevice>> {
        return hydDeviceRepository.getDevice(
            duid,
            _unitPreference,
            expandMedia,
            expandAddons
        ).asLiveData()
    }

}
