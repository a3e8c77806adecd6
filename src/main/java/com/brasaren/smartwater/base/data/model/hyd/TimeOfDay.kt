package com.brasaren.smartwater.base.data.model.hyd

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Turns a UTC timestamp such as "2022-01-21T14:05:00.000Z" into the local time of day, e.g.
 * "2:05 PM". Text of any other shape gives "".
 */
fun getTime(date: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    return try {
        inputFormat.parse(date)?.let { outputFormat.format(it) } ?: ""
    } catch (e: ParseException) {
        ""
    }
}
