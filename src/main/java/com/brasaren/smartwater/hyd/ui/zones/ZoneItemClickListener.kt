/*
 * Holds a callback taking a Zone and forwards each onClick call to it unchanged.
 */
package com.brasaren.smartwater.hyd.ui.zones

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ZoneItemClickListener(val clickListener: (zone: Zone) -> Unit) {
    fun onClick(zone: Zone) = clickListener(zone)
}
