/*
 * Names the two flow modes, regular and low, as enum values.
 */
package com.brasaren.smartwater.base.utils

enum class FlowMode {
    REGULAR,
    LOW
}
