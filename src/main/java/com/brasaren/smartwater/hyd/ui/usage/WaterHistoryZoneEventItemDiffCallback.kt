/*
 * A session event is one row per start date and event step, so two steps of the same session stay
 * as separate rows; contents match only when the objects are equal.
 */
package com.brasaren.smartwater.hyd.ui.usage

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.hyd.data.model.SprinklerSessionData

class WaterHistoryZoneEventItemDiffCallback : DiffUtil.ItemCallback<SprinklerSessionData>() {
    override fun areItemsTheSame(oldItem: SprinklerSessionData, newItem: SprinklerSessionData): Boolean =
        oldItem.startDate == newItem.startDate && oldItem.eventTypeStep == newItem.eventTypeStep

    override fun areContentsTheSame(oldItem: SprinklerSessionData, newItem: SprinklerSessionData): Boolean =
        oldItem == newItem
}
