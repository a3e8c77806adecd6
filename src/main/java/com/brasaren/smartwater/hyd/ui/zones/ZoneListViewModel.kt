/*
 * Holds the selected device and its zone list as LiveData, taking the zones from the device's
 * irrigation data, and matches schedule zone entries to full zone objects.
 */
package com.brasaren.smartwater.hyd.ui.zones

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.ScheduleZones
import com.brasaren.smartwater.base.data.model.hyd.Zone

class ZoneListViewModel() : ViewModel() {

    private val _zoneList = MutableLiveData<List<Zone>>()
    private val _device = MutableLiveData<HydDevice>()

    val zoneList: LiveData<List<Zone>>
        get() = _zoneList
    val device: LiveData<HydDevice>
        get() = _device

    fun setDevice(device: HydDevice) {
        _device.value = device
        // When irrigation is null the zone list keeps its earlier value; null zones become an
        // empty list.
        device.irrigation?.let { irrigation ->
            _zoneList.value = irrigation.zones ?: emptyList()
        }
    }

    fun mapScheduleZonesToZones(
        scheduleZones: List<ScheduleZones>,
        zones: List<Zone>
    ): List<Zone> {
        val mutableList: MutableList<Zone> = mutableListOf()
        // The result follows scheduleZones order: schedule [B, A] with zones [A, B, C] gives [B,
        // A], and unmatched ids are dropped.
        scheduleZones.map { scheduleZone ->
            mutableList.addAll(zones.filter { scheduleZone.id == it.id })
        }
        return mutableList
    }
}
