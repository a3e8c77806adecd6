/*
 * Handles a device-list resource for one location. Only a SUCCESS status reaches the fragment,
 * with null entries removed from the list, and every other status is ignored.
 */
package com.brasaren.smartwater.ui.settings

import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location

internal class DevicesResourceCallback(
    private val fragment: WinterizeProtectFragment,
    private val location: Location
) : Function1<Resource<out List<Device?>?>, Unit> {
    override fun invoke(listResource: Resource<out List<Device?>?>) {
        when (listResource.status) {
            Status.SUCCESS -> {
                // When data is null, the value passed on stays null rather than becoming an empty
                // list.
                fragment.checkForDevicesList(listResource.data?.filterNotNull(), location)
            }

            else -> {}
        }
    }
}
