/*
 * Turns chart x-axis float values into axis labels. Each value is converted to epoch milliseconds
 * by chartFloatToMillis, measured against a start date supplied through updateStartDate. The
 * result is shown as month/day in the seven-day view, or as an hour in the 24-hour and real-time
 * views. Until updateStartDate has been called every label is empty. updateTimeInterval must be
 * called when the chart changes range, or the labels keep the old format.
 */
package com.brasaren.smartwater.flo.views.chart.renderer

import android.content.Context
import android.text.format.DateFormat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.convertToLocalDateTime
import com.brasaren.smartwater.flo.util.chartFloatToMillis
import com.brasaren.smartwater.flo.views.FloChartCard.Companion.ChartTimeInterval
import com.brasaren.smartwater.flo.views.FloChartCard.Companion.LastSevenDays
import com.brasaren.smartwater.flo.views.FloChartCard.Companion.LastTwentyFourHours
import com.brasaren.smartwater.flo.views.FloChartCard.Companion.RealTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

class XAxisValueFormatter(
  private val context: Context,
  private var chartTimeInterval: ChartTimeInterval
) : ValueFormatter() {

  /**
   * Base date for turning chart offsets into times; while it is null, getAxisLabel returns an
   * empty label without converting anything.
   */
  private var startDate: LocalDateTime? = null

  fun updateTimeInterval(chartTimeInterval: ChartTimeInterval) {
    this.chartTimeInterval = chartTimeInterval
  }

  fun updateStartDate(startDate: LocalDateTime) {
    this.startDate = startDate
  }

  override fun getAxisLabel(value: Float, axis: AxisBase?): String {
    val inputDateTime = startDate ?: return EMPTY_STRING

    val date = Date.from(Instant.ofEpochMilli(value.chartFloatToMillis(inputDateTime)))
    val localDateTime = date.convertToLocalDateTime()

    // This when is an expression with no else branch, so adding a new ChartTimeInterval subtype
    // stops this from compiling until a case is added here.
    val formatter = when (chartTimeInterval) {
      is LastSevenDays -> {
        DateTimeFormatter.ofPattern(DATE_FORMAT)
      }
      LastTwentyFourHours, RealTime -> {
        DateTimeFormatter.ofPattern(
          if (DateFormat.is24HourFormat(context)) {
            TIME_FORMAT_24_HOUR
          } else {
            TIME_FORMAT_12_HOUR
          }
        )
      }
    }

    // Compares calendar days by truncating both sides to midnight, so any tick time during the
    // current day matches; a null converted time never counts as today.
    val isToday =
      LocalDateTime.now().truncatedTo(ChronoUnit.DAYS) ==
        localDateTime?.truncatedTo(ChronoUnit.DAYS)
    return when {
      // In the seven-day view, today's tick shows the localized today string, or stays blank when
      // showToday is false; every other tick, and every tick in the hourly views, goes through the
      // formatter.
      isToday && chartTimeInterval is LastSevenDays -> {
        if ((chartTimeInterval as LastSevenDays).showToday) {
          context.resources.getString(R.string.chart_today)
        } else EMPTY_STRING
      }
      else -> formatter.format(localDateTime)
    }
  }

  companion object {
    private const val TIME_FORMAT_12_HOUR = "h a"
    private const val TIME_FORMAT_24_HOUR = "HH:mm"
    private const val DATE_FORMAT = "MM/dd"
    private const val EMPTY_STRING = ""
  }
}
