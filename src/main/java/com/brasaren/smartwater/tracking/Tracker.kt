/*
 * Holds shared string constants for tracking: a platform name, two property keys and five
 * device-type codes.
 */
package com.brasaren.smartwater.tracking

const val TRACKER_SOURCE_PLATFORM = "android"
const val TRACKER_PROPERTY_IS_ENABLED = "isEnabled"
const val TRACKER_PROPERTY_DEVICE_TYPE = "device_type"

const val TRACKER_DEVICE_TYPE_FLO = "FLO"
const val TRACKER_DEVICE_TYPE_NAB = "NAB"
const val TRACKER_DEVICE_TYPE_VAK = "VAK"
const val TRACKER_DEVICE_TYPE_FAL = "FAL"
const val TRACKER_DEVICE_TYPE_HYD = "HYD"
