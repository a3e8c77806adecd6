/*
 * Backs the location registration screen. It turns a location helper's enabled, loading and fix
 * events into LiveData, keeps the selected location id read from DataStore, and loads or updates
 * that location through the repository. The helper is started in init and finished in onCleared.
 * updateLocation needs setSelectedLocation or getLocationById to have stored the id first.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.location.Location
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.brasaren.smartwater.base.data.AbsentLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.LOCATION_ENTERED_MANUALLY
import com.brasaren.smartwater.base.extensions.getLocationEnteredManually
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.utils.LocationProviderHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LocationInfoViewModel @Inject constructor(
    private val locationProviderHelper: LocationProviderHelper,
    private val locationRepository: LocationRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isLocationServiceEnabled = MutableLiveData(false)
    val isLocationServiceEnabled: LiveData<Boolean> get() = _isLocationServiceEnabled

    private val _lastLocation = MutableLiveData<Location>()
    val lastLocation: LiveData<Location> get() = _lastLocation

    /**
     * Stays null until one of the DataStore reads below finishes. While it is null, updateLocation
     * makes no request.
     */
    private var _selectedLocation: String? = null

    init {
        startLocationHelper()
    }

    private fun startLocationHelper() {
        // The listener is set before the helper starts, so callbacks made while starting already
        // reach these fields. Each callback assigns value directly, which LiveData allows only on
        // the main thread.
        locationProviderHelper.setListener(object : LocationProviderHelper.LocationHelperListener {
            override fun onEnabled() {
                _isLocationServiceEnabled.value = true
            }

            override fun onDisabled() {
                _isLocationServiceEnabled.value = false
            }

            override fun onLoading(isLoading: Boolean) {
                _isLoading.value = isLoading
            }

            override fun onLocationResult(location: Location?) {
                _lastLocation.value = location
            }
        })

        locationProviderHelper.startLocationHelper()
    }

    fun getLocationInfo() {
        // Only asks the helper for updates. The results come back through onLocationResult into
        // lastLocation.
        locationProviderHelper.getLocationUpdates()
    }

    fun setSelectedLocation() {
        // The read runs in a coroutine, so _selectedLocation keeps its old value until the read
        // finishes.
        viewModelScope.launch {
            _selectedLocation = dataStore.getSelectedLocation()
        }
    }

    fun setLocationEnteredManually(isManually: Boolean) {
        viewModelScope.launch {
            dataStore.edit {
                it[LOCATION_ENTERED_MANUALLY] = isManually
            }
        }
    }

    /**
     * A missing stored flag counts as false.
     */
    suspend fun isLocationEnteredManually(): Boolean {
        return dataStore.getLocationEnteredManually() ?: false
    }

    /** Reads the selected location itself: the screen asks at once, before setSelectedLocation has read it. */
    fun getLocationById(): LiveData<com.brasaren.smartwater.base.data.model.Location> = liveData {
        _selectedLocation = dataStore.getSelectedLocation()
        // With no selected id nothing is emitted, and the LiveData gets no value.
        _selectedLocation?.let { emitSource(locationRepository.getLocationById(it)) }
    }

    /**
     * Sends the address fields together with the device's default time-zone id, such as
     * "America/New_York". With no selected id it returns AbsentLiveData.create() and sends
     * nothing.
     */
    fun updateLocation(
        streetAddress: String,
        city: String,
        state: String,
        zipCode: String,
        country: String
    ) = _selectedLocation?.let {
        val request = ExtraLocationInfoRequest(
            country = country,
            address = streetAddress,
            state = state,
            city = city,
            postalCode = zipCode,
            timeZone = TimeZone.getDefault().id
        )
        // asLiveData collects the flow only while the result has an active observer.
        return@let locationRepository.updateLocation(it, request).asLiveData()
    } ?: AbsentLiveData.create()

    override fun onCleared() {
        super.onCleared()

        // Pairs with the start in init.
        locationProviderHelper.finishLocationHelper()
    }
}
