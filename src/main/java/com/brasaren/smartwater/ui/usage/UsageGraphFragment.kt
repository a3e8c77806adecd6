/*
 * Draws stacked water-usage bar charts for the devices and timeframe held in the parent's
 * UsageContainerViewModel. Each new search clears the per-series map and requests usage for every
 * device. As each response arrives, it is stored under a series key and the whole chart is rebuilt
 * from that map. NAB responses are split by buildNabooUsageValues into one time-bucketed series
 * per pump component; other devices are parsed straight into a Usage. Tapping a bar hands a
 * narrower timeframe and date back to the parent view model, and placeholder pages never observe,
 * so they keep an empty chart.
 */
package com.brasaren.smartwater.ui.usage

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Usage
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.base.extensions.ulToGallons
import com.brasaren.smartwater.base.extensions.ulToLiters
import com.brasaren.smartwater.databinding.FragmentUsageGraphBinding
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.timeZoneOffset
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

private const val ARG_IS_PLACEHOLDER = "ARG_IS_PLACEHOLDER"
private const val ARG_SHOW_LEGEND = "ARG_SHOW_LEGEND"

/** Graph view of the Usage section */
@AndroidEntryPoint(Fragment::class)
class UsageGraphFragment : Hilt_UsageGraphFragment(), OnChartValueSelectedListener {
    private var _binding: FragmentUsageGraphBinding? = null
    private val binding get() = _binding!!
    /**
     * Bound to the parent fragment's view model, so every graph page under one parent reads the
     * same usageSearch and writes the same total.
     */
    private val parentViewModel by viewModels<UsageContainerViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    // Maps client ID to usage object
    var clientIdToUsage: MutableMap<String, Usage> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentUsageGraphBinding.inflate(inflater, container, false)
        // Chart setup runs right after inflation, so even a placeholder page shows configured,
        // empty axes before any data arrives.
        initializeChartLayout()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only non-placeholder pages load data. With no arguments the comparison is null == false,
        // so such a page also stays empty.
        if (arguments?.getBoolean(ARG_IS_PLACEHOLDER) == false) {
            // Each search first replaces every known series with an empty Usage. Series from the
            // previous search stay in the map but contribute no values or total until new data
            // overwrites them.
            parentViewModel.usageSearchLiveData.observe(viewLifecycleOwner) { search ->
                clientIdToUsage.keys.forEach { clientIdToUsage[it] = Usage(0L, emptyMap()) }
                // queryDate is the search date in seconds. Yearly queries send a zero timezone
                // offset; all others send the current offset from Calendar.
                search.devices.forEach { device ->
                    val usageLiveData =
                        parentViewModel.getUsageData(
                            clientId = device.clientId,
                            search.timeframe,
                            queryDate = search.searchDate.timeInMillis.div(1000),
                            timezoneOffset = if (parentViewModel.usageSearch.timeframe == "YEARLY") 0L else Calendar.getInstance().timeZoneOffset(),
                            deviceType = device.deviceType,
                        )
                    // Each device gets its own observer. A successful response overwrites only
                    // that device's series and redraws, so the chart fills in as responses arrive,
                    // in any order.
                    usageLiveData.observe(viewLifecycleOwner) { apiResult ->
                        if (apiResult.status == Status.SUCCESS) {
                            Timber.Forest.e(apiResult.data!!)
                            // NAB data becomes separate pump series keyed by each component's duid
                            // and name; other devices keep a single series under their clientId.
                            if (device.deviceType == "NAB") {
                                buildNabooUsageValues(device, JSONObject(apiResult.data!!))
                            } else {
                                clientIdToUsage[device.clientId] =
                                    Gson().fromJson<Usage>(
                                        apiResult.data!!,
                                        object : TypeToken<Usage>() {}.type,
                                    )!!
                            }
                            updateChart()
                        }
                    }
                }
                // Draws at once with the zeroed map, so old bars disappear before any response
                // returns.
                updateChart()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Listener for whenever a specific data bar on the chart is selected. Drills down into the period of the
     * selected bar, or highlights it when no further drill-down is possible.
     */
    override fun onValueSelected(
        e: Entry,
        h: Highlight,
    ) {
        // If this data value has no value, don't let the user tap it
        if (h.y <=
            0.0f
        ) {
            return
        }
        // calendar is the searchDate object itself, so the set calls below change the shared
        // search date before its millis are passed on.
        val calendar = parentViewModel.usageSearch.searchDate
        when (parentViewModel.usageSearch.timeframe) {
            "DAILY" -> {
                // nothing (can't go further)
            }

            "WEEKLY" -> {
                // Weekly x indexes run 0..6 starting at Sunday, while Calendar.SUNDAY is 1, hence
                // the +1: tapping x = 3 selects Wednesday of the same week.
                calendar.set(Calendar.DAY_OF_WEEK, h.x.toInt() + 1)
                parentViewModel.setTimeframeAndSearchDate("DAILY", calendar.timeInMillis)
                return
            }

            "MONTHLY" -> {
                // Monthly bars sit at x = day of month (their keys start at 1), so x maps straight
                // onto DAY_OF_MONTH.
                calendar.set(Calendar.DAY_OF_MONTH, h.x.toInt())
                parentViewModel.setTimeframeAndSearchDate("DAILY", calendar.timeInMillis)
                return
            }

            "YEARLY" -> {
                // The day is reset to 1 before the month changes, so a date such as the 31st
                // cannot roll over: January 31 moved to month 1 would otherwise land in March.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.MONTH, h.x.toInt())
                parentViewModel.setTimeframeAndSearchDate("MONTHLY", calendar.timeInMillis)
                return
            }
        }
        // Only DAILY or an unrecognised timeframe reaches this line; every drill-down branch
        // returns before it.
        binding.chartOverview.highlightValue(h)
    }

    override fun onNothingSelected() {}

    /**
     * Initializes the chart
     */
    private fun initializeChartLayout() {
        // Basic chart setup
        binding.chartOverview.invalidate()
        // Only taps highlight: drag highlighting, full-bar highlighting and all zooming are off,
        // so a tap selects one stack segment and reaches onValueSelected.
        binding.chartOverview.isHighlightPerDragEnabled = false
        binding.chartOverview.isHighlightPerTapEnabled = true
        binding.chartOverview.isHighlightFullBarEnabled = false
        binding.chartOverview.isDoubleTapToZoomEnabled = false
        binding.chartOverview.setPinchZoom(false)
        binding.chartOverview.setScaleEnabled(false)
        binding.chartOverview.setTouchEnabled(true)
        binding.chartOverview.description.isEnabled = false

        binding.chartOverview.setOnChartValueSelectedListener(this)
        binding.chartOverview.axisRight.isEnabled = false

        // Y-axis options
        binding.chartOverview.axisLeft.setDrawGridLinesBehindData(true)
        binding.chartOverview.axisLeft.axisMinimum = 0f
        binding.chartOverview.axisLeft.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)
        configureChartColorsForDarkMode()

        // Format and round y-axis labels
        binding.chartOverview.axisLeft.valueFormatter =
            object : ValueFormatter() {
                // Example: 12.3456 renders as "12.35", with DecimalFormat rounding half-even.
                override fun getFormattedValue(value: Float): String =
                    // Display 3 decimal places for values below 0.1, otherwise 2.
                    if (value.toDouble() < 0.1) {
                        DecimalFormat("#.###").format(value.toDouble())
                    } else {
                        DecimalFormat("#.##").format(value.toDouble())
                    }
            }

        // X-axis options
        binding.chartOverview.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.chartOverview.xAxis.setCenterAxisLabels(false)
        binding.chartOverview.xAxis.setDrawGridLinesBehindData(true)
        binding.chartOverview.xAxis.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)
        // Extra space below the x-axis labels
        binding.chartOverview.setExtraBottomOffset(10f)
        // Legend is only shown when requested through the arguments
        binding.chartOverview.legend.isWordWrapEnabled = true
        binding.chartOverview.legend.isEnabled = (arguments?.getBoolean(ARG_SHOW_LEGEND) == true)
        // Starts from an empty data set, so the axes, formatter and marker are in place before
        // updateChart supplies data.
        setMoenBarChart(barDataSet = null, categories = listOf())
    }

