/*
 * Query for listing a device's schedules by duid; size, start, status and type are optional and
 * default to null.
 */
package com.brasaren.smartwater.base.data.remote.hyd

import com.brasaren.smartwater.base.data.model.hyd.ScheduleStatus
import com.brasaren.smartwater.base.data.model.hyd.ScheduleType

data class ScheduleListRequest(
    val duid: String,
    val size: String? = null,
    val start: String? = null,
    val status: ScheduleStatus? = null,
    val type: ScheduleType? = null
)
