/*
 * Wraps a zone-click lambda so it can be handed to the list adapter and called per row.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import com.brasaren.smartwater.hyd.data.model.OrderDurationZones

class OrderDurationItemClickListener(val clickListener: (orderDurationZones: OrderDurationZones) -> Unit) {
  fun onClick(zone: OrderDurationZones) = clickListener(zone)
}
