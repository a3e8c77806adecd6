/*
 * Zone history rows are keyed by zone id together with start date, so the same zone on two dates
 * gives two rows; whether to rebind follows full equality.
 */
package com.brasaren.smartwater.hyd.ui.usage

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.hyd.data.model.WaterHistoryZonesData

class WaterHistoryZoneItemDiffCallback : DiffUtil.ItemCallback<WaterHistoryZonesData>() {
    override fun areItemsTheSame(oldItem: WaterHistoryZonesData, newItem: WaterHistoryZonesData): Boolean =
        oldItem.zoneId == newItem.zoneId && oldItem.startDate == newItem.startDate

    override fun areContentsTheSame(oldItem: WaterHistoryZonesData, newItem: WaterHistoryZonesData): Boolean =
        oldItem == newItem
}
