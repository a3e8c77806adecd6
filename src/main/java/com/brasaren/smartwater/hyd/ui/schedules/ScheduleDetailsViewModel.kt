/*
 * Lets the schedule screen send schedule edits. It forwards the schedule id and request to the
 * repository and turns the returned flow of network results into LiveData.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class ScheduleDetailsViewModel @Inject constructor(
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {

    fun updateScheduleDetails(
        scheduleId: String,
        updateScheduleRequest: UpdateScheduleRequest
    ): LiveData<NetworkResult<IrrigationSchedule>> {
        // `asLiveData` collects the flow only while the LiveData has an active observer, and each
        // call returns a separate LiveData.
        return irrigationScheduleRepository.updateSchedule(scheduleId,updateScheduleRequest).asLiveData()
    }
}
