/*
 * Fetches Flo details, with the PES expansion, for each given device and feeds every result into
 * the view model's device list.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice

class FlowDevicesLoader(
    private val floDevicesByMoen: List<Device>,
    private val model: HomeViewModel
) {
    suspend fun load() {
        floDevicesByMoen.forEach { item ->
            val flow = model.floRepository.getDevice(
                deviceId = item.clientId,
                expand = FloDevice.Expand.PES.expand
            )

            // collect suspends until this device's flow completes, so devices load one at a time,
            // in list order.
            flow.collect(FloDeviceCollector(item, model))
        }
    }
}
