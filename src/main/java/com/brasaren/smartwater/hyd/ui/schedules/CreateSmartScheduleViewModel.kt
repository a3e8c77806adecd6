/*
 * Connects the schedule-creation screen to IrrigationScheduleRepository. createSchedule hands the
 * request to the repository and returns the resulting flow as LiveData of NetworkResult for the
 * screen to observe.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class CreateSmartScheduleViewModel @Inject constructor(private val irrigationScheduleRepository: IrrigationScheduleRepository) : ViewModel() {

    fun createSchedule(request: CreateScheduleRequest):
            LiveData<NetworkResult<IrrigationSchedule>> {
        // Each call builds a separate LiveData, and asLiveData collects the repository flow only
        // while that LiveData has an active observer.
        return irrigationScheduleRepository.createSchedule(request).asLiveData()
    }
}
