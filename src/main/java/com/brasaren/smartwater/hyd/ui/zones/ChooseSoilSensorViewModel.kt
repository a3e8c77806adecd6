/*
 * Links or unlinks a soil sensor for a zone through the zone repository. Each request's result is
 * returned as LiveData, which collects only while it is observed.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseSoilSensorViewModel @Inject constructor(
    private val zoneRepository: ZoneRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Starts as imperial and is replaced by the stored unit once the init coroutine finishes. A
     * link request made before that still sends imperial.
     */
    private var _unitPreference: String = "imperial"

    init {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }


    /**
     * Sends a zone update that names only this sensor's client id, together with the current unit.
     */
    fun linkSoilSensor(
        deviceId: String,
        zoneId: String,
        linkedSensorClientId: Int
    ) = zoneRepository.updateZone(
        deviceId,
        zoneId,
        ZoneRequest(
            units = _unitPreference,
            soilSensors = mutableListOf(ZoneRequest.ZoneSoilSensorRequest(linkedSensorClientId))
        )
    ).asLiveData()

    fun unlinkSensorFromZone(deviceId: String, zoneId: String, sensorId: String) =
        zoneRepository.removeSensorFromZone(deviceId, zoneId, sensorId).asLiveData()
}
