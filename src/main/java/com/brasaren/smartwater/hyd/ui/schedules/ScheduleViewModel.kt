/*
 * Holds the schedule currently being viewed as observable state, and sends delete, fetch and
 * enable/disable calls to the repository. Each of those calls returns a new LiveData built from
 * the repository's flow. It also matches a schedule's zone references against the full zone list.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.ScheduleStatus
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {

    /**
     * Mutable backing field; outside code reads it only through the read-only irrigationSchedule.
     */
    private val _irrigationSchedule: MutableLiveData<IrrigationSchedule> = MutableLiveData()

    val irrigationSchedule: LiveData<IrrigationSchedule>
        get() = _irrigationSchedule

    fun updateIrrigationSchedule(schedule: IrrigationSchedule) {
        // This uses setValue, so the call must come from the main thread.
        _irrigationSchedule.value = schedule
    }


    fun removeSchedule(scheduleId: String): LiveData<NetworkResult<Unit>> {
        return irrigationScheduleRepository.deleteSchedule(scheduleId).asLiveData()
    }

    /**
     * The result follows the order of scheduleZones, and every zone whose id matches is added. For
     * example, schedule ids [b, a] against zones [a, b, c] give [b, a]. A null zones list, or an
     * id with no match, adds nothing.
     */
    fun mapScheduleZonesToZones(scheduleZones: List<ScheduleZones>, zones: List<Zone>?) : List<Zone> {
        val zoneList = mutableListOf<Zone>()
        scheduleZones.forEach { schZone ->

            val filterZones = zones?.filter { schZone.id == it.id  } ?: emptyList()
            zoneList.addAll(filterZones)
        }
        return zoneList
    }


    fun updateScheduleStatus(
        scheduleId: String, isEnable: Boolean
    ): LiveData<NetworkResult<IrrigationSchedule>> {
        // The request is built with only the status argument, mapping true to the ACTIVE status
        // value and false to the INACTIVE one.
        val updateScheduleRequest = UpdateScheduleRequest(
            status = if (isEnable) ScheduleStatus.ACTIVE.status else ScheduleStatus.INACTIVE.status
        )
        return irrigationScheduleRepository.updateSchedule(
            scheduleId, updateScheduleRequest
        ).asLiveData()
    }


    fun getSchedule(
        scheduleId: String
    ): LiveData<NetworkResult<IrrigationSchedule>> {
        return irrigationScheduleRepository.getSchedule(scheduleId).asLiveData()
    }

}
