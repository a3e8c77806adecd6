/*
 * Builds zero-padded MM/dd/yy strings for today or for a chosen year, month and day, parses such
 * strings back into a LocalDate, and converts a LocalDate to epoch milliseconds at local midnight.
 */
package com.brasaren.smartwater.hyd.utils

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun getCurrentDate(): String {
    val currentDate = LocalDate.now()
    return formatDateTimeField(currentDate.monthValue) + "/" + formatDateTimeField(currentDate.dayOfMonth) + "/" + formatDateTimeField(
        currentDate.year % 100
    )
}

fun getFormatedSelectedDate(year: Int, month: Int, day: Int): String {

    // year % 100 keeps the last two digits, so 2024, 5, 3 gives "05/03/24", the form toDate
    // parses.
    return formatDateTimeField(month) + "/" + formatDateTimeField(day) + "/" + formatDateTimeField(
        year % 100
    )
}

fun formatDateTimeField(number: Int): String {
    // Values up to 9 get a leading zero, so 7 becomes "07" and 12 stays "12".
    return if (number <= 9) "0$number" else "" + number
}

fun String.toDate(): LocalDate {
    val formatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    return LocalDate.parse(this, formatter)
}


fun LocalDate.toMilliSeconds(): Long {
    // Uses the device's default time zone, so the same date gives different milliseconds on
    // devices in different zones.
    val instant = atStartOfDay(ZoneId.systemDefault()).toInstant()
    return instant.toEpochMilli()
}
