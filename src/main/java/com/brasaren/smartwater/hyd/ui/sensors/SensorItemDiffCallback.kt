/*
 * Soil sensors are matched by duid rather than by another key, and are rebound whenever the two
 * objects are not equal.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor

class SensorItemDiffCallback : DiffUtil.ItemCallback<SoilSensor>() {
    override fun areItemsTheSame(oldItem: SoilSensor, newItem: SoilSensor): Boolean =
        oldItem.duid == newItem.duid

    override fun areContentsTheSame(oldItem: SoilSensor, newItem: SoilSensor): Boolean =
        oldItem == newItem
}
