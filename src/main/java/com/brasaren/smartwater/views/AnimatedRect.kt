/*
 * Draws a rounded blue stroke around the view's border that appears to trace itself over one
 * second. startAnimation styles the paint, builds a closed path from the current width and height,
 * measures it and starts the animator. The animator calls setPhase with values falling from 1 to
 * 0, and each call swaps in a new dash effect and redraws. The path uses width and height, so
 * startAnimation must run after layout.
 */
package com.brasaren.smartwater.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.px

class AnimatedRect : View {
    /**
     * Stays null until startAnimation, so onDraw draws nothing before then.
     */
    private var mPath: Path? = null
    private var mPaint: Paint? = null
    private lateinit var mAnimator : ObjectAnimator
    private var mLength : Float  = 0f

    constructor(context: Context) : super(context) {
        this.commonInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.commonInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,attrs, defStyleAttr) {
        this.commonInit()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        if (mPath != null && mPaint != null) {
            c.drawPath(mPath!!, mPaint!!)
        }
    }

    fun startAnimation(){
        mPaint?.let {
            it.color = ContextCompat.getColor(context,R.color.moenBlue)
            it.strokeWidth = 8.px.toFloat()
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND
        }

        mPath = Path().apply {
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, 0f)
        }

        // This is the rectangle's perimeter, 2×(width+height), so a 100×50 view gives 300.
        mLength = PathMeasure(mPath!!,false).length

        mAnimator.start()
    }

    fun endAnimation(){
        mPaint!!.color = Color.TRANSPARENT
        // end() moves the animator to its final phase of 0 right away, but the stroke is already
        // transparent.
        mAnimator.end()
    }

    private fun commonInit(){
        mPaint = Paint()
        // Drives setPhase() by property name "phase"
        mAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    fun setPhase(phase : Float){
        mPaint!!.pathEffect = createPathEffect(mLength, phase, 0.0f)
        invalidate()
    }

    private fun createPathEffect(pathLength : Float, phase: Float, offset: Float) : PathEffect {
        // Dash and gap are each one full path length, so the phase alone sets how much is visible.
        // With length 300, phase 1 gives offset 300 and nothing is drawn, 0.5 gives 150 and half
        // the outline is drawn, and 0 draws it all.
        return DashPathEffect(floatArrayOf( pathLength, pathLength ), (phase*pathLength).coerceAtLeast(offset))
    }
}
