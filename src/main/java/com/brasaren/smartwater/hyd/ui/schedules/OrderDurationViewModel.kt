/*
 * Exposes the repository's schedule calls to the screen as LiveData. Each call starts a separate
 * repository request and returns its own LiveData of NetworkResult, so the caller must observe the
 * returned object. Nothing is cached in the ViewModel.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class OrderDurationViewModel @Inject constructor(
  private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {
  /**
   * Sends the reordered zones and durations for an existing schedule; the result carries the
   * updated IrrigationSchedule.
   */
  fun updateScheduleOrderDuration(
    scheduleId: String,
    updateScheduleRequest: UpdateScheduleRequest
  ): LiveData<NetworkResult<IrrigationSchedule>> =
    irrigationScheduleRepository.updateSchedule(scheduleId, updateScheduleRequest).asLiveData()

  /**
   * Builds a manual plan from the device, an optional name and the zone durations, with 0 passed
   * as the request's fourth value.
   */
  fun startManualRun(
    deviceId: String,
    name: String?,
    zones: List<ZoneDuration>
  ): LiveData<NetworkResult<IrrigationSchedule>> = irrigationScheduleRepository.createManualPlan(
      createManualPlanRequest = CreateManualPlanRequest(
          deviceId, name, zones, 0
      )
  ).asLiveData()
}
