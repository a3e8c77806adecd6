/*
 * Turns a UTC timestamp string into a short label: "today" or "yesterday" relative to the device's
 * local date, or else the date formatted as MM/dd/yy.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.content.Context
import android.text.format.DateUtils
import com.brasaren.smartwater.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun getSensorLastReportDate(context: Context, lastReport: String): String {
    val outputFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
    val inputFormat =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")

    val lastReportDate = inputFormat.parse(lastReport)
    val calendar = Calendar.getInstance()
    calendar.time = lastReportDate!!

    return when {
        DateUtils.isToday(calendar.timeInMillis) -> context.getString(R.string.today)
        // Adding one day's millis tests for yesterday: a report at 10:00 local yesterday becomes
        // 10:00 today, so isToday is true.
        DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.yesterday)
        else -> outputFormat.format(lastReportDate)
    }
}
