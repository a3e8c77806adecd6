/*
 * Maps each alert kind to a fixed integer event code.
 */
package com.brasaren.smartwater.ui.alerts.model

enum class AlertEvent(val code: Int) {
    UNUSUAL_FLOW_RATE(70),
    UNUSUAL_FLOW_DURATION(71),
    UNUSUAL_ACTIVITY_72(72),
    UNUSUAL_ACTIVITY_73(73),
    UNUSUAL_USAGE(74),
    HIGH_WATER_USAGE(11)
}
