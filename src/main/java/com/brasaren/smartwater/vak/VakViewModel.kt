/*
 * Holds the screen state for one VAK device and loads its shadow and device record through
 * DeviceOverviewRepository. One Boolean LiveData drives both loads: each new value makes the
 * switchMaps query the repository again with the current clientId and accessToken. false means a
 * plain reload, and true, from refresh(), is passed to getDevice as its refresh flag. Setting
 * clientId starts the first load, and a coroutine started at construction reads the token, unit
 * and winterized flag from the DataStore, then reloads. The other MutableLiveData fields hold UI
 * selections changed through the setters.
 */
package com.brasaren.smartwater.vak

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.isWinterizedSelected
import com.brasaren.smartwater.base.utils.FlowMode
import com.brasaren.smartwater.base.utils.FlowRateItem
import com.brasaren.smartwater.base.utils.GestureModeSelection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VakViewModel @Inject constructor(
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>,
    private val locationRepository: LocationRepository,
) : ViewModel() {

    /**
     * It has no initial value, so neither shadow nor device queries anything until clientId is
     * set, refresh() is called, or the stored values load with a clientId present.
     */
    private val _refresh: MutableLiveData<Boolean> = MutableLiveData()
    val refresh: LiveData<Boolean> = _refresh
    val name: MutableLiveData<String> = MutableLiveData()
    var unitPreference: String = "imperial"
    var clientId: String = ""
        set(value) {
            field = value
            // postValue can be called from any thread and hands false to the main thread later, so
            // the reload uses whatever clientId holds when that value arrives.
            _refresh.postValue(false)
        }
    /**
     * Empty until storedValuesRead completes; the update and delete methods read it at call time,
     * so calls made earlier send the empty string.
     */
    private var accessToken: String = ""

    var isWinterizedSelected: Boolean = false

    var cameFromHomeAndPopBack = false

    /**
     * Device shadow, reloaded whenever a refresh is triggered
     */
    val shadow: LiveData<Resource<String>> = refresh.switchMap {
        deviceOverviewRepository.getVakShadow(clientId, accessToken)
    }
    /**
     * Listens to the same _refresh as shadow, so one value reloads both; the !! holds because
     * every value set in this class is a non-null Boolean.
     */
    val device: LiveData<Resource<Device>> = _refresh.switchMap {
        deviceOverviewRepository.getDevice(
            clientId = clientId,
            refresh = it!!,
            accessToken = accessToken
        )
    }
    private val _isFreezeEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFreezeEnabled: MutableLiveData<Boolean> = _isFreezeEnabled
    private val _selectedGestureMode: MutableLiveData<GestureModeSelection> =
        MutableLiveData(GestureModeSelection.SIMPLE)
    val selectedGestureMode: MutableLiveData<GestureModeSelection> = _selectedGestureMode
    private val _flowMode: MutableLiveData<FlowMode> = MutableLiveData(FlowMode.REGULAR)
    val flowMode: MutableLiveData<FlowMode> = _flowMode
    private val _flowRateItem: MutableLiveData<FlowRateItem?> = MutableLiveData(null)
    val flowRateItem: MutableLiveData<FlowRateItem?> = _flowRateItem
    private val _isFaucetRunning = MutableLiveData<Boolean?>(false)
    val isFaucetRunning: MutableLiveData<Boolean?> = _isFaucetRunning

    /**
     * This runs asynchronously. unitPreference stays "imperial" and isWinterizedSelected stays
     * false until the stored values arrive; [storedValuesRead] completes when they have.
     */
    val storedValuesRead: Job

    init {
        storedValuesRead = viewModelScope.launch {
            accessToken = dataStore.getAccessToken().orEmpty()
            isWinterizedSelected = dataStore.isWinterizedSelected()
            unitPreference = dataStore.getUnit() ?: "imperial"
            // The shadow and device asked for before the token and unit were loaded are asked for again with them.
            if (clientId.isNotEmpty()) _refresh.value = false
        }
    }

    /**
     * setValue must run on the main thread, unlike the postValue in clientId's setter; true
     * reaches getDevice as its refresh argument.
     */
    fun refresh() = _refresh.setValue(true)

    fun updateDevice(clientId: String, nickname: String) =
        deviceOverviewRepository.updateDevice(
            clientId = clientId,
            nickname = nickname,
            accessToken = accessToken
        )

    fun deleteDevice(clientId: String) =
        deviceOverviewRepository.deleteDevice(
            clientId = clientId,
            accessToken = accessToken
        )

    /**
     * Wraps the payload with the current clientId, so it goes to whichever device was set last.
     */
    fun updateShadow(payload: Map<String, Any?>) =
        updateShadow(
            shadowRequest = ShadowRequest(
                clientId = clientId,
                payload = payload,
            )
        )

    fun updateShadow(shadowRequest: ShadowRequest) =
        deviceOverviewRepository.updateShadow(shadowRequest, accessToken)

    fun updateDefaultDevice(clientId: String) =
        deviceOverviewRepository.updateDefaultDevice(
            clientId = clientId,
            deviceType = "VAK",
            accessToken = accessToken
        )

    fun setSelectedGestureMode(gestureMode: GestureModeSelection) =
        _selectedGestureMode.setValue(gestureMode)

    fun setFlowRateSliderState(flowMode: FlowMode) =
        _flowMode.setValue(flowMode)

    fun setFlowRateItem(flowRateItem: FlowRateItem) =
        _flowRateItem.setValue(flowRateItem)

    fun getTipDefaultTemperatureValue() =
        if (unitPreference == "metric")
            METRIC_DEFAULT_TEMP_VALUE else IMPERIAL_DEFAULT_TEMP_VALUE

    fun setFreezeProtect(value: Boolean) =
        _isFreezeEnabled.setValue(value)

    fun setFaucetRunning(value: Boolean) =
        _isFaucetRunning.setValue(value)

    companion object {
        const val METRIC_DEFAULT_TEMP_VALUE = "37"
        const val IMPERIAL_DEFAULT_TEMP_VALUE = "99"
    }
}
