/*
 * Holds the zone selection for the manual run screen and submits a manual plan. The selection
 * lives in one mutable ArrayList, which is exposed as a read-only List. After each change, that
 * same list is republished through selectedZones. areAllSelected is then recomputed by comparing
 * the list's size with the active zone list, and it is false whenever activeZoneList holds no
 * value. startTest sends the zones straight to the repository and does not read or change this
 * selection state.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.CreateManualPlanRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository
import javax.inject.Inject

class ManualRunZonesViewModel @Inject constructor(
    private val irrigationScheduleRepository: IrrigationScheduleRepository
) : ViewModel() {
    /**
     * selectedList, and selectedZones after an update, expose this same instance, so later
     * mutations show through values already handed out.
     */
    private val _selectedList = ArrayList<Zone>()
    val selectedList: List<Zone>
        get() = _selectedList

    private val _selectedZones: MutableLiveData<List<Zone>> = MutableLiveData()
    val selectedZones: LiveData<List<Zone>> get() = _selectedZones

    private val _areAllSelected = MutableLiveData(false)
    val areAllSelected: LiveData<Boolean> get() = _areAllSelected

    private val _activeZoneList = MutableLiveData<List<Zone>>()
    val activeZoneList: LiveData<List<Zone>> get() = _activeZoneList

    fun clearSelectionList() {
        _selectedList.clear()
        _selectedZones.value = emptyList()
    }

    fun updatedSelectedZoneList(list: List<Zone>) {
        _selectedList.clear()
        _selectedList.addAll(list)
        _selectedZones.value = _selectedList
        // Only sizes are compared: with 3 active zones, any 3 selected entries give true, even if
        // one zone appears twice.
        _areAllSelected.value = _activeZoneList.value?.let { _selectedList.size == it.size } ?: false
    }

    fun updateSelectedZones(zone: Zone, isSelected: Boolean) {
        // Adding an already selected zone stores it twice, and remove drops only the first equal
        // entry.
        if (isSelected) _selectedList.add(zone)
        else _selectedList.remove(zone)
        _selectedZones.value = _selectedList
        _areAllSelected.value = _activeZoneList.value?.let { _selectedList.size == it.size } ?: false
    }

    /**
     * The request's last field is always 0, and the repository result is adapted to LiveData for
     * the caller to observe.
     */
    fun startTest(
        deviceId: String,
        name: String?,
        zones: List<ZoneDuration>
    ): LiveData<NetworkResult<IrrigationSchedule>> = irrigationScheduleRepository.createManualPlan(
        CreateManualPlanRequest(deviceId, name, zones, 0)
    ).asLiveData()
}
