/*
 * Wraps a lambda so each list item can hand its tapped OrderDurationZones back through onClick.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.hyd.data.model.OrderDurationZones

class ManualRunOrderDurationItemClickListener(val clickListener: (clickedItem: OrderDurationZones) -> Unit) {
    fun onClick(zone: OrderDurationZones) = clickListener(zone)
}
