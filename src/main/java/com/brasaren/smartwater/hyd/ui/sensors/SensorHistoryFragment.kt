/*
 * Shows a soil sensor's history as four bar charts: three moisture depth cards and one temperature
 * card. When the details ViewModel shared through the navigation graph emits a sensor, the
 * fragment asks the history ViewModel for that sensor's history, with the device's time zone
 * offset. On success, buildGraphs passes each list through getAverage and buildUsageValues.
 * updateChart turns the result into bar entries, and setMoenBarChart puts them on the chart with a
 * marker and an animation. Every chart is first set up empty in onViewCreated, and all chart work
 * goes through the view binding, which exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import com.brasaren.smartwater.base.data.model.SensorUsage
import com.brasaren.smartwater.base.data.model.hyd.SoilSensorHistory
import com.brasaren.smartwater.base.data.model.hyd.SoilSensorHistoryResponse
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.timeZoneOffset
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSensorHistoryBinding
import com.brasaren.smartwater.hyd.databinding.LayoutSensorHistoryItemBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.usage.ChartMarker
import dagger.hilt.android.EntryPointAccessors
import java.text.DecimalFormat
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Registered as the selection listener on every chart; its selection callbacks change nothing.
 */
class SensorHistoryFragment : Fragment(), OnChartValueSelectedListener {
    private var _binding: FragmentSensorHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so all binding access has to stay
     * inside the view lifecycle.
     */
    private val binding: FragmentSensorHistoryBinding get() = _binding!!

    @Inject
    lateinit var sensorDetailsViewModelFactory: ViewModelFactory<SensorDetailsViewModel>
    @Inject
    lateinit var sensorHistoryViewModelFactory: ViewModelFactory<SensorHistoryViewModel>

    /**
     * Both ViewModels are scoped to sensorDetailsFragment, so other destinations in that graph share
     * the same instances, and they live as long as the graph stays on the back stack.
     */
    private val sensorDetailsViewModel: SensorDetailsViewModel by navGraphViewModels(R.id.sensorDetailsFragment) { sensorDetailsViewModelFactory }
    private val sensorHistoryViewModel: SensorHistoryViewModel by navGraphViewModels(R.id.sensorDetailsFragment) { sensorHistoryViewModelFactory }

    /**
     * Written by the matching build function each time a successful response arrives and read only
     * right after; reading one before the first success throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var usageDepth1: SensorUsage
    private lateinit var usageDepth3: SensorUsage
    private lateinit var usageDepth5: SensorUsage
    private lateinit var usageTemperature: SensorUsage


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the factories are ready before anything can
        // touch the ViewModel delegates; requireContext already works here because the fragment is
        // attached.
        val daggerComponent = DaggerDfmDaggerComponent.factory()
        val appComponent = EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        daggerComponent.create(appComponent).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSensorHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new history observation starts every time soilSensor emits a non-null sensor; all of
        // them are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        sensorDetailsViewModel.soilSensor.observe(viewLifecycleOwner) { soilSensor ->
            soilSensor?.let {
                sensorHistoryViewModel.getSoilSensorHistory(it.duid, Calendar.getInstance().timeZoneOffset())
                    .observe(viewLifecycleOwner) { networkResult ->
                        when (networkResult) {
                            is NetworkResult.Success -> {
                                Timber.d("Success: getSoilSensorHistory")
                                // A success with null data leaves the charts as they are, which is
                                // the empty state from initializeChartLayout.
                                networkResult.data?.let { soilSensorHistoryResponse: SoilSensorHistoryResponse ->
                                    buildGraphs(soilSensorHistoryResponse)
                                }
                            }
                            is NetworkResult.Loading -> {
                                Timber.d("Loading: getSoilSensorHistory")
                            }
                            is NetworkResult.Error -> {
                                Timber.d("Error: getSoilSensorHistory")
                                // On error, the failure is only reported to the tracker, and the
                                // charts keep whatever they last showed.
                                FirebaseTracker().trackError(
                                    "Failed to get soil sensor history: ${networkResult.errorMessage}",
                                    bundleOf("device_type" to "HYD")
                                )
                            }
                        }
                    }
            }
        }

        // Any preference other than "imperial" takes the metric branch. That branch passes the
        // numbers 3, 8 and 13 to a different string resource, instead of 1, 3 and 5.
        if(sensorHistoryViewModel.unitPreference == "imperial") {
            binding.layoutHistoryItem1Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity, 1)
            binding.layoutHistoryItem3Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity, 3)
            binding.layoutHistoryItem5Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity, 5)
            binding.layoutHistoryItemTemperature.tvUnitAverage.text = getString(R.string.fahrenheit_unit)
        } else {
            binding.layoutHistoryItem1Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity_metric, 3)
            binding.layoutHistoryItem3Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity_metric, 8)
            binding.layoutHistoryItem5Inch.tvTitle.text = getString(R.string.soil_moisture_container_quantity_metric, 13)
            binding.layoutHistoryItemTemperature.tvUnitAverage.text = getString(R.string.celsius_unit)
        }

        binding.layoutHistoryItemTemperature.tvTitle.text = getString(R.string.soil_temperature_container_title)

        // LiveData delivers only to an owner that is at least STARTED, and the view lifecycle has
        // not reached that here. So these empty setups run before any buildGraphs call from the
        // observers registered above.
        initializeChartLayout(binding.layoutHistoryItem1Inch)
        initializeChartLayout(binding.layoutHistoryItem3Inch)
        initializeChartLayout(binding.layoutHistoryItem5Inch)
        initializeChartLayout(binding.layoutHistoryItemTemperature)
    }

    /**
     * Every call rebuilds all four cards from the response, overwriting the previous chart data
     * and average text.
     */
    fun buildGraphs(soilSensorHistoryResponse: SoilSensorHistoryResponse) {
        buildDepth1UsageGraph(soilSensorHistoryResponse.depth1)
        buildDepth3UsageGraph(soilSensorHistoryResponse.depth3)
        buildDepth5UsageGraph(soilSensorHistoryResponse.depth5)
        buildTemperatureUsageGraph(soilSensorHistoryResponse.temperature)


    }

