/*
 * Helpers for MPAndroidChart that pair sensor readings with their dates, check and fill chart data
 * by data-set count, and wrap value-selection callbacks. They also turn bucket numbers into axis
 * labels by aggregation depth and convert between dates and chart x values. X values are whole
 * seconds from a start date in the system default zone: toChartFloat and chartMillisToFloat
 * produce them, and chartFloatToMillis and toLocalDateTime invert them against the same start
 * date.
 */
package com.brasaren.smartwater.flo.util

import android.content.Context
import android.text.format.DateFormat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.convertToLocalDateTime
import com.brasaren.smartwater.flo.data.SensorData
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

fun List<SensorData>.toPairs(): List<Pair<LocalDateTime, Double?>> {
    // Order is kept, and null readings stay as null second values.
    return map { it.date to it.value }
}

/**
 * Counts data sets, not entries, so data holding one empty data set still counts as not empty.
 */
fun <T : IDataSet<out Entry>> ChartData<T>.isNotEmpty() = dataSetCount > 0

fun <T : IDataSet<out Entry>> ChartData<T>.isEmpty() = !isNotEmpty()

fun <T : IDataSet<out Entry>> ChartData<T>.addDataSet(sets: Iterable<T>) {
    for (set in sets) {
        // This resolves to ChartData's own single-set addDataSet, not to this extension, so sets
        // are added one by one in iteration order.
        addDataSet(set)
    }
}

fun <T: ChartData<out IDataSet<out Entry>>> Chart<T>.onSelected(
    onNothingSelected: () -> Unit = {},
    onSelected: (entry: Entry, highlight: Highlight?) -> Unit
) {
    val listener = object : OnChartValueSelectedListener {
        override fun onValueSelected(entry: Entry, highlight: Highlight?) {
            onSelected.invoke(entry, highlight)
        }

        override fun onNothingSelected() {
            onNothingSelected.invoke()
        }
    }
    // The wrapper becomes the chart's selection listener, and clearing the selection does nothing
    // unless a handler is passed.
    setOnChartValueSelectedListener(listener)
}

/**
 * An unknown depth yields an empty string; DAILY and MONTHLY parse value with toInt, so
 * non-numeric text throws NumberFormatException.
 */
fun convertTimeIntegersToReadableString(context: Context, depth: String, value: String): String =
    when (depth) {
        "DAILY" -> militaryToStandard(context, value)
        "WEEKLY" -> convertToWeekday(context, value)
        "MONTHLY" -> convertToMonthly(value)
        else -> ""
    }

private fun militaryToStandard(context: Context, time: String): String {
    val militaryTime = time.toInt()

    // handles 12 AM and 12 PM - same time in both modes
    if (militaryTime == 12) {
        return if (DateFormat.is24HourFormat(context)) {
            "12:00"
        } else {
            "12 PM"
        }
    }
    return if (DateFormat.is24HourFormat(context)) {
        // Pads single digits, so 7 gives 07:00.
        val hr = if (militaryTime < 10) {
            "0$militaryTime:00"
        } else {
            "$militaryTime:00"
        }
        // append "0" to militaryTime if value is less than 10
        hr
    } else {
        // In twelve-hour mode 0 and 24 both read 12 AM, 1 to 11 keep their number, and later hours
        // drop 12, so 15 gives 3 PM.
        when {
            militaryTime == 0 -> {
                "12 AM"
            }

            militaryTime < 12 -> {
                "$militaryTime AM"
            }

            militaryTime == 24 -> {
                "12 AM"
            }

            else -> {
                "${militaryTime - 12} PM"
            }
        }
    }
}

/**
 * "0" maps to Saturday and "6" to Friday, and any other text gives an empty string.
 */
private fun convertToWeekday(context: Context, weekday: String): String =
    when (weekday) {
        "0" -> context.getString(R.string.saturday_abbr)
        "1" -> context.getString(R.string.sunday_abbr)
        "2" -> context.getString(R.string.monday_abbr)
        "3" -> context.getString(R.string.tuesday_abbr)
        "4" -> context.getString(R.string.wednesday_abbr)
        "5" -> context.getString(R.string.thursday_abbr)
        "6" -> context.getString(R.string.friday_abbr)
        else -> ""
    }

private fun convertToMonthly(month: String): String {
    // January is referred to as 0 (aka the zeroth month, aka 00), so we subtract 1 from the month value
    return (month.toInt() - 1).toString()
}

/**
 * A null receiver or start date yields null rather than a position.
 */
fun LocalDateTime?.toChartFloat(startDate: LocalDateTime?): Float? = startDate?.let { start ->
    this?.atZone(ZoneId.systemDefault())
        ?.toInstant()
        ?.toEpochMilli()
        ?.chartMillisToFloat(start)
}

/**
 * The result passes through java.util.Date and the convertToLocalDateTime extension.
 */
fun Float.toLocalDateTime(startDate: LocalDateTime): LocalDateTime? =
    Date.from(Instant.ofEpochMilli(chartFloatToMillis(startDate)))
        .let { it.convertToLocalDateTime() }

// chart x values are seconds relative to startDate
fun Float.chartFloatToMillis(startDate: LocalDateTime): Long =
    (toLong() * 1000).plus(
        startDate
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    )

/**
 * Integer division drops sub-second millis before the float conversion, so 61500 ms after start
 * gives 61.0. A Float holds whole seconds exactly only up to 2^24, about 194 days from start.
 */
fun Long.chartMillisToFloat(startDate: LocalDateTime): Float =
    minus(
        startDate.atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    ).let { (it / 1000).toFloat() }
