/*
 * Holds UI state for one irrigation zone: the selected zone, the soil sensors of its device, and
 * the unit preference read once from the DataStore. Reads go through HydDeviceRepository and push
 * their results into LiveData for observers. Writes to a zone go through ZoneRepository. Both
 * fetch methods wait on the unit-loading job before calling the repository, so each request
 * carries the loaded preference. Most write operations return LiveData so the caller can observe
 * progress and the result, while media deletion only logs its outcome.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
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
import com.brasaren.smartwater.base.data.remote.hyd.CreateZoneMediaResponse
import com.brasaren.smartwater.base.data.remote.hyd.DeleteZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import com.brasaren.smartwater.tracking.FirebaseTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ZoneViewModel @Inject constructor(
    private val zoneRepository: ZoneRepository,
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private val _zone = MutableLiveData<Zone>()
    val zone: LiveData<Zone>
        get() = _zone

    /**
     * Stays "imperial" until the init job finishes, so a caller reading unitPreference before then
     * sees the default.
     */
    private var _unitPreference: String = "imperial" // Store unit preference
    val unitPreference: String
        get() = _unitPreference

    private val _soilSensors = MutableLiveData<List<SoilSensor>>()
    val soilSensors: LiveData<List<SoilSensor>>
        get() = _soilSensors

    /**
     * Finishes once the preference has been loaded; the fetch methods join it so the load always
     * happens before their request.
     */
    private val unitJob: Job

    init {
        unitJob = viewModelScope.launch {
            // Get the unit preference once during initialization
            val unit = dataStore.getUnit()
            // A missing stored value keeps the "imperial" default.
            _unitPreference = unit ?: "imperial"
        }
    }

    fun updateZone(zone: Zone) {
        this._zone.value = zone
    }

    fun fetchAndUpdateDeviceSensors(deviceId: String) {
        viewModelScope.launch {
            // Without this join, a call made right after construction could send the request with
            // the default unit instead of the stored one. Once the job has completed, join returns
            // immediately.
            unitJob.join()
            hydDeviceRepository.getDevice(
                deviceId,
                _unitPreference,
                Expand.MEDIA.expand,
                Expand.ADDONS.expand
            ).collect { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: Get Zones")
                        // A null anywhere along this chain leaves the previous sensor list in
                        // place rather than clearing it.
                        val soilSensors = response.data?.irrigation?.soilSensors
                        if (soilSensors != null) {
                            _soilSensors.value = soilSensors
                        }
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Get Zones")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: Get Zones")
                        // Errors go only to logging and tracking; the LiveData is not updated, so
                        // observers keep the last value.
                        FirebaseTracker().trackError(
                            "Error in getting zones: ${response.errorMessage}", Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the whole device and picks the zone whose id equals zoneId. If no zone matches, the
     * current zone is left unchanged. Every Success the flow emits repeats this lookup and may
     * replace the zone again.
     */
    fun fetchAndUpdateZone(
        deviceId: String,
        zoneId: String
    ) {
        viewModelScope.launch {
            unitJob.join()
            hydDeviceRepository.getDevice(
                deviceId,
                _unitPreference,
                Expand.MEDIA.expand,
                Expand.ADDONS.expand
            ).collect { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: Get Zones")
                        val zone =
                            response.data?.irrigation?.zones?.find { zoneItem -> zoneItem.id == zoneId }
                        if (zone != null) {
                            updateZone(zone)
                        }
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Get Zones")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: Get Zones")
                        FirebaseTracker().trackError(
                            "Error in getting zones: ${response.errorMessage}", Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            }
        }
    }

    fun uploadZoneMedia(
        deviceId: String,
        zoneId: String,
        zoneMediaRequest: ZoneMediaRequest
    ): LiveData<NetworkResult<CreateZoneMediaResponse>> {
        // Nothing is uploaded until the returned LiveData gains an active observer, because
        // asLiveData only starts collecting the flow at that point.
        return zoneRepository.uploadMedia(deviceId, zoneId, zoneMediaRequest).asLiveData()
    }

    /**
     * Sends a DeleteZoneMediaRequest built from its defaults. Since the response is only logged,
     * callers get no signal of success or failure.
     */
    fun deleteAllMediaForZone(deviceId: String, zoneId: String) {
        viewModelScope.launch {
            zoneRepository.deleteMedia(deviceId, zoneId, DeleteZoneMediaRequest()).collect { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: delete zone media")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: delete zone media")
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: delete zone media")
                    }
                }
            }
        }
    }

    /**
     * Only wiredOverride is set, to false. This is the same request that updateManuallyAddedZone
     * sends when shouldAdd is false.
     */
    fun removeZone(deviceId: String, zoneId: String): LiveData<NetworkResult<Void?>> {
        return zoneRepository.updateZone(
            deviceId, zoneId, ZoneRequest(
                wiredOverride = false
            )
        ).asLiveData()
    }

    /**
     * Only the enabled field is set in the request, so this changes nothing but the zone's enabled
     * state.
     */
    fun updateZoneStatus(deviceId: String, zoneId: String, isEnabled: Boolean): LiveData<NetworkResult<Void?>> {
        return zoneRepository.updateZone(
            deviceId, zoneId, ZoneRequest(
                enabled = isEnabled,
            )
        ).asLiveData()
    }

    /**
     * Setting wiredOverride to true adds the zone manually, and false undoes that, exactly as
     * removeZone does.
     */
    fun updateManuallyAddedZone(
        deviceId: String,
        zoneId: String,
        shouldAdd: Boolean
    ): LiveData<NetworkResult<Void?>> {
        return zoneRepository.updateZone(
            deviceId, zoneId, ZoneRequest(
                wiredOverride = shouldAdd
            )
        ).asLiveData()
    }
}
