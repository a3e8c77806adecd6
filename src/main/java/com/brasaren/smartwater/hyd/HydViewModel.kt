/*
 * Holds state for a hyd device screen: the selected device and client ids, the connection flag,
 * the last MQTT irrigation update, cached zones and the running schedule name. getDevice starts a
 * repository fetch each time deviceId changes. On success it also caches the zone list and
 * connection flag as side effects. Zone diagnostics and schedule changes go out as update requests
 * through the same repository. The unit preference and running schedule name load from DataStore
 * in a coroutine at construction, so calls made before that finishes see "imperial" and null.
 * Water restrictions come from fixed sample entries built locally.
 */
package com.brasaren.smartwater.hyd

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.RestrictDate
import com.brasaren.smartwater.base.data.model.hyd.RestrictTime
import com.brasaren.smartwater.base.data.model.hyd.RestrictedDays
import com.brasaren.smartwater.base.data.model.hyd.WaterRestrictFrequency
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CMD
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.RUNNING_SCHEDULE_NAME
import com.brasaren.smartwater.base.extensions.getRunningScheduleName
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.model.MqttIrrigationUpdateUIState
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

const val ERROR_CODE_INVALID_NAME = "invalid_name"
const val ZONE_IMAGE_DATA = "zone-image-data"

class HydViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    internal val dataStore: DataStore<Preferences>,
): ViewModel() {
    var cameFromHomeAndPopBack = false
    val name = MutableLiveData<String>()
    private val _deviceId = MutableLiveData<String>()
    private val _clientId = MutableLiveData<String>()
    /**
     * Filled only by getDevice on a Success result, so getZoneList returns an empty list until a
     * device has loaded.
     */
    internal var _zoneList: List<Zone> = emptyList()
    /**
     * Changes only when init or getCurrentRunningScheduleName reads DataStore;
     * saveRunningScheduleName writes DataStore without touching this field.
     */
    private var _runningScheduleName: String? = null
    internal val _isDeviceConnected = MutableLiveData<Boolean>()
    /**
     * Sent as the units argument of every repository call; it stays "imperial" until the init
     * coroutine has read DataStore.
     */
    private var _unitPreference = "imperial"
    private var _mqttIrrigationUpdateUIState = MutableLiveData<MqttIrrigationUpdateUIState>()
    private val _waterRestrictionList = MutableLiveData<List<WaterRestriction>>()
    /**
     * One ArrayList reused by every fetchWaterRestrictData call. The same instance is posted each
     * time, and LiveData dispatches it even though the reference is unchanged.
     */
    private val list = ArrayList<WaterRestriction>()

    init {
        viewModelScope.launch {
            // Both reads run in sequence in one coroutine; a null stored unit falls back to
            // "imperial".
            _unitPreference = dataStore.getUnit() ?: "imperial"
            _runningScheduleName = dataStore.getRunningScheduleName()
        }
    }

    val deviceId: LiveData<String>
        get() = _deviceId

    val clientId: LiveData<String>
        get() = _clientId

    fun setDeviceId(deviceId: String) {
        _deviceId.value = deviceId
    }

    fun setClientId(clientId: String) {
        _clientId.value = clientId
    }

    fun setDeviceConnectedStatus(isConnected: Boolean) {
        _isDeviceConnected.value = isConnected
    }

    fun isDeviceConnected(): LiveData<Boolean> {
        return _isDeviceConnected
    }

    fun getRunningScheduleName(): String? {
        return _runningScheduleName
    }

    /**
     * LiveData.setValue throws when called off the main thread, so MQTT callbacks must deliver
     * here on the main thread.
     */
    fun onMqttMessageUpdate(mqttIrrigationUpdateUIState: MqttIrrigationUpdateUIState) {
        Timber.d("Manual Run! onMqttMessageUpdate: $mqttIrrigationUpdateUIState")
        _mqttIrrigationUpdateUIState.value = mqttIrrigationUpdateUIState
    }

    /**
     * [RUNNING_SCHEDULE_NAME]
     * If schedule is running save the information in
     * dataStore, otherwise remove it.
     */
    fun saveRunningScheduleName(scheduleName: String?) {
        viewModelScope.launch {
            // A non-null name is stored under RUNNING_SCHEDULE_NAME; null removes that key so no
            // stale schedule name stays stored.
            if (scheduleName != null){
                dataStore.edit { preference ->
                    preference[RUNNING_SCHEDULE_NAME] = scheduleName
                } ?: dataStore.edit { it.remove(RUNNING_SCHEDULE_NAME) }
            }else {
                dataStore.edit { it.remove(RUNNING_SCHEDULE_NAME) }
            }
        }
    }

    /**
     * Re-reads the stored name asynchronously; getRunningScheduleName keeps returning the old
     * value until this coroutine completes.
     */
    fun getCurrentRunningScheduleName(){
        viewModelScope.launch {
            _runningScheduleName = dataStore.getRunningScheduleName()
        }
    }

    val mqttIrrigationUpdateUIState: LiveData<MqttIrrigationUpdateUIState> get() = _mqttIrrigationUpdateUIState

    /**
     * Each call builds a new switchMap chain. Whenever deviceId emits, the previous id's source is
     * dropped and a fetch starts for the new id with the current unit preference and expand
     * options. Nothing emits before setDeviceId has been called. Every result other than
     * NetworkResult.Success maps to null.
     */
    fun getDevice(
        expandMedia: String? = null,
        expandAddons: String? = null,
    ): LiveData<HydDevice?> = deviceId.switchMap {
        hydDeviceRepository.getDevice(it, _unitPreference, expandMedia, expandAddons).asLiveData().map { result ->
            return@map when (result) {
                is NetworkResult.Success -> {
                    // A null device or missing irrigation data gives an empty zone list, and a
                    // null device counts as not connected.
                    _zoneList = result.data?.irrigation?.zones ?: listOf()
                    _isDeviceConnected.value = result.data?.connected ?: false
                    result.data
                }
                else ->null
            }
        }
    }

    /**
     * Sends an AUDIT command to the sprinkler with media expanded. asLiveData collects the
     * repository flow only while the returned LiveData has an active observer.
     */
    fun runZoneDiagnostics(duid: String): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.updateDevice(
            duid, _unitPreference,
            Expand.MEDIA.expand,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(cmd = CMD.AUDIT)
            )
        ).asLiveData()

    /**
     * Wraps the caller's IrrigationRequest as the sprinkler part of an update, with no expand
     * options.
     */
    fun updateSchedulesEnabled(
        duid: String,
        irrigationRequest: IrrigationRequest
    ): LiveData<NetworkResult<HydDevice>> = hydDeviceRepository.updateDevice(
        deviceId = duid,
        units = _unitPreference,
        updateDeviceRequest = UpdateDeviceRequest(sprinkler = irrigationRequest)
    ).asLiveData()

    fun getZoneList(): List<Zone> {
        return _zoneList
    }

    fun isWaterRestrictFeatureEnable(): Boolean{
        return false
    }

    fun getWaterRestrictionList(): LiveData<List<WaterRestriction>> {
        return _waterRestrictionList
    }

    /**
     * Rebuilds the list from indices 0 to 4. These give daily, even days, odd days, daily again
     * (index 3 falls to the else branch) and Tuesday/Wednesday/Friday.
     */
    fun fetchWaterRestrictData() {
        list.clear()
        list.add(createWaterRestriction(0))
        list.add(createWaterRestriction(1))
        list.add(createWaterRestriction(2))
        list.add(createWaterRestriction(3))
        list.add(createWaterRestriction(4))

        _waterRestrictionList.value = list
    }

    /**
     * Maps an index to a fixed sample restriction. Every case shares the same date range and time
     * strings, except index 6, whose end date differs.
     */
    private fun createWaterRestriction(typeIndex: Int): WaterRestriction {
        return when (typeIndex) {
            0 -> WaterRestriction(
                frequency = WaterRestrictFrequency.DAILY,
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            1 -> WaterRestriction(
                frequency = WaterRestrictFrequency.EVEN,
                selectedDays = RestrictedDays.values().filter { it.ordinal % 2 == 0 },
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            2 -> WaterRestriction(
                frequency = WaterRestrictFrequency.ODD,
                selectedDays = RestrictedDays.values().filter { it.ordinal % 2 != 0 },
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            // SPECIFIC_DAYS cases list their days explicitly; each index here carries a different
            // set of days.
            4 -> WaterRestriction(
                frequency = WaterRestrictFrequency.SPECIFIC_DAYS,
                selectedDays = listOf(
                    RestrictedDays.TUESDAY,
                    RestrictedDays.WEDNESDAY,
                    RestrictedDays.FRIDAY,
                ),
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            5 -> WaterRestriction(
                frequency = WaterRestrictFrequency.SPECIFIC_DAYS,
                selectedDays = listOf(
                    RestrictedDays.MONDAY,
                    RestrictedDays.SATURDAY,
                    RestrictedDays.SUNDAY,
                ),
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            6 -> WaterRestriction(
                frequency = WaterRestrictFrequency.SPECIFIC_DAYS,
                selectedDays = listOf(
                    RestrictedDays.TUESDAY,
                    RestrictedDays.SUNDAY,
                ),
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "10/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
            else -> WaterRestriction(
                frequency = WaterRestrictFrequency.DAILY,
                selectedDateRange = RestrictDate(
                    startDate = "04/12/23",
                    endDate = "06/12/23"
                ),
                selectedTimeRange = RestrictTime(
                    startTime = "06:00 AM",
                    endTime = "01:00 PM"
                )
            )
        }
    }
}
