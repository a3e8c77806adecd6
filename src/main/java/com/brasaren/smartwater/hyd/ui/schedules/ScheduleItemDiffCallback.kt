/*
 * Irrigation schedules are tracked by id, so an edited schedule updates in place, and it is
 * rebound whenever any field that equals compares has changed.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule

class ScheduleItemDiffCallback : DiffUtil.ItemCallback<IrrigationSchedule>() {
    override fun areItemsTheSame(oldItem: IrrigationSchedule, newItem: IrrigationSchedule): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: IrrigationSchedule, newItem: IrrigationSchedule): Boolean =
        oldItem == newItem
}
