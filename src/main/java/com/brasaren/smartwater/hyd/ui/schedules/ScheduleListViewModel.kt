/*
 * Fetches the schedules for one device identifier and exposes the repository's result stream as
 * LiveData for the schedule list screen.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListRequest
import com.brasaren.smartwater.base.data.remote.hyd.ScheduleListResponse
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScheduleListViewModel @Inject constructor(private val irrigationScheduleRepository: IrrigationScheduleRepository) :
    ViewModel() {

    /**
     * Each call wraps duid in a new request and returns a new LiveData, which collects the
     * repository flow only while it is observed.
     */
    fun getSchedules(duid: String): LiveData<NetworkResult<ScheduleListResponse?>> {
        return irrigationScheduleRepository.getSchedules(
            ScheduleListRequest(
                duid
            )
        ).asLiveData()
    }
}
