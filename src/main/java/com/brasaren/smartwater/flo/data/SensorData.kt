/*
 * Pairs a LocalDateTime with a Double reading that may be null.
 */
package com.brasaren.smartwater.flo.data

import java.time.LocalDateTime

data class SensorData(
    val date: LocalDateTime,
    val value: Double?
)
