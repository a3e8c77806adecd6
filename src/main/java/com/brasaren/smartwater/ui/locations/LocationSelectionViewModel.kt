/*
 * Exposes the chosen location, the location list and device alerts to the location-picking screen
 * as LiveData built from repository, DAO and preference flows. The chosen location is stored in
 * preferences, and selectedLocationId re-emits after each write. Device lookups are suspend calls,
 * and their results feed mapLocationToLocationArgsModel to build per-location argument models.
 */
package com.brasaren.smartwater.ui.locations

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.local.DeviceAlertDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.ui.locations.model.LocationArgModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSelectionViewModel @Inject constructor(
    repository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val deviceAlertDao: DeviceAlertDao,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {
    /**
     * Emits null while the SELECTED_LOCATION key has never been written.
     */
    var selectedLocationId = dataStore.data
        .map { it[SELECTED_LOCATION] }
        .asLiveData()

    val locations = repository.observeLocations().asLiveData()

    /**
     * The getter builds a fresh LiveData on every access, so callers should keep one reference
     * rather than re-reading the property.
     */
    val allAlerts: LiveData<List<DeviceAlert>>
        get() = deviceAlertDao.observeDeviceAlerts().asLiveData()

    fun setSelectedLocationId(locationId: String) {
        // The write runs asynchronously, so selectedLocationId reflects it only after the edit
        // completes.
        viewModelScope.launch {
            dataStore.edit { settings ->
                settings[SELECTED_LOCATION] = locationId
            }
        }
    }

    fun setOfActiveAlerts(alerts: List<DeviceAlert>): Set<String> {
        // Duplicates collapse and null locations drop: two matching alerts at "a" plus one with no
        // location give {"a"}.
        return alerts.filter { it.isSeverityNotInfo() }.mapNotNull { it.location }.toSet()
    }

    suspend fun getDevicesListAssociatedToLocation(locationId: String?): List<Device> =
        deviceRepository.getDevicesListAssociatedToLocation(locationId)

    /**
     * Null floLocationId or zipCode become empty strings, and the device flag and count both come
     * from the devices list.
     */
    fun mapLocationToLocationArgsModel(
        location: Location,
        devices: List<Device>,
        isDefaultLocation: Boolean
    ) = LocationArgModel(
        location.locationId,
        location.floLocationId ?: "",
        location.nickname,
        location.zipCode ?: "",
        devices.isNotEmpty(),
        isDefaultLocation,
        devices.size
    )
}
