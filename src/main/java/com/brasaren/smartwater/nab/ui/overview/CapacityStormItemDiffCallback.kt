package com.brasaren.smartwater.nab.ui.overview

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.nab.data.PumpCapacity

/** A storm is the same item when it fell on the same day; its contents match when all fields do. */
class CapacityStormItemDiffCallback : DiffUtil.ItemCallback<PumpCapacity>() {
    override fun areItemsTheSame(oldItem: PumpCapacity, newItem: PumpCapacity): Boolean =
        oldItem.day == newItem.day

    override fun areContentsTheSame(oldItem: PumpCapacity, newItem: PumpCapacity): Boolean =
        oldItem == newItem
}
