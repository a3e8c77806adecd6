/*
 * Holds the zone and sensor list for the thresholds screen and publishes them together as one pair
 * through soilSensorViewState. initialize must run before updateZone or updateSoilSensorList,
 * because those two methods use !! on the fields it sets. After the first call, initialize only
 * sets the flag again, so the stored state is kept when the screen calls it again. Saving goes
 * through ZoneRepository.updateZone with the current unit preference and is exposed as LiveData.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SoilSensorThresholdsViewModel @Inject constructor(
    private val zoneRepository: ZoneRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private var isInitialized = false
    private var sensorList: List<SoilSensor>? = null
    private var zone: Zone? = null
    /**
     * The value stays "imperial" until the DataStore read in init completes, and also whenever
     * getUnit returns null. A save made before that read completes sends "imperial".
     */
    private var _unitPreference = "imperial"
    val unitPreference get() = _unitPreference
    private var _isValueChanged = MutableLiveData(false)
    fun isValueChanged(): LiveData<Boolean> = _isValueChanged
    private val _soilSensorViewState = MutableLiveData<Pair<Zone, List<SoilSensor>>>()
    val soilSensorViewState: LiveData<Pair<Zone, List<SoilSensor>>> get() = _soilSensorViewState

    init {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun initialize(zoneD: Zone, list: List<SoilSensor>) {
        // After the first call, the new zone and list are dropped, so the existing view state is
        // not overwritten.
        if (!isInitialized) {
            zone = zoneD
            sensorList = list
            _soilSensorViewState.value = Pair(zoneD, list)
        }
        isInitialized = true
    }

    fun updateZone(zone: Zone) {
        this.zone = zone
        // If this is called before initialize, sensorList is null and !! throws
        // NullPointerException.
        _soilSensorViewState.value = Pair(this.zone!!, sensorList!!)
    }

    fun updateSoilSensorList(list: List<SoilSensor>) {
        sensorList = list
        _soilSensorViewState.value = Pair(this.zone!!, sensorList!!)
    }

    fun valueChanged(isValueChanged: Boolean) {
        _isValueChanged.value = isValueChanged
    }

    fun saveSoilSensorThresholds(
        deviceId: String,
        zoneId: String,
        zoneSoilSensorRequest: ZoneRequest.ZoneSoilSensorRequest
    ): LiveData<NetworkResult<Void?>> {
        // The request carries the unit preference and a list holding just the one sensor request
        // passed in.
        return zoneRepository.updateZone(
            deviceId = deviceId,
            zoneId = zoneId,
            zoneRequest = ZoneRequest(
                units = unitPreference,
                soilSensors = mutableListOf(
                    zoneSoilSensorRequest
                )
            )
        ).asLiveData()
    }
}
