/*
 * Handles the device-list result: on success it keeps only Flo or Puk devices, asks the view model
 * for the Flo account sync status if any remain, then requests each device by client id; errors
 * are only logged.
 */
package com.brasaren.smartwater.ui

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FloDevicesCollector(private val model: MainViewModel) : FlowCollector<Resource<List<Device>>> {
    override suspend fun emit(resource: Resource<List<Device>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                Timber.d("getFloDevicesByMoenApi(): $resource")
                // A success whose data is null does nothing.
                resource.data?.let { devices ->
                    val flowDeviceList = devices
                        .filter { device: Device ->
                            device.isFlo || device.isPuk
                        }

                    // With no Flo or Puk devices, sync status is skipped and the loop below runs
                    // zero times.
                    if (flowDeviceList.isNotEmpty()) {
                        // get FLO LinkedAccountStatus
                        model.getFloAccountSyncStatus()
                    }

                    // Fetch the current status of each Flo device, one after another.
                    flowDeviceList.forEach { device ->
                        model.getFloDevice(device.clientId)
                    }
                }
            }
            // Loading emissions are ignored.
            Status.LOADING -> {}
            Status.ERROR -> {
                Timber.d("*****Error Retrieving device on the MainViewModel **** ${resource.message}")
            }
        }
    }
}
