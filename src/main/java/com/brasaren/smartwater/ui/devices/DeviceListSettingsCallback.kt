/*
 * Receives settings list events: onClick is required, and onDelete does nothing by default.
 */
package com.brasaren.smartwater.ui.devices

import com.brasaren.smartwater.base.data.model.Device

interface DeviceListSettingsCallback {
    fun onClick(device: Device)
    fun onDelete(device: Device, position: Int){

    }
}
