/*
 * Wraps a lambda that receives the zone of a tapped row.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ManualRunZoneItemClickListener(val clickListener: (zone: Zone) -> Unit) {
    fun onClick(zone: Zone) = clickListener(zone)
}