    private fun buildDepth1UsageGraph(soilSensorHistoryList: List<SoilSensorHistory>) {
        val average = getAverage(soilSensorHistoryList)
        usageDepth1 = buildUsageValues(soilSensorHistoryList, average)
        updateChart(binding.layoutHistoryItem1Inch, usageDepth1)
        // The average is rounded to the nearest integer: 42.6 shows "42".
        binding.layoutHistoryItem1Inch.tvAverageValue.text = average.roundToInt().toString()
        // The moisture cards replace the unit text with a percent sign and the average label each
        // time data arrives.
        binding.layoutHistoryItem1Inch.tvUnitAverage.text = "% ${getString(R.string.average)}"
    }

    private fun buildDepth3UsageGraph(soilSensorHistoryList: List<SoilSensorHistory>) {
        val average = getAverage(soilSensorHistoryList)
        usageDepth3 = buildUsageValues(soilSensorHistoryList, average)
        updateChart(binding.layoutHistoryItem3Inch, usageDepth3)
        binding.layoutHistoryItem3Inch.tvAverageValue.text = average.roundToInt().toString()
        binding.layoutHistoryItem3Inch.tvUnitAverage.text = "% ${getString(R.string.average)}"
    }

    private fun buildDepth5UsageGraph(soilSensorHistoryList: List<SoilSensorHistory>) {
        val average = getAverage(soilSensorHistoryList)
        usageDepth5 = buildUsageValues(soilSensorHistoryList, average)
        updateChart(binding.layoutHistoryItem5Inch, usageDepth5)
        binding.layoutHistoryItem5Inch.tvAverageValue.text = average.roundToInt().toString()
        binding.layoutHistoryItem5Inch.tvUnitAverage.text = "% ${getString(R.string.average)}"
    }

    private fun buildTemperatureUsageGraph(soilSensorHistoryList: List<SoilSensorHistory>) {
        val average = getAverage(soilSensorHistoryList)
        // The temperature card keeps the °F or °C unit set in onViewCreated, because this function
        // does not touch tvUnitAverage.
        usageTemperature = buildUsageValues(soilSensorHistoryList, average)
        // Lowers the baseline below zero only when a reading is negative.
        binding.layoutHistoryItemTemperature.chartOverview.axisLeft.axisMinimum =
            minOf(0.0, soilSensorHistoryList.minOfOrNull { it.value } ?: 0.0).toFloat()
        // The axis minimum is set before updateChart so that the data and animation are applied
        // with the lowered baseline. For readings -3 and 5 it becomes -3; for 10 and 20 it stays
        // 0.
        updateChart(binding.layoutHistoryItemTemperature, usageTemperature)
        // toInt truncates toward zero, unlike the rounding on the moisture cards: 21.7 shows "21"
        // and -2.8 shows "-2".
        binding.layoutHistoryItemTemperature.tvAverageValue.text = average.toInt().toString()
    }

    private fun getAverage(soilSensorHistoryList: List<SoilSensorHistory>): Double {
        // An empty list returns 0.0 instead of dividing by zero. 0.0/0 would give NaN, and
        // roundToInt throws on NaN.
        return if (soilSensorHistoryList.isEmpty()) {
            0.0
        } else {
            // Arithmetic mean of the readings: values 20, 30 and 40 sum to 90, divided by 3 gives
            // 30.0.
            soilSensorHistoryList.map {
                it.value
            }.sum() / (soilSensorHistoryList.size)
        }
    }


