/*
 * Chart marker popup that shows the highlighted bar's hour and water volume. The constructor flags
 * pick a single-text mode or a two-row actual/scheduled mode with color swatches. The init block
 * sets row visibility once and loads the unit preference in the background. On each highlight the
 * chart calls refreshContent to fill the texts, then draw positions the view around the point.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.getUnit
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class HydChartMarker(
  context: Context, private val shouldDisplayYLabel: Boolean = true,
  private val shouldDisplayRoundValue: Boolean = false,
  private val dataStore: DataStore<Preferences>, private val isGallonSaved: Boolean = false,
) :
    MarkerView(context, R.layout.view_water_usage_chart_markview) {
  var tvContent: TextView = findViewById(R.id.tv_water_usage_content)!!
  var linearLayout: ViewGroup = findViewById(R.id.ll_irrigation_details)!!
  var scheduledGroup: ViewGroup = findViewById(R.id.container_scheduled_details)!!
  var actualGroup: ViewGroup = findViewById(R.id.container_actual_details)!!
  var tvScheduled: TextView = scheduledGroup.findViewById(R.id.tv_irrigation_detail)!!
  var tvActual: TextView = actualGroup.findViewById(R.id.tv_irrigation_detail)!!
  var scheduledColorView: View = scheduledGroup.findViewById(R.id.view_color_indicator)!!
  var actualColorView: View = actualGroup.findViewById(R.id.view_color_indicator)!!
  var unitPreference: String = "metric"

  init {
    // The preference loads asynchronously, so a marker refreshed before it completes labels values
    // with the metric default.
    MainScope().launch {
      unitPreference = dataStore.getUnit() ?: "metric"
    }
    scheduledGroup.visibility = if (isGallonSaved) View.VISIBLE else View.GONE
    actualGroup.visibility = if (isGallonSaved) View.VISIBLE else View.GONE
    tvContent.visibility = if (isGallonSaved) View.GONE else View.VISIBLE
  }

  override fun refreshContent(e: Entry, highlight: Highlight) {
    Timber.e("%f", highlight.x)
    handleIrrigationView(e, highlight)
    // The parent call comes after the text updates so that the remeasure sees the new content.
    super.refreshContent(e, highlight)
  }

  private fun handleIrrigationView(e: Entry, highlight: Highlight) {
    // A zero-height entry hides the whole detail container and leaves the old texts untouched.
    if (e.y == 0f) {
      linearLayout.visibility = View.GONE
      return
    }
    linearLayout.visibility = View.VISIBLE
    // The x value is treated as an hour of the day and truncated, so 13.0 becomes 13.
    val highlightText = highlight.x.toInt()
    var unit = context.getString(R.string.liter_abbr)

    // Only the exact value "imperial" switches the label, and the number itself is never
    // converted.
    if (unitPreference == "imperial") {
      unit = context.getString(R.string.gallon_abbr)
    }
    if (isGallonSaved) {
      // In this mode the entry must be a BarEntry whose data is a list of ints, or the casts
      // throw.
      val barEntry = e as BarEntry

      // entry data holds the bar colors: actual first, scheduled second
      val colorList = barEntry.data as MutableList<Int>
      if (colorList.isNotEmpty()) {
        // A zero color is skipped, so the swatch keeps its previous background.
        colorList[0].takeIf { it != 0 }?.let {
          actualColorView.setBackgroundColor(it)
        }
        if (colorList.size > 1) {
          colorList[1].takeIf { it != 0 }?.let {
            scheduledColorView.setBackgroundColor(it)
          }
        }
      }
      tvActual.text = getDisplayText(barEntry.yVals[0], unit, highlightText)
      // The scheduled row appears only for stacked entries. If the second value is not positive,
      // it repeats the actual value, so yVals [5, 0] shows 5 in both rows.
      scheduledGroup.visibility = if (barEntry.yVals.size > 1) View.VISIBLE else View.GONE
      tvScheduled.text = getDisplayText(
          if (barEntry.yVals.size > 1 && barEntry.yVals[1] > 0f) barEntry.yVals[1] else barEntry.yVals[0],
          unit, highlightText
      )
    } else {
      tvContent.text = getDisplayText(e.y, unit, highlightText)
    }
  }

  private fun getDisplayText(yVal: Float, unit: String, highlightText: Int): String {

    // In rounded mode 2.6 becomes Int 3 and prints "3". Otherwise it prints "2.60".
    val format = if (shouldDisplayRoundValue) "##.##" else "#0.00"
    val value = if (shouldDisplayRoundValue) yVal.roundToInt() else yVal.toDouble()
    return (if (shouldDisplayYLabel) militaryToStandard(highlightText.toString()) + ": " else "") +
        DecimalFormat(format).format(value) + " " + unit
  }

  override fun draw(canvas: Canvas, posX: Float, posY: Float) {
    // center the marker on the highlighted point and keep it inside the chart horizontally
    var posXs = posX - width / HALF
    if (!isGallonSaved) {
      // Text mode only. With canvas width 400, posX 390 and width and text right both 60, posXs
      // starts at 360, overflows by 20, and is shifted to 340.
      if (posXs + tvContent.right > canvas.width) { // horizontal exceed max chart space
        posXs -= tvContent.right + posXs - canvas.width
      } else if (posXs - tvContent.right / ONE_THIRD < 0) { // horizontal under min chart space
        posXs += tvContent.right / ONE_THIRD
      }
    }
    var posYs = posY - height / HALF
    // The marker normally rises 80 above the point, but in gallon mode near the top it rises only
    // 10 to stay on the canvas.
    posYs -= if (isGallonSaved && posYs < Y_SPACE_NORMAL) Y_SPACE_EXCEED else Y_SPACE_NORMAL

    canvas.translate(posXs, posYs)
    draw(canvas)
    // Translating back restores the canvas for the rest of the chart's drawing.
    canvas.translate(-posXs, -posYs)
  }

  @SuppressLint("SimpleDateFormat")
  private fun militaryToStandard(time: String): String {
    // Hour 12 always shows the noon string. In 24-hour format, 9 gives "09:00". Otherwise 0 gives
    // "12am" and 15 gives "3pm".
    val clockTime = time.toInt()
    return when {
      clockTime == 12 -> {
        context.getString(R.string.noon)
      }
      DateFormat.is24HourFormat(context) -> {
        if (clockTime < 10) "0$clockTime:00"
        else "$clockTime:00"
      }
      clockTime == 0 -> {
        "12am"
      }
      clockTime < 12 -> {
        "${clockTime}am"
      }
      else -> {
        "${clockTime - 12}pm"
      }
    }

  }

}

private const val HALF = 2f

private const val ONE_THIRD = 3f

/**
 * Pixel offsets used by draw for the vertical lift.
 */
private const val Y_SPACE_NORMAL = 80

private const val Y_SPACE_EXCEED = 10
