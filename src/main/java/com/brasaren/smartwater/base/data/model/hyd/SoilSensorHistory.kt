/*
 * Pairs a UTC timestamp string with one reading value, and formats that timestamp as a month/day
 * label.
 */
package com.brasaren.smartwater.base.data.model.hyd

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class SoilSensorHistory(
    val date: String,
    val value: Double,
) {
    /**
     * Parses date as UTC with milliseconds and a literal Z, then formats it in the device time
     * zone, so the day can shift; a mismatched string throws ParseException.
     */
    fun dateLabel(): String {
        val outputFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val parsedDate = inputFormat.parse(date)
        return outputFormat.format(parsedDate!!)
    }
}
