/*
 * Wraps a schedule click callback so that a list item can invoke it with its schedule.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule

class ScheduleItemClickListener(val clickListener: (schedule: IrrigationSchedule) -> Unit) {
    /**
     * Passes the schedule unchanged to the lambda given at construction.
     */
    fun onClick(irrigationSchedule: IrrigationSchedule) = clickListener(irrigationSchedule)
}
