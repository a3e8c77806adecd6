/*
 * Holds the state for a screen that picks a device, reading the stored access token and then the
 * federated identity when created. The device list comes from that identity, the selected location
 * stored in DataStore and a refresh flag, chained through MediatorLiveData and switchMap. A
 * 60-second countdown publishes the time left and shows a bottom sheet when it runs out. Shadow
 * reads and updates go through the overview repository, and MQTT connection and subscription flags
 * are published as one shared state object.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.CountDownTimer
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DeviceListSelectionViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val deviceRepository: DeviceRepository,
    private val deviceOverviewRepository: DeviceOverviewRepository,
    private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    /**
     * Stays empty until the init coroutine loads the stored token, before the identity.
     */
    private var accessToken: String = ""
    companion object {
        /**
         * Total countdown length in milliseconds; with a 1000 ms tick this gives about 60 onTick
         * calls.
         */
        const val RESPONSE_TIMEOUT = 60_000L
    }
    /**
     * Non-null only while a countdown runs, which keeps startCountDownTimer from starting a second
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    private val _refresh = MutableLiveData(false)
    /**
     * Emits the stored SELECTED_LOCATION, or null if none is stored, and emits again whenever the
     * preferences change.
     */
    private val _selectedLocationId = dataStore.data.map {
        it[SELECTED_LOCATION]
    }.asLiveData()

    /**
     * Milliseconds left at the last tick, for example 59000 after the first second.
     */
    private val _countDownTime = MutableLiveData(0L)
    val countDownTime: LiveData<Long> = _countDownTime

    private val _shouldShowBottomSheet = MutableLiveData(false)
    val shouldShowBottomSheet: LiveData<Boolean> = _shouldShowBottomSheet

    /**
     * One mutable instance shared by both MQTT setters, so each emission carries the latest value
     * of both flags.
     */
    private val pageState = MqttPageState(false, false, "idle")
    private val _mqttPageState = MutableLiveData<MqttPageState>()
    val mqttPageState: LiveData<MqttPageState> = _mqttPageState

    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> = _federatedIdentity

    init {
        // The token is assigned before the identity, so when devices reacts to the identity,
        // accessToken is already set.
        viewModelScope.launch {
            accessToken = dataStore.getAccessToken() ?: ""
            _federatedIdentity.value = getFederatedIdentity()!!
        }
    }

    /**
     * Calls made while a timer is running are ignored; once onFinish or stopCountDownTimer clears
     * the reference, a new timer can start.
     */
    fun startCountDownTimer() {
        if (countDownTimer == null) {
            Timber.d("Countdown timer started...")
            viewModelScope.launch {
                countDownTimer = object: CountDownTimer(RESPONSE_TIMEOUT, 1000L) {
                    override fun onTick(remaining: Long) {
                        _countDownTime.value = remaining
                    }

                    override fun onFinish() {
                        // Clearing the reference here lets the next start call create a fresh
                        // timer.
                        countDownTimer = null
                        _shouldShowBottomSheet.value = true
                    }
                }
                countDownTimer?.start()
            }
        }
    }

    fun stopCountDownTimer() {
        Timber.d("Countdown timer stopped")
        // The reference is cleared after cancel, so a later startCountDownTimer creates a new timer.
        countDownTimer?.let {
            it.cancel()
        }
        countDownTimer = null
    }

    override fun onCleared() {
        // Cancelled here so no tick or finish callback writes to a ViewModel that has been
        // cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    fun hideCountDownBottomSheet() {
        // postValue lets this be called from any thread.
        _shouldShowBottomSheet.postValue(false)
    }

    // The token is read when asked: a screen asks as it opens, before init has read it.
    fun getShadow(clientId: String): LiveData<Resource<String>> = liveData {
        emitSource(deviceOverviewRepository.getVakShadow(clientId, dataStore.getAccessToken().orEmpty()))
    }

    fun updateShadow(request: ShadowRequest): LiveData<Resource<String>> = liveData {
        emitSource(deviceOverviewRepository.updateShadow(request, dataStore.getAccessToken().orEmpty()))
    }

    /**
     * MQTT
     */

    fun setConnected(connected: Boolean) {
        pageState.connected = connected
        _mqttPageState.value = pageState
    }

    fun setSubscribed(subscribed: Boolean) {
        pageState.subscribed = subscribed
        _mqttPageState.value = pageState
    }


    fun refresh() {
        _refresh.value = true
    }

    /**
     * Each change in either source emits a pair of the latest location and refresh flag; for
     * example, location "A" followed by refresh() gives ("A", true).
     */
    private val data = MediatorLiveData<Pair<String?, Boolean>>().apply {
        addSource(_selectedLocationId) { value = it to (_refresh.value ?: false) }
        addSource(_refresh) { value = _selectedLocationId.value to it }
    }

    /**
     * Each new identity or pair drops the previous getDevices source and observes a new one.
     */
    val devices: LiveData<Resource<List<Device>>> = federatedIdentity.switchMap { identity ->
        // Asks once init has loaded the identity (the token is read before it).
        data.switchMap { deviceRepository.getDevices(identity, it.second, accessToken, it.first) }
    }
}
