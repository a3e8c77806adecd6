/*
 * Models a shut-off scheduled for an alert and works out how much time is left before it.
 */
package com.brasaren.smartwater.base.data.model.flo

import com.brasaren.smartwater.base.extensions.minus
import com.brasaren.smartwater.base.extensions.toDate

import java.time.Instant
import java.util.Date

data class ShutOff(
    val scheduledAt: String = "",
    val alertId: String = ""
) {
    /**
     * Null when toDate cannot turn scheduledAt into a date.
     */
    fun remaining(): Long? = scheduledAt.toDate()?.minus(Date.from(Instant.now()))
}
