/*
 * Groups DeviceAlert entries under a single events list.
 */
package com.brasaren.smartwater.base.data.model

data class DeviceLogs(
    val events: List<DeviceAlert>
)
