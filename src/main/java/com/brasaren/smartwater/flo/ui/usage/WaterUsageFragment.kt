/*
 * Shows household water consumption for today or for the past week. The screen has a Compose gauge
 * measured against a daily budget, a line with the monthly total, and a stacked bar chart, all fed
 * by the FloViewModel shared across the floFragment navigation graph. onCreateView registers
 * observers, sends the first one-day request and sets up the chart. After that, the chips switch
 * the window through setWaterConsumption. Amounts from the view model are treated as gallons, and
 * handleUnits converts them to liters when unitPreference is "metric". The chart's x-axis labels
 * live in the top-level categories list, which updateChart rebuilds and the x-axis formatter
 * reads.
 */
package com.brasaren.smartwater.flo.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.extensions.format
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.toLiters
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloFragmentDirections
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentWaterUsageBinding
import com.brasaren.smartwater.flo.ui.usage.model.WaterUsageSelection
import com.brasaren.smartwater.flo.util.convertTimeIntegersToReadableString
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.usage.ChartMarker
import dagger.hilt.android.EntryPointAccessors
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Top-level and mutable, so one list is shared by every instance. updateChart replaces it on each
 * call, and MyCustomXAxisValueFormatter reads it by index.
 */
var categories:  MutableList<String> = mutableListOf()

class WaterUsageFragment : Fragment() {

  private var _binding: FragmentWaterUsageBinding? = null
  private val binding get() = _binding!!

  @Inject
  lateinit var parentFactory: ViewModelFactory<FloViewModel>
  // Scoped to the floFragment graph, so the instance is shared with the other fragments in that
  // graph. The factory lambda runs only on first access, which comes after injection in onCreate.
  private val parentViewModel: FloViewModel by navGraphViewModels(com.brasaren.smartwater.flo.R.id.floFragment) {
    parentFactory
  }

  @Inject
  lateinit var dataStore: DataStore<Preferences>

  // Any value other than "metric" is treated as imperial. It is set in onCreateView from the view
  // model and set again in onViewCreated from the data store.
  var unitPreference = "metric"

