/*
 * Exposes a device's schedule summary, a single schedule, the schedule list and watering history
 * to the UI as LiveData, each made by turning a repository Flow into LiveData with asLiveData.
 * Each fetch call builds a new LiveData, so a screen should observe the returned object rather
 * than call again on every update. The summary chosen by the UI is held apart in a MutableLiveData
 * that updateScheduleSummary writes and irrigationScheduleSummary exposes. The unit preference is
 * shared state, loaded in init and loaded again by getWateringHistory before its request.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.IrrigationScheduleSummary
import com.brasaren.smartwater.base.data.model.hyd.WaterHistoryResponse
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceDetailsOverviewViewModel @Inject constructor(
    private val irrigationScheduleRepository: IrrigationScheduleRepository,
    private val usageRepository: UsageRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Stays "imperial" until the DataStore read in init finishes; getWateringHistory reads the
     * stored unit itself before its request.
     */
    private var _unitPreference = "imperial"
    /**
     * Holds the summary the UI last chose; it is not filled from getScheduleSummary by this class.
     */
    private val _irrigationScheduleSummary = MutableLiveData<IrrigationScheduleSummary>()
    val irrigationScheduleSummary: LiveData<IrrigationScheduleSummary>
        get() = _irrigationScheduleSummary

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so the field can still read "imperial" just after
            // construction; a null unit keeps the default.
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun getScheduleSummary(deviceId: String): LiveData<NetworkResult<IrrigationScheduleSummary>> =
        irrigationScheduleRepository.getScheduleSummary(deviceId).asLiveData()

    fun updateScheduleSummary(irrigationScheduleSummary: IrrigationScheduleSummary?) {
        // setValue must run on the main thread; a null passed here reaches observers as null.
        _irrigationScheduleSummary.value = irrigationScheduleSummary
    }

    /**
     * Reads the stored unit when the LiveData becomes active, before the request is made.
     * Each call builds a new LiveData.
     */
    fun getWateringHistory(duid: String, from: String?, limit: String?): LiveData<NetworkResult<WaterHistoryResponse>> = flow {
        // An empty stored unit falls back to "imperial", so the request always carries a unit.
        _unitPreference = dataStore.getUnit().ifEmpty { "imperial" }
        // Every value the repository flow emits, in order, is forwarded into the returned
        // LiveData.
        emitAll(usageRepository.getWateringHistory(duid, _unitPreference, from, limit))
    }.asLiveData()

    fun getSchedule(scheduleId: String): LiveData<NetworkResult<IrrigationSchedule>> =
        irrigationScheduleRepository.getSchedule(scheduleId).asLiveData()

    /**
     * The device id is wrapped in a ScheduleListRequest, the form the repository takes.
     */
    fun getSchedules(duid: String): LiveData<NetworkResult<ScheduleListResponse>> =
        irrigationScheduleRepository.getSchedules(
            ScheduleListRequest(duid)
        ).asLiveData()
}
