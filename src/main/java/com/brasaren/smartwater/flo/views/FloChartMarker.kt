package com.brasaren.smartwater.flo.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.brasaren.smartwater.R
import java.text.DecimalFormat
import timber.log.Timber

/**
 * Custom implementation of the MarkerView.
 *
 * @param context
 * @param layoutResource The layout resource to use for the MarkerView.
 */
@SuppressLint("ViewConstructor")
class FloChartMarker(context: Context, layoutResource: Int, private val unit: String) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tv_content)!!

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        Timber.e("%f", highlight.x)
        // "##.##" keeps up to two decimals: 3.456 shows as "3.46", 2.0 as "2".
        tvContent.text = DecimalFormat("##.##").format(e.y) + " " + unit // set the entry-value as the display text

        super.refreshContent(e, highlight)
    }

    /**
     * Shifts horizontally only and ignores posY, so the marker is centred on the highlight and
     * pinned to the top. The translate is undone afterwards so later chart drawing isn't offset.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // centers the X label and disregards the Y as to keep the marker from appearing
        // on top of the Ys (shifts it left/right only)
        val xPos = (posX - width / 2f)
        canvas.translate(xPos, 0f)
        draw(canvas)
        canvas.translate(-xPos, 0f)
    }
}
