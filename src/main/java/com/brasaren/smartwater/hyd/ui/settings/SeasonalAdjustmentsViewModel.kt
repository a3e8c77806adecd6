/*
 * Manages a device's weather-threshold settings and weather station list through the repository,
 * and keeps a locally edited copy of the thresholds next to the last server copy. postThreshold
 * sets both the observed thresholds and originalThresholds as the baseline. updateLocalThresholds
 * compares edits against that baseline to drive isValueChanged. getUserPreferences returns a
 * differing local edit instead of refetching, so clearLocalData is needed to drop edits. Each
 * repository call passes the unit string held in _unitPreference, which falls back to "imperial".
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.Thresholds
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.extensions.CURRENT_WEATHER_STATION_NAME
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import com.brasaren.smartwater.tracking.FirebaseTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SeasonalAdjustmentsViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>
) :
    ViewModel() {
    private val _isValueChanged = MutableLiveData(false)
    val isValueChanged: LiveData<Boolean>
        get() = _isValueChanged

    /**
     * Baseline for change detection, written only by postThreshold and reset by clearLocalData.
     */
    var originalThresholds: Thresholds? = null
    /**
     * Unsaved edit from the UI; while it differs from the baseline, getUserPreferences shows it
     * instead of fetching.
     */
    var localUpdateThresholds : Thresholds? = null

    private val _weatherThresHold = MutableLiveData<Thresholds>()
    val weatherThresholds : LiveData<Thresholds>
    get() = _weatherThresHold

    private val _weatherStationList  = MutableLiveData<WeatherStationsList>()
    val weatherStationList : LiveData<WeatherStationsList>
    get() = _weatherStationList

    private val _loadingBarVisible = MutableLiveData(false)
    val loadingBarVisible: LiveData<Boolean>
        get() = _loadingBarVisible

    /**
     * Stays "imperial" until a DataStore read finishes, so calls that read it without refreshing
     * may send the default.
     */
    private var _unitPreference: String = "imperial"
    val unitPreference: String
        get() = _unitPreference

    init {
        viewModelScope.launch {
            // Runs asynchronously; the fetches below read the stored unit themselves before their
            // requests.
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun valueChanged(isValueChanged: Boolean) {
        _isValueChanged.value = isValueChanged
    }

    fun updateLocalThresholds(thresholds: Thresholds?) {
        localUpdateThresholds = thresholds
        _isValueChanged.value = !isThresholdContentSame()
    }

    /**
     * Compares the seven threshold fields one by one; for example, baseline rain2Days 5 and edited
     * rain2Days 6 returns false, so isValueChanged becomes true. An edit with no baseline also
     * returns false and counts as changed.
     */
    private fun isThresholdContentSame(): Boolean {
        // No local edit counts as unchanged, so getUserPreferences falls through to a fresh fetch.
        if (localUpdateThresholds == null) return true
        if (originalThresholds != null) {
            if ((localUpdateThresholds?.rain2Days != originalThresholds?.rain2Days) ||
                (localUpdateThresholds?.rain4Days != originalThresholds?.rain4Days) ||
                (localUpdateThresholds?.rainToday != originalThresholds?.rainToday) ||
                (localUpdateThresholds?.rain7Days != originalThresholds?.rain7Days) ||
                (localUpdateThresholds?.rainFallChance != originalThresholds?.rainFallChance) ||
                (localUpdateThresholds?.temperature != originalThresholds?.temperature) ||
                (localUpdateThresholds?.wind != originalThresholds?.wind)
            ) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Resetting both sides makes isThresholdContentSame return true, so the next
     * getUserPreferences fetches from the server.
     */
    fun clearLocalData() {
        localUpdateThresholds = null
        originalThresholds = null
    }

    fun getUserPreferences(deviceId: String) {
        //Use the locally edited thresholds if they differ from the original ones
        if (!isThresholdContentSame()) {
            _weatherThresHold.value = localUpdateThresholds
            return
        }
        fetchUserPreferences(deviceId)
    }

    fun fetchUserPreferences(deviceId: String) {
        viewModelScope.launch {
            // The unit is read again here so the request does not depend on the init read having
            // finished; an empty stored value becomes "imperial".
            _unitPreference = dataStore.getUnit().ifEmpty { "imperial" }
            hydDeviceRepository.getUserPreferences(deviceId, _unitPreference)
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            // A successful fetch becomes the new baseline; a null payload clears
                            // both the display and the baseline.
                            postThreshold(result.data?.thresholds)
                        }
                        is NetworkResult.Loading -> {
                            Timber.d("Loading: getting user pref values")
                        }
                        is NetworkResult.Error -> {
                            // Clearing the baseline on error means any later local edit compares
                            // as changed until a fetch succeeds.
                            postThreshold(null)
                            FirebaseTracker().trackError(
                                "Error in getting weather thresholds: ${result.errorMessage}",
                                Bundle().apply { putString("device_type", "HYD") })
                        }
                    }
                }
        }
    }

    /**
     * The returned LiveData runs the repository flow only while observed, and it leaves this
     * ViewModel's threshold, baseline and change-flag state untouched, unlike saveUserPreferences.
     */
    fun setUserPreferences(
        deviceId: String,
        request: WeatherThresholds
    ): LiveData<NetworkResult<WeatherThresholds>> {
        return hydDeviceRepository.setUserPreferences(
            deviceId,
            _unitPreference,
            request
        ).asLiveData()
    }

    fun saveUserPreferences(deviceId: String, request: WeatherThresholds) {
        viewModelScope.launch {
            hydDeviceRepository.setUserPreferences(deviceId, _unitPreference, request)
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            // On success the loading bar hides and the change flag resets. The
                            // server's returned thresholds become the new baseline, so a later
                            // equal edit reads as unchanged.
                            _loadingBarVisible.value = false
                            _isValueChanged.value = false
                            postThreshold(result.data?.thresholds)
                        }
                        is NetworkResult.Loading -> {
                            // Loading is the only state that shows the bar; both Success and Error
                            // hide it again.
                            _loadingBarVisible.value = true
                            Timber.d("Loading: updating user pref values")
                        }
                        is NetworkResult.Error -> {
                            // On error only the displayed thresholds are cleared;
                            // originalThresholds and localUpdateThresholds keep their values.
                            _weatherThresHold.value = null
                            _loadingBarVisible.value = false

                            FirebaseTracker().trackError(
                                "Error in saving weather data: ${result.errorMessage}",
                                Bundle().apply { putString("device_type", "HYD") })
                        }
                    }
                }
        }
    }

    fun getWeatherStationList(deviceId: String) {
        viewModelScope.launch {
            _unitPreference = dataStore.getUnit().ifEmpty { "imperial" }
            // This call takes the unit before the device id. The list LiveData changes only on
            // Success, so an error keeps the last list shown.
            hydDeviceRepository.getWeatherStationList(_unitPreference, deviceId).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        _weatherStationList.value = result.data
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: getting station list")
                    }
                    is NetworkResult.Error -> {
                        FirebaseTracker().trackError(
                            "Error in getting weather station list: ${result.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") })
                    }
                }
            }
        }
    }

    /**
     * Setting the display and the baseline together keeps change detection relative to what the UI
     * last received.
     */
    fun postThreshold(thresholds: Thresholds?) {
        _weatherThresHold.value = thresholds
        originalThresholds = thresholds
    }

    /**
     * The irrigation settings go in the sprinkler field of a device update, and the call returns
     * the updated device as LiveData that runs only while observed.
     */
    fun updateSeasonalAdjustments(
        duid: String,
        irrigationRequest: IrrigationRequest
    ): LiveData<NetworkResult<HydDevice>> {
        return hydDeviceRepository.updateDevice(
            duid,
            _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(sprinkler = irrigationRequest)
        ).asLiveData()
    }

    /**
     * The station name goes under the CURRENT_WEATHER_STATION_NAME preference key in a write
     * launched in viewModelScope, and nothing waits for it to finish.
     */
    fun saveCurrentWeatherStation(weatherStation: String) {
        viewModelScope.launch {
            dataStore.edit { settings ->
                settings[CURRENT_WEATHER_STATION_NAME] = weatherStation
            }
        }
    }
}
