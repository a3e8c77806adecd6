/*
 * Forwards each zone click straight to the wrapped lambda, adding no logic.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.base.data.model.hyd.Zone

class ZoneItemClickListener(val clickListener: (Zone) -> Unit) {
    fun onClick(zone: Zone) {
        clickListener(zone)
    }
}
