/*
 * Draws a chart x-axis whose label and grid tick positions are decided by subclasses, not taken
 * straight from the axis entries. drawLabels and renderGridLines each build a float array of x/y
 * pairs sized from the axis entry count. They hand it to populateLabelPosition or
 * populateGridLinePosition to fill in chart values, map it to pixels with the transformer, and
 * then draw. Grid lines are drawn as short tick marks rising from the bottom of the content area
 * instead of full-height lines.
 */
package com.brasaren.smartwater.flo.views.chart.renderer

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

internal abstract class FloChartXAxisBaseRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val labelMarkHeightInPixel: Int
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Overwrites the even (x) slots of the pairs array with chart-space label positions; it
     * receives the axis entries already seeded there, and its output is both formatted as label
     * text and mapped to pixels.
     */
    abstract fun populateLabelPosition(positions: FloatArray)
    /**
     * Fills the reused grid buffer with chart-space tick positions, x at even indices and y at odd
     * ones; only x affects where drawGridLine draws.
     */
    abstract fun populateGridLinePosition(positions: FloatArray)

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled

        // Two slots per entry, but only the x slots are seeded below; the y slots stay 0.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var i = 0
        while (i < positions.size) {
            // Since we compute the position ourselves, unchanged X-position is
            // fine.
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }

        populateLabelPosition(positions)


        // Keeps the chart values from before pixel mapping, so the formatter gets a chart value
        // rather than a pixel x.
        val rawPositions = positions.clone()
        mTrans.pointValuesToPixel(positions)

        for (i in positions.indices step 2) {

            val x = positions[i]

            if (mViewPortHandler.isInBoundsX(x)) {

                val label = mXAxis.valueFormatter.getAxisLabel(rawPositions[i], mXAxis)

                //this line allows showing the most left label
                if (mXAxis.isAvoidFirstLastClippingEnabled) {

                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()

                        if (width > mViewPortHandler.offsetRight() * 2 && x + width > mViewPortHandler.chartWidth)
                            positions[i] -= width / 2
                    } else if (i == 0) { // avoid clipping of the first
                        // The first label is always shifted right by half its width, with no width
                        // check.
                        val width = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()
                        positions[i] += width / 2
                    }
                }

                drawLabel(c, label, positions[i], pos, anchor, labelRotationAngleDegrees)
            }
        }
    }


    override fun renderGridLines(c: Canvas?) {

        if (!mXAxis.isDrawGridLinesEnabled || !mXAxis.isEnabled)
            return

        val clipRestoreCount = c?.save()

        c?.clipRect(gridClippingRect)

        // Reallocates only when the entry count changed, so the buffer and the path object are
        // reused across draws.
        if (mRenderGridLinesBuffer.size != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = FloatArray(mXAxis.mEntryCount * 2)
        }

        val positions = mRenderGridLinesBuffer
        populateGridLinePosition(positions)
        mTrans.pointValuesToPixel(positions)
        setupGridPaint()

        val gridLinePath = mRenderGridLinesPath
        gridLinePath.reset()

        var i = 0
        while (i < positions.size) {
            drawGridLine(c, positions[i], positions[i + 1], gridLinePath)
            i += 2
        }
        // Undoes the clip, so later drawing is not limited to the grid area.
        if (clipRestoreCount != null) {
            c?.restoreToCount(clipRestoreCount)
        }
    }

    override fun drawGridLine(c: Canvas?, x: Float, y: Float, gridLinePath: Path?) {
        // The y argument is ignored: each tick spans from contentBottom up by
        // labelMarkHeightInPixel, and the path is reset after drawing so ticks don't pile up in
        // it. Both !! throw on a null path or canvas.
        gridLinePath!!.moveTo(x, mViewPortHandler.contentBottom())
        gridLinePath.lineTo(x, mViewPortHandler.contentBottom() - labelMarkHeightInPixel)

        c!!.drawPath(gridLinePath, mGridPaint)
        gridLinePath.reset()
    }
}
