/*
 * Upper limit of 32 sensors, as a public compile-time constant.
 */
package com.brasaren.smartwater.hyd.ui.sensors

const val MAX_NUM_OF_ALLOWED_SENSORS = 32
