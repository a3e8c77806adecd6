/*
 * Holds a single ScheduleSummary as the schedule's run summary.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class IrrigationScheduleSummary(
    val runSummary: ScheduleSummary
)
