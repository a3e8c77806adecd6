/*
 * Fetches the Flo device for each given device's client id and keeps the successful non-null
 * results. It passes the gathered list to getFloDevicesByCurrentLocation before publishing it as
 * _floDevices.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice

import timber.log.Timber

internal suspend fun SettingsViewModel.loadFlowDevices(deviceList: List<Device>) {
    val devices: MutableList<FloDevice> = mutableListOf()
    // Each collect suspends until that device's flow completes, so devices are fetched one after
    // another and results keep the input order. Errors are only logged and skipped.
    deviceList.forEach { device ->
        floRepository.getDevice(device.clientId).collect { deviceResult ->
            when (deviceResult) {
                is NetworkResult.Success -> {
                    deviceResult.data?.let {
                        devices.add(it)
                    }
                }

                is NetworkResult.Loading -> {}
                is NetworkResult.Error -> {
                    Timber.d("**** Error Retrieving flo device on the SettingsViewModel **** ${deviceResult.errorMessage}")
                }
            }
        }
    }

    getFloDevicesByCurrentLocation(devices)
    _floDevices.value = devices

}
