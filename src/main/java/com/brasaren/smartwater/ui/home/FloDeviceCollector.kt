/*
 * Merges single-device network results into the view model's Flo device list, matching devices by
 * id. A success inserts the device or replaces the entry with the same id, then writes the list
 * back to the holder. An error flags the listed device whose id equals the requesting Device's
 * clientId. Loading results are ignored.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * This will update [HomeViewModel.floDevices] accordingly with the result.
 * [HomeViewModel.floDevices] for more details.
 */
class FloDeviceCollector(
    private val floDeviceByMoen: Device,
    private val model: HomeViewModel
) : FlowCollector<NetworkResult<FloDevice>> {
    override suspend fun emit(value: NetworkResult<FloDevice>) {
        if (value is NetworkResult.Success) {
            value.data?.let {
                Timber.d("**** Success Retrieving flo device on the HomeViewModel **** ${value.data}")
                val deviceList = model._floDevices.value
                // deviceList?.isNullOrEmpty() gives null when there is no list, so the != false
                // check starts a fresh one-item list for both a missing list and an empty one.
                if (deviceList?.isNullOrEmpty() != false) {
                    model._floDevices.value = arrayListOf(it)
                } else {
                    val positionToUpdate = deviceList.indexOfFirst { device ->
                        device.id == it.id
                    }
                    if (positionToUpdate != -1) {
                        // The existing list is changed in place and then assigned back.
                        deviceList[positionToUpdate] = it
                        model._floDevices.value = deviceList
                    } else {
                        deviceList.add(it)
                        model._floDevices.value = deviceList
                    }
                }
            }
        } else if (value is NetworkResult.Loading) {

        } else if (value is NetworkResult.Error) {
            Timber.e("**** Error Retrieving flo device on the HomeViewModel **** ${value.errorMessage} ** id: ${floDeviceByMoen.clientId}")
            val device = model._floDevices.value
            // If the failed device was never added to the list, nothing is flagged and nothing is
            // written back.
            device?.firstOrNull {
                it.id == floDeviceByMoen.clientId
            }?.let { item ->
                item.hasAPIError = true
                Timber.e("Flo devices updated with errors.")
                model._floDevices.value = device
            }
        }
    }
}
