/*
 * Wraps a lambda so an adapter can pass a zone and its new checked state to the host.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ManualRunZoneItemCheckedChangeListener(val checkedChangeListener: (zone: Zone, isChecked: Boolean) -> Unit) {
    fun onCheckedChangeListener(zone: Zone, isChecked: Boolean) =
        checkedChangeListener(zone, isChecked)

}
