/*
 * Starts a manual run by wrapping a device id and a list of zone durations in a manual plan
 * request, and exposes the repository's reply as LiveData of NetworkResult.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class BottomSheetManualRunDurationViewModel @Inject constructor(private val irrigationScheduleRepository: IrrigationScheduleRepository) : ViewModel() {

    /**
     * Each call builds a new request and a new LiveData, and asLiveData collects the repository
     * flow only while that LiveData has active observers. The second and fourth request arguments
     * are fixed at null and 0.
     */
    fun manualRunZone(deviceId: String, zones: List<ZoneDuration>) : LiveData<NetworkResult<IrrigationSchedule>> {

        return irrigationScheduleRepository.createManualPlan(
            CreateManualPlanRequest(
                deviceId,
                null,
                zones,
                0
            )
        ).asLiveData()
    }
}
