package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.remote.hyd.IrrigationEvent
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.data.remote.hyd.getIrrigationState
import com.brasaren.smartwater.hyd.utils.getZoneRunStatus
import timber.log.Timber

internal fun OverviewFragment.updateCurrentlyRunningZoneName(irrigationRunMessage: IrrigationRunMessage){
    // code to find current event from the array of planned zones
    binding.layoutMiniPlayer.apply {
        // Only the first active planned event counts; with none active, nothing on the mini player
        // changes.
        var currentEvent = irrigationRunMessage.body?.state?.planned?.firstOrNull { it.isActive == true }
        if (currentEvent != null) {

            // Zone name and timer sync only change for events other than soak and pause
            if (currentEvent.event != IrrigationEvent.SOAK && currentEvent.event != IrrigationEvent.PAUSE) {

                // A changed zone name means the timers must be re-synced
                val selectedZoneName = zones.find { it.id == currentEvent?.zoneId }?.name
                Timber.d("Manual Run! MQTT new: $selectedZoneName, current: $currentZoneName")
                if (selectedZoneName != currentZoneName) {
                    resetMiniPlayerProgress()
                    firmwareTimeSyncRequired = true
                    currentZoneName = selectedZoneName
                }else{
                    // An unchanged zone clears the flag, so repeated messages for the same zone do
                    // not restart the timer.
                    firmwareTimeSyncRequired = false
                }
            }

            tvZoneName.text = currentZoneName
            // Without a zone name the status is shown alone, without the middle-dot separator.
            tvRunStatus.text = if (currentZoneName.isNullOrBlank()) getZoneRunStatus(requireContext(), irrigationState) else " \u00B7 ${getZoneRunStatus(requireContext(), irrigationState)}"
            // Watering events take the planned duration from the completed list when present,
            // otherwise the event's own duration is used
            currentZoneTotalDuration = if(currentEvent?.event == IrrigationEvent.WATER){
                val completedZone = irrigationRunMessage.body?.state?.completed?.find { it.zoneId == currentEvent?.zoneId}
                completedZone?.plannedDuration ?: currentEvent.duration
            }else{
                currentEvent.duration
            }

            horizontalProgressBar.max = currentZoneTotalDuration
            Timber.d("Manual Run!! firmwareTimeSyncRequired = $firmwareTimeSyncRequired && shouldStopIrrigationRunTimer = $shouldStopIrrigationRunTimer")
            if(firmwareTimeSyncRequired && !shouldStopIrrigationRunTimer){
                // Elapsed seconds are recomputed only while watering; in other states the timer
                // restarts from the existing count.
                if(irrigationState == getIrrigationState(IrrigationRunStatus.WATERING)){
                    var remainingDuration = currentEvent.durationRemaining ?: currentEvent.duration

                    // Remaining time is capped at the event duration. For example, with total 600
                    // and duration 600, a remaining 650 becomes 600, giving 0 elapsed, and a
                    // remaining 200 gives 400.
                    if (remainingDuration > currentEvent.duration) {
                        remainingDuration = currentEvent.duration
                    }

                    currentZoneSecondsCount = currentZoneTotalDuration - remainingDuration
                }

                // The old runnable is removed before restarting so it does not keep firing
                // alongside the new one.
                currentZoneHandler.apply {
                    removeCallbacks(currentZoneRunnable)
                }
                startCurrentZoneSecondsTimer()
            }


            if (currentEvent.event != IrrigationEvent.PAUSE && !shouldStopIrrigationRunTimer) {
                // Keep the irrigation run timer going unless paused or stopped
                startIrrigationRunTimer()
            }
        }
    }
}
