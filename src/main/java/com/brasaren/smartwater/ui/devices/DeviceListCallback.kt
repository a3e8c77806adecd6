/*
 * Receives device list events; only onClick must be implemented, while onReconnect and onDelete do
 * nothing by default.
 */
package com.brasaren.smartwater.ui.devices

import com.brasaren.smartwater.base.data.model.Device

interface DeviceListCallback {
    fun onClick(device: Device)
    fun onReconnect(device: Device){

    }
    fun onDelete(device: Device, position: Int){

    }
}
