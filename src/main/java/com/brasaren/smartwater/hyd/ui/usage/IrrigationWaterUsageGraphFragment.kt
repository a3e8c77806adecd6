/*
 * Draws a stacked bar chart of irrigation water usage for the devices in the search held by a view
 * model shared across the navigation graph, and reports the matching total back to that view
 * model. Each time the search changes, the fragment zeroes the usage it has stored and requests
 * usage for every device. Each successful response is turned into a map from bar index to volume
 * and stored per device and component in clientIdToUsage. updateChart then rebuilds the chart from
 * everything stored. Tapping a bar drills down to a finer timeframe, unless the chart shows water
 * saved. Injection must finish before the view model is first read.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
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
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.IrrigationUsage
import com.brasaren.smartwater.base.data.model.hyd.IrrigationWaterUsage
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.databinding.FragmentUsageGraphBinding
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.timeZoneOffset
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.dagger.DfmDaggerComponent
import com.brasaren.smartwater.tracking.FirebaseTracker

import dagger.hilt.android.EntryPointAccessors

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * overview chart showing water usage data.
 *
 */
class IrrigationWaterUsageGraphFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that window.
     */
    private var _binding: FragmentUsageGraphBinding? = null
    private val binding get() = _binding!!

    /**
     * Keys are "<duid>-<component>", for example "abc-actualTotalVolG". Values hold a total and a
     * map from bar-index string to volume. buildIrrigationWaterUsageValues writes it and
     * updateChart reads it. A new search zeroes existing entries but keeps their keys.
     */
    private val clientIdToUsage: MutableMap<String, IrrigationUsage> = mutableMapOf()

    /**
     * Copied from the latest search. It turns on the legend and makes device matching also strip
     * the diff suffixes. It also makes the posted total show water saved and makes taps only
     * highlight.
     */
    private var isGallonSaved = false

    /**
     * Handed to each HydChartMarker built in setMoenBarChart.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Read lazily by the navGraphViewModels factory lambda, so it must be injected before
     * parentViewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IrrigationWaterUsageContainerViewModel>
    /**
     * Scoped to the R.id.hydFragment navigation graph, so every fragment in that graph that
     * requests this type shares the same search, total and unit preference.
     */
    private val parentViewModel: IrrigationWaterUsageContainerViewModel by navGraphViewModels(R.id.hydFragment) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills dataStore and viewModelFactory before super.onCreate, so both lateinit fields are
        // set before any later lifecycle step can touch parentViewModel.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUsageGraphBinding.inflate(inflater, container, false)
        // Chart setup reads binding, so it has to come after inflation.
        initializeChartLayout()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only non-placeholder instances load data. If arguments are missing, null == false is
        // false, so nothing is observed.
        if (arguments?.getBoolean("ARG_IS_PLACEHOLDER") == false) {
            // Each search emission zeroes stored usage in place, so series from the previous
            // search show no bars until new responses arrive.
            parentViewModel.usageSearchLiveData.observe(viewLifecycleOwner) { search ->
                clientIdToUsage.keys.forEach { key ->
                    clientIdToUsage[key] = IrrigationUsage(0.0, emptyMap())
                }

                // Set before any request or redraw, because buildIrrigationWaterUsageValues and
                // updateChart both branch on it.
                isGallonSaved = search.isGallonSaved
                binding.chartOverview.legend.isWordWrapEnabled = true
                binding.chartOverview.legend.isEnabled = search.isGallonSaved

                // Issues one request per device; a device whose duid is null throws here.
                for (device in search.devices) {
                    // Dates are sent as yyyy-MM-dd strings, with the offset of the device's
                    // current time zone.
                    val result = parentViewModel.getUsageData(
                        devices = device.duid!!,
                        timezoneOffset = Calendar.getInstance().timeZoneOffset(),
                        depth = search.timeframe,
                        startDate = DateFormat.format("yyyy-MM-dd", search.startDate).toString(),
                        endDate = DateFormat.format("yyyy-MM-dd", search.endDate).toString()
                    )

                    // Every success redraws from all stored usage, so the chart fills in as each
                    // device answers.
                    result.observe(viewLifecycleOwner) {
                        when (it) {
                            is NetworkResult.Success -> {
                                Timber.d("Success: getUsageData - ${it.data}")
                                // Stores the response first, so the redraw sees it.
                                buildIrrigationWaterUsageValues(device, it.data)
                                updateChart()
                            }
                            is NetworkResult.Loading -> {
                                Timber.d("Loading: getUsageData")
                            }
                            is NetworkResult.Error -> {
                                // Errors are only logged and reported; stored usage and the chart
                                // stay as they were.
                                Timber.e("Error: getUsageData ${it.errorMessage}")
                                FirebaseTracker().trackError(
                                    "Error in getting water usage data: ${it.errorMessage}",
                                    Bundle().apply { putString("device_type", "HYD") }
                                )
                            }
                        }
                    }
                }

                // Draws the zeroed data right away, before any response arrives.
                updateChart()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    /**
     * Turns a tapped bar into a drill-down by writing the bar's x value into the search date. Bars
     * never receive negative x values, so h.x maps straight to a calendar field.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
        // Bars whose highlighted value is zero or below do nothing.
        if (h.y <= 0) return
        val currentSearchDate = parentViewModel.usageSearch.searchDate
        when {
            isGallonSaved -> {
                binding.chartOverview.highlightValue(h)
            }
            // Monthly x values are days of the month keyed from 1, so they go straight into DATE.
            // Tapping x=15 opens the daily view for the 15th.
            parentViewModel.usageSearch.timeframe == "MONTHLY" -> {
                currentSearchDate.set(Calendar.DATE, h.x.toInt())
                parentViewModel.setTimeframeAndSearchDate("DAILY", currentSearchDate.timeInMillis)
            }
            // Yearly x values 0..11 line up with the zero-based Calendar.MONTH. Tapping x=3 opens
            // the monthly view of April.
            parentViewModel.usageSearch.timeframe == "YEARLY" -> {
                currentSearchDate.set(Calendar.MONTH, h.x.toInt())
                parentViewModel.setTimeframeAndSearchDate("MONTHLY", currentSearchDate.timeInMillis)
            }
            // Weekly x values run 0..6 from Sunday, while DAY_OF_WEEK starts at SUNDAY=1, hence
            // the +1. Tapping x=0 gives Sunday.
            parentViewModel.usageSearch.timeframe == "WEEKLY" -> {
                currentSearchDate.set(Calendar.DAY_OF_WEEK, h.x.toInt() + 1)
                parentViewModel.setTimeframeAndSearchDate("DAILY", currentSearchDate.timeInMillis)
            }
            else -> {
                // The daily view and unknown timeframes have no finer level, so the bar is only
                // highlighted.
                binding.chartOverview.highlightValue(h)
            }
        }
    }

    override fun onNothingSelected() {
        return
    }

    /**
     * Sets up the chart once per view. Data and labels arrive later through setMoenBarChart.
     */
    private fun initializeChartLayout() {
        binding.chartOverview.invalidate()

        // Selection happens only by tap and covers the whole stacked bar, not a single segment.
        binding.chartOverview.isHighlightPerDragEnabled = false
        binding.chartOverview.isHighlightPerTapEnabled = true
        binding.chartOverview.isHighlightFullBarEnabled = true

        // Zoom and scaling are off, but touch stays on so taps still reach onValueSelected.
        binding.chartOverview.isDoubleTapToZoomEnabled = false
        binding.chartOverview.setPinchZoom(false)
        binding.chartOverview.setScaleEnabled(false)
        binding.chartOverview.setTouchEnabled(true)
        binding.chartOverview.description.isEnabled = false

        binding.chartOverview.setOnChartValueSelectedListener(this)

        binding.chartOverview.axisRight.isEnabled = false

        binding.chartOverview.axisLeft.setDrawGridLinesBehindData(true)
        // Usage is never negative, so the left axis always starts at zero.
        binding.chartOverview.axisLeft.axisMinimum = 0f
        binding.chartOverview.axisLeft.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)
        configureChartColorsForDarkMode()

        // Values below 0.1 keep three decimals and all others keep two, with trailing zeros
        // dropped. For example, 0.0456 shows as "0.046" and 3.0 shows as "3".
        binding.chartOverview.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when {
                    value < 0.1 -> {
                        DecimalFormat("#.###").format(value)
                    }
                    else -> {
                        DecimalFormat("#.##").format(value)
                    }
                }
            }
        }

        binding.chartOverview.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels sit under each bar's x value rather than between bars.
        binding.chartOverview.xAxis.setCenterAxisLabels(false)

        binding.chartOverview.xAxis.setDrawGridLinesBehindData(true)
        binding.chartOverview.xAxis.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)

        // Leaves room below the x labels.
        binding.chartOverview.extraBottomOffset = 10f

        // Starts with an empty chart and no labels until updateChart runs.
        setMoenBarChart(null, emptyList())
    }

    private fun chartLightMode() {
        binding.chartOverview.axisLeft.gridColor = Color.parseColor("#1F1F1F1F")
        binding.chartOverview.xAxis.gridColor = Color.parseColor("#1F1F1F1F")
    }

    /**
     * Unlike light mode, dark mode also sets a chart background.
     */
    private fun chartDarkMode() {
        val gridColor = resources.getColor(com.brasaren.smartwater.R.color.gray_4, null)
        binding.chartOverview.axisLeft.gridColor = gridColor
        binding.chartOverview.xAxis.gridColor = gridColor
        binding.chartOverview.setBackgroundColor(resources.getColor(com.brasaren.smartwater.R.color.white_10, null))
    }

    private fun configureChartColorsForDarkMode() {
        // Checked once when the chart is set up. A theme change only takes effect when the view is
        // recreated.
        if (binding.root.isDarkMode()) {
            chartDarkMode()
        } else {
            chartLightMode()
        }
    }

    /**
     * Updates the chart by building the ArrayList of BarEntries and StackedLabels.
     */
    @VisibleForTesting
    internal fun updateChart() {
        // Rebuilds the chart from clientIdToUsage. If the search has no devices, it returns and
        // leaves the chart and the total untouched.
        val devices = parentViewModel.usageSearch.devices
        var totalVolumeUsed = 0.0
        if (devices.isEmpty()) return

        // stackLabels and colors get one item per matched series. xVals, xLabels and yVals get one
        // item per bar. yVals[i] holds one value per series, in the order the map is iterated.
        val stackLabels = ArrayList<String>()
        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()
        val xVals = ArrayList<Float>()
        val yVals = ArrayList<ArrayList<Float>>()
        val xLabels = ArrayList<String>()

        // colors and labels
        for (clientId in clientIdToUsage.keys) {
            val volume = clientIdToUsage[clientId] ?: continue

            // find associated device based on stored clientId
            val device = devices.firstOrNull { device ->
                if (isGallonSaved) {
                    // Removes the unit's suffixes from the key to recover the duid;
                    // "abc-diffTotalVolG" becomes "abc" in imperial saved mode. Outside saved
                    // mode, diff keys keep their suffix, fail to match and are skipped, as are
                    // keys for the other unit.
                    if (parentViewModel.unitPreference == "imperial") device.duid == clientId.replace("-actualTotalVolG", "").replace("-diffTotalVolG", "")
                    else device.duid == clientId.replace("-actualTotalVolML", "").replace("-diffTotalVolML", "")
                } else {
                    if (parentViewModel.unitPreference == "imperial") device.duid == clientId.replace("-actualTotalVolG", "")
                    else device.duid == clientId.replace("-actualTotalVolML", "")
                }
            } ?: continue
            // The device colour set here is replaced below whenever the key holds an actual or
            // diff suffix.
            var value = ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.hydra_usage_chart_blue)
            if (device.color != null) value = Color.parseColor("#${device.color}")
            when {
                // Actual-volume series are drawn blue with the "water used" label, and diff series
                // are drawn gray with the "water saved" label.
                clientId.contains("-actualTotalVolG") || clientId.contains("-actualTotalVolML") -> {
                    value = ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.hydra_usage_chart_blue)
                    stackLabels.add(getString(R.string.usage_chart_legend_water_used))
                }
                clientId.contains("-diffTotalVolG") || clientId.contains("-diffTotalVolML") -> {
                    value = ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.hydra_usage_chart_gray)
                    stackLabels.add(getString(R.string.usage_chart_legend_water_saved))
                }
            }
            // Colours line up with stack segments by position.
            colors.add(value)

            val keys = volume.values
            Timber.e(keys.toString())
            // Keys are sorted numerically. A plain string sort would put "10" before "2".
            val sortedKeys = keys.keys.sortedBy { it.toInt() }
            // if no y-values yet, initialize the x and y values and also the x-labels
            if (yVals.isEmpty()) {
                // The first series with keys sets the bar positions and labels. A zeroed series
                // has no keys, so the next series sets them instead.
                for (key in sortedKeys) {
                    xVals.add(key.toInt().toFloat())
                    yVals.add(arrayListOf())
                    xLabels.add(convertTimeIntegersToReadableString(parentViewModel.usageSearch.timeframe, key))
                }
                xVals.sort()
            }

            // add each value to its corresponding arraylist of y-values for the x index
            sortedKeys.forEachIndexed { index, key ->
                val currentValue = keys.get(key) ?: 0.0
                // Values are placed by position, not by key. Extra keys beyond the first series'
                // bar count are dropped.
                if (index < yVals.size) yVals[index].add(currentValue.toFloat())
            }

            // Sums the totals of every matched series, including diff series in saved mode.
            totalVolumeUsed += volume.total
        }

        var totalWaterSaved = 0.0
        // calculate total water saved
        for (clientId in clientIdToUsage.keys) {
            val volume = clientIdToUsage[clientId] ?: continue
            when {
                // Each match overwrites the previous value, so the last diff series in insertion
                // order supplies the figure; nothing is summed.
                parentViewModel.unitPreference == "imperial" && clientId.contains("-diffTotalVolG") -> totalWaterSaved = volume.total
                clientId.contains("-diffTotalVolML") -> totalWaterSaved = volume.total
            }
        }

        // Create BarEntries using the x-vals and stacked y-values.
        for (index in xVals.indices) {
            // Each bar stacks one value per series and carries the colour list as its entry data.
            entries.add(BarEntry(xVals[index], yVals[index].toFloatArray(), colors))
        }

        // One series uses its label as the legend name. With several, the stack labels name the
        // legend entries.
        val chartDataSet = BarDataSet(entries, if (stackLabels.size == 1) stackLabels[0] else "")

        chartDataSet.stackLabels = stackLabels.toTypedArray()
        chartDataSet.colors = colors
        chartDataSet.setDrawValues(false)
        chartDataSet.isHighlightEnabled = true

        // The total is truncated to an integer and posted, so 12.9 shows as "12" plus the unit
        // abbreviation. Saved mode posts the saved amount; otherwise the used amount is posted.
        if (parentViewModel.unitPreference == "imperial") {
            when {
                isGallonSaved -> parentViewModel.total.postValue("${totalWaterSaved.toInt()} ${requireContext().getString(com.brasaren.smartwater.R.string.gallon_abbr)}")
                else -> parentViewModel.total.postValue("${totalVolumeUsed.toInt()} ${requireContext().getString(com.brasaren.smartwater.R.string.gallon_abbr)}")
            }
        } else {
            when {
                isGallonSaved -> parentViewModel.total.postValue("${totalWaterSaved.toInt()} ${requireContext().getString(com.brasaren.smartwater.R.string.liter_abbr)}")
                else -> parentViewModel.total.postValue("${totalVolumeUsed.toInt()} ${requireContext().getString(com.brasaren.smartwater.R.string.liter_abbr)}")
            }
        }

        // Sets the Marker that is displayed when a graph item is selected.
        setMoenBarChart(chartDataSet, xLabels)
    }

    /**
     * Puts a data set and its x labels on the chart. A null data set gives an empty chart.
     */
    private fun setMoenBarChart(barDataSet: IBarDataSet?, xAxisLabels: List<String>) {
        binding.chartOverview.animateY(750) { FastOutSlowInInterpolator().getInterpolation(it) }

        // Sets the x axis labels based on the provided List<String> argument.
        binding.chartOverview.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)

        binding.chartOverview.legend.textColor = requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)

        // An empty BarData keeps the chart set up but draws no bars.
        val chartData = if (barDataSet != null) BarData(barDataSet) else BarData(listOf())

        // The marker receives the negation of isGallonSaved as its isImperial argument.
        val isImperial = !isGallonSaved
        val context = requireContext()

        // A new marker is built on every redraw, so it always picks up the current isGallonSaved.
        val marker = HydChartMarker(context, isImperial, dataStore = dataStore, isGallonSaved = isGallonSaved)

        binding.chartOverview.marker = marker
        binding.chartOverview.setFitBars(true)
        binding.chartOverview.data = chartData
        binding.chartOverview.invalidate()
        // Clears any earlier selection, whose bar may no longer match the new data.
        binding.chartOverview.highlightValues(null)
    }

    /**
     * Converts an IrrigationWaterUsage object (to be received from body of controller's response) into an IrrigationUsage object to a hashmap.
     *
     * @param device (Device) Device to be converted.
     * @param irrigationWaterUsage (IrrigationWaterUsage) IrrigationWaterUsage response from the API.
     */
    @VisibleForTesting
    internal fun buildIrrigationWaterUsageValues(device: Device, irrigationWaterUsage: IrrigationWaterUsage?) {
        val hours: Long = 24
        val months: Long = 12
        val daysOfTheWeek: Long = 7

        // The number of days in the month of the search date, such as 30 for April. It is used
        // only by the monthly timeframe.
        val days = parentViewModel.usageSearch.searchDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The number of bars for the timeframe. Unknown timeframes get a single bar.
        val valuesSize: Long = when (parentViewModel.usageSearch.timeframe) {
            "DAILY" -> {
                hours
            }
            "WEEKLY" -> {
                daysOfTheWeek
            }
            "MONTHLY" -> {
                days.toLong()
            }
            "YEARLY" -> {
                months
            }
            else -> {
                1
            }
        }

        // Monthly keys run from 1 to the day count and all other timeframes from 0 to size-1. So
        // weekly uses 0..6 and April uses 1..30.
        val first = if (parentViewModel.usageSearch.timeframe == "MONTHLY") 1 else 0
        val last = if (parentViewModel.usageSearch.timeframe == "MONTHLY") valuesSize else valuesSize - 1

        // A null response stores nothing, so the chart keeps what it had.
        irrigationWaterUsage?.let { usage ->
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // Timestamps are read as UTC with a literal Z. Text that does not match the pattern
            // makes parse throw ParseException.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // A missing start falls back to the epoch.
            val firstDateTime: Long = usage.startDate?.let { sdf.parse(it)?.time } ?: 0L
            // Adding 1 ms includes the end instant and keeps the span above zero even when start
            // equals end.
            val lastDateTime: Long = usage.endDate?.let { sdf.parse(it)?.time?.plus(1) } ?: 1L
            val components = usage.components
            if (components != null) {
                components.forEach { component ->
                    val duid = component.duid
                    val componentName = component.component
                    val measures = component.measures

                    val irrigationUsageMeasurementHashMap: MutableMap<String, Double> = mutableMapOf()
                    var totalUsage = 0.0

                    measures.forEach { measure ->
                        val timeStamp: Long = sdf.parse(measure.period)?.time ?: 1L
                        var measurementValue = measure.value
                        // Metric values are divided by 1000, so 2500 becomes 2.5. Any other
                        // preference leaves the value unchanged.
                        if (parentViewModel.unitPreference == "metric") measurementValue /= 1000
                        // Measurements outside the response's range are skipped.
                        if (timeStamp in firstDateTime..lastDateTime) {
                            // x value for timeframe depends on general x axis of timeframe
                            var xValue: Int = when (parentViewModel.usageSearch.timeframe) {
                                "MONTHLY", "WEEKLY" -> {
                                    ((timeStamp - firstDateTime) * valuesSize / (lastDateTime - firstDateTime)).toDouble().roundToInt()
                                }
                                else -> {
                                    (((timeStamp - firstDateTime) * valuesSize) / (lastDateTime - firstDateTime).toDouble()).roundToInt()
                                }
                            }

                            // Monthly values are keyed from 1
                            if (parentViewModel.usageSearch.timeframe == "MONTHLY") xValue += 1

                            // The bar index is the measurement's fraction of the span times the
                            // bar count. Monthly and weekly truncate through Long division first;
                            // daily and yearly round. For a daily span of 24 h, 13:40 gives 13.67,
                            // which becomes 14. A repeated key overwrites the value here, but both
                            // values still add to totalUsage.
                            irrigationUsageMeasurementHashMap[xValue.toString()] = measurementValue

                            totalUsage += measurementValue
                        }
                    }

                    // Fills every missing bar with 0 so each series covers the full range. For a
                    // weekly series with data only at 2, keys 0..6 all exist afterwards.
                    for (value in first..last) {
                        if (!irrigationUsageMeasurementHashMap.containsKey(value.toString())) {
                            irrigationUsageMeasurementHashMap[value.toString()] = 0.0
                        }
                        if (value == last) break
                    }
                    // Keyed by the component's own duid and name, which updateChart later strips
                    // back to a device duid.
                    clientIdToUsage["$duid-$componentName"] = IrrigationUsage(totalUsage, irrigationUsageMeasurementHashMap)
                }
            } else {
                // With no components, the device gets an all-zero series under the unit's actual
                // key, plus a diff key in saved mode. Both keys share one map.
                val irrigationUsageMeasurementHashMap: MutableMap<String, Double> = mutableMapOf()

                for (log in first..last) {
                    irrigationUsageMeasurementHashMap[log.toString()] = 0.0
                    if (log == last) break
                }

                when {
                    parentViewModel.unitPreference == "imperial" -> {
                        clientIdToUsage["${device.duid}-actualTotalVolG"] = IrrigationUsage(0.0, irrigationUsageMeasurementHashMap)
                        if (isGallonSaved) clientIdToUsage["${device.duid}-diffTotalVolG"] = IrrigationUsage(0.0, irrigationUsageMeasurementHashMap)
                    }
                    else -> {
                        clientIdToUsage["${device.duid}-actualTotalVolML"] = IrrigationUsage(0.0, irrigationUsageMeasurementHashMap)
                        if (isGallonSaved) clientIdToUsage["${device.duid}-diffTotalVolML"] = IrrigationUsage(0.0, irrigationUsageMeasurementHashMap)
                    }
                }
            }
        }
    }

    /**
     * Converts time integers from the clientIdToUsage hashmap to string values representing that time. Used to
     * generate the stacked items on the chart.
     *
     * @param depth (String) Represents the desired time display. Possible values are "WEEKLY", "YEARLY", "DAILY", and "MONTHLY"
     * @param value (String) Represents the time value, to be converted into a readable string.
     *
     * @return (String) converted time string, or an empty string if invalid time value provided.
     */
    private fun convertTimeIntegersToReadableString(depth: String, value: String): String {
        // Chooses the label style by timeframe; an unknown timeframe gives an empty label.
        return when (depth) {
            "WEEKLY" -> {
                convertToWeekday(value)
            }
            "YEARLY" -> {
                convertToYear(value)
            }
            "DAILY" -> {
                militaryToStandard(value)
            }
            "MONTHLY" -> {
                convertToMonthly(value)
            }
            else -> ""
        }
    }

    /**
     * Converts a military hour formatted time integer to a standard string-formatted time of day.
     *
     * @param time (String) hour of the military time as an integer (0-24).
     *
     * @return (String) time in standard formatting.
     */
    private fun militaryToStandard(time: String): String {
        val suffix: String

        return when {
            // Hour 12 always shows the noon string, even in 24-hour format.
            time.toInt() == 12 -> {
                requireContext().getString(com.brasaren.smartwater.R.string.noon)
            }
            DateFormat.is24HourFormat(requireContext()) -> {
                // Hours are padded to two digits, so 9 becomes "09:00".
                if (time.toInt() < 10) "0${time.toInt()}:00" else "${time.toInt()}:00"
            }
            else -> {
                when {
                    // In 12-hour format, 0 becomes "12am", 5 becomes "5am" and 15 becomes "3pm". A
                    // non-numeric hour throws NumberFormatException.
                    time.toInt() == 0 -> {
                        suffix = "am"
                        "12$suffix"
                    }
                    time.toInt() < 12 -> {
                        suffix = "am"
                        "${time.toInt()}$suffix"
                    }
                    else -> {
                        suffix = "pm"
                        val pmHour = time.toInt() - 12
                        "$pmHour$suffix"
                    }
                }
            }
        }
    }

    /**
     * Converts a day of the week from an int to a string. (0 is Sunday and 6 is Saturday).
     *
     * @param weekday (String) value from 0 to 6
     *
     * @return (String) associated weekday
     */
    private fun convertToWeekday(weekday: String): String {
        // Sunday is 0, which matches the +1 shift in onValueSelected.
        return when (weekday) {
            "0" -> requireContext().getString(com.brasaren.smartwater.R.string.sunday_abbr)
            "1" -> requireContext().getString(com.brasaren.smartwater.R.string.monday_abbr)
            "2" -> requireContext().getString(com.brasaren.smartwater.R.string.tuesday_abbr)
            "3" -> requireContext().getString(com.brasaren.smartwater.R.string.wednesday_abbr)
            "4" -> requireContext().getString(com.brasaren.smartwater.R.string.thursday_abbr)
            "5" -> requireContext().getString(com.brasaren.smartwater.R.string.friday_abbr)
            "6" -> requireContext().getString(com.brasaren.smartwater.R.string.saturday_abbr)
            else -> ""
        }
    }

    /**
     * Converts a one-based day of the month to the zero-based label shown on the chart.
     *
     * @param month (String) one-based day of the month
     *
     * @return (String) the value minus one
     */
    private fun convertToMonthly(month: String): String {
        // Monthly keys start at 1, but the axis formatter picks labels by x value. The bar at x=1
        // shows xLabels[1], the label made from key "2", which is "1", so each bar shows its own
        // day number.
        val monthInt = month.toInt()
        return (monthInt - 1).toString()
    }

    /**
     * Converts an int to an abbreviated month (ex. "0" -> "Jan")
     *
     * @param year (String) value from 0 to 11
     *
     * @return (String) associated month
     */
    private fun convertToYear(year: String): String {
        // Zero-based to match Calendar.MONTH, which onValueSelected sets from the tapped x value.
        return when (year) {
            "0" -> requireContext().getString(com.brasaren.smartwater.R.string.january_abbr)
            "1" -> requireContext().getString(com.brasaren.smartwater.R.string.february_abbr)
            "2" -> requireContext().getString(com.brasaren.smartwater.R.string.march_abbr)
            "3" -> requireContext().getString(com.brasaren.smartwater.R.string.april_abbr)
            "4" -> requireContext().getString(com.brasaren.smartwater.R.string.may_abbr)
            "5" -> requireContext().getString(com.brasaren.smartwater.R.string.june_abbr)
            "6" -> requireContext().getString(com.brasaren.smartwater.R.string.july_abbr)
            "7" -> requireContext().getString(com.brasaren.smartwater.R.string.august_abbr)
            "8" -> requireContext().getString(com.brasaren.smartwater.R.string.september_abbr)
            "9" -> requireContext().getString(com.brasaren.smartwater.R.string.october_abbr)
            "10" -> requireContext().getString(com.brasaren.smartwater.R.string.november_abbr)
            "11" -> requireContext().getString(com.brasaren.smartwater.R.string.december_abbr)
            else -> ""
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(isPlaceholder: Boolean, showLegend: Boolean): IrrigationWaterUsageGraphFragment {
            // Passing isPlaceholder = true gives a fragment that never observes the search and
            // shows only the empty chart.
            return IrrigationWaterUsageGraphFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_PLACEHOLDER", isPlaceholder)
                    putBoolean("ARG_SHOW_LEGEND", showLegend)
                }
            }
        }
    }
}
