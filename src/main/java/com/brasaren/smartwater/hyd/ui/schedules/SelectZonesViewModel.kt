/*
 * Holds the device being edited and exposes its active zones. It also sends a schedule's chosen
 * zone set to the repository. setDevice must be called before device or activeZoneList has a
 * value. updateScheduleZones merges the chosen zones with the existing schedule's per-zone
 * settings and hands the repository's result stream back as LiveData for the screen to observe.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.SmartAdjust
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class SelectZonesViewModel @Inject constructor(
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {

    private val _device = MutableLiveData<HydDevice>()
    val device: LiveData<HydDevice> get() = _device
    private val _activeZoneList = MutableLiveData<List<Zone>>()
    val activeZoneList: LiveData<List<Zone>> get() = _activeZoneList

    /**
     * If the device has no irrigation data, activeZoneList keeps its previous value. If irrigation
     * has null zones, the list becomes null. A zone counts as active only when isActive is true;
     * false and null are both filtered out.
     */
    fun setDevice(device: HydDevice) {
        _device.value = device
        device.irrigation?.let { irrigation ->
            _activeZoneList.value =
                irrigation.zones?.filter { it.isActive == true }
        }
    }
    /**
     * Each call returns a new LiveData. For example, with a schedule holding A (duration 30) and
     * B, and selected zones A and C, the request carries A with its own smartAdjust, duration 30
     * and seasonalAdjust, then C with WEATHER and 60, and no entry for B. The result list follows
     * the order of the selected zones.
     */
    fun updateScheduleZones(
        scheduleId: String,
        irrigationSchedule: IrrigationSchedule,
        zones: List<Zone>
    ): LiveData<NetworkResult<IrrigationSchedule>> {

        // Zones already in the schedule keep their settings; new ones get weather adjust and a 60 duration
        val scheduleZonesToUpdate =
            zones.map { updatedZone ->
                irrigationSchedule.zones.find { it.id == updatedZone.id }?.let {
                    // Copies the existing entry's settings, matched by id, instead of the selected
                    // zone's own data.
                    UpdateScheduleRequest.ScheduleZones(
                        it.smartAdjust,
                        it.id,
                        it.duration,
                        it.seasonalAdjust
                    )
                } ?: UpdateScheduleRequest.ScheduleZones(
                    SmartAdjust.WEATHER,
                    updatedZone.id,
                    60
                )
            }
        // Only the zones field of the request is passed by name. asLiveData starts collecting the
        // repository's stream when the returned LiveData gains an observer.
        return irrigationScheduleRepository.updateSchedule(
            scheduleId,
            UpdateScheduleRequest(zones = scheduleZonesToUpdate)
        ).asLiveData()
    }
}
