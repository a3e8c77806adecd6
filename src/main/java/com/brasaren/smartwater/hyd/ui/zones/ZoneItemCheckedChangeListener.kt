/*
 * Wraps a (Zone, Boolean) lambda; onCheckedChangeListener passes both arguments straight to it.
 */
package com.brasaren.smartwater.hyd.ui.zones

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ZoneItemCheckedChangeListener(val checkedChangeListener: (zone: Zone, isChecked: Boolean) -> Unit) {
    fun onCheckedChangeListener(zone: Zone, isChecked: Boolean) = checkedChangeListener(zone, isChecked)
}