    private fun buildUsageValues(
        soilSensorHistoryList: List<SoilSensorHistory>,
        average: Double
    ): SensorUsage {
        // Both maps are keyed by the reading's position as a string, so a list of three gives keys
        // "0", "1" and "2". A label and its value share the same key, and updateChart relies on
        // that to pair them.
        return SensorUsage(
            average,
            soilSensorHistoryList.withIndex().associate { it.index.toString() to it.value.dateLabel() },
            soilSensorHistoryList.withIndex().associate { it.index.toString() to it.value.value }
        )
    }




    /**
     * Sets up one card's chart: tap highlighting only, no zoom or scaling, a hidden right axis and
     * a left axis starting at 0. It ends by applying an empty data set, so the chart has data
     * before the network answers.
     */
    private fun initializeChartLayout(sensorHistoryItemBinding: LayoutSensorHistoryItemBinding) {

        sensorHistoryItemBinding.chartOverview.invalidate()
        sensorHistoryItemBinding.chartOverview.isHighlightPerDragEnabled = false
        sensorHistoryItemBinding.chartOverview.isHighlightPerTapEnabled = true
        sensorHistoryItemBinding.chartOverview.isHighlightFullBarEnabled = false
        sensorHistoryItemBinding.chartOverview.setDoubleTapToZoomEnabled(false)
        sensorHistoryItemBinding.chartOverview.setPinchZoom(false)
        sensorHistoryItemBinding.chartOverview.isScaleEnabled = false
        sensorHistoryItemBinding.chartOverview.isTouchEnabled = true

        sensorHistoryItemBinding.chartOverview.description.isEnabled = false
        sensorHistoryItemBinding.chartOverview.setOnChartValueSelectedListener(this)

        sensorHistoryItemBinding.chartOverview.axisRight.isEnabled = false
        sensorHistoryItemBinding.chartOverview.axisLeft.setDrawGridLinesBehindData(true)
        sensorHistoryItemBinding.chartOverview.axisLeft.axisMinimum = 0f
        sensorHistoryItemBinding.chartOverview.axisLeft.setTextColor(
            requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)
        )

        configureChartColorsForDarkMode(sensorHistoryItemBinding)

        sensorHistoryItemBinding.chartOverview.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val doubleValue = value.toDouble()

