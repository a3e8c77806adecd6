/*
 * A card view that draws a sequence of sensor readings as a filled line chart, with average,
 * minimum and maximum labels and a tap-to-inspect readout. setData is the single entry point. It
 * resets or keeps the highlight overlay, points the X-axis value formatter at the new start date,
 * fills the summary labels, and then calls setupLineChart to build the data sets and choose an
 * X-axis renderer for the current ChartTimeInterval. The chartTimeInterval field links successive
 * calls: setData compares the new interval against it, and the highlight text later reads it to
 * pick a date pattern. Selecting a point dims the card, shows a dashed line, and positions a
 * custom text marker over the touched x pixel.
 */
package com.brasaren.smartwater.flo.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.convertToLocalDateTime
import com.brasaren.smartwater.base.extensions.splitByNull
import com.brasaren.smartwater.flo.data.SensorData
import com.brasaren.smartwater.flo.databinding.ViewFloChartCardBinding
import com.brasaren.smartwater.flo.util.addDataSet
import com.brasaren.smartwater.flo.util.chartFloatToMillis
import com.brasaren.smartwater.flo.util.onSelected
import com.brasaren.smartwater.flo.util.toChartFloat
import com.brasaren.smartwater.flo.util.toPairs
import com.brasaren.smartwater.flo.views.chart.renderer.FloChartXAxisDateRenderer
import com.brasaren.smartwater.flo.views.chart.renderer.FloChartXAxisHourRenderer
import com.brasaren.smartwater.flo.views.chart.renderer.FloChartXAxisMinutesRenderer
import com.brasaren.smartwater.flo.views.chart.renderer.XAxisValueFormatter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

class FloChartCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewFloChartCardBinding
    /**
     * This initializer runs before the init block because it is declared above it, so
     * setupLineChartXAxis can already hand this default to the XAxisValueFormatter it creates.
     */
    private var chartTimeInterval: ChartTimeInterval = LastSevenDays()

    /**
     * The initializer assigns the backing field directly and does not call the setter, so the
     * lateinit binding is not read before commonInit inflates it.
     */
    var measurement: String = ""
        set(value) {
            field = value
            binding.tvMeasurement.text = value
        }

    /**
     * Read only when setData or a highlight formats text, so assign it before calling setData or
     * the labels will have no unit.
     */
    var unit: String = ""

    init {
        commonInit(context, attrs, defStyleAttr)
    }

    /**
     * @param sensorData the raw data points that will be drawn for the chart data
     * @param startDateLabels when creating labels for chart, this date defines when new day starts. It is beginning for labels and datapoints
     */
    fun setData(
        sensorData: List<SensorData>,
        chartTimeInterval: ChartTimeInterval,
        startDateTime: LocalDateTime? = null,
        endDateTime: LocalDateTime? = null,
        startDateLabels: LocalDateTime? = null,
        endDateLabels: LocalDateTime? = null
    ) {
        if (sensorData.isEmpty()) return

        // The highlight overlay is cleared unless both the previous and the new interval are
        // RealTime, so a live stream of updates keeps the current selection.
        if (!(chartTimeInterval is RealTime && this.chartTimeInterval is RealTime)) {
            resetHighlight()
        }

        // Label start precedence is startDateLabels, then startDateTime, then the first reading's
        // date. setupLineChart uses the same order, so the formatter and the entries share one
        // origin.
        val startDate = startDateLabels ?: startDateTime ?: sensorData.first().date
        updateValueFormatter(startDate, chartTimeInterval)

        // The sequence is re-iterated by every terminal call below (any, average, firstOrNull,
        // fold), and null readings are dropped before any statistic is taken.
        val values = sensorData.asSequence()
            .map { it.value }
            .filterNotNull()

        val avgGas =
            if (values.any()) values.average() else 0.0
        // Each fold is seeded with the first non-null value. For values 3.0, 1.5 and 4.0 this
        // gives min 1.5 and max 4.0, and with no non-null values both become 0.0.
        val min =
            values.fold(values.firstOrNull() ?: 0.0) { acc, next -> acc.coerceAtMost(next) }
        val max =
            values.fold(values.firstOrNull() ?: 0.0) { acc, next -> acc.coerceAtLeast(next) }

        // When min and max are both 0.0 (all readings zero or none present), the right axis
        // visible range is pinned to 0..0; otherwise fitScreen resets any zoom or drag from the
        // last data set.
        if (min == 0.0 && max == 0.0) {
            binding.lineChart.setVisibleYRange(0f, 0f, YAxis.AxisDependency.RIGHT)
        } else {
            binding.lineChart.fitScreen()
        }
        // Uses the default locale with one decimal, so an average of 2.36 shows as "2.4".
        binding.tvAverageValue.text = String.format("%.1f", avgGas)
        binding.tvAverageLabel.text = context.getString(
            com.brasaren.smartwater.flo.R.string.dashboard_card_chart_water_average_label,
            unit
        )

        val formattedMin = "${String.format("%.1f", min)} $unit"
        val formattedMax = "${String.format("%.1f", max)} $unit"
        binding.tvCurrentLabel.visibility = if (chartTimeInterval is RealTime) VISIBLE else GONE
        binding.tvStartLabel.visibility = if (chartTimeInterval is RealTime) VISIBLE else GONE
        binding.tvMin.text = formattedMin
        binding.tvMax.text = formattedMax
        binding.tvMin.visibility = VISIBLE
        binding.tvMax.visibility = VISIBLE
        binding.dashLeftYAxis.visibility = VISIBLE

        // A relative span such as "5 minutes ago", measured from startDate to now at second
        // granularity. It is computed every time but only displayed for RealTime.
        val startDateString =
            DateUtils.getRelativeTimeSpanString(
                startDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                Calendar.getInstance().timeInMillis,
                DateUtils.SECOND_IN_MILLIS
            )
        if (chartTimeInterval is RealTime) {
            binding.tvStartLabel.text = startDateString.toString()
        }

        setupLineChart(sensorData, chartTimeInterval, startDateTime, endDateTime, startDateLabels, endDateLabels)
    }

    private fun updateValueFormatter(startDate: LocalDateTime, chartTimeInterval: ChartTimeInterval) {
        (binding.lineChart.xAxis.valueFormatter as? XAxisValueFormatter)?.let {
            it.updateTimeInterval(chartTimeInterval)
            it.updateStartDate(startDate)
        }
    }

    private fun setupLineChart(
        sensorData: List<SensorData>,
        chartTimeInterval: ChartTimeInterval,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime?,
        startDateLabels: LocalDateTime?,
        endDateLabels: LocalDateTime?,
    ) {
        val startDate = startDateLabels ?: startDateTime ?: sensorData.first().date

        binding.lineChart.apply {
            marker = FloChartMarker(context, R.layout.layout_chart_marker, unit)
            setDrawMarkers(false)

            onSelectedHighlight(this)

            val lineData = LineData()

            // The readings become pairs and are grouped by splitByNull, and each group becomes its
            // own LineDataSet. Every Entry gets x from toChartFloat relative to startDate, y from
            // the value (null becomes 0f), and startDate as its data so a highlight can convert x
            // back to a time. The !! throws if toChartFloat returns null for any timestamp.
            sensorData
                .toPairs()
                .splitByNull()
                .map {
                    it.map { (timestamp, value) ->
                        if (chartTimeInterval is RealTime) {
                            Entry(
                                timestamp.toChartFloat(startDate)!!,
                                value?.toFloat() ?: 0f,
                                startDate
                            )
                        } else {
                            Entry(
                                timestamp.toChartFloat(startDate)!!,
                                value?.toFloat() ?: 0f,
                                startDate
                            )
                        }
                    }
                }
                .map {
                    LineDataSet(it, "").apply {
                        setDrawValues(false)
                        mode = LineDataSet.Mode.CUBIC_BEZIER
                        cubicIntensity = .2f
                        setDrawFilled(true)
                        setDrawCircles(false)
                        lineWidth = 1.8f
                        circleRadius = 4f
                        setCircleColor(Color.TRANSPARENT)
                        color = Color.parseColor("#0884FF")
                        fillDrawable = ContextCompat.getDrawable(
                            context,
                            com.brasaren.smartwater.flo.R.drawable.drawable_gradient_flo_chart
                        )
                        fillAlpha = 100
                        setDrawHorizontalHighlightIndicator(false)
                        setDrawVerticalHighlightIndicator(false)
                        // The fill region ends at the left axis minimum, so the gradient reaches
                        // the bottom of the plotted range rather than y = 0.
                        fillFormatter = IFillFormatter { _, _ ->
                            binding.lineChart.axisLeft.axisMinimum
                        }
                    }
                }.let { lineData.addDataSet(it) }

            // This must be stored before any highlight can occur, because prepareHighlightString
            // reads the field to choose between the real-time and hourly date patterns.
            this@FloChartCard.chartTimeInterval = chartTimeInterval

            setXAxisLabelVisibility(chartTimeInterval)
            setXAxisRenderer(this, chartTimeInterval, startDate, endDateTime)

            // Recomputes the data bounds before the chart takes the data; notifyDataSetChanged
            // then recalculates axes and offsets, and invalidate redraws.
            lineData.notifyDataChanged()

            data = lineData
            notifyDataSetChanged()
            data.isHighlightEnabled = true

            invalidate()
        }
    }

    /**
     * Labels are hidden for RealTime, where tvStartLabel and tvCurrentLabel carry the time context
     * instead; grid lines stay on in every mode.
     */
    private fun setXAxisLabelVisibility(chartTimeInterval: ChartTimeInterval) {
        val isVisible = chartTimeInterval !is RealTime

        binding.lineChart.xAxis.setDrawLabels(isVisible)
        binding.lineChart.xAxis.setDrawGridLines(true)
    }

    private fun setXAxisRenderer(
        chart: LineChart,
        chartTimeInterval: ChartTimeInterval,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime? = null
    ) {
        // The when is exhaustive over the sealed class. LastSevenDays needs an is check because it
        // carries fields, and the two objects match by equality.
        when (chartTimeInterval) {
            is LastSevenDays -> {
                chart.setXAxisRenderer(
                    getDateRenderer(chart, startDateTime, chartTimeInterval.leftAlignLabels)
                )
                // Forcing exactly eight labels spaces them evenly from axis minimum to maximum.
                // Both fixed-range modes require a non-null endDateTime here or the !! throws.
                chart.xAxis.setLabelCount(8, true)
                setXAxisMinMax(chart, startDateTime, endDateTime!!)
            }

            LastTwentyFourHours -> {
                chart.setXAxisRenderer(getHourRenderer(chart, startDateTime))
                chart.xAxis.setLabelCount(8, true)
                setXAxisMinMax(chart, startDateTime, endDateTime!!)
            }

            RealTime -> {
                chart.setXAxisRenderer(getMinutesRenderer(chart, startDateTime))
                // RealTime does not force its 25 labels, and it clears any fixed range left from a
                // previous mode so the axis fits the incoming data.
                chart.xAxis.setLabelCount(25)
                chart.xAxis.resetAxisMaximum()
                chart.xAxis.resetAxisMinimum()
            }
        }
    }

    /**
     * Both bounds are converted relative to startDateTime. If a conversion yields null, that bound
     * falls back to automatic scaling instead of keeping the previous value.
     */
    private fun setXAxisMinMax(
        chart: LineChart,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime
    ) {
        val lastChartFloat = endDateTime.toChartFloat(startDateTime)
        if (lastChartFloat != null) {
            chart.xAxis.axisMaximum = lastChartFloat
        } else {
            chart.xAxis.resetAxisMaximum()
        }
        val firstChartFloat = startDateTime.toChartFloat(startDateTime)
        if (firstChartFloat != null) {
            chart.xAxis.axisMinimum = firstChartFloat
        } else {
            chart.xAxis.resetAxisMinimum()
        }
    }

    /**
     * The date, hour and minute renderer builders all share the chart's view port, X axis,
     * left-axis transformer and a dimen_4 pixel size. Each requires a non-null start date, and the
     * !! throws otherwise.
     */
    private fun getDateRenderer(
        chart: LineChart,
        startDate: LocalDateTime?,
        leftAlignLabels: Boolean
    ): FloChartXAxisDateRenderer {
        return FloChartXAxisDateRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT),
            chart.resources.getDimensionPixelSize(R.dimen.dimen_4),
            startDate!!,
            leftAlignLabels
        )
    }

    private fun getHourRenderer(
        chart: LineChart,
        startDate: LocalDateTime?
    ): FloChartXAxisHourRenderer {
        return FloChartXAxisHourRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT),
            chart.resources.getDimensionPixelSize(R.dimen.dimen_4),
            startDate!!
        )
    }

    private fun getMinutesRenderer(
        chart: LineChart,
        startDate: LocalDateTime?
    ): FloChartXAxisMinutesRenderer {
        return FloChartXAxisMinutesRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT),
            chart.resources.getDimensionPixelSize(R.dimen.dimen_4),
            startDate!!
        )
    }

    /**
     * On selection the chart and summary texts drop to half alpha and the dashed line and text
     * marker appear; library markers stay off. Clearing the selection restores everything through
     * resetHighlight.
     */
    private fun onSelectedHighlight(chart: LineChart) {
        chart.onSelected(
            onNothingSelected = {
                resetHighlight()
            },
            onSelected = { entry, highlight ->
                setHighlight(chart, highlight, entry)

                binding.dashHighlightLine.visibility = VISIBLE
                binding.tvCustomMarker.visibility = VISIBLE
                binding.lineChart.alpha = .5f
                binding.tvAverageValue.alpha = .5f
                binding.tvAverageLabel.alpha = .5f
                binding.tvMax.alpha = .5f
                binding.tvMin.alpha = .5f

                chart.setDrawMarkers(false)
                chart.data.isHighlightEnabled = true
            }
        )
    }

    private fun resetHighlight() {
        binding.lineChart.alpha = 1f
        binding.tvAverageValue.alpha = 1f
        binding.tvAverageLabel.alpha = 1f
        binding.tvMax.alpha = 1f
        binding.tvMin.alpha = 1f
        binding.dashHighlightLine.visibility = GONE
        binding.tvCustomMarker.visibility = GONE
    }

    /**
     * A null highlight does nothing. Otherwise the text and position update is posted to the
     * chart's message queue rather than run inside the selection callback.
     */
    private fun setHighlight(chart: LineChart, valueHighlight: Highlight?, entry: Entry) {
        valueHighlight?.let { highlight ->
            chart.post {
                val context = context

                // The value line ends with a newline. For y 12.34 and unit "L" it is "12.3 L\n"
                // (length 7), so the value spans cover 0..6 without the newline and the date spans
                // start at index 7.
                val valueString = "${String.format("%.1f", highlight.y)} $unit" + '\n'
                val highlightString = prepareHighlightString(context, valueString, entry, highlight)
                val spannableHighlight = prepareHighlightSpannable(context, valueString, highlightString)

                binding.tvCustomMarker.text = spannableHighlight

                handleHighlightPosition(highlight)
            }
        }
    }

    private fun prepareHighlightString(
        context: Context,
        valueString: String,
        entry: Entry,
        highlight: Highlight
    ): StringBuilder {
        // The pattern follows the system 12/24-hour setting, and real-time mode adds seconds.
        val is24hFormat = DateFormat.is24HourFormat(context)

        val highlightString = StringBuilder(valueString)
        val dateFormatter = if (chartTimeInterval is RealTime) {
            DateTimeFormatter.ofPattern(
                if (is24hFormat) {
                    DATE_TIME_FORMAT_24_REAL_TIME
                } else {
                    DATE_TIME_FORMAT_12_REAL_TIME
                }
            )
        } else {
            DateTimeFormatter.ofPattern(
                if (is24hFormat) {
                    DATE_TIME_FORMAT_24_HOUR
                } else {
                    DATE_TIME_FORMAT_12_HOUR
                }
            )
        }

        // The highlight x is converted back to epoch millis relative to the start date stored in
        // the entry's data; the cast holds only for entries built by setupLineChart. It then
        // becomes a LocalDateTime through convertToLocalDateTime.
        highlightString.append(
            dateFormatter.format(
                Date
                    .from(
                        Instant.ofEpochMilli(
                            highlight.x.chartFloatToMillis(entry.data as LocalDateTime)
                        )
                    ).convertToLocalDateTime()
            )
        )
        return highlightString
    }

    private fun prepareHighlightSpannable(
        context: Context,
        valueString: String,
        highlightString: StringBuilder
    ): SpannableString {
        // Black, dimen_14 spans style the value line, and gray_8, dimen_12 spans style the date
        // lines below it.
        val spannableHighlight = SpannableString(highlightString)
        spannableHighlight.apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                0,
                valueString.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.dimen_14)),
                0,
                valueString.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_8)),
                valueString.length,
                highlightString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.dimen_12)),
                valueString.length,
                highlightString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableHighlight
    }

    /**
     * The dashed line is clamped to the chart. With a width of 1000 and dimen_1 of 3 px, xPx 999
     * leaves 1 px (under 3), so translationX becomes 997, and a negative xPx becomes 0.
     */
    private fun handleHighlightPosition(
        highlight: Highlight
    ) {
        if (highlight.xPx < 0) {
            binding.dashHighlightLine.translationX = 0f
        } else {
            if (binding.lineChart.measuredWidth - highlight.xPx < resources.getDimensionPixelSize(R.dimen.dimen_1)) {
                binding.dashHighlightLine.translationX =
                    (binding.lineChart.measuredWidth - resources.getDimensionPixelSize(R.dimen.dimen_1)).toFloat()
            } else {
                binding.dashHighlightLine.translationX = highlight.xPx
            }
        }

        // With a marker width of 200 and a chart width of 1000, xPx 50 (under 100) gives
        // translationX 100, xPx 950 (over 900) gives 900, and anything between follows xPx.
        if (isHighlightOverflowingFromStart(highlight)) {
            binding.tvCustomMarker.translationX = binding.tvCustomMarker.measuredWidth / 2f
        } else if (isHighlightOverflowingFromEnd(highlight)) {
            binding.tvCustomMarker.translationX = binding.lineChart.measuredWidth.toFloat() - (binding.tvCustomMarker.measuredWidth / 2f)
        } else {
            binding.tvCustomMarker.translationX = highlight.xPx
        }
    }

    /**
     * Both overflow checks are false while the marker is unmeasured (width 0), so the marker then
     * simply follows xPx.
     */
    private fun isHighlightOverflowingFromStart(highlight: Highlight): Boolean {
        return binding.tvCustomMarker.measuredWidth > 0 && highlight.xPx < binding.tvCustomMarker.measuredWidth / 2
    }

    private fun isHighlightOverflowingFromEnd(highlight: Highlight): Boolean {
        return binding.tvCustomMarker.measuredWidth > 0 && highlight.xPx > binding.lineChart.measuredWidth.toFloat() - (binding.tvCustomMarker.measuredWidth / 2f)
    }

    /**
     * Inflation must come first, because the measurement setter writes to binding. The chart is
     * configured before the XML attributes are read, and the typed array is recycled once both
     * strings are taken.
     */
    private fun commonInit(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        clipToPadding = false
        binding = ViewFloChartCardBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setupChart()
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.brasaren.smartwater.flo.R.styleable.FloChartCard,
                defStyleAttr,
                0
            )
            measurement = typedArray.getString(com.brasaren.smartwater.flo.R.styleable.FloChartCard_measurement) ?: ""
            unit = typedArray.getString(com.brasaren.smartwater.flo.R.styleable.FloChartCard_unit) ?: ""
            typedArray.recycle()
        }
    }

    private fun setupChart() {
        setupLineChart()
        setupLineChartYAxis()
        setupLineChartXAxis()
        binding.lineChart.invalidate()
    }

    /**
     * Dragging is on while every form of zoom is off. Fixed view port offsets of dimen_16 on the
     * left, right and bottom with none on top replace the chart's automatic offset calculation.
     */
    private fun setupLineChart() {
        binding.lineChart.apply {
            isDragEnabled = true
            setScaleEnabled(false)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            setDrawGridBackground(false)
            setViewPortOffsets(
                context.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat(),
                0f,
                context.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat()
            )
        }
    }

    /**
     * The left axis stays enabled but draws nothing, since the fill formatter reads its
     * axisMinimum and the renderers use the LEFT transformer; the right axis is disabled.
     */
    private fun setupLineChartYAxis() {
        binding.lineChart.apply {
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                isEnabled = true
                setDrawLabels(false)
            }
            axisRight.isEnabled = false
        }
    }

    private fun setupLineChartXAxis() {
        binding.lineChart.xAxis.apply {
            setDrawAxisLine(true)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(true)
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            gridLineWidth = 1.25f
            textColor = ContextCompat.getColor(context, R.color.gray_8_or_white_75)
            // The formatter starts with the default interval and is updated in place by
            // updateValueFormatter on each setData.
            valueFormatter = XAxisValueFormatter(context, chartTimeInterval)
        }
    }

    companion object {
        private const val DATE_TIME_FORMAT = "MMM dd HH:mm a"
        /**
         * Real-time patterns include seconds, and hourly patterns stop at minutes. Each places the
         * weekday and month/day on a second line.
         */
        private const val DATE_TIME_FORMAT_12_REAL_TIME = "hh:mm:ss a\nE, MM/dd"
        private const val DATE_TIME_FORMAT_24_REAL_TIME = "HH:mm:ss\nE, MM/dd"
        private const val DATE_TIME_FORMAT_12_HOUR = "hh:mm a\nE, MM/dd"
        private const val DATE_TIME_FORMAT_24_HOUR = "HH:mm\nE, MM/dd"

        /**
         * Selects the renderer, label count, axis bounds, label visibility and highlight date
         * pattern used for a data set.
         */
        sealed class ChartTimeInterval

        /**
         * leftAlignLabels is forwarded to the date renderer built in getDateRenderer.
         */
        data class LastSevenDays(
            val showToday: Boolean = true,
            val leftAlignLabels: Boolean = false
        ) : ChartTimeInterval()

        data object RealTime : ChartTimeInterval()

        data object LastTwentyFourHours : ChartTimeInterval()
    }
}
