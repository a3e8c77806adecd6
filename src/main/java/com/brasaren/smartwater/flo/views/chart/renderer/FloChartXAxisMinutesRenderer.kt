/*
 * Places x-axis labels and grid ticks one minute apart, starting at the minute after the first
 * axis entry. Each position is built from the previous one by truncating to the minute and adding
 * one minute, with dates computed relative to startDate. Grid ticks carry an extra 1f in chart
 * units on top of the minute boundary.
 */
package com.brasaren.smartwater.flo.views.chart.renderer

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.brasaren.smartwater.flo.util.toChartFloat
import com.brasaren.smartwater.flo.util.toLocalDateTime

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

internal class FloChartXAxisMinutesRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    labelMarkHeightInPixel: Int,
    private val startDate: LocalDateTime
) : FloChartXAxisBaseRenderer(viewPortHandler, xAxis, trans, labelMarkHeightInPixel) {

    override fun populateLabelPosition(positions: FloatArray) {
        if (positions.isEmpty())
            return

        // Always rounds up: both 10:05:30 and 10:05:00 give 10:06:00 as the first label.
        var lastPosition = positions[0].toLocalDateTime(startDate)
            ?.truncatedTo(ChronoUnit.MINUTES)
            ?.plusMinutes(1)
            ?.let { it.toChartFloat(startDate) }!!

        positions[0] = lastPosition

        for (index in 2 until positions.size step 2) {
            positions[index] = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.MINUTES)
                ?.plusMinutes(1)
                ?.let { it.toChartFloat(startDate) }!!
            lastPosition = positions[index]
        }
    }

    override fun populateGridLinePosition(positions: FloatArray) {
        if (mXAxis.mEntries.isEmpty() || positions.isEmpty())
            return

        // The +1f is added after conversion back to a chart value, so ticks sit 1f past the minute
        // boundary that the matching label would use.
        var lastPosition = mXAxis.mEntries[0].toLocalDateTime(startDate)
            ?.truncatedTo(ChronoUnit.MINUTES)
            ?.plusMinutes(1)
            ?.let { it.toChartFloat(startDate) }!! + 1f

        positions[0] = lastPosition
        if (positions.size > 1) positions[1] = lastPosition

        for (index in 2 until positions.size step 2) {
            // The next tick is built from the previous value, 1f offset included, and then gets
            // its own 1f offset.
            val entry = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.MINUTES)
                ?.plusMinutes(1)
                ?.let { it.toChartFloat(startDate) }!!

            lastPosition = entry + 1f
            positions[index] = lastPosition
            positions[index + 1] = lastPosition
        }
    }
}
