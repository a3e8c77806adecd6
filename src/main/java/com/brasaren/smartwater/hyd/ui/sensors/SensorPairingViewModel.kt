/*
 * Starts and cancels soil-sensor provisioning on a device by sending a sprinkler command through
 * the repository's device-update call. provisionSoilSensor sends PROVISION_SOIL_SENSOR, and
 * stopProvisionSoilSensor sends CANCEL for the given duid. Both attach the unit system read from
 * the DataStore and expand add-ons, and both return the result as LiveData of HydDevice.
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
import com.brasaren.smartwater.base.data.remote.hyd.CMD
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SensorPairingViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * "imperial" is used until the read launched in init finishes, and it is kept if getUnit
     * returns null.
     */
    private var _unitPreference: String = "imperial"


    init {
        // Any command issued before this read completes carries "imperial" rather than the stored
        // unit.
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * The command travels in the request's sprinkler field as an IrrigationRequest; no nickname is
     * set in this request.
     */
    fun provisionSoilSensor(duid: String): LiveData<NetworkResult<HydDevice>> {
        return hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            expandMedia = Expand.ADDONS.expand,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(cmd = CMD.PROVISION_SOIL_SENSOR)
            )
        ).asLiveData()
    }

    /**
     * Sends CANCEL to the device named by duid. To end a provisioning run started with
     * provisionSoilSensor, pass the same duid that started it.
     */
    fun stopProvisionSoilSensor(duid: String): LiveData<NetworkResult<HydDevice>> {
        return hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            expandMedia = Expand.ADDONS.expand,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(cmd = CMD.CANCEL)
            )
        ).asLiveData()
    }

}
