/*
 * Draws a filled circle in the text's leading margin, so each paragraph that carries this span
 * starts with a bullet. The reserved margin leaves room for the circle and for a gap on each side
 * of it.
 */
package com.brasaren.smartwater.base.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt
import com.brasaren.smartwater.base.extensions.dpToPx

class CustomBulletSpan(private val bulletRadius: Int = STANDARD_BULLET_RADIUS,
                       private val gapWidth: Int = STANDARD_GAP_WIDTH,
                       private val bulletStartGapWidth: Int = STANDARD_BULLET_START_GAP_WIDTH,
                       @ColorInt private val circleColor: Int = STANDARD_COLOR) : LeadingMarginSpan {

    private val circlePaint: Paint

    init {
        // configure the paint for the circle
        circlePaint = Paint().apply {
            color = circleColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // The margin is the start gap plus the diameter plus the gap before the text. With the
        // defaults that is 8 + 4 + 8 dp, each converted to whole pixels.
        return 2 * bulletRadius + gapWidth + bulletStartGapWidth
    }

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // Only the line where the span begins gets a bullet, so wrapped lines of the same
        // paragraph keep the indent without a circle.
        val wasDrawn = (text as Spanned).getSpanStart(this) == start
        // The centre sits the start gap plus one radius away from x. Multiplying by dir places it
        // from the right edge in right-to-left layouts.
        if (wasDrawn) {
            // draw bullet vertically centered in the line
            canvas.drawCircle(
                    (x + dir * (bulletRadius + bulletStartGapWidth)).toFloat(),
                    (top + bottom) / 2.0f,
                    bulletRadius.toFloat(),
                    circlePaint)
        }
    }

    private companion object {

        /**
         * The defaults are converted from dp once, when the companion object is initialized.
         */
        val STANDARD_BULLET_RADIUS = dpToPx(2f).toInt()
        val STANDARD_GAP_WIDTH = dpToPx(8f).toInt()
        val STANDARD_BULLET_START_GAP_WIDTH = dpToPx(8f).toInt()
        @Deprecated("")
        const val STANDARD_COLOR = Color.BLACK
    }
}
