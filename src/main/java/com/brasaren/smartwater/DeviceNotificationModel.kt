/*
 * Immutable holder of a number-availability flag and a user email, both with defaults.
 */
package com.brasaren.smartwater

data class DeviceNotificationModel (
    val isNumberAvailable: Boolean = false,
    val userEmail: String = "",
)
