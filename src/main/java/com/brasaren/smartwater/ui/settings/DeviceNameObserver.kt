/*
 * Reacts to device list loads by storing, in the fragment's deviceName, the nickname of the device
 * whose clientId matches the fragment's argument.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import timber.log.Timber

private class DeviceNameObserver(private val fragment: TemperatureUpperLimitFragment) : (Resource<out List<Device>>) -> Unit {
    override fun invoke(resource: Resource<out List<Device>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null list, no matching clientId or a null nickname all set deviceName to an
                // empty string.
                fragment.deviceName = resource.data?.firstOrNull { it.clientId == fragment.args.clientId }?.nickname ?: ""
            }
            // Errors are only logged, so deviceName keeps whatever value it had before.
            Status.ERROR -> Timber.e("An error occurred fetching device... ${resource.message}")
            Status.LOADING -> Unit
        }
    }
}
