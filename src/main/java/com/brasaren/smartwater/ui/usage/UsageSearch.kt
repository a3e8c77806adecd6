/*
 * Holds the current usage query: a mutable date, a timeframe string and the devices to chart. The
 * date steps by one unit of the current timeframe, so changing the timeframe changes the step
 * size.
 */
package com.brasaren.smartwater.ui.usage

import com.brasaren.smartwater.base.data.model.Device
import java.util.Calendar

class UsageSearch {
    val searchDate: Calendar = Calendar.getInstance()
    var timeframe: String = "DAILY"
    var devices: List<Device> = arrayListOf()
        set(value) {
            field = value
        }

    fun setSearchTimestamp(searchTimestamp: Long) {
        searchDate.timeInMillis = searchTimestamp
    }

    fun decrementSearchDate() {
        // For example, WEEKLY moves back seven days through WEEK_OF_YEAR, and YEARLY moves back
        // one year.
        searchDate.add(calendarType, -1)
    }

    fun incrementSearchDate() {
        searchDate.add(calendarType, 1)
    }

    private val calendarType: Int
        get() {
            return when (timeframe) {
                "YEARLY" -> Calendar.YEAR
                "MONTHLY" -> Calendar.MONTH
                "DAILY" -> Calendar.DAY_OF_MONTH
                "WEEKLY" -> Calendar.WEEK_OF_YEAR
                else -> 0
            }
        }

}
