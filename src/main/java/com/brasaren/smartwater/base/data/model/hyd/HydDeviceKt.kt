/*
 * Holds the inclusive minimum and maximum flow meter threshold values.
 */
@file:JvmName("HydDeviceKt")

package com.brasaren.smartwater.base.data.model.hyd

const val FLOW_METER_THRESHOLD_MIN_VALUE = 0
const val FLOW_METER_THRESHOLD_MAX_VALUE = 10
