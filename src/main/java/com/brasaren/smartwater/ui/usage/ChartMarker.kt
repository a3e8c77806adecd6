/*
 * Shows a chart marker for the highlighted point: an hour label and the value, or just the value
 * with a unit. It hides itself when the value is zero. refreshContent builds the text before each
 * draw, and draw places the marker centred above the point. The unit follows a metric or imperial
 * setting read from DataStore in the background, so markers refreshed before that read finishes
 * use the metric unit.
 */
package com.brasaren.smartwater.ui.usage

import android.content.Context
import android.graphics.Canvas
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.format
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.round
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(MarkerView::class)
class ChartMarker(
    context: Context,
    layoutResource: Int,
    private val depth: String,
    private val shouldDisplayYLabel: Boolean = true,
    private val shouldDisplayRoundValue: Boolean = false,
    private val unitImperial: String? = null,
    private val unitMetric: String? = null
) : Hilt_ChartMarker(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tv_content)!!
    private val linearLayout: LinearLayout = findViewById(R.id.linear_root)!!
    /**
     * Starts as "metric" and is replaced only when the init coroutine finishes reading the stored
     * unit; any value other than "imperial" gives the metric unit.
     */
    private var unitPreference: String = "metric"

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    init {
        // The read runs on a main-thread coroutine, so the constructor returns before
        // unitPreference changes.
        MainScope().launch {
            unitPreference = dataStore.getUnit() ?: "metric"
        }
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        Timber.e("%f", highlight.x)
        // Zero-valued entries hide the whole layout and return early without calling super, so no
        // text is set for them.
        if (e.y == 0f) {
            linearLayout.visibility = View.GONE
            return
        } else {
            linearLayout.visibility = View.VISIBLE
        }
        // highlight.x is taken as an hour of the day and truncated to an Int, so 14.7 is treated
        // as hour 14.
        val x = highlight.x.toInt()
        // Custom unit strings passed to the constructor win over the built-in litre and gallon
        // abbreviations.
        var defaultUnit = unitMetric ?: context.getString(R.string.liter_abbr)
        if (unitPreference == "imperial") {
            defaultUnit = unitImperial ?: context.getString(R.string.gallon_abbr)
        }

        if (shouldDisplayYLabel) {
            // With rounding on, the label carries no unit suffix. Without rounding, the unit is
            // appended after the value.
            val labelString = if (shouldDisplayRoundValue) {
                "${e.y.roundToInt().format()}"
            } else {
                "${e.y.toDouble().round(2).format()} $defaultUnit"
            }

            tvContent.text = "${x.toString().militaryToStandard()}: $labelString"
        } else {
            val valToDisplay = if (shouldDisplayRoundValue) {
                e.y.roundToInt()
            } else {
                e.y.toDouble().round(2)
            }

            tvContent.text = "${valToDisplay.format()} $defaultUnit"
        }

        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // center the marker horizontally and place it above the highlighted point
        val newPosX = posX - width / 2f
        // Lifts the marker by half its height plus 50 pixels more, so it sits above the point
        // rather than on it.
        val newPosY = posY - height / 2f - 50
        canvas.translate(newPosX, newPosY)
        draw(canvas)
        // Undoes the translation so later drawing on the same canvas is not shifted.
        canvas.translate(-newPosX, -newPosY)
    }

    /**
     * Hour 12 always gives the noon string, even in 24-hour mode. Otherwise 24-hour mode pads to
     * two digits (9 → "09:00", 14 → "14:00"). 12-hour mode gives 0 → "12am", 9 → "9am", 14 →
     * "2pm".
     */
    private fun String.militaryToStandard(): String {
        val hours = this.toInt() // Get the hours value
        return if (hours == 12) {
            context.getString(R.string.noon)
        } else if (DateFormat.is24HourFormat(context)) {
            if (hours < 10) {
                return "0${hours}:00"
            } else {
                return "${hours}:00"
            }
        } else if (hours == 0) {
            "12am"
        } else if (hours < 12) {
            "${hours}am"
        } else {
            "${hours - 12}pm"
        }
    }
}
