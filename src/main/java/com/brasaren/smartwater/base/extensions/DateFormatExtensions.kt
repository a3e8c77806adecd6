package com.brasaren.smartwater.base.extensions

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utility method to transform a [Date] into a human readable [String] format. For example, a value
 * of *2022-11-15 00:12:54.000000* will be converted to *Nov 15, 2022*.
 *
 * @param date The [Date] to be transformed.
 * @return A [String] containing the human readable representation of the [Date].
 */
fun convertDateToMonthDateYearFormat(date: Date): String {
    // The default locale sets the month abbreviation, so the text varies by device language.
    val resultFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    return resultFormat.format(date)
}

/**
 * Utility method to convert an ISO [String] date into a human readable [String] format. For example,
 * a value of *2022-11-15T12:00:00.000Z* will be converted to *Nov 15, 2022*.
 *
 * There is an inherent (but minimal) risk that the [String] evaluated will not be of the correct
 * format. In the event that a bad format is passed in, the method will return a formatted
 * representation of today's date.
 *
 * @param isoDate The ISO date to be transformed.
 * @return A [String] containing the human readable representation of the ISO date.
 */
fun convertISODateToMonthDateYearFormat(isoDate: String): String {
    val resultFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    // 'Z' is a literal here, not a zone pattern. The zone must be set to UTC so the parsed instant
    // is right.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val date = try {
        inputFormat.parse(isoDate)
    } catch (ex: ParseException) {
        // Unparseable input falls back to now, so callers get today's date instead of an error.
        inputFormat.parse(getCurrentTimeInISO())
    }

    return resultFormat.format(date!!)
}

/**
 * Utility method to convert a human readable [String] format into an ISO [String] date. For example,
 * a value of *Nov 15, 2022* will be converted to a value like *2022-11-15T10:30:00.000Z*, using the
 * current time of day.
 *
 * @param monthDateYearDate The date in human readable format to be transformed.
 * @return A [String] containing the ISO representation of the human readable date.
 */
fun convertMonthDateYearToISODate(monthDateYearDate: String): String {
    val time = Date()
    // Locale.ROOT keeps digits in ASCII so this time can be parsed with the HH:mm:ss part of the
    // pattern below.
    val formattedTime =
        DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.ROOT).format(time)

    val locale = Locale.getDefault()
    val outputFormat = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", locale).apply {
        timeZone = TimeZone.getDefault()
    }

    // The time is appended because the pattern needs hours, minutes and seconds after the date.
    val date = try {
        outputFormat.parse("$monthDateYearDate $formattedTime")
    } catch (ex: ParseException) {
        null
    }

    return if (date != null) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    } else {
        monthDateYearDate
    }
}

/**
 * Utility method to retrieve the current date and time in ISO [String] format.
 *
 * @return A [String] containing the current date and time in ISO format.
 */
fun getCurrentTimeInISO(): String {
    // Formatting in UTC makes the literal 'Z' suffix accurate.
    val resultFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return resultFormat.format(Date())
}
