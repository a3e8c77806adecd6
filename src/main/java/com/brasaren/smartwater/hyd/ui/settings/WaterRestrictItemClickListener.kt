package com.brasaren.smartwater.hyd.ui.settings

import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

/**
 * click listener invoked with the clicked water restriction item
 */
class WaterRestrictItemClickListener(val clickListener: (waterRestriction: WaterRestriction) -> Unit) {
    /**
     * Forwards the clicked item to the lambda unchanged.
     */
    fun onClick(waterRestriction: WaterRestriction) = clickListener(waterRestriction)
}