                // Values below 0.1 get up to three decimals and others up to two, with trailing
                // zeros dropped: 0.0456 becomes "0.046" and 25.0 becomes "25". Negative
                // temperature ticks also take the three-decimal branch.
                return if (doubleValue < 0.1) {
                    val decimalFormat = DecimalFormat("#.###")
                    decimalFormat.format(doubleValue)
                } else {
                    val decimalFormat = DecimalFormat("#.##")
                    decimalFormat.format(doubleValue)
                }
            }
        }

        sensorHistoryItemBinding.chartOverview.xAxis.position = XAxis.XAxisPosition.BOTTOM
        sensorHistoryItemBinding.chartOverview.xAxis.setCenterAxisLabels(false)
        sensorHistoryItemBinding.chartOverview.xAxis.setDrawGridLinesBehindData(true)
        sensorHistoryItemBinding.chartOverview.xAxis.setTextColor(
            requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)
        )
        // Extra bottom space is added so the bottom-positioned category labels are not clipped.
        sensorHistoryItemBinding.chartOverview.setExtraBottomOffset(10f)

        sensorHistoryItemBinding.chartOverview.legend.isWordWrapEnabled = true
        // The legend is hidden, so the word-wrap setting above and the legend text color in
        // setMoenBarChart have no visible effect.
        sensorHistoryItemBinding.chartOverview.legend.isEnabled = false

        setMoenBarChart(null, listOf(), sensorHistoryItemBinding)
    }

    private fun chartLightMode(sensorHistoryItemBinding: LayoutSensorHistoryItemBinding) {
        sensorHistoryItemBinding.chartOverview.axisLeft.gridColor = Color.parseColor("#1F1F1F1F")
        sensorHistoryItemBinding.chartOverview.xAxis.gridColor = Color.parseColor("#1F1F1F1F")
    }

    /**
     * Only dark mode sets a chart background; light mode changes grid colors alone and leaves the
     * background as it is.
     */
    private fun chartDarkMode(sensorHistoryItemBinding: LayoutSensorHistoryItemBinding) {
        val gridColor = resources.getColor(com.brasaren.smartwater.R.color.gray_4, null)
        sensorHistoryItemBinding.chartOverview.axisLeft.gridColor = gridColor
        sensorHistoryItemBinding.chartOverview.xAxis.gridColor = gridColor
        sensorHistoryItemBinding.chartOverview.setBackgroundColor(
            resources.getColor(
                com.brasaren.smartwater.R.color.white_10,
                null
            )
        )
    }

    private fun configureChartColorsForDarkMode(sensorHistoryItemBinding: LayoutSensorHistoryItemBinding) {
        // The mode is read from the fragment's root view, so all four cards always get the same
        // scheme.
        val root = binding.root

        if (root.isDarkMode())
            chartDarkMode(sensorHistoryItemBinding)
        else
            chartLightMode(sensorHistoryItemBinding)
    }

    private fun updateChart(
        sensorHistoryItemBinding: LayoutSensorHistoryItemBinding,
        usage: SensorUsage
    ) {

        val categories = ArrayList<String>()
        val xAxisValues = ArrayList<Float>()
        val yData = ArrayList<ArrayList<Float>>()
        val labels = usage.labels
        var values = usage.values

        Timber.e("${values.toString()}")

        // Keys are index strings; order them numerically
        values = values.toSortedMap { o1, o2 ->
            return@toSortedMap o1.toInt() - o2.toInt()
        }

        // yData is created empty just above, so this block always runs. It builds one x position,
        // one empty value list and one category label per sorted key, all in the same order.
        if (yData.isEmpty()) {
            for (x: String in values.keys.toList()) {
                xAxisValues.add(x.toInt().toFloat())
                yData.add(ArrayList())
                // The !! cannot fail for data from buildUsageValues, because labels and values are
                // built with the same keys.
                categories.add(labels[x]!!)
            }

            xAxisValues.sort()
        }


        // Each key's list gets exactly one value, and a missing value becomes 0. Each BarEntry
        // therefore holds a one-element array, one bar per reading, at x equal to its index.
        for (x in values.keys.toList().indices) {
            val y = values[values.keys.toList()[x]] ?: 0.0
            if (x < yData.size) yData[x].add(y.toFloat())
        }

        val barEntries = ArrayList<BarEntry>()
        for (i in xAxisValues.indices)
            // The bar at index i and categories[i] come from the same key, so
            // IndexAxisValueFormatter puts the right date label under each bar.
            barEntries.add(BarEntry(xAxisValues[i], yData[i].toFloatArray()))

        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.colors = listOf(
            Color.parseColor("#0884FF"),
        )

        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = true

        setMoenBarChart(barDataSet, categories, sensorHistoryItemBinding)
    }

    private fun setMoenBarChart(
        barDataSet: IBarDataSet?,
        categories: List<String>,
        sensorHistoryItemBinding: LayoutSensorHistoryItemBinding
    ) {
        // Every data change replays a 750 ms vertical animation, eased by
        // FastOutSlowInInterpolator.
        sensorHistoryItemBinding.chartOverview.animateY(
            750
        ) { value ->
            val interpolator = FastOutSlowInInterpolator()
            return@animateY interpolator.getInterpolation(value)
        }

        val xaxis = sensorHistoryItemBinding.chartOverview.xAxis
        xaxis.valueFormatter = IndexAxisValueFormatter(categories)
        sensorHistoryItemBinding.chartOverview.legend.textColor =
            requireContext().getColorFromAttr(com.brasaren.smartwater.R.attr.colorOnSurface)

        // A null data set, as passed from initializeChartLayout, gives an empty BarData rather
        // than leaving the chart without data.
        val data =
            barDataSet?.let {
                BarData(it)
            } ?: BarData(emptyList<IBarDataSet>())

        // A new marker is built on every update. The item binding is compared with the temperature
        // card's binding: that card shows degree units, and every other card shows "%".
        val marker = ChartMarker(
            requireContext(),
            com.brasaren.smartwater.R.layout.layout_chart_marker,
            "DAILY",
            shouldDisplayYLabel = false,
            shouldDisplayRoundValue = true,
            unitImperial = if(sensorHistoryItemBinding == binding.layoutHistoryItemTemperature) getString(com.brasaren.smartwater.R.string.fahrenheit) else "%",
            unitMetric = if(sensorHistoryItemBinding == binding.layoutHistoryItemTemperature) getString(com.brasaren.smartwater.R.string.celsius) else "%"
        )

        sensorHistoryItemBinding.chartOverview.marker = marker

        // setFitBars pads the x-axis by half a bar width on each side so the first and last bars
        // are not cut off.
        sensorHistoryItemBinding.chartOverview.setFitBars(true)
        sensorHistoryItemBinding.chartOverview.data = data
        sensorHistoryItemBinding.chartOverview.invalidate()
        // Clearing highlights after new data keeps a marker from an earlier selection from staying
        // on bars that have been replaced.
        sensorHistoryItemBinding.chartOverview.highlightValues(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding reference is dropped so the destroyed view hierarchy is not held while the
        // fragment itself lives on, for example on the back stack.
        _binding = null
    }

    override fun onValueSelected(
        e: Entry?,
        h: Highlight
    ) {
        h.y
    }

    override fun onNothingSelected() {
    }
}
