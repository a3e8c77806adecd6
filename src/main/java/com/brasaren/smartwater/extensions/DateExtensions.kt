/*
 * Compares a Calendar against the current moment's week, month or year. It also converts a
 * calendar's UTC offset to whole hours and tests whether a Date lies at or before an end point
 * derived from a start timestamp. Each comparison takes a fresh Calendar.getInstance() in the
 * default zone and locale.
 */
package com.brasaren.smartwater.extensions

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * WEEK_OF_YEAR numbering follows the default locale's first day of week. The year check keeps week
 * 10 of two different years apart.
 */
fun Calendar.isCurrentWeek(): Boolean = Calendar.getInstance()[Calendar.WEEK_OF_YEAR] == get(Calendar.WEEK_OF_YEAR) && Calendar.getInstance()[Calendar.YEAR] == get(Calendar.YEAR)

fun Calendar.isLastWeek(): Boolean = Calendar.getInstance()[Calendar.WEEK_OF_YEAR] -1 == get(Calendar.WEEK_OF_YEAR) && Calendar.getInstance()[Calendar.YEAR] == get(Calendar.YEAR)

fun Calendar.isCurrentMonth(): Boolean = Calendar.getInstance()[Calendar.MONTH] == get(Calendar.MONTH) && Calendar.getInstance()[Calendar.YEAR] == get(Calendar.YEAR)

fun Calendar.isCurrentYear(): Boolean = Calendar.getInstance()[Calendar.YEAR] == get(Calendar.YEAR)

/**
 * Daylight saving is judged for the present instant, Date(), rather than for this calendar's time.
 * toHours truncates, so a +5:30 zone (19,800,000 ms) gives 5.
 */
fun Calendar.timeZoneOffset(): Long {
    val timeZoneAlternative = timeZone
    return TimeUnit.MILLISECONDS.toHours(
        (timeZoneAlternative.rawOffset + if (timeZoneAlternative.inDaylightTime(
                Date()
            )
        ) timeZoneAlternative.dstSavings else 0).toLong()
    )
}

/**
 * Only an upper bound is checked. Any time at or before startDate plus numberOfDays calendar days
 * returns true, and that includes times earlier than startDate.
 */
fun Date.isWithinRange(startDate: Long, numberOfDays: Int): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(startDate)
    calendar.add(Calendar.DAY_OF_YEAR, numberOfDays)
    val endDate = calendar.time
    return this.time <= endDate.time
}

/**
 * Same upper-bound test over one hour: a start of 10:00 returns true up to and including 11:00.
 */
fun Date.isInHour(startDate: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(startDate)
    calendar.add(Calendar.HOUR, 1)
    val endDate = calendar.time
    return this.time <= endDate.time
}
