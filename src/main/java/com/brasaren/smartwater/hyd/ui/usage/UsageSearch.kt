/*
 * Holds the state of a usage query: a timeframe key, a mutable search date, the devices and a
 * gallon flag. Increment and decrement step searchDate by one unit of the timeframe, and startDate
 * and endDate turn it into period bounds. startDate changes searchDate in place, endDate never
 * does, and both keep the time of day. Unknown timeframe keys fall back to the raw search date for
 * both bounds.
 */
package com.brasaren.smartwater.hyd.ui.usage

import com.brasaren.smartwater.base.data.model.Device

import java.util.ArrayList
import java.util.Calendar

class UsageSearch {
    var timeframe = "DAILY"
    val searchDate: Calendar = Calendar.getInstance()
    var devices: List<Device> = ArrayList()
    var isGallonSaved: Boolean = false
        set(unit) {
            field = unit
        }

    fun setSearchTimestamp(ts: Long) {
        searchDate.timeInMillis = ts
    }

    /**
     * calendarType picks the field to step, so in WEEKLY mode one call moves the date back seven
     * days.
     */
    fun decrementSearchDate() {
        searchDate.add(calendarType, -1)
    }

    fun incrementSearchDate() {
        searchDate.add(calendarType, 1)
    }

    // Moves searchDate itself to the start of the current period
    val startDate: Long
        get() = when (timeframe) {
            "DAILY" -> searchDate.timeInMillis
            "WEEKLY" -> {
                // Moves back to the Sunday on or before the search date, whatever day the locale
                // starts weeks on; Wednesday the 10th becomes Sunday the 7th. Time of day is kept.
                searchDate.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - searchDate.get(Calendar.DAY_OF_WEEK))
                searchDate.timeInMillis
            }
            "MONTHLY" -> {
                searchDate.set(Calendar.DAY_OF_MONTH, 1)
                searchDate.timeInMillis
            }
            "YEARLY" -> {
                searchDate.set(Calendar.DAY_OF_MONTH, 1)
                searchDate.set(Calendar.MONTH, Calendar.JANUARY)
                searchDate.timeInMillis
            }
            else -> searchDate.timeInMillis
        }

    val endDate: Long
        get() = when (timeframe) {
            "DAILY" -> searchDate.timeInMillis
            "WEEKLY" -> {
                // A copy is taken so the end bound leaves searchDate untouched.
                val cal = Calendar.getInstance()
                cal.time = searchDate.time
                // Goes to this week's Sunday, then six days on; with weeks starting on Sunday,
                // Wednesday the 10th ends on Saturday the 13th.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                cal.add(Calendar.DAY_OF_WEEK, 6)
                cal.timeInMillis
            }
            "MONTHLY" -> {
                val cal = Calendar.getInstance()
                cal.time = searchDate.time
                // getActualMaximum gives the length of the copy's own month, so a leap-year
                // February ends on the 29th and April on the 30th.
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE))
                cal.timeInMillis
            }
            "YEARLY" -> {
                val cal = Calendar.getInstance()
                cal.time = searchDate.time
                cal.set(Calendar.DAY_OF_MONTH, 31)
                cal.set(Calendar.MONTH, Calendar.DECEMBER)
                cal.timeInMillis
            }
            else -> searchDate.timeInMillis
        }

    private val calendarType: Int
        get() = when (timeframe) {
            "DAILY" -> Calendar.DAY_OF_MONTH
            "WEEKLY" -> Calendar.WEEK_OF_YEAR
            "MONTHLY" -> Calendar.MONTH
            "YEARLY" -> Calendar.YEAR
            else -> Calendar.ERA
        }
}
