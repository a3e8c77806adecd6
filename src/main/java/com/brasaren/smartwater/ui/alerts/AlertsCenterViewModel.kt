package com.brasaren.smartwater.ui.alerts

/**
 * The numeric prefixes make these keys sort as strings in this order.
 */
private const val NOTIFICATION_KEY = "1_notification"
private const val STATUS_KEY = "2_status"
private const val DEVICE_KEY = "3_device"
