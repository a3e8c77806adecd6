/*
 * Places x-axis labels and grid ticks one calendar day apart, starting from the first axis entry
 * snapped to a midnight. Chart floats are converted to LocalDateTime and back relative to
 * startDate, so every step is done on dates and then mapped back to chart values. With
 * leftAlignLabels, labels move six hours past midnight, while the ticks stay on midnight.
 */
package com.brasaren.smartwater.flo.views.chart.renderer

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.brasaren.smartwater.flo.util.toChartFloat
import com.brasaren.smartwater.flo.util.toLocalDateTime

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

internal class FloChartXAxisDateRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    labelMarkHeightInPixel: Int,
    private val startDate: LocalDateTime,
    private val leftAlignLabels: Boolean
) : FloChartXAxisBaseRenderer(viewPortHandler, xAxis, trans, labelMarkHeightInPixel) {

    override fun populateLabelPosition(positions: FloatArray) {
        if (positions.isEmpty())
            return

        // A positive start truncates down to its own midnight. A non-positive start at 00:00
        // keeps its own midnight. Any other start moves up to the next midnight. The !! throws if the
        // conversion gives null.
        var lastPosition = when {
            positions[0] > 0f -> {
                positions[0].toLocalDateTime(startDate)
                    ?.truncatedTo(ChronoUnit.DAYS)
                    ?.run {  if (leftAlignLabels) plusHours(6) else this }
                    ?.let { it.toChartFloat(startDate) }!!
            }

            // already at midnight
            (positions[0].toLocalDateTime(startDate)?.hour ?: 0) == 0 &&
                    (positions[0].toLocalDateTime(startDate)?.minute ?: 0) == 0 -> {
                positions[0].toLocalDateTime(startDate)
                    ?.run {  if (leftAlignLabels) plusHours(6) else this }
                    ?.let { it.toChartFloat(startDate) } ?: 0f
            }

            else -> {
                positions[0].toLocalDateTime(startDate)
                    ?.truncatedTo(ChronoUnit.DAYS)
                    ?.plusDays(1)
                    ?.run {  if (leftAlignLabels) plusHours(6) else this }
                    ?.let { it.toChartFloat(startDate) }!!
            }
        }

        positions[0] = lastPosition

        // Each label derives from the previous one. Truncating to the day drops the six-hour shift
        // before a day is added, so labels stay exactly one day apart. For example, a start at
        // 14:00 on day 1 with leftAlignLabels gives 06:00 on day 1, then 06:00 on day 2, and so
        // on. Entries past the first only set how many labels there are.
        for (index in 2 until positions.size step  2) {
            positions[index] = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.DAYS)
                ?.plusDays(1)
                ?.run {  if (leftAlignLabels) plusHours(6) else this }
                ?.let { it.toChartFloat(startDate) }!!

            lastPosition = positions[index]
        }
    }

    // on 24 hour mark drawing line no earlier
    override fun populateGridLinePosition(positions: FloatArray) {
        if (mXAxis.mEntries.isEmpty() || positions.isEmpty())
            return

        // Same three cases as for the labels, but read from the uncentered entries and with no
        // six-hour shift.
        var lastPosition = when {
            mXAxis.mEntries[0] > 0f -> {
                mXAxis.mEntries[0].toLocalDateTime(startDate)
                    ?.truncatedTo(ChronoUnit.DAYS)
                    ?.let { it.toChartFloat(startDate) }!!
            }

            // already at midnight
            (mXAxis.mEntries[0].toLocalDateTime(startDate)?.hour ?: 0) == 0 &&
            (mXAxis.mEntries[0].toLocalDateTime(startDate)?.minute ?: 0) == 0 -> {
                mXAxis.mEntries[0].toLocalDateTime(startDate)
                    ?.let { it.toChartFloat(startDate) } ?: 0f
            }

            else -> {
                mXAxis.mEntries[0].toLocalDateTime(startDate)
                    ?.truncatedTo(ChronoUnit.DAYS)
                    ?.plusDays(1)
                    ?.let { it.toChartFloat(startDate) }!!
            }
        }

        // Each tick writes its value into both slots of its pair; only the x slot decides where
        // drawGridLine draws.
        positions[0] = lastPosition
        if (positions.size > 1) positions[1] = lastPosition

        // positions comes from renderGridLines with an even length, so index + 1 stays in range.
        // Ticks fall on consecutive midnights, e.g. a first entry at 14:00 on day 1 gives 00:00 on
        // day 1, then 00:00 on day 2.
        for (index in 2 until positions.size step 2) {
            val entry = lastPosition.toLocalDateTime(startDate)
                ?.truncatedTo(ChronoUnit.DAYS)
                ?.plusDays(1)
                ?.let { it.toChartFloat(startDate) }!!

            lastPosition = entry
            positions[index] = lastPosition
            positions[index + 1] = lastPosition
        }
    }
}
