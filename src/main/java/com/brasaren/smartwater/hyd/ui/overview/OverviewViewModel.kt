/*
 * Backs an irrigation overview screen by holding run state that the screen pushes in, sending run
 * commands to a device, and turning completed and planned irrigation entries into
 * IrrigationZoneRunStatus rows. The run message, elapsed, remaining and paused seconds, and the
 * skip and timer flags are each written only through their update method and read through a
 * read-only LiveData. Pause, continue, skip and stop each wrap one CMD in an UpdateDeviceRequest,
 * send it with the cached unit preference, and return the result as LiveData. The unit preference
 * is read once from the DataStore when the ViewModel is created.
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
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CMD
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationCompleted
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationEvent
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationPlanned
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationZoneRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.UpdateDeviceRequest
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.data.remote.hyd.getIrrigationState
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class OverviewViewModel @Inject constructor(
    private val hydDeviceRepository: HydDeviceRepository,
    private val dataStore: DataStore<Preferences>,
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {
    private val _irrigationRunMessage = MutableLiveData<IrrigationRunMessage>()
    private val _totalElapsedSeconds = MutableLiveData<Int>()
    private val _totalRemainingSeconds = MutableLiveData<Int>()
    /**
     * Plain field rather than LiveData, so readers get whatever value it holds at that moment.
     * Commands sent before the init coroutine finishes its DataStore read go out with "imperial".
     */
    private var _unitPreference: String = "imperial"
    private val _skipButtonDisabled = MutableLiveData<Boolean>()
    /**
     * Holds the flag passed to updateIrrigationRunTimer, whose parameter is named shouldStop; the
     * value is stored unchanged.
     */
    private val _updateIrrigationRunTimer = MutableLiveData<Boolean>()
    private val _totalPausedSeconds = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            // A null unit from the DataStore also falls back to "imperial", so the field never
            // holds null.
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    /**
     * Fire-and-forget: each NetworkResult state is only logged and nothing is exposed to
     * observers. Collection runs in viewModelScope, so it is cancelled if the ViewModel is cleared
     * before the flow finishes.
     */
    fun sendUserPresence(request: UserPresenceRequest) {
        viewModelScope.launch {
            hydDeviceRepository.sendUserPresence(request).collect {
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Manual Run! Presence Success!!")
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Manual Run! Presence Loading!!")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Manual Run! Presence Error!!")
                    }
                }
            }
        }
    }

    val irrigationRunMessage: LiveData<IrrigationRunMessage>
        get() = _irrigationRunMessage

    fun updateIrrigationRunMessage(mqttMessage: IrrigationRunMessage) {
        // LiveData.value must be set on the main thread, so this and the other update methods must
        // be called from there; use postValue elsewhere.
        _irrigationRunMessage.value = mqttMessage
    }

    val totalElapsedSeconds: LiveData<Int>
        get() = _totalElapsedSeconds

    fun updateTotalElapsedSeconds(elapsedTime: Int) {
        _totalElapsedSeconds.value = elapsedTime
    }

    val totalRemainingSeconds: LiveData<Int>
        get() = _totalRemainingSeconds

    fun updateTotalRemainingSeconds(remainingSeconds: Int) {
        _totalRemainingSeconds.value = remainingSeconds
    }

    /**
     * Read-only view of the cached unit, which may still be the default if the DataStore read has
     * not completed.
     */
    val unitPreference: String
        get() = _unitPreference

    val skipButtonDisabled: LiveData<Boolean>
        get() = _skipButtonDisabled

    fun updateSkipButtonDisabledStatus(isDisabled: Boolean) {
        _skipButtonDisabled.value = isDisabled
    }

    val updateIrrigationRunTimer: LiveData<Boolean>
        get() = _updateIrrigationRunTimer

    fun updateIrrigationRunTimer(shouldStop: Boolean) {
        _updateIrrigationRunTimer.value = shouldStop
    }

    val totalPausedSeconds: LiveData<Int>
        get() = _totalPausedSeconds

    fun updatePausedSeconds(pausedSeconds: Int) {
        _totalPausedSeconds.value = pausedSeconds
    }

    /**
     * Each call builds a new flow, and asLiveData starts collecting it only while the returned
     * LiveData has an active observer. Callers must observe the returned instance, and each call
     * sends a separate request. pauseSeconds is passed as the device timeout in seconds.
     */
    fun pauseManualRun(duid: String, pauseSeconds: Int): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(
                    cmd = CMD.PAUSE,
                    cmdArguments = IrrigationRequest.CommandArguments(timeoutSecs = pauseSeconds)
                )
            )
        ).asLiveData()

    fun continuePausedRun(duid: String): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(
                    cmd = CMD.CANCEL  // cancel PAUSE to continue
                )
            )
        ).asLiveData()

    /**
     * Uses the same send path as pauseManualRun, with only SKIP_ZONE and no arguments.
     */
    fun skipZone(duid: String): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(
                    cmd = CMD.SKIP_ZONE
                )
            )
        ).asLiveData()

    /**
     * Uses the same send path as pauseManualRun, with only STOP and no arguments.
     */
    fun stopManualRun(duid: String): LiveData<NetworkResult<HydDevice>> =
        hydDeviceRepository.updateDevice(
            deviceId = duid,
            units = _unitPreference,
            updateDeviceRequest = UpdateDeviceRequest(
                sprinkler = IrrigationRequest(
                    cmd = CMD.STOP
                )
            )
        ).asLiveData()

    // IrrigationCompleted to IrrigationZoneRunStatus for view
    fun getZoneRunStatusForCompletedItem(
        irrigationCompleted: IrrigationCompleted,
        zones: List<Zone>,
        totalActualDuration: Int
    ): IrrigationZoneRunStatus =
        IrrigationZoneRunStatus(
            getIrrigationState(IrrigationRunStatus.COMPLETED),
            zones.find { it.id == irrigationCompleted.zoneId },
            getCompletedRowStatus(irrigationCompleted.event),
            irrigationCompleted.event,
            false,
            null,
            irrigationCompleted.plannedDuration,
            0,
            totalActualDuration,
            irrigationCompleted.ts,
        )

    /**
     * WATER, SOAK and TERMINATED all collapse to COMPLETED in a finished row, so a zone that ended
     * while soaking looks the same as one that watered. The when has no else branch, so these five
     * events must cover every IrrigationEvent, and adding another would stop this from compiling.
     */
    private fun getCompletedRowStatus(event: IrrigationEvent): IrrigationRunStatus =
        when (event) {
            IrrigationEvent.WATER, IrrigationEvent.SOAK, IrrigationEvent.TERMINATED -> {
                IrrigationRunStatus.COMPLETED
            }

            IrrigationEvent.SKIP -> {
                IrrigationRunStatus.SKIPPED
            }

            IrrigationEvent.PAUSE -> {
                IrrigationRunStatus.PAUSED
            }
        }

    // IrrigationPlanned to IrrigationZoneRunStatus for view
    fun getZoneRunStatusForPlannedList(
        irrigationPlanned: IrrigationPlanned,
        remainingPausedDuration: Int?,
        zones: List<Zone>,
        irrigationRunStatus: IrrigationRunStatus?
    ): IrrigationZoneRunStatus {
        // Remaining duration, capped at the planned duration
        val durationToShow: Int =
            irrigationPlanned.durationRemaining?.let { durationRemaining ->
                if (durationRemaining > irrigationPlanned.duration) irrigationPlanned.duration
                else durationRemaining
            } ?: irrigationPlanned.duration

        // Remaining time is capped at the planned time. For example, with duration 600 and
        // durationRemaining 900 it shows 600, with 300 it shows 300, and with null it shows 600. A
        // non-null remainingPausedDuration replaces that value without the cap. The overall state
        // defaults to WATERING when no status is given, but the row status receives the raw
        // status, which may be null. A null isActive becomes false, and the actual duration stays
        // null for planned rows.
        return IrrigationZoneRunStatus(
            getIrrigationState(irrigationRunStatus ?: IrrigationRunStatus.WATERING),
            zones.find { it.id == irrigationPlanned.zoneId },
            getPlannedRowStatus(irrigationPlanned.event, irrigationRunStatus),
            irrigationPlanned.event,
            irrigationPlanned.isActive ?: false,
            irrigationPlanned.seqNum,
            irrigationPlanned.duration,
            remainingPausedDuration ?: durationToShow,
            null,
            irrigationPlanned.ts
        )
    }

    /**
     * Only WATER, SOAK and PAUSE map to fixed statuses. Any other event, such as SKIP or
     * TERMINATED, takes the caller's status, so SKIP with PAUSED gives PAUSED and with null gives
     * null.
     */
    private fun getPlannedRowStatus(
        event: IrrigationEvent,
        status: IrrigationRunStatus?
    ): IrrigationRunStatus? =
        when (event) {
            IrrigationEvent.WATER -> {
                IrrigationRunStatus.WATERING
            }

            IrrigationEvent.SOAK -> {
                IrrigationRunStatus.SOAKING
            }

            IrrigationEvent.PAUSE -> {
                IrrigationRunStatus.PAUSED
            }

            else -> status
        }

    /**
     * Passes the repository flow straight through. As with the device commands, the request runs
     * only while the returned LiveData is observed.
     */
    fun getSchedule(scheduleId: String): LiveData<NetworkResult<IrrigationSchedule>> =
        irrigationScheduleRepository.getSchedule(scheduleId = scheduleId).asLiveData()
}
