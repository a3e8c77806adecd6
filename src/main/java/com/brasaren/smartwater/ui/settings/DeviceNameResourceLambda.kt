/*
 * Handles a device Resource. On success it stores the device nickname on the fragment, and on
 * error it logs the message. Other statuses do nothing.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device

import timber.log.Timber

internal class DeviceNameResourceLambda(private val fragment: TemperatureDefinitionsFragment) : Function1<Resource<Device>, Unit> {
    override fun invoke(resource: Resource<Device>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A missing device or nickname stores an empty string, so the name is never null.
                fragment.deviceName = resource.data?.nickname ?: ""
            }
            Status.ERROR -> Timber.e("An error occurred fetching device... ${resource.message}")
            else -> {}
        }
    }
}
