/*
 * Holds a device's watering summary: a disabled flag plus optional last and next run details,
 * whose times stay as raw strings until formattedDate turns them into display dates.
 */
package com.brasaren.smartwater.base.data.model.hyd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class ScheduleSummary(
    val duid: String,
    val wateringDisabled: Boolean,
    val lastRun: LastRunSummary?,
    val nextRun: NextRunSummary?
) {

    data class LastRunSummary(
        val name: String,
        val scheduleId: String,
        val startTime: String,
        val endTime: String,
        val skipped: Boolean,
        val skipReason: String
    )

    data class NextRunSummary(
        val name: String?,
        val scheduleId: String?,
        val startTime: String?
    )

    // Helper function to format dates
    fun formattedDate(startDate:String): String {
        val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        /**
         * Input is parsed as UTC and output uses the device zone, so "2022-01-21T23:30:00.000Z"
         * shows as Jan 22, 2022 in zones at least half an hour ahead of UTC.
         */
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * A null parse result trips the !! and is caught too, so any unreadable input yields "".
         */
        return try {
            val date = startDate
            outputFormat.format(inputFormat.parse(date)!!) // Format to "Jan 21, 2022"
        } catch (e: Exception) {
            ""// Return empty if parsing fails
        }
    }

}