  override fun onCreate(savedInstanceState: Bundle?) {
    val component =
      DaggerDfmDaggerComponent.factory()
        .create(
          EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        )

    // Must run before super.onCreate and before parentViewModel is first touched, because the view
    // model's factory is an injected field.
    component.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentWaterUsageBinding.inflate(inflater)
    // The valve screen's view model has read the stored units by now; the read below only confirms it.
    unitPreference = if (parentViewModel.isMetric()) "metric" else "imperial"

    parentViewModel.getGallonsPerDayGoal()

    // A chip change only sends a new request. The chart is redrawn later, when updateChart emits
    // true or the device changes.
    binding.chipGroup.setOnCheckedChangeListener { _, _ -> setWaterConsumption() }

    parentViewModel.waterConsumptionCurrentMonth().apply {
      // The monthly total is converted and rounded before display. For example, an imperial 123.6
      // is shown as 124 with the gallons label.
      parentViewModel.waterConsumptionMonth.observe(viewLifecycleOwner) {
        val convertedValue = handleUnits(it.toDouble())
        val units =
          if (unitPreference == "metric") getString(R.string.liters) else getString(R.string.gallons)
        binding.barDescriptions.text =
          getString(com.brasaren.smartwater.flo.R.string.water_consumption_bar_description, convertedValue.roundToInt().format(), units)

      }
    }

    parentViewModel.updateChart.observe(viewLifecycleOwner) {
      if (it) {
        // Any state other than the today chip being checked is drawn as WEEKLY.
        val timeSpan =  if(binding.chipToday.isChecked) "DAILY" else "WEEKLY"
        updateChart(timeSpan)
      }
    }

    parentViewModel.device.observe(viewLifecycleOwner){
      // A null device is ignored. A non-null one re-requests the monthly total and the current
      // window, then redraws the chart.
      it?.let {
        parentViewModel.waterConsumptionCurrentMonth()
        setWaterConsumption()
        val timeSpan =  if(binding.chipToday.isChecked) "DAILY" else "WEEKLY"
        updateChart(timeSpan)
      }
    }

    binding.composeView.apply {
      // The composition is disposed with the view tree's lifecycle, which matches the time span in
      // which binding is valid.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        CustomMaterialTheme {
          val deviceStatus = parentViewModel.deviceStatus.observeAsState()
          val consumption = parentViewModel.waterConsumption.observeAsState()
          val selectedUsage = parentViewModel.waterUsageSelection.observeAsState()
          val dailyWaterBudget = parentViewModel.gallonsPerDayGoals.observeAsState()
          // Read once with .value rather than observed, so later changes to occupants do not
          // recompose this block. A null falls back to 1 when the user navigates.
          val members = parentViewModel.occupants.value

          // Until each LiveData emits, the gauge falls back to today, zero consumption, a default
          // status and a zero budget.
          val selection = selectedUsage.value ?: WaterUsageSelection.TODAY
          val totalConsumption = consumption.value ?: 0.0
          val deviceStatusValue = deviceStatus.value ?: FloDeviceStatus()
          val waterBudget = dailyWaterBudget.value ?: 0.0

          // The week window is measured against seven daily budgets. For example, 350 used against
          // a budget of 50 gives 350 / 350 = 1.0. With a zero budget, any positive consumption
          // gives Infinity, which reads as over budget.
          val budgetUsage = when (selection) {
            WaterUsageSelection.TODAY -> {
              totalConsumption / waterBudget
            }
            WaterUsageSelection.WEEK -> {
              totalConsumption / (waterBudget * 7)
            }
          }
          // Capped at 1 for the gauge; the uncapped value decides the over/under wording
          val percentOfBudget = budgetUsage.let {
            if (it > 1) 1.0 else it
          }

          // The sign is dropped because the wording is chosen from budgetUsage. For example, 80
          // used today against a budget of 100 gives -20, which is shown as 20 with the
          // remaining-budget string.
          val amountUnderOver = when (selection) {
            WaterUsageSelection.TODAY -> {
              totalConsumption - waterBudget
            }
            WaterUsageSelection.WEEK -> {
              totalConsumption - (7 * waterBudget)
            }
          }.let { abs(handleUnits(it)) }

          val unitsLabel = if (unitPreference == "metric") {
            getString(R.string.liters)
          } else {
            getString(R.string.gallons)
          }
          val gallonLabel = stringResource(com.brasaren.smartwater.flo.R.string.water_consumption_units_label, unitsLabel)
          val gallonAbbrLabel = if (unitPreference == "metric") {
             getString(R.string.liter_abbr)
          } else {
            getString(R.string.gallon_abbr)
          }

          // The comparison is strictly greater than 1, so landing exactly on the budget shows the
          // remaining wording with 0.
          val percentOverUnderStatement = if (budgetUsage > 1) {
            resources.getString(
              com.brasaren.smartwater.flo.R.string.house_water_usage_under_over_budget,
              amountUnderOver.roundToInt(),
              gallonAbbrLabel
            )
          } else {
            resources.getString(
              com.brasaren.smartwater.flo.R.string.house_water_usage_remaining_budget,
              amountUnderOver.roundToInt() ,
              gallonAbbrLabel
            )
          }

          // The goal action passes the metric flag, the budget converted to the display unit and
          // rounded as a string, and the member count. These are in the same order and types that
          // SetWaterGoalFragmentArgs carries.
          WaterConsumption(waterConsumption = handleUnits(totalConsumption).roundToInt(),
                           progress = percentOfBudget.toFloat(),
                           goal = percentOverUnderStatement,
                           title = gallonLabel,
                           onGoalClick = {
                             val detailAction =
                               FloFragmentDirections.actionFloFragmentToSetWaterGoalFragment(
                                 unitPreference == "metric",
                                 handleUnits(waterBudget).roundToInt().toString(),
                                 members ?: 1
                               )
                             findNavController().safeNavigate(detailAction)
                           })
        }
      }
    }
    // The screen starts on today's one-day window, the same pair that setWaterConsumption sends
    // when chipToday is checked.
    parentViewModel.waterConsumptionSelection(WaterUsageSelection.TODAY)
    parentViewModel.waterConsumption(Interval.ONE_DAY)


    initializeChartLayout()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // unitPreference is read again asynchronously. A null stored unit becomes "imperial".
    MainScope().launch {
      unitPreference = dataStore.getUnit() ?: "imperial"
    }
  }

  // In imperial mode the value is returned unchanged. In metric mode it is converted with toLiters
  // and then passed through round(3).
  fun handleUnits(units: Double): Double {
    return if (unitPreference == "metric") {
      units.toLiters().round(3)
    } else {
      units
    }
  }

  // If neither chip is checked, nothing is requested.
  private fun setWaterConsumption() {
    if (binding.chipToday.isChecked) {
      parentViewModel.waterConsumptionSelection(WaterUsageSelection.TODAY)
      parentViewModel.waterConsumption(Interval.ONE_DAY)
    } else if (binding.chipWeek.isChecked) {
      parentViewModel.waterConsumptionSelection(WaterUsageSelection.WEEK)
      parentViewModel.waterConsumption(Interval.SEVEN_DAYS)
    }
  }

  // Labels only the x values 0, 6, 12, 18 and 24, and blanks every other tick. The value is used
  // as an index into categories, so a label lines up with its bar only when the keys run 0, 1, 2
  // and so on without gaps. An index past the list's end gives an empty label.
  class MyCustomXAxisValueFormatter : ValueFormatter() {
    private val timeArray = arrayOf(0f, 6f, 12f, 18f, 24f)

    override fun getFormattedValue(value: Float): String {
      return if (timeArray.contains(value)) {
        categories.getOrNull(value.toInt()) ?: ""
      } else { "" }
    }
  }

  // A zero prints as an empty string; every other value uses Float.toString.
  class MyCustomValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float) : String {
      return if (value == 0f) {
        ""
      }else {
        value.toString()
      }
    }
  }
  private fun updateChart(timeRange: String) {
    // A device with no usage under macAddress gets an empty map and so an empty chart.
    val usage = parentViewModel.clientIdToUsage[parentViewModel.macAddress]
    Timber.d("kjhgf-3>${usage}")
    val barEntry: MutableList<BarEntry> = ArrayList()
    categories = ArrayList<String>()

    val timePositionToValue = usage?.values ?: mapOf()
    // The keys are strings sorted by their integer value, so "10" comes after "9". A key that is
    // not numeric makes toInt throw.
    val sortedValues = timePositionToValue.keys.toList().sortedBy { it.toInt() }

    binding.barChart.animateY(750) { input: Float ->
      FastOutSlowInInterpolator().getInterpolation(
        input
      )
    }

    //create the array of values
    val xAxisValueList: ArrayList<Float> = ArrayList<Float>()
    val seriesValues =
      ArrayList<ArrayList<Float>>() // Holds elements from the same series

    // seriesValues was just created, so this branch always runs. It adds one inner list, one x
    // value and one label per key, all in the same numeric order.
    if (seriesValues.isEmpty()) { // Check if the list is empty
      for (time in sortedValues) {
        seriesValues.add(ArrayList<Float>())
        xAxisValueList.add(time.toInt().toFloat())
        Timber.d("kjhgf-1>${time}")
        Timber.d("kjhgf-2>${convertTimeIntegersToReadableString(requireContext(), timeRange, time)}")
        categories.add(convertTimeIntegersToReadableString(requireContext(), timeRange, time))
      }
      xAxisValueList.sort()
    }

    for (index in sortedValues.indices) {
      // Metric values are converted here without the rounding that handleUnits applies. A missing
      // value becomes 0.
      val value = timePositionToValue[sortedValues[index]]?.let {
        if (unitPreference == "metric") it.toLiters() else it
      } ?: 0.0

      if (index < seriesValues.size) {
        seriesValues[index].add(value.toFloat())
      }
    }


    // The index formatter is kept for the weekly view. The daily view replaces it with the sparse
    // hour formatter just below.
    binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(categories)

    if (timeRange == "DAILY") {
      // The daily view asks for one label per entry, but the formatter blanks all except the five
      // fixed ticks. The weekly view asks for 7.
      binding.barChart.xAxis.labelCount = categories.size
      binding.barChart.xAxis.valueFormatter =
        MyCustomXAxisValueFormatter()
    } else {
      binding.barChart.xAxis.labelCount = 7
    }

    val legend = binding.barChart.legend
    legend.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)


    // Each bar gets a stacked value array holding the single float for its key, at the matching
    // sorted x position.
    for (index in xAxisValueList.indices) {
      barEntry.add(
        BarEntry(
          xAxisValueList[index],
          seriesValues[index].toFloatArray()
        )
      )
    }

    Timber.d("kjhgf" + categories + "\n" + barEntry)

    //Creating the bar data set
    val barDataSet = BarDataSet(
      barEntry,
      getString(com.brasaren.smartwater.flo.R.string.water_consumption_title)
    )
    val context = context
    // A single bar color is used. It is null if the fragment has no context at that moment.
    val mutableColors = arrayListOf<Int?>(context?.let { ContextCompat.getColor(it, R.color.bar_color) })
    barDataSet.colors = mutableColors
    val mutableSets = listOf<IBarDataSet>()
    var barData = BarData(mutableSets)
    barData = BarData(barDataSet)
    barData.valueFormatter = MyCustomValueFormatter()
    barData.setDrawValues(false)

    val marker = ChartMarker(
      requireContext(),
      R.layout.layout_chart_marker,
      timeRange,
      false,
      true
    )
    binding.barChart.legend.isEnabled = false
    binding.barChart.marker = marker
    binding.barChart.setFitBars(true)
    binding.barChart.data = barData
    binding.barChart.invalidate()
    // Clears any highlighted bar so that a marker from the old data is not left on screen.
    binding.barChart.highlightValues(null)
  }
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  // The grid color follows dark mode, and only dark mode also sets a chart background.
  private fun configureChartColorsForDarkMode() {
    if (binding.root.isDarkMode()) {
      chartDarkMode()
    } else {
      chartLightMode()
    }
  }

  private fun chartLightMode() {
    val gridColor = resources.getColor(R.color.gray_9, null)
    with(binding.barChart) {
      axisLeft.gridColor = gridColor
      xAxis.gridColor = gridColor
    }
  }

  private fun chartDarkMode() {
    val gridColor = resources.getColor(R.color.gray_4, null)
    with(binding.barChart) {
      axisLeft.gridColor = gridColor
      xAxis.gridColor = gridColor
      setBackgroundColor(resources.getColor(R.color.white_10, null))
    }
  }

  // Called once from onCreateView. Touch and tap highlighting stay on so the marker can appear,
  // while dragging, zooming and scaling are turned off.
  @SuppressWarnings("MagicNumber")
  private fun initializeChartLayout() {

    binding.barChart.invalidate()
    binding.barChart.setHighlightPerDragEnabled(false)
    binding.barChart.setHighlightPerTapEnabled(true)
    binding.barChart.setHighlightFullBarEnabled(false)
    binding.barChart.setDoubleTapToZoomEnabled(false)
    binding.barChart.setPinchZoom(false)
    binding.barChart.setScaleEnabled(false)
    binding.barChart.setTouchEnabled(true)

    binding.barChart.description.isEnabled = false
    binding.barChart.axisRight.isEnabled = false
    binding.barChart.axisLeft.setDrawGridLinesBehindData(true)
    binding.barChart.axisLeft.axisMinimum = 0f
    binding.barChart.axisLeft.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)
    configureChartColorsForDarkMode()

    binding.barChart.axisLeft.valueFormatter =
      object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
          // Values below 0.1 keep three decimals and larger ones keep two. For example, 0.0456
          // becomes "0.046" and 12.3456 becomes "12.35".
          return if (value < 0.1) {
            DecimalFormat("#.###").format(value.toDouble())
          } else {
            DecimalFormat("#.##").format(value.toDouble())
          }
        }
      }

    binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
    binding.barChart.xAxis.setCenterAxisLabels(false)
    binding.barChart.xAxis.setDrawGridLinesBehindData(true)
    binding.barChart.xAxis.setDrawAxisLine(false)
    binding.barChart.setDrawGridBackground(false)
    binding.barChart.xAxis.setDrawGridLines(false)
    binding.barChart.axisLeft.setDrawGridLines(false)
    binding.barChart.axisLeft.setDrawAxisLine(false)
    binding.barChart.axisRight.setDrawGridLines(false)
    binding.barChart.axisLeft.isEnabled = false
    // Set value of each increment,
    binding.barChart.xAxis.granularity = 1f
    binding.barChart.xAxis.isGranularityEnabled = true
    binding.barChart.xAxis.textColor = requireContext().getColorFromAttr(R.attr.colorOnSurface)
    // Sets the bottom margin
    binding.barChart.setExtraBottomOffset(10f)

    val legend = binding.barChart.legend
    // Wrapping lets long legend entries flow onto more lines instead of being cut off.
    legend.setWordWrapEnabled(true)
    legend.isEnabled = true
  }
}
