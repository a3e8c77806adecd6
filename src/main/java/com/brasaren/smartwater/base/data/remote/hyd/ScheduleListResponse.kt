/*
 * Schedule list reply; defaults are 0 and empty, yet both fields stay nullable.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule

data class ScheduleListResponse(
    val total: Int? = 0,
    val items: List<IrrigationSchedule>? = emptyList()
)
