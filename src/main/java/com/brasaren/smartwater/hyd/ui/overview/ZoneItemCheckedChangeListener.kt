/*
 * Forwards each zone checked change, with its new state, straight to the wrapped lambda.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ZoneItemCheckedChangeListener(val checkedChangeListener: (Zone, Boolean) -> Unit) {
    fun onCheckedChangeListener(zone: Zone, isChecked: Boolean) {
        checkedChangeListener(zone, isChecked)
    }
}
