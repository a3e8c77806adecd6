package com.brasaren.smartwater.base.extensions

import android.content.Context
import android.os.Parcel
import android.text.format.DateFormat
import android.text.format.DateUtils

import androidx.fragment.app.Fragment

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

import com.brasaren.smartwater.base.R

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * This counts 365 days with no leap day, so it is 31,536,000 seconds.
 */
const val SECONDS_PER_YEAR = 60 * 60 * 24 * 365

const val SECONDS_PER_MINUTE = 60

const val SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60

const val SECONDS_PER_DAY = SECONDS_PER_HOUR * 24

const val SECONDS_PER_WEEK = SECONDS_PER_DAY * 7

/**
 * A "month" here is exactly four weeks (2,419,200 seconds), not a calendar month.
 */
const val SECONDS_PER_MONTH = SECONDS_PER_WEEK * 4

const val ISO8601_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

const val MINUTE_SECOND_PATTERN = "mm:ss"

fun Fragment.showDatePickerDialog(
    isDarkMode: Boolean = false,
    theme: Int? = null,
    onDateSelected: ((Date) -> Unit)?
) {
    val calendar = Calendar.getInstance()
    val currentYear = calendar.get(Calendar.YEAR)
    // Earliest selectable date is January 1st, twenty years back
    val startCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Calendar months are zero-based, so 0 is January. The hour and minute are kept from the
    // current time.
    startCalendar.set(currentYear - 20, 0, 1)
    val startDate = startCalendar.timeInMillis

    val builder = MaterialDatePicker.Builder.datePicker().apply {
        setSelection(calendar.timeInMillis)
        setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        if (isDarkMode && theme != null) {
            setTheme(theme)
        }
    }

    val constraintsBuilderRange = CalendarConstraints.Builder()
        .setStart(startDate)
        .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
        // This disables every day after today, as measured in UTC milliseconds.
        .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))

    builder.setCalendarConstraints(constraintsBuilderRange.build())

    val datePicker = builder.build()

    datePicker.addOnPositiveButtonClickListener {
        // The picker returns UTC midnight of the chosen day. Subtracting the default zone's raw
        // offset gives local midnight, so an offset of -5h adds 5 hours. Raw offset does not
        // include daylight saving.
        val utc: Long = it - calendar.timeZone.rawOffset
        calendar.timeInMillis = utc
        onDateSelected?.invoke(calendar.time)
    }

    // The picker's own toString is used as the fragment tag.
    datePicker.show(parentFragmentManager, datePicker.toString())
}

fun Date.relativeDate(): String {
    val now = Calendar.getInstance().timeInMillis
    // Relative text is resolved to the second, giving output such as "5 minutes ago".
    return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.SECOND_IN_MILLIS).toString()
}

fun Date.formatRelativeDate(context: Context): String {
    val cal = Calendar.getInstance()
    cal.timeInMillis = time

    val now = Calendar.getInstance()
    val format = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm aa"

    return when {
        // Yesterday is checked by calendar day. Otherwise only day-of-month is compared, with month
        // and year ignored. A difference of one or less falls through to relativeDate.
        DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) -> {
            // if the date is yesterday
            "${context.getString(R.string.yesterday)}, ${DateFormat.format(format, cal)}"
        }
        now[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH] > 1 -> {
            // if the date is two or more days back
            DateFormat.format("MMMM dd, $format", cal).toString()
        }
        else -> {
            relativeDate()
        }
    }
}

/**
 * The default format uses the device zone, with a numeric offset such as
 * 2022-11-15T10:30:00.123-0500. A new SimpleDateFormat is built on each call that omits the
 * argument.
 */
fun Date.format(format: java.text.DateFormat = SimpleDateFormat(ISO8601_DATE_PATTERN, Locale.ENGLISH)): String = format.format(this)

/**
 * This uses the default locale and time zone.
 */
fun Date.time(style: Int = java.text.DateFormat.SHORT): String {
    return java.text.DateFormat.getTimeInstance(style).format(this)
}

fun Date.convertToLocalDateTime() : LocalDateTime {
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
}

/**
 * Minus operator for Date allows to subtract two Date instances,
 * returns result as Long value (milliseconds between these dates).
 */
operator fun Date.minus(it: Date): Long {
    // The result is negative when this date is earlier than the argument.
    return time - it.time
}

/**
 * Converts this duration, given in [unit], to days.
 * @return in days
 */
fun Long.inDays(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toDays(this)

/**
 * Converts this duration, given in [unit], to hours.
 * @return in hours
 */
fun Long.inHours(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toHours(this)

/**
 * Seconds to whole weeks.
 * @return in weeks
 */
fun Long.secondsToWeeks(): Long = this/SECONDS_PER_WEEK

/**
 * Seconds to whole months of four weeks.
 * @return in months
 */
fun Long.secondsToMonths(): Long = this/SECONDS_PER_MONTH

/**
 * Seconds to whole years of 365 days.
 * @return in years
 */
fun Long.secondsToYears(): Long = this/SECONDS_PER_YEAR

/**
 * Converts this duration, given in [unit], to microseconds.
 * @return in microseconds
 */
fun Long.inMicros(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toMicros(this)

/**
 * Converts this duration, given in [unit], to minutes.
 * @return in minutes
 */
fun Long.inMinutes(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toMinutes(this)

/**
 * Converts this duration, given in [unit], to minutes.
 * @return in minutes
 */
fun Int.inMinutes(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = toLong().inMinutes(unit)

/**
 * Converts this duration, given in [unit], to nanoseconds.
 * @return in nanoseconds
 */
fun Long.inNanos(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toNanos(this)

/**
 * Converts this duration, given in [unit], to seconds.
 * @return in seconds
 */
fun Long.inSeconds(unit: TimeUnit = TimeUnit.MILLISECONDS): Long = unit.toSeconds(this)
