/*
 * Wraps a lambda so a watering-history row can pass its tapped WaterHistory item onward.
 */
package com.brasaren.smartwater.hyd.ui.usage

import com.brasaren.smartwater.base.data.model.hyd.WaterHistory

class WateringHistoryItemClickListener(val clickListener: (waterHistory: WaterHistory) -> Unit) {
    fun onClick(waterHistory: WaterHistory) = clickListener(waterHistory)
}
