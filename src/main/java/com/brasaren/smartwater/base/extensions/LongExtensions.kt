/*
 * Formats epoch milliseconds as a relative-time string, and wraps them in a Calendar set to a
 * given zone id or the system default.
 */
package com.brasaren.smartwater.base.extensions

import android.text.format.DateUtils

import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

/** Returns the relative date intelligently
 * Uses now as default if customTime is not specified.
 * **/

fun Long.relativeDate(customTime: Long? = null): String {
    val now = customTime
        ?: Calendar.getInstance().timeInMillis

    // The minimum resolution is seconds, so spans shorter than a minute are reported in seconds.
    return DateUtils.getRelativeTimeSpanString(
        this,
        now,
        DateUtils.SECOND_IN_MILLIS
    ).toString()
}

fun Long.toCalendar(zoneId: String? = null): Calendar {
    val calendarZoneId = if (zoneId.isNullOrEmpty()) {
        ZoneId.systemDefault()
    } else {
        // An unknown zone id makes ZoneId.of throw.
        ZoneId.of(zoneId)
    }

    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // Setting the zone after the time keeps the instant and only changes how the fields are read.
    calendar.timeZone = TimeZone.getTimeZone(calendarZoneId)

    return calendar
}
