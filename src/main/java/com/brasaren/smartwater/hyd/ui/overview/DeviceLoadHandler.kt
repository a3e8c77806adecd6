package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.model.hyd.HydDevice

/**
 * Applies a loaded HydDevice to the zone list view model.
 */
internal class DeviceLoadHandler(private val overview: OverviewFragment) : (HydDevice?) -> Unit {
    override fun invoke(device: HydDevice?) {
        // A null device is ignored, and the view model keeps its current device.
        device?.let {
            overview.zoneListViewModel.setDevice(it)
        }
    }
}
