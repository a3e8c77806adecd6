/*
 * Alert event record holding a timestamp, an alert state and its string arguments.
 */
package com.brasaren.smartwater.base.data.model

data class AlertEvent(
    val timestamp: String,
    val state: AlertState,
    val args: Array<String>
)
