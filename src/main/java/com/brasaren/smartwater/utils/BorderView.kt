package com.brasaren.smartwater.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import com.brasaren.smartwater.base.extensions.px

/**
 * Draws the outline of a [height] x [width] box as one dash whose visible part follows the
 * "phase" property: 1 shows nothing, 0 the whole outline. Call init once the size is known, then
 * animate "phase".
 */
class BorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Moen blue, the same value as MoenBlue in ui.theme
        color = 0xFF202945.toInt()
        strokeWidth = 4.px.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var path: Path? = null
    private var length = 0f

    fun init(height: Int, width: Int) {
        path = Path().apply {
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, 0f)
        }
        length = PathMeasure(path, false).length
        setPhase(1f)
    }

    /**
     * Called by name from ObjectAnimator, so the name and signature must stay as they are.
     */
    fun setPhase(phase: Float) {
        paint.pathEffect = DashPathEffect(floatArrayOf(length, length), phase * length)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path?.let { canvas.drawPath(it, paint) }
    }
}
