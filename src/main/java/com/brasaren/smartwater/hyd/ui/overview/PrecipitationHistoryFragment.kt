/*
 * Shows a bar chart of daily precipitation totals for the device passed as a navigation argument,
 * plus the seven-day total in the unit chosen in the shared view model. onCreate injects
 * dependencies through a Dagger component built from an application entry point, so the view-model
 * factory is set before the view model is first read. onViewCreated builds a PrecipitationUsage
 * keyed by day index, sets the total text, configures the chart once, then fills it through
 * updateChart. updateChart orders keys numerically and hands one bar data set to setMoenBarChart.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.PrecipitationUsage
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentPrecipitationHistoryBinding
import com.brasaren.smartwater.ui.usage.ChartMarker
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.text.DecimalFormat
import javax.inject.Inject

class PrecipitationHistoryFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if used outside
     * that window.
     */
    private var _binding: FragmentPrecipitationHistoryBinding? = null

    /**
     * Assigned in onViewCreated before updateChart reads it, so updateChart must not run earlier.
     */
    private lateinit var usage : PrecipitationUsage

    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WeatherOverviewViewModel>
    /**
     * Scoped to the hydFragment navigation graph, so the same instance is shared with other
     * destinations in that graph; the lambda reads viewModelFactory lazily, which is why injection
     * happens in onCreate.
     */
    private val weatherOverviewViewModel: WeatherOverviewViewModel by navGraphViewModels(R.id.hydFragment) {
        viewModelFactory
    }

    private val args: PrecipitationHistoryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        val hydDaggerComponent = DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        )
        hydDaggerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrecipitationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys are list positions as strings ("0", "1", ...), and labels and totals share them, so
        // updateChart can look up a day's label with the same key as its total.
        usage = PrecipitationUsage(args.deviceWeather.precipitationTotal7Day,
            args.deviceWeather.dailyPrecipitationTotal.withIndex().associate { it.index.toString() to it.value.dateLabel() },
            args.deviceWeather.dailyPrecipitationTotal.withIndex().associate { it.index.toString() to it.value.total }
        )
        // Any preference other than exactly "imperial" falls through to the millimetre string; the
        // seven-day total goes through round(2) before formatting.
        binding.tvTotal.text = if (weatherOverviewViewModel.unitPreference == "imperial") getString(R.string.total_in, args.deviceWeather.precipitationTotal7Day.round(2).toString()) else getString(R.string.total_mm, args.deviceWeather.precipitationTotal7Day.round(2).toString())
        initializeChartLayout()
        updateChart()
    }

    private fun initializeChartLayout() {

        binding.chartOverview.invalidate()

        // choose what happens when user interacts with a bar.
        binding.chartOverview.isHighlightPerDragEnabled = false
        // A tap selects one bar; dragging does not move the highlight.
        binding.chartOverview.setHighlightPerTapEnabled(true)
        binding.chartOverview.setHighlightFullBarEnabled(false)

        // disable double tap to zoom.
        binding.chartOverview.setDoubleTapToZoomEnabled(false)

        // disable pinch to zoom.
        binding.chartOverview.setPinchZoom(false)

        // disable user scaling.
        binding.chartOverview.setScaleEnabled(false)
        binding.chartOverview.setTouchEnabled(true)

        binding.chartOverview.description.isEnabled = false
        // Tap selections are routed back to onValueSelected below.
        binding.chartOverview.setOnChartValueSelectedListener(this)

        // disable the chart y axis right tick labels.
        binding.chartOverview.axisRight.isEnabled = false
        binding.chartOverview.axisLeft.setDrawGridLinesBehindData(true)

        // start the y axis labels at 0.
        binding.chartOverview.axisLeft.axisMinimum = 0f

        // set the color of y axis labels and ticks.
        binding.chartOverview.axisLeft.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)

        // Grid colours are picked here from the current theme; dark mode also sets a background.
        configureChartColorsForDarkMode()
        // use custom formatter for chart y axis labels.
        binding.chartOverview.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Ticks below 0.1 keep three fraction digits, so a tick such as 0.025 is not
                // rounded to two digits like larger ticks.
                return if (value < 0.1) {
                    DecimalFormat("#.###").format(value)
                } else {
                    DecimalFormat("#.##").format(value)
                }
            }
        }

        // set the vertical position of the x axis.
        binding.chartOverview.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.chartOverview.xAxis.setCenterAxisLabels(false)
        binding.chartOverview.xAxis.setDrawGridLinesBehindData(true)

        // set the color of x axis labels and ticks.
        binding.chartOverview.xAxis.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)
        // Adds an extra bottom offset of 10 below the x-axis labels.
        binding.chartOverview.setExtraBottomOffset(10f)

        //set legend for stacked bar chart
        binding.chartOverview.legend.isWordWrapEnabled = true
        binding.chartOverview.legend.isEnabled = false

        // Starts the chart with an empty data set and no labels; updateChart replaces both.
        setMoenBarChart(null, emptyList())
    }

    private fun chartLightMode() {
        binding.chartOverview.axisLeft.gridColor = Color.parseColor("#1F1F1F1F")
        binding.chartOverview.xAxis.gridColor = Color.parseColor("#1F1F1F1F")
    }

    private fun chartDarkMode() {
        val gridColor = resources.getColor(com.brasaren.smartwater.R.color.gray_4, null)
        binding.chartOverview.axisLeft.gridColor = gridColor
        binding.chartOverview.xAxis.gridColor = gridColor
        // Only dark mode sets a background colour; light mode leaves the chart's default.
        binding.chartOverview.setBackgroundColor(resources.getColor(com.brasaren.smartwater.R.color.white_10, null))
    }

    private fun configureChartColorsForDarkMode() {
        if (binding.root.isDarkMode()) {
            chartDarkMode()
        } else {
            chartLightMode()
        }
    }

    private fun updateChart() {
        val labels = ArrayList<String>()
        // X positions of the bars, one per day index.
        var positions = ArrayList<Float>()
        // One list per bar holding its stacked values; each bar ends up with a single value.
        val valuesPerPosition = ArrayList<MutableList<Float>>()

        val sortedLabels = usage.labels
        val sortedUsage = usage.values
        Timber.e(sortedUsage.toString())
        val sortedTimerCollection = sortedUsage.keys.toList()

        // Compares keys as integers so "10" sorts after "9"; plain string order would put "10"
        // before "2".
        val sortedKeys = sortedTimerCollection.sortedWith(Comparator { o1: String?, o2: String? ->
            o1?.toInt()?.compareTo(o2?.toInt() ?: 0)!!
        })

        // Always empty at this point, so the loop always builds one position, one value list and
        // one label per key.
        if (valuesPerPosition.isEmpty()) {
            for (key in sortedKeys) {
                positions.add(key.toInt().toFloat())
                valuesPerPosition.add(ArrayList())
                // The labels map was built with the same keys, so the lookup finds a label for
                // every key.
                labels.add(sortedLabels[key]!!)
            }
            // Keys are already ascending, so sorting keeps positions aligned with labels and
            // valuesPerPosition.
            positions.sort()
        }

        val usageSize = sortedKeys.size
        for (i in 0 until usageSize) {
            // A missing total becomes 0.0, drawn as a zero-height bar.
            val total = sortedUsage[sortedKeys[i]] ?: 0.0

            if (i < valuesPerPosition.size) {
                valuesPerPosition[i].add(total.toFloat())
            }
        }

        val grandTotal: Double = usage.total

        val entries: MutableList<BarEntry> = ArrayList()
        // For totals {"0": 0.2, "1": 0.0} this yields entries (0, [0.2]) and (1, [0.0]); x equals
        // the index, so the axis formatter maps x 0 to labels[0].
        for (i in positions.indices) {
            entries.add(
                BarEntry(
                    positions[i],
                    valuesPerPosition[i].toFloatArray()
                )
            )
        }
        val data = BarDataSet(entries, "")

        data.colors = listOf(Color.parseColor("#3365FF"))
        // Values are not drawn on the bars; the marker shows a value when a bar is tapped.
        data.setDrawValues(false)
        data.isHighlightEnabled = true

        setMoenBarChart(data, labels)
    }

    private fun setMoenBarChart(barDataSet: IBarDataSet?, categories: List<String>) {
        // Runs a 750 ms rise animation with fast-out-slow-in easing on every call, both for the
        // empty setup and the filled chart.
        binding.chartOverview.animateY(750) { t: Float ->
            return@animateY FastOutSlowInInterpolator().getInterpolation(t)
        }
        val xAxis: XAxis = binding.chartOverview.xAxis
        // Maps each integer x position to the category at that index.
        xAxis.valueFormatter = IndexAxisValueFormatter(categories)
        binding.chartOverview.legend.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)

        // A null set still gives the chart an empty BarData instead of no data.
        val data = if (barDataSet != null) BarData(barDataSet) else BarData(emptyList<IBarDataSet>())
        // Marker shown over the highlighted bar; it receives both unit strings.
        val marker = ChartMarker(
            requireContext(),
            com.brasaren.smartwater.R.layout.layout_chart_marker,
            "DAILY",
            shouldDisplayYLabel = false,
            unitImperial = getString(com.brasaren.smartwater.R.string.inch_abbr),
            unitMetric = "mm"
        )
        binding.chartOverview.marker = marker
        binding.chartOverview.setFitBars(true)

        binding.chartOverview.data = data
        binding.chartOverview.invalidate()
        // Clears any highlight so the newly loaded data starts with nothing selected.
        binding.chartOverview.highlightValues(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy; the
        // binding getter throws after this.
        _binding = null
    }

    override fun onValueSelected(e: Entry?, h: Highlight) {
        // Highlights the tapped entry explicitly only when its value is above zero.
        if (h.y > 0f) binding.chartOverview.highlightValue(h)
    }

    /**
     * Deselection needs no action.
     */
    override fun onNothingSelected() = Unit

}
