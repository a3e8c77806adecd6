/*
 * Zones keep their place across list updates by matching on id, and are rebound whenever any field
 * of the Zone differs.
 */
package com.brasaren.smartwater.hyd.ui.overview

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.hyd.Zone

class ManualRunZoneItemDiffCallback : DiffUtil.ItemCallback<Zone>() {
    override fun areItemsTheSame(oldItem: Zone, newItem: Zone): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Zone, newItem: Zone): Boolean =
        oldItem == newItem
}
