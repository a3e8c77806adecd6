/*
 * Backs the sensor renaming screen. It sends a new sensor name through the device repository and
 * keeps a list of the names already taken. The unit preference is read once from DataStore, in a
 * coroutine started at construction, and is passed with every update request. The name list is
 * filled either from soil sensor nicknames or from a list the caller supplies, and each fill
 * replaces the previous contents.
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
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CustomizeSensorNameViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    private var _currentSensorNames = mutableListOf<String>()
    /**
     * The getter returns the backing list itself, so anyone holding it sees later clears and
     * refills.
     */
    val currentSensorNames: List<String>
        get() = _currentSensorNames

    /**
     * This default is sent by updateSensor until the init coroutine finishes, and it is also kept
     * when getUnit returns null.
     */
    private var _unitPreference = "imperial"

    init {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * Each call starts a new update request carrying only the name, with the add-ons expansion,
     * and exposes its result stream as LiveData.
     */
    fun updateSensor(sensorId: String, sensorName: String): LiveData<NetworkResult<HydDevice>> =
            hydDeviceRepository.updateDevice(
                    sensorId,
                    _unitPreference,
                    expandMedia = Expand.ADDONS.expand,
                    updateDeviceRequest = UpdateDeviceRequest(sensorName)
            ).asLiveData()

    fun updateCurrentSensorNames(soilSensors: List<SoilSensor>?) {
        // A null list leaves the current names untouched, while any non-null list, even an empty
        // one, clears them first. For nicknames "A", null and "B", the list becomes ["A", "B"],
        // and duplicate nicknames are kept.
        soilSensors?.let { sensors ->
            _currentSensorNames.clear()
            sensors.forEach { sensor ->
                sensor.nickname?.let { name ->
                    _currentSensorNames.add(name)
                }
            }
        }
    }

    fun updateSensorNamesWithCurrentList(currentNames: List<String>) {
        // The caller's entries are copied into the backing list, so later changes to currentNames
        // do not show up here.
        _currentSensorNames.clear()
        _currentSensorNames.addAll(currentNames)
    }
}
