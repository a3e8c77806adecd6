/*
 * Places x-axis labels and grid ticks every four hours, starting from the first axis entry
 * truncated to the whole hour. Both populate methods do the same date arithmetic relative to
 * startDate. Labels start from the seeded entry, centered or not, while ticks start from the
 * uncentered first entry. A debug helper formats a chart value as a date-time string.
 */
package com.brasaren.smartwater.flo.views.chart.renderer

import android.util.Log

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.brasaren.smartwater.base.extensions.convertToLocalDateTime
import com.brasaren.smartwater.flo.util.chartFloatToMillis
import com.brasaren.smartwater.flo.util.toChartFloat
import com.brasaren.smartwater.flo.util.toLocalDateTime

import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

internal class FloChartXAxisHourRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    labelMarkHeightInPixel: Int,
    private val startDate: LocalDateTime
) : FloChartXAxisBaseRenderer(viewPortHandler, xAxis, trans, labelMarkHeightInPixel) {

    /**
     * Pattern used only by logDate.
     */
    private val DATE_TIME_FORMAT = "MMM dd HH:mm:ss a"

    override fun populateLabelPosition(positions: FloatArray) {
        if (positions.isEmpty())
            return

        var lastPosition = positions[0].toLocalDateTime(startDate)
            ?.truncatedTo(ChronoUnit.HOURS)
            ?.let { it.toChartFloat(startDate) }!!

        positions[0] = lastPosition

        // Example: a first entry at 13:47 gives labels at 13:00, 17:00, 21:00 and 01:00 the next
        // day; the remaining entries only set how many labels there are.
        for (index in 2 until positions.size step 2) {
            positions[index] = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.HOURS)
                ?.plusHours(4)
                ?.let { it.toChartFloat(startDate) }!!
            lastPosition = positions[index]
        }
    }

    override fun populateGridLinePosition(positions: FloatArray) {
        if (mXAxis.mEntries.isEmpty() || positions.isEmpty())
            return

        var lastPosition = mXAxis.mEntries[0].toLocalDateTime(startDate)
            ?.truncatedTo(ChronoUnit.HOURS)
            ?.let { it.toChartFloat(startDate) }!!

        positions[0] = lastPosition
        // Both slots of each pair get the tick value; drawGridLine reads only the x slot.
        if (positions.size > 1) positions[1] = lastPosition

        for (index in 2 until positions.size step 2) {
            val entry = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.HOURS)
                ?.plusHours(4)
                ?.let { it.toChartFloat(startDate) }!!

            lastPosition = entry
            positions[index] = lastPosition
            positions[index + 1] = lastPosition
        }
    }

    /**
     * Converts the chart value to epoch millis relative to startDate, then to a LocalDateTime, and
     * logs it at debug level with its index under the given tag.
     */
    private fun logDate(tag: String?, lastPosition: Float, index: Int) {

        val dateTime = Date
            .from(Instant.ofEpochMilli(lastPosition.chartFloatToMillis(startDate)))
            .convertToLocalDateTime()
        val formatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)
        Log.d(tag, "$index Label - ${formatter.format(dateTime)}")
    }
}
