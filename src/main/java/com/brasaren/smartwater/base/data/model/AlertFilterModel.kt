/*
 * Holds the alert filter groups and rebuilds them when the device list changes. Stored device
 * items are keyed by id and merged with the current devices, and the resulting group is appended
 * after the first two groups in id-sorted order. The class also counts selections, resets them and
 * makes detached copies.
 */
package com.brasaren.smartwater.base.data.model

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
class AlertFilterModel(val filters: List<AlertFilterSubModel>) : Parcelable {

    /** Helper methods */
    fun copy(): AlertFilterModel {
        // The round trip through JSON means the copy shares no mutable items with the original.
        return Gson().fromJson(Gson().toJson(this), this::class.java)
    }

    fun containsDevice(): Boolean {
        return filters.filter { it.isDevice() }.size > 0
    }

    fun numberOfSelection(): Int {
        // Sums the selection counts of all groups; reduce needs at least one group.
        return filters.map(AlertFilterSubModel::selectionCount).reduce { acc, i -> acc + i }
    }

    fun createsMapOfDeviceFromDb(): HashMap<String, AlertFilterItem> {
        val deviceFilterMap: HashMap<String, AlertFilterItem> = HashMap()
        filters.filter { it.isDevice() }.flatMap { it.items }.forEach { filterItem ->
            deviceFilterMap[filterItem.id] = filterItem
        }
        return deviceFilterMap
    }

    private fun newListOfDevicesFilterItem(devices: List<Device>): List<AlertFilterItem> {
        val list = mutableListOf<AlertFilterItem>()
        val deviceFilterMap = createsMapOfDeviceFromDb()
        for (device in devices) {
            if (deviceFilterMap.containsKey(device.clientId)) {
                val item = deviceFilterMap[device.clientId]
                // A known device keeps its stored checked state but takes the current nickname.
                list.add(AlertFilterItem(id = item?.id ?: "", description = device.nickname, isChecked = item?.isChecked ?: false))
            } else {
                // New devices start unchecked, and stored devices that are missing from the list
                // are dropped.
                list.add(AlertFilterItem(id = device.clientId, description = device.nickname))
            }
        }
        return list
    }

    fun updatedFilterModel(devices: List<Device>): AlertFilterModel {
        val filters = getsNotificationAndStatusFilters()
        val onlyDevices = getOnlyDevices()
        val newFilterModel =
            AlertFilterSubModel(id = onlyDevices.id, title = onlyDevices.title, items = newListOfDevicesFilterItem(devices))
        filters.add(newFilterModel)
        return AlertFilterModel(filters.toList())
    }

    private fun sortedFilters(): List<AlertFilterSubModel> {
        return filters.sortedBy { it.id }
    }

    fun getsNotificationAndStatusFilters(): MutableList<AlertFilterSubModel> {
        // Assumes the device group sorts last by id, so these first two are the non-device groups.
        return sortedFilters().take(2).toMutableList()
    }

    fun getOnlyDevices(): AlertFilterSubModel {
        return sortedFilters().last()
    }

    fun clearSelection() {
        filters.forEach { it.resetSelection() }
    }
}
