/*
 * Gives a screen a device's weather as LiveData and records which unit system was used. The unit
 * is read from DataStore preferences into one shared field at construction and again whenever a
 * weather LiveData becomes active. unitPreference therefore shows whichever read finished last.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import com.brasaren.smartwater.base.extensions.getCurrentWeatherStationName
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.WeatherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class WeatherOverviewViewModel @Inject constructor(
    private val weatherRepository: WeatherRepository,
    private val dataStore: DataStore<Preferences>
): ViewModel() {
    /**
     * Holds "imperial" until a DataStore read replaces it, so early reads of unitPreference see
     * this default.
     */
    private var _unitPreference: String = "imperial"
    val unitPreference: String
        get() = _unitPreference

    init {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    suspend fun getCurrentWeatherStation(): String? {
        return dataStore.getCurrentWeatherStationName()
    }

    /**
     * Reads the stored unit when the LiveData becomes active, before the request is made.
     * Each call builds a new LiveData.
     */
    fun getDeviceWeather(deviceId: String): LiveData<NetworkResult<DeviceWeather>> = flow {
        // An empty stored unit falls back to "imperial", the same default the field starts with.
        val unit = dataStore.getUnit().ifEmpty { "imperial" }
        _unitPreference = unit
        // Every emission from the repository flow is passed through, so observers see each state
        // it reports.
        emitAll(weatherRepository.getDeviceWeather(deviceId, unit))
    }.asLiveData()
}
