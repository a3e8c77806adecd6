/*
 * Backs the device settings screen with rename, delete and location lookup, each returning the
 * repository's LiveData unchanged. An init coroutine loads the access token from DataStore into a
 * mutable field. updateDevice and deleteDevice read that field at call time. getLocationById uses
 * no token.
 */
package com.brasaren.smartwater.flo.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeviceSettingsViewModel @Inject constructor(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * Starts empty and stays empty if DataStore yields null; it is replaced once the init
     * coroutine finishes.
     */
    private var accessToken = ""

    init {
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken() ?: ""
        }
    }

    /**
     * Passes the current token value, so a call made before the init coroutine completes sends the
     * empty string.
     */
    fun updateDevice(clientId: String, nickname: String): LiveData<Resource<String>> =
        deviceOverviewRepository.updateDevice(clientId, nickname, accessToken)

    fun deleteDevice(clientId: String): LiveData<Resource<Device>> = deviceOverviewRepository.deleteDevice(clientId, accessToken)

    /**
     * Looks up by the Flo location id through LocationRepository without any token.
     */
    fun getLocationById(locationId: String): LiveData<Location> = locationRepository.getLocationByFloId(locationId)
}
