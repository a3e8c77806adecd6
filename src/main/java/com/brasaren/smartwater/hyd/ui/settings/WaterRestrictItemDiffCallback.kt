/*
 * Both checks use full equality, with no key compared. Any change to a restriction therefore makes
 * it a different item: the list removes the old row and inserts a new one.
 */
package com.brasaren.smartwater.hyd.ui.settings

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

class WaterRestrictItemDiffCallback : DiffUtil.ItemCallback<WaterRestriction>() {
    override fun areItemsTheSame(oldItem: WaterRestriction, newItem: WaterRestriction): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: WaterRestriction, newItem: WaterRestriction): Boolean =
        oldItem == newItem
}
