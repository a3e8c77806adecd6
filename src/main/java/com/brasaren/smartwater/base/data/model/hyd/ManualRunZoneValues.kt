/*
 * Holds a zone name and time, flagged if taken from schedules.
 */
package com.brasaren.smartwater.base.data.model.hyd

data class ManualRunZoneValues(
    val isFromSchedules: Boolean,
    val zoneName: String?,
    val zoneTime: Int?
)
