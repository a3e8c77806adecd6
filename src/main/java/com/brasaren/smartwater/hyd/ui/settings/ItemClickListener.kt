/*
 * Wraps a callback so a StationItem click can be forwarded to it.
 */
package com.brasaren.smartwater.hyd.ui.settings

import com.brasaren.smartwater.base.data.model.hyd.StationItem

class ItemClickListener(val clickListener: (data: StationItem) -> Unit) {
    fun onClick(data: StationItem) = clickListener(data)
}
