/*
 * Decides whether a WaterSense widget should be shown. It combines irrigation schedules fetched
 * for each HYD device, a start time saved in DataStore and a per-location onboarding flag.
 * updateWidget launches one schedule request per device id. Every result updates counters shared
 * by those coroutines and then calls updateShouldDisplayWidget, which reads DataStore and
 * publishes the outcome through shouldDisplayWidget. If setWaterSenseWidgetStartTime has never
 * stored a start time, the range check fails and the widget stays hidden.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.SMART_WATERING_WIDGET_START_TIME
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.extensions.getSmartWateringWidgetStartTime
import com.brasaren.smartwater.base.extensions.isWaterSenseOnboardingCompleted
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.extensions.isWithinRange
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class WaterSenseViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>,
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * Cleared at the start of each updateWidget call and set by any response holding a schedule
     * with waterSense false. It is read by every coroutine that call launched and by
     * updateShouldDisplayWidget.
     */
    private var hasDeactivatedSmartWatering = false
    private val _shouldDisplayWidget = MutableLiveData<Boolean>()
    val shouldDisplayWidget: LiveData<Boolean>
        get() = _shouldDisplayWidget

    fun setWaterSenseWidgetStartTime() {
        viewModelScope.launch {
            // The time is written only once, so later calls keep the first stored time as the
            // start of the display window.
            if (dataStore.getSmartWateringWidgetStartTime() == null) {
                dataStore.edit { preferences ->
                    preferences[SMART_WATERING_WIDGET_START_TIME] = System.currentTimeMillis()
                }
            }
        }
    }

    fun updateWidget(devices: List<Device>, currentLocationId: String) {
        hasDeactivatedSmartWatering = false
        val deviceIds = devices.filter { device -> device.deviceType == "HYD" }
            .map { device -> device.duid }
        // Only non-null ids are counted, matching the requests that get launched; for example,
        // three HYD devices with one null duid give 2.
        var pendingDevices = deviceIds.count { deviceId -> deviceId != null }
        var anyRequestFailed = false
        deviceIds.forEach { deviceId ->
            if (deviceId != null && !hasDeactivatedSmartWatering){
                viewModelScope.launch {
                    val request = ScheduleListRequest(deviceId)
                    irrigationScheduleRepository.getSchedules(request).collect {
                        when {
                            it is NetworkResult.Success -> {
                                // Deactivated when at least one schedule has waterSense false. For
                                // example, items with waterSense values [true, false] leave one
                                // match, so the result is true. Null data or items count as not
                                // deactivated.
                                val deactivated = !it.data?.items?.filter { schedule ->
                                    schedule.waterSense == false
                                }.isNullOrEmpty()
                                if (deactivated) {
                                    hasDeactivatedSmartWatering = true
                                }
                                pendingDevices--
                                // Once every device has answered and no schedule has WaterSense
                                // turned off, onboarding is marked complete for this location and
                                // the widget stays hidden there afterwards.
                                if (pendingDevices == 0 && !anyRequestFailed && !hasDeactivatedSmartWatering) {
                                    // This stores true under the location id passed in, not under
                                    // the selected location that updateShouldDisplayWidget reads.
                                    setWaterSenseOnboardingCompleted(currentLocationId)
                                }
                                updateShouldDisplayWidget()
                            }

                            // A failed request does not count as deactivated.
                            it is NetworkResult.Error -> {
                                anyRequestFailed = true
                                pendingDevices--
                                updateShouldDisplayWidget()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateShouldDisplayWidget() {
        viewModelScope.launch {
            // Onboarding is read for the location selected in DataStore; if there is none, it
            // counts as not completed.
            val isWaterSenseOnboardingCompleted = dataStore.getSelectedLocation()?.let { locationId ->
                dataStore.isWaterSenseOnboardingCompleted(locationId)
            } ?: false
            val smartWateringWidgetStartTime = dataStore.getSmartWateringWidgetStartTime()
            // Without a stored start time, the date check is false and the widget is hidden
            // whatever the schedules say.
            val isCurrentDateInWidgetDisplayTimeRange = if (smartWateringWidgetStartTime!= null) Date().isWithinRange(smartWateringWidgetStartTime, 14) else false
            Timber.d("WaterSenseWidget: hasDeactivatedSmartWatering: $hasDeactivatedSmartWatering, isWaterSenseOnboardingCompleted = $isWaterSenseOnboardingCompleted, isCurrentDateInWidgetDisplayTimeRange = $isCurrentDateInWidgetDisplayTimeRange in updateShouldDisplayWidget")
            // Shown only when all three hold: a deactivated schedule was seen, onboarding is not
            // complete and the date is in range.
            _shouldDisplayWidget.value =
                hasDeactivatedSmartWatering && !isWaterSenseOnboardingCompleted && isCurrentDateInWidgetDisplayTimeRange
        }
    }

    fun resetDisplayWidget() {
        // Only the LiveData changes; stored values stay as they are, so the next
        // updateShouldDisplayWidget can show the widget again.
        _shouldDisplayWidget.value = false
    }

    /**
     * The repository flow is collected only while the returned LiveData has an active observer.
     */
    fun enableWaterSenseForAllSchedules(deviceId: String): LiveData<NetworkResult<ScheduleListResponse>> =
        irrigationScheduleRepository.enableWaterSenseForAllSchedules(deviceId).asLiveData()

    /**
     * The location id itself is used as the name of a boolean preference key, and the write
     * completes asynchronously in viewModelScope.
     */
    fun setWaterSenseOnboardingCompleted(locationId: String) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(locationId)] = true
            }
        }
    }

}
