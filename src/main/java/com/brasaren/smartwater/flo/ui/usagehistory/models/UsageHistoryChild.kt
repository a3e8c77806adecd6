/*
 * Holds one usage event with its start time, time zone, gallons, duration, optional feedback and
 * prediction.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.models

import com.brasaren.smartwater.base.data.model.flo.Feedback
import com.brasaren.smartwater.base.data.model.flo.Predicted
import java.util.Date
import java.util.TimeZone

data class UsageHistoryChild(
    val id: String,
    val startDate: Date,
    val timeZone: TimeZone,
    val gal: Double,
    val duration: Double,
    val feedback: Feedback?,
    val predicted: Predicted
) {
    /**
     * Both display strings start empty and, being declared in the body, are left out of equals,
     * hashCode and copy.
     */
    var visibleTimeStamp: String = ""
    var visibleConsume: String = ""
}
