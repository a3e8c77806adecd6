/*
 * Exposes soil sensor history to the UI as LiveData, fetched through UsageRepository in the user's
 * stored unit system. The unit starts as "imperial" and is replaced once the DataStore read in
 * init completes, so every history request carries whichever unit is current at call time.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensorHistoryResponse
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SensorHistoryViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val usageRepository:UsageRepository,
) : ViewModel() {

    private var _unitPreference: String

    val unitPreference: String
        get() = _unitPreference

    init {
        _unitPreference = "imperial"
        // Reads the stored unit asynchronously; a null result keeps "imperial".
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun getSoilSensorHistory(sensorDuid: String,
                             timezoneOffset: Long,
                             startDate: String? = null,
                             endDate: String? = null): LiveData<NetworkResult<SoilSensorHistoryResponse>> {
        // Each call builds a new repository flow and LiveData, so observers of earlier calls are
        // unaffected.
        return usageRepository.getSoilSensorHistory(sensorDuid, timezoneOffset, startDate, endDate, _unitPreference).asLiveData()
    }
}
