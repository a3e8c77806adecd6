/*
 * Carries a device id, alarm ids defaulting to empty, and snooze seconds.
 */
package com.brasaren.smartwater.base.data.model.flo

data class FloAlertDismissRequest(
    val deviceId: String,
    val alarmIds: List<Int>? = emptyList(),
    val snoozeSeconds: Long
)
