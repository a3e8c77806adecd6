/*
 * Turns a ProgressBar into a row of equal segments with gaps between them, filled according to the
 * drawable level. The segment count comes from XML or from setSegments. Each setSegments call
 * installs a new drawable with colors taken from resources. The inner drawable reads the outer
 * numSegments on every draw, so the new count applies at the next redraw.
 */
package com.brasaren.smartwater.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import com.brasaren.smartwater.base.R

class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ProgressBar(context, attrs, defStyleAttr) {
    private var numSegments: Int = 5

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressBar, 0, 0).run {
            // Falls back to 5 segments when the attribute is absent.
            numSegments = getInteger(R.styleable.SegmentedProgressBar_max_segments, 5)

            commonInit()
        }
    }

    fun setSegments(maxSegments: Int) {
        numSegments = maxSegments

        commonInit()
    }

    private fun commonInit() {
        val backgroundColor = resources.getColor(R.color.gray_5, null)
        val foregroundColor = resources.getColor(R.color.moen_blue_or_white, null)

        setProgressDrawable(SegmentedProgressDrawable(foregroundColor, backgroundColor))
    }

    inner class SegmentedProgressDrawable(private val mForeground: Int, private val mBackground: Int) : Drawable() {
        private val mPaint: Paint = Paint()
        private val mSegment: RectF = RectF()

        override fun draw(canvas: Canvas) {
            // Drawable levels run from 0 to 10000, so ratio runs from 0 to 1; level 5000 gives
            // 0.5.
            val ratio: Float = level.toFloat() / 10000f

            val bounds = bounds

            // The gap between segments is twice the bar height.
            val topPadding: Float = bounds.height() * 2f

            // The width left after numSegments - 1 gaps is split evenly. For example, width 500,
            // height 4 and 5 segments give a gap of 8 and a segment width of (500 - 32) / 5 =
            // 93.6.
            val segmentWidth: Float = (bounds.width() - (topPadding * (numSegments - 1))) / numSegments

            // Places the first segment rectangle at the origin, one segment wide and full height.
            mSegment[0f, 0f, segmentWidth] = bounds.height().toFloat()

            mPaint.color = mForeground

            for (i in 0 until numSegments) {
                val segmentStart: Float = i / numSegments.toFloat()
                val segmentEnd: Float = (i + 1) / numSegments.toFloat()

                // Segments that lie wholly outside the ratio are drawn in the current paint color.
                // That color is the foreground until the partly filled segment is reached.
                if (ratio < segmentStart || ratio > segmentEnd) {
                    canvas.drawRect(mSegment, mPaint)
                } else {
                    // ratio - segmentStart is at most 1/numSegments, so scaling it by numSegments
                    // * segmentWidth maps it across one segment. For example, at ratio 0.5 the
                    // third segment (start 0.4) fills 0.1 * 5 * 93.6 = 46.8 px.
                    val fillWidth: Float = mSegment.left + (numSegments * segmentWidth * (ratio - segmentStart))

                    canvas.drawRect(mSegment.left, mSegment.top, fillWidth, mSegment.bottom, mPaint)

                    // The paint stays on the background color from here on, so every later segment
                    // is drawn empty.
                    mPaint.color = mBackground
                    canvas.drawRect(fillWidth, mSegment.top, mSegment.right, mSegment.bottom, mPaint)
                }

                // Moves the rectangle one segment width plus one gap to the right.
                mSegment.offset(mSegment.width() + topPadding, 0f)
            }
        }

        override fun setAlpha(alpha: Int) {
            // nothing
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // nothing
        }

        @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        /**
         * Redraws so that a level change shows up on screen.
         */
        override fun onLevelChange(level: Int): Boolean {
            invalidateSelf()
            return true
        }
    }
}