    /**
     * If light mode, use a very light gray for the grid lines.
     */
    private fun chartLightMode() {
        binding.chartOverview.axisLeft.gridColor = Color.parseColor("#1F1F1F1F")
        binding.chartOverview.xAxis.gridColor = Color.parseColor("#1F1F1F1F")
    }

    /**
     * If dark mode, use the dark mode grid line and background colors.
     */
    private fun chartDarkMode() {
        val grayColor = resources.getColor(R.color.gray_4, null)
        binding.chartOverview.axisLeft.gridColor = grayColor
        binding.chartOverview.xAxis.gridColor = grayColor

        binding.chartOverview.setBackgroundColor(resources.getColor(R.color.white_10, null))
    }

    /**
     * Picks grid colours from the root view's dark-mode state. It runs only during layout setup,
     * so a theme change shows only once the view is recreated.
     */
    private fun configureChartColorsForDarkMode() {
        if (binding.root.isDarkMode()) {
            chartDarkMode()
        } else {
            chartLightMode()
        }
    }

    /**
     * Updates the chart data whenever it receives new usage data.
     */
    fun updateChart() {
        // Order the bars by time
        val devices = parentViewModel.usageSearch.devices
        // With no devices in the search, the previous chart is left as it is.
        if (devices.isEmpty()) {
            return
        }

        // pumpLabels, colorsList and each inner stackedValues list are indexed by series, while
        // xPositions, labels and the outer stackedValues list are indexed by bar.
        var pumpLabels: MutableList<String> = mutableListOf()
        var colorsList = mutableListOf<Int>()
        var xPositions: MutableList<Float> = mutableListOf()
        var stackedValues: MutableList<MutableList<Float>> = mutableListOf()

        var labels: MutableList<String> = mutableListOf()
        var totalUsage = 0L

        // Each map entry becomes one stack segment. pumpLabels, colorsList and each
        // stackedValues[i] gain exactly one item per accepted entry, which keeps the three aligned.
        clientIdToUsage.keys.forEach { clientID ->
            val usage = clientIdToUsage[clientID]
            if (usage == null) {
                return@forEach
            }
            // Pump series keys carry a suffix after the clientId, and stripping it finds the
            // owning device. An entry with no matching device is skipped and adds no label or
            // colour.
            val device =
                devices.firstOrNull {
                    it.clientId ==
                        clientID.replace("-emptyRate", "")
                            .replace("-bckEmptyRate", "")
                }
            if (device == null) {
                return@forEach
            }

            // Device color is parsed but the bar color below comes from the series type
            var barColor = Color.parseColor("#1E3888")
            if (device.color != null) {
                barColor = Color.parseColor("#${device.color}")
            }

            // Label and color pump series for NABs
            val color: Int
            // A key containing "-emptyRate" becomes the primary pump in blue and one containing
            // "-bckEmptyRate" the backup in orange. Plain device keys use bar_color and the device
            // nickname.
            if (clientID.contains("-emptyRate")) {
                color = ContextCompat.getColor(requireContext(), R.color.blue)
                pumpLabels.add(getString(R.string.nab_usage_primary_pump))
            } else if (clientID.contains("-bckEmptyRate")) {
                color = ContextCompat.getColor(requireContext(), R.color.orange)
                pumpLabels.add(getString(R.string.nab_usage_backup_pump))
            } else {
                color = ContextCompat.getColor(requireContext(), R.color.bar_color)
                pumpLabels.add(device.nickname)
            }

            colorsList.add(color)

            val values = usage.values
            Timber.Forest.e(values.toString())
            // Sort the keys numerically
            val sortedKeys = values.keys.toList().sortedBy {
                it.toInt()
            }
            // The first series defines the x positions and their labels
            if (stackedValues.isEmpty()) {
                for (key in sortedKeys) {
                    xPositions.add(key.toInt().toFloat())
                    // A new bar gets one zero per earlier series (colorsList already counts the
                    // current one, hence size - 1). If two value-less series came first, each bar
                    // starts as [0, 0] before this series' value is appended.
                    stackedValues.add(MutableList(colorsList.size - 1) { 0f })
                    labels.add(convertTimeIntegersToReadableString(parentViewModel.usageSearch.timeframe, key))
                }
                // xPositions were added in numerically sorted key order, so this sort keeps them
                // aligned with labels.
                xPositions.sort()
            }
            // Later series are matched by position in their own sorted keys, not by key value. The
            // value at index i lands on bar i, and values beyond the first series' bar count are
            // dropped.
            for (i in sortedKeys.indices) {
                val value = values[sortedKeys[i]]
                var convertedUsage = 0.0
                if (value != null) {
                    convertedUsage =
                        if (parentViewModel.unitPreference == "imperial") {
                            value.ulToGallons()
                        } else {
                            value.ulToLiters()
                        }
                }
                if (i < stackedValues.size) {
                    stackedValues[i].add(convertedUsage.toFloat())
                }
            }
            // Pads every bar to the current series count, so a series with fewer keys, or none,
            // still holds its stack slot. Example: a first series with 24 keys and a second with
            // none give each bar [v, 0].
            stackedValues.forEach { while (it.size < colorsList.size) it.add(0f) }
            // The total comes from each Usage's own total field, not from summing the plotted
            // values.
            totalUsage += usage.total
        }

        val entries: MutableList<BarEntry> = mutableListOf()

        for (eachAxis in xPositions.indices) {
            // One stacked BarEntry per bar, whose float array holds one value per series in
            // colorsList order.
            entries.add(BarEntry(xPositions[eachAxis], stackedValues[eachAxis].toFloatArray()))
        }

        val barDataSet =
                BarDataSet(
                    entries,
                    if (pumpLabels.size ==
                        1
                    ) {
                        // With one series its label names the data set; with several, the
                        // stackLabels below give each segment its own legend entry.
                        pumpLabels[0]
                    } else {
                        ""
                    },
                )
            .apply {
                stackLabels = pumpLabels.toTypedArray()
                setColors(colorsList)
                setDrawValues(false)
                isHighlightEnabled = true
            }

        // The total is formatted with at most two decimals followed by the unit abbreviation, so a
        // converted 3.5 shows as "3.5" plus gallon_abbr or liter_abbr.
        if (parentViewModel.unitPreference == "imperial") {
            // Update total for this time frame
            parentViewModel.total.postValue(
                "${DecimalFormat("#.##").format(totalUsage.ulToGallons())} ${
                    requireContext().getString(
                        R.string.gallon_abbr,
                    )
                }",
            )
        } else {
            parentViewModel.total.postValue(
                "${DecimalFormat("#.##").format(totalUsage.ulToLiters())} ${
                    requireContext().getString(
                        R.string.liter_abbr,
                    )
                }",
            )
        }
        setMoenBarChart(barDataSet = barDataSet, categories = labels)
    }

    /**
     *  Fills out the actual details of the graph.
     */
    private fun setMoenBarChart(
        barDataSet: IBarDataSet?,
        categories: List<String>,
    ) {
        // Every redraw replays the 750 ms y animation with FastOutSlowInInterpolator easing,
        // including each partial update as responses arrive.
        binding.chartOverview.animateY(750) { FastOutSlowInInterpolator().getInterpolation(it) }

        // IndexAxisValueFormatter labels an x value with the category at that index. For MONTHLY,
        // bars sit at x = 1..N, so x = 5 reads labels[5], which was built from key "6";
        // convertToMonthly subtracts one so the label reads "5".
        binding.chartOverview.xAxis.valueFormatter = IndexAxisValueFormatter(categories)

        binding.chartOverview.legend.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)

        val data =
            if (barDataSet != null) {
                BarData(barDataSet)
            } else {
                BarData(listOf())
            }

        // A new marker is built on every redraw, so it always carries the current timeframe.
        val markerView = ChartMarker(requireContext(), R.layout.layout_chart_marker, parentViewModel.usageSearch.timeframe)

        binding.chartOverview.marker = markerView

        binding.chartOverview.setFitBars(true)
        binding.chartOverview.setData(data)
        binding.chartOverview.invalidate()
        // Clears any highlight left from the previous data, so an old selection is not drawn on
        // the new bars.
        binding.chartOverview.highlightValues(null)
    }

    /**
     * Builds the usage values of a NAB device from its JSON usage response.
     */
    @Throws(ParseException::class, JSONException::class)
    fun buildNabooUsageValues(
        device: Device,
        json: JSONObject,
    ) {
        // Bar count for the timeframe: 24 hours, 7 days, 12 months, or the days in the searched
        // month (30 for April).
        val totalComponentN =
            when (parentViewModel.usageSearch.timeframe) {
                "DAILY" -> 24
                "WEEKLY" -> 7
                "YEARLY" -> 12
                "MONTHLY" -> parentViewModel.usageSearch.searchDate.getActualMaximum(
                    Calendar.DAY_OF_MONTH,
                )

                else -> 1L
            }.toLong()
        // Monthly bars are keyed from 1 (days 1..N), the others from 0 (0..N-1): a 30-day month
        // gives keys "1".."30", and WEEKLY gives "0".."6".
        val offset = if (parentViewModel.usageSearch.timeframe == "MONTHLY") 1 else 0
        val maxItem = if (parentViewModel.usageSearch.timeframe == "MONTHLY") totalComponentN else totalComponentN - 1

        // Without a components array, both pump series for this device are filled with zeros under
        // clientId-based keys whose suffixes updateChart recognises.
        if (!json.has("components")) {
            // No components: fill both pumps with zero values
            var stubValues: MutableMap<String, Long> = mutableMapOf()
            if (offset in 0..maxItem) {
                for (i in offset..maxItem) {
                    stubValues.put("$i", 0L)
                }
            }
            clientIdToUsage["${device.clientId}-emptyRate"] = Usage(0, stubValues)
            clientIdToUsage["${device.clientId}-bckEmptyRate"] = Usage(0, stubValues)
            return
        }

        // Format date for comparing times
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The pattern treats Z as a literal character, so the zone must be set here; otherwise the
        // strings would be read in the device's local zone.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

        val startDate = dateFormatter.parse(json.getString("startDate"))?.time ?: 0L
        // Adding one millisecond makes endDate exclusive: a range ending at 23:59:59.999 then
        // spans exactly 86,400,000 ms for one day.
        val endDate = (dateFormatter.parse(json.getString("endDate"))?.time ?: 0L) + 1

        val components = json.getJSONArray("components")
        for (i in 0 until components.length()) {
            val component = components.getJSONObject(i)
            // Reading duid or component throws JSONException if either is missing; together they
            // form the series key "<duid>-<component>".
            val deviceId = component["duid"]
            val compName = component["component"]
            val measures = if (component.has("measures")) component.getJSONArray("measures") else JSONArray()

            val usage: MutableMap<String, Long> = mutableMapOf()
            var totalValue: Long = 0
            for (j in 0 until measures.length()) {
                val measure = measures.getJSONObject(j)
                // Measures without a day are skipped, and a missing value counts as 0.
                if (!measure.has("day")) {
                    continue
                }

                // Time of the measurement in milliseconds
                val day = dateFormatter.parse(measure.getString("day"))?.time ?: 1L
                val value = if (measure.has("value")) measure.getLong("value") else 0L
                // Measures outside [startDate, endDate] are ignored and add nothing to the total.
                if (day !in startDate..endDate) {
                    continue
                }

                // Map the time to a bar index
                val bucketIndex = (((day - startDate) * totalComponentN).toDouble() / (endDate - startDate)).roundToInt()
                val newValue = if (parentViewModel.usageSearch.timeframe == "MONTHLY") bucketIndex + 1 else bucketIndex
                // A later measure that rounds to the same bucket replaces the stored value, while
                // totalValue still adds both.
                usage["$newValue"] = value

                totalValue += value
            }

            // Fill missing bars with zero
            if (offset <= maxItem) {
                for (v in offset..maxItem.toInt()) {
                    if (!usage.containsKey("$v")) {
                        usage.put("$v", 0L)
                    }
                }
            }

            // Usage object has both total and values
            clientIdToUsage["$deviceId-$compName"] = Usage(totalValue, usage)
        }
    }

    /**
     * Turns a bar key into its x-axis label for the timeframe; an unknown timeframe gives an empty
     * label.
     */
    private fun convertTimeIntegersToReadableString(
        depth: String,
        value: String,
    ): String {
        return when (depth) {
            "DAILY" -> militaryToStandard(value)
            "WEEKLY" -> convertToWeekday(value)
            "MONTHLY" -> convertToMonthly(value)
            "YEARLY" -> convertToYear(value)
            else -> ""
        }
    }

    /**
     * Noon is checked first, so hour 12 shows the noon string even in 24-hour mode. Otherwise
     * 24-hour mode pads single digits (9 becomes "09:00"), and 12-hour mode turns 0 into "12am"
     * and 15 into "3pm".
     */
    private fun militaryToStandard(time: String): String {
        val hour: Int = time.toInt()

        return when {
            hour == 12 -> getString(R.string.noon)
            DateFormat.is24HourFormat(requireContext()) -> if (hour < 10) "0$hour:00" else "$hour:00"
            hour == 0 -> "12am"
            hour < 12 -> "${hour}am"
            else -> "${hour - 12}pm"
        }
    }

    /**
     * Keys 0..6 start at Sunday; any other key gets an empty label.
     */
    private fun convertToWeekday(weekday: String): String {
        return when (weekday) {
            "0" -> getString(R.string.sunday_abbr)
            "1" -> getString(R.string.monday_abbr)
            "2" -> getString(R.string.tuesday_abbr)
            "3" -> getString(R.string.wednesday_abbr)
            "4" -> getString(R.string.thursday_abbr)
            "5" -> getString(R.string.friday_abbr)
            "6" -> getString(R.string.saturday_abbr)
            else -> ""
        }
    }

    /**
     * Keys 0..11 follow Calendar.MONTH numbering, with January as 0.
     */
    private fun convertToYear(year: String): String {
        return when (year) {
            "0" -> getString(R.string.january_abbr)
            "1" -> getString(R.string.february_abbr)
            "2" -> getString(R.string.march_abbr)
            "3" -> getString(R.string.april_abbr)
            "4" -> getString(R.string.may_abbr)
            "5" -> getString(R.string.june_abbr)
            "6" -> getString(R.string.july_abbr)
            "7" -> getString(R.string.august_abbr)
            "8" -> getString(R.string.september_abbr)
            "9" -> getString(R.string.october_abbr)
            "10" -> getString(R.string.november_abbr)
            "11" -> getString(R.string.december_abbr)
            else -> ""
        }
    }

    /**
     * Returns the key minus one, so "6" becomes "5", offsetting for the index lookup described in
     * setMoenBarChart.
     */
    private fun convertToMonthly(month: String): String {
        return (month.toInt() - 1).toString()
    }

    companion object {
        private const val ARG_IS_PLACEHOLDER = "ARG_IS_PLACEHOLDER"
        private const val ARG_SHOW_LEGEND = "ARG_SHOW_LEGEND"

        @JvmStatic
        fun newInstance(
            isPlaceholder: Boolean,
            showLegend: Boolean,
        ): UsageGraphFragment {
            val fragment = UsageGraphFragment()
            // Both flags go into the arguments bundle so they survive fragment recreation;
            // onViewCreated and initializeChartLayout read them back.
            val args =
                Bundle().apply {
                    putBoolean(ARG_IS_PLACEHOLDER, isPlaceholder)
                    putBoolean(ARG_SHOW_LEGEND, showLegend)
                }
            fragment.arguments = args
            return fragment
        }
    }
}
