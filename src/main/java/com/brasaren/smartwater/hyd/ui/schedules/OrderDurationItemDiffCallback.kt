/*
 * OrderDurationZones rows count as one row when their ids match, and count as unchanged only when
 * the whole objects are equal.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones

class OrderDurationItemDiffCallback : DiffUtil.ItemCallback<OrderDurationZones>() {
    override fun areItemsTheSame(oldItem: OrderDurationZones, newItem: OrderDurationZones): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderDurationZones, newItem: OrderDurationZones): Boolean =
        oldItem == newItem
}
