/*
 * Weather stations count as the same row when their ids match, and are rebound whenever the two
 * StationItem objects are not equal.
 */
package com.brasaren.smartwater.hyd.ui.settings

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.hyd.StationItem

class WeatherStationItemDiffCallback : DiffUtil.ItemCallback<StationItem>() {
    override fun areItemsTheSame(oldItem: StationItem, newItem: StationItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StationItem, newItem: StationItem): Boolean =
        oldItem == newItem
}
