/*
 * Lets the user edit seven weather thresholds (temperature, wind speed, rain chance and rainfall
 * today, over two, four and seven days) and save them for the device in the navigation arguments.
 * It also shows a card for the current weather station and a card for seasonal adjustments, each
 * opening its own screen. Each threshold row pairs a Material slider with a text field, and
 * addSlider keeps the two in step. Every change sends a snapshot of all seven clamped values to
 * the shared view model through updateThresholdValue. The view model's LiveData fills the rows,
 * drives the loading state and enables the Save button. Ranges, defaults and labels switch on
 * whether viewModel.unitPreference equals "imperial"; any other value is treated as metric.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.StationItem
import com.brasaren.smartwater.base.data.model.hyd.Thresholds
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.WeatherThresholds
import com.brasaren.smartwater.base.extensions.strToFloat
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.addRangeFilter
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.LayoutMoenSliderSingleInputBinding
import com.brasaren.smartwater.hyd.databinding.WeatherFragmentBinding
import dagger.hilt.android.EntryPointAccessors
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

/**
 * Injection must finish in onCreate before anything reads viewModel, because the delegate's
 * factory lambda returns the lateinit factory.
 */
class WeatherFragment : Fragment() {
    companion object {

        /**
         * Each metric rainfall value is the inch value times 2.54, cut to two decimals where
         * needed: 1.25 × 2.54 = 3.175 is stored as 3.17, and 0.25 × 2.54 = 0.635 as 0.63. The
         * metric wind values are the imperial ones times 1.6 (20 → 32, 30 → 48).
         */
        private const val RAINFALL_SEVEN_DAYS_DEFAULT_VALUE_IMPERIAL = 2
        private const val RAINFALL_SEVEN_DAYS_MIN_VALUE = 0
        private const val RAINFALL_SEVEN_DAYS_MAX_VALUE_IMPERIAL = 4
        private const val RAINFALL_SEVEN_DAYS_DEFAULT_VALUE_METRIC = 5.08
        private const val RAINFALL_SEVEN_DAYS_MAX_VALUE_METRIC = 10.16
        private const val RAINFALL_FOUR_DAYS_DEFAULT_VALUE_IMPERIAL = 1.25
        private const val RAINFALL_FOUR_DAYS_MIN_VALUE = 0
        private const val RAINFALL_FOUR_DAYS_MAX_VALUE_IMPERIAL = 2.5
        private const val RAINFALL_FOUR_DAYS_DEFAULT_VALUE_METRIC = 3.17
        private const val RAINFALL_FOUR_DAYS_MAX_VALUE_METRIC = 6.35
        private const val RAINFALL_TWO_DAYS_DEFAULT_VALUE_IMPERIAL = 0.5
        private const val RAINFALL_TWO_DAYS_MIN_VALUE = 0
        private const val RAINFALL_TWO_DAYS_MAX_VALUE_IMPERIAL = 1.5
        private const val RAINFALL_TWO_DAYS_DEFAULT_VALUE_METRIC = 1.27
        private const val RAINFALL_TWO_DAYS_MAX_VALUE_METRIC = 3.81
        private const val RAINFALL_TODAY_DEFAULT_VALUE_IMPERIAL = 0.25
        private const val RAINFALL_TODAY_MIN_VALUE = 0
        private const val RAINFALL_TODAY_MAX_VALUE_IMPERIAL = 1
        private const val RAINFALL_TODAY_DEFAULT_VALUE_METRIC = 0.63
        private const val RAINFALL_TODAY_MAX_VALUE_METRIC = 2.54
        private const val WIND_SPEED_DEFAULT_VALUE_IMPERIAL = 20
        private const val WIND_SPEED_MIN_VALUE = 0
        private const val WIND_SPEED_MAX_VALUE_IMPERIAL = 30
        private const val WIND_SPEED_DEFAULT_VALUE_METRIC = 32
        private const val WIND_SPEED_MAX_VALUE_METRIC = 48
        private const val TEMPERATURE_DEFAULT_VALUE_IMPERIAL = 35
        private const val TEMPERATURE_MIN_VALUE_IMPERIAL = 35
        private const val TEMPERATURE_MAX_VALUE_IMPERIAL = 100
        private const val TEMPERATURE_DEFAULT_VALUE_METRIC = 1
        private const val TEMPERATURE_MIN_VALUE_METRIC = 0
        private const val TEMPERATURE_MAX_VALUE_METRIC = 38
        private const val RAIN_CHANCE_MIN_VALUE = 0
        private const val RAIN_CHANCE_MAX_VALUE = 100
        private const val RAIN_CHANCE_DEFAULT_VALUE = 80
        /**
         * Rainfall rows move in hundredths. Rain chance, temperature and wind move in whole units,
         * which fits their Int conversion in setUpViews.
         */
        private const val RAINFALL_STEP_SIZE = 0.01f
        private const val RAIN_CHANCE_STEP_SIZE = 1.0f
        private const val TEMPERATURE_STEP_SIZE = 1.0f
        private const val WIND_SPEED_STEP_SIZE = 1.0f
    }

    private var _binding: WeatherFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * The latest station list from the view model. It stays null until the first emission, and
     * until then the station card ignores taps.
     */
    private var data: WeatherStationsList? = null

    @Inject
    lateinit var seasonalAdjustsViewModelFactory: ViewModelFactory<SeasonalAdjustmentsViewModel>

    private val args: WeatherFragmentArgs by navArgs()

    /**
     * Scoped to hydFragment, so other destinations in that graph share this instance. It
     * also outlives this fragment's view while a child screen is on top.
     */
    private val viewModel: SeasonalAdjustmentsViewModel by navGraphViewModels(
        R.id.hydFragment
    ) {
        seasonalAdjustsViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger fills seasonalAdjustsViewModelFactory here, before super.onCreate and before the
        // lazy viewModel delegate can first run.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The view model is scoped to the navigation graph, and this fragment's view is destroyed
        // while the station or seasonal screen is on top. Clearing its local data in onDestroy
        // keeps that data alive during those trips and drops it only when this fragment itself
        // goes away.
        viewModel.clearLocalData()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WeatherFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each threshold emission rebuilds all rows. Rebuilding writes into the sliders and
        // fields, and their listeners call updateThresholdValue, so Save is disabled afterwards to
        // show that freshly loaded values have nothing to save.
        viewModel.weatherThresholds.observe(viewLifecycleOwner, {
            setUpViews(it, false)
            binding.buttonSave.isEnabled = false
        })

        // The card is updated before data is stored. A tap only needs data to be non-null, and
        // updateDefaultItem does not read the field.
        viewModel.weatherStationList.observe(viewLifecycleOwner) {
            updateDefaultItem(it)
            data = it
        }

        viewModel.loadingBarVisible.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Both requests are keyed on navigation arguments: the thresholds on deviceId and the
        // station list on duid. Their results come back through the observers above.
        getUserPreferences()

        getStationList()

        // Passing null makes every configure method fall back to its unit-specific default, and
        // the true flag enables Save so those defaults can be saved.
        binding.resetAll.setOnClickListener {
            setUpViews(null, true)
        }

        // set up weather stations card
        binding.weatherAdjustments.tvTitle.text = getString(R.string.weather_stations)
        // A placeholder subtitle that stays in place if the station list has no current station
        // and no items.
        binding.weatherAdjustments.tvSubTitle.text = "-"
        binding.weatherAdjustments.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_weather_station_icon)
        binding.weatherCardView.setOnClickListener {
            // With no list loaded yet, the tap does nothing. Otherwise the whole list goes to the
            // station screen together with deviceId.
            data?.let {
                findNavController().safeNavigate(
                    WeatherFragmentDirections.actionWeatherFragmentToWeatherStationFragment(
                        args.deviceId,
                        it
                    )
                )
            }
        }

        // set up seasonal adjustments card
        binding.seasonalAdjustments.tvTitle.text = getString(R.string.seasonal_adjustments)
        binding.seasonalAdjustments.tvSubTitle.text = getString(R.string.seasonal_adjustments_body)
        binding.seasonalAdjustments.ivIcon.setImageResource(R.drawable.ic_seasonal_adjustments)
        binding.seasonalAdjustments.tvTitle.setPadding(0, 0, 0, 8)
        binding.seasonalCardView.setOnClickListener {
            findNavController().safeNavigate(
                WeatherFragmentDirections.actionWeatherFragmentToSeasonalFragment(
                    args.hydDevice,
                    args.duid
                )
            )
        }

        // Save follows the view model's changed flag after the initial load. The threshold
        // observer and showLoading also disable Save, and setUpViews on reset and hideLoading
        // enable it.
        viewModel.isValueChanged.observe(viewLifecycleOwner) { isValueChanged ->
            binding.buttonSave.isEnabled = isValueChanged
        }

        //Save user preferences
        binding.buttonSave.setOnClickListener {
            // The button shows the spinner and locks until loadingBarVisible emits false, which
            // runs hideLoading.
            showLoading()
            // These values are read from the text fields and clamped to each slider's range, not
            // read from the slider positions. A value typed without leaving the field is therefore
            // still saved, within bounds.
            val temperatureValue = binding.sliderTemperature.getValueInRange()
            val windValue = binding.sliderWindSpeed.getValueInRange()
            val rainFallChanceValue = binding.sliderRainChance.getValueInRange()
            val rainFallTodayValue = binding.sliderRainfallToday.getValueInRange()
            val rainFall2DaysValue = binding.sliderRainfallTwoDays.getValueInRange()
            val rainFall4DaysValue = binding.sliderRainfallFourDays.getValueInRange()
            val rainFall7DaysValue = binding.sliderRainfallSevenDays.getValueInRange()
            val thresholds = Thresholds(
                temperature = temperatureValue,
                wind = windValue,
                rainFallChance = rainFallChanceValue,
                rainToday = rainFallTodayValue,
                rain2Days = rainFall2DaysValue,
                rain4Days = rainFall4DaysValue,
                rain7Days = rainFall7DaysValue
            )
            // Only the thresholds part of WeatherThresholds is filled in here. Its other two
            // fields are passed as null.
            val weatherThresholds = WeatherThresholds(thresholds, null, null)
            viewModel.saveUserPreferences(args.deviceId, weatherThresholds)
        }
    }

    /**
     * Parses the row's text and clamps it to the slider's bounds. For example, "1.7" in the
     * imperial rainfall-today row (0..1) returns 1.0. A value that is neither in range nor above
     * the maximum returns valueFrom.
     */
    private fun LayoutMoenSliderSingleInputBinding.getValueInRange(): Float {
        val editText = textInputLayout.editText
        val value = editText?.text.toString().strToFloat()
        val minValue = slider.valueFrom
        val maxValue = slider.valueTo
        return when (value) {
            in minValue..maxValue -> {
                value
            }
            else -> {
                when {
                    value > maxValue -> {
                        maxValue
                    }
                    else -> {
                        minValue
                    }
                }
            }
        }
    }

    private fun getStationList() {
        viewModel.getWeatherStationList(args.duid)
    }

    private fun updateDefaultItem(it: WeatherStationsList?) {
        // A current station with an id wins. Otherwise the first listed station is shown. With
        // neither, or with a null list, the subtitle stays as it was.
        if (it?.currentStation?.id != null) {
            updateStationCard(it.currentStation)
        } else if (it != null) {
            if (!it.items.isNullOrEmpty()) {
                updateStationCard(it.items[0])
            }
        }
    }

    /**
     * Builds a subtitle such as "id • Springfield, IL (3.1 mi away)". Without a location only the
     * id is shown, and without a distance the part in brackets is left off.
     */
    private fun updateStationCard(currentStation: StationItem?) {
        currentStation?.let {
            val id = it.id
            it.location?.let {
                // Only the first letter is title-cased in the default locale, so "springfield"
                // becomes "Springfield". The region code is fully upper-cased.
                val location = it.cityName.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                    .plus(
                        ", ${it.regionCode.uppercase()}"
                    )
                // Rounds the distance to one decimal and trims it back through Float: 3.14159 →
                // "3.1", 12.96 → "13.0". Locale.ROOT keeps "." as the separator so toFloat can
                // parse the result on any device locale.
                val distance = it.distance?.let {
                    "%.1f".format(Locale.ROOT, it).toFloat().toString()
                }
                // The unit string is chosen by the same "imperial" preference as the sliders. The
                // distance number itself is shown as received, with no conversion.
                val unit = distance?.let {
                    if (viewModel.unitPreference == "imperial") {
                        "(" + getString(R.string.mile_away_short, it) + ")"
                    } else {
                        "(" + getString(R.string.km_away_short, it) + ")"
                    }
                }
                binding.weatherAdjustments.tvSubTitle.text =
                    unit?.let { "$id • $location $it" } ?: "$id • $location"
            } ?: run {
                binding.weatherAdjustments.tvSubTitle.text = "$id"
            }
        }
    }

    private fun getUserPreferences() {
        viewModel.getUserPreferences(args.deviceId)
    }

    /**
     * Sends all seven values, clamped as on save, to the view model's local copy. It runs on every
     * slider change and whenever a field loses focus, so the view model always holds the on-screen
     * state.
     */
    private fun updateThresholdValue() {
        val temperatureValue = binding.sliderTemperature.getValueInRange()
        val windValue = binding.sliderWindSpeed.getValueInRange()
        val rainFallChanceValue = binding.sliderRainChance.getValueInRange()
        val rainFallTodayValue = binding.sliderRainfallToday.getValueInRange()
        val rainFall2DaysValue = binding.sliderRainfallTwoDays.getValueInRange()
        val rainFall4DaysValue = binding.sliderRainfallFourDays.getValueInRange()
        val rainFall7DaysValue = binding.sliderRainfallSevenDays.getValueInRange()
        val thresholds = Thresholds(
            temperature = temperatureValue,
            wind = windValue,
            rainFallChance = rainFallChanceValue,
            rainToday = rainFallTodayValue,
            rain2Days = rainFall2DaysValue,
            rain4Days = rainFall4DaysValue,
            rain7Days = rainFall7DaysValue
        )
        viewModel.updateLocalThresholds(thresholds)
    }

    private fun showLoading() {
        // The label is cleared so that only the progress bar shows on the button.
        binding.buttonSave.text = null
        binding.loadingProgressBar.visibility = View.VISIBLE
        binding.buttonSave.isEnabled = false
    }

    private fun hideLoading() {
        // Re-enables Save however it stood before loading started.
        binding.buttonSave.isEnabled = true
        binding.buttonSave.text = getString(R.string.save)
        binding.loadingProgressBar.visibility = View.GONE
    }

    /**
     * A null data argument gives defaults for every row. The three Int rows truncate their floats:
     * a stored temperature of 72.6 becomes 72.
     */
    private fun setUpViews(data: Thresholds?, isFromReset: Boolean) {
        configureRainFallToday(data?.rainToday)
        configureRainFall2Days(data?.rain2Days)
        configureRainFall4Days(data?.rain4Days)
        configureRainFall7Days(data?.rain7Days)

        configureRainChance(data?.rainFallChance?.toInt())
        configureTemperature(data?.temperature?.toInt())
        configureWindSpeed(data?.wind?.toInt())
        if (isFromReset) {
            binding.buttonSave.isEnabled = true
        }
    }

    /**
     * Every configure method follows the same order. It picks the stored value or the unit
     * default, sets the slider range and a clamped position, sets the labels, field text and
     * suffix, and then links field and slider. The link must come last because addSlider reads the
     * slider's bounds and value.
     */
    private fun configureRainFallToday(rainToday: Float?) {
        binding.sliderRainfallToday.apply {
            textInputLayout.editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvTitle.text = getString(R.string.rainfall_today)
            // The stored Float, or the unit default, as a string. With metric units and no stored
            // value this gives "0.63" on a 0..2.54 slider.
            val value = rainToday?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    RAINFALL_TODAY_DEFAULT_VALUE_IMPERIAL.toString() else
                    RAINFALL_TODAY_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                RAINFALL_TODAY_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    RAINFALL_TODAY_MAX_VALUE_IMPERIAL.toFloat() else RAINFALL_TODAY_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                RAINFALL_STEP_SIZE
            )
            tvMinValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_TODAY_MIN_VALUE.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_TODAY_MIN_VALUE.toString()
            )
            tvMaxValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_TODAY_MAX_VALUE_IMPERIAL.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_TODAY_MAX_VALUE_METRIC.toString()
            )

            // This raw text is replaced almost at once: addSlider rewrites the field from the
            // clamped slider value. A stored 1.7 with imperial units therefore shows "1", not
            // "1.7".
            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(com.brasaren.smartwater.R.string.inch_abbr) else getString(
                    com.brasaren.smartwater.R.string.centimeter_abbr
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * The same flow as configureRainFallToday, with the two-day bounds (0..1.5 in or 0..3.81 cm)
     * and defaults (0.5 or 1.27).
     */
    private fun configureRainFall2Days(rain2Days: Float?) {
        binding.sliderRainfallTwoDays.apply {
            textInputLayout.editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvTitle.text = getString(R.string.rainfall_total_2_days)
            val value = rain2Days?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    RAINFALL_TWO_DAYS_DEFAULT_VALUE_IMPERIAL.toString() else
                    RAINFALL_TWO_DAYS_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                RAINFALL_TWO_DAYS_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    RAINFALL_TWO_DAYS_MAX_VALUE_IMPERIAL.toFloat() else RAINFALL_TWO_DAYS_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                RAINFALL_STEP_SIZE
            )
            tvMinValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_TWO_DAYS_MIN_VALUE.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_TWO_DAYS_MIN_VALUE.toString()
            )
            tvMaxValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_TWO_DAYS_MAX_VALUE_IMPERIAL.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_TWO_DAYS_MAX_VALUE_METRIC.toString()
            )
            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(com.brasaren.smartwater.R.string.inch_abbr) else getString(
                    com.brasaren.smartwater.R.string.centimeter_abbr
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * The same flow with the four-day bounds (0..2.5 in or 0..6.35 cm) and defaults (1.25 or
     * 3.17).
     */
    private fun configureRainFall4Days(rain4Days: Float?) {
        binding.sliderRainfallFourDays.apply {
            textInputLayout.editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvTitle.text = getString(R.string.rainfall_total_4_days)
            val value = rain4Days?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    RAINFALL_FOUR_DAYS_DEFAULT_VALUE_IMPERIAL.toString() else
                    RAINFALL_FOUR_DAYS_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                RAINFALL_FOUR_DAYS_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    RAINFALL_FOUR_DAYS_MAX_VALUE_IMPERIAL.toFloat() else RAINFALL_FOUR_DAYS_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                RAINFALL_STEP_SIZE
            )
            tvMinValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_FOUR_DAYS_MIN_VALUE.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_FOUR_DAYS_MIN_VALUE.toString()
            )
            tvMaxValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_FOUR_DAYS_MAX_VALUE_IMPERIAL.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_FOUR_DAYS_MAX_VALUE_METRIC.toString()
            )

            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(com.brasaren.smartwater.R.string.inch_abbr) else getString(
                    com.brasaren.smartwater.R.string.centimeter_abbr
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * The same flow with the seven-day bounds (0..4 in or 0..10.16 cm). The imperial constants are
     * Ints, so their default text is "2" rather than "2.0".
     */
    private fun configureRainFall7Days(rain7Days: Float?) {
        binding.sliderRainfallSevenDays.apply {
            textInputLayout.editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvTitle.text = getString(R.string.rainfall_total_7_days)
            val value = rain7Days?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    RAINFALL_SEVEN_DAYS_DEFAULT_VALUE_IMPERIAL.toString() else
                    RAINFALL_SEVEN_DAYS_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                RAINFALL_SEVEN_DAYS_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    RAINFALL_SEVEN_DAYS_MAX_VALUE_IMPERIAL.toFloat() else RAINFALL_SEVEN_DAYS_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                RAINFALL_STEP_SIZE
            )
            tvMinValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_SEVEN_DAYS_MIN_VALUE.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_SEVEN_DAYS_MIN_VALUE.toString()
            )
            tvMaxValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.inch_string,
                    RAINFALL_SEVEN_DAYS_MAX_VALUE_IMPERIAL.toString()
                )
            else getString(
                R.string.cm_string,
                RAINFALL_SEVEN_DAYS_MAX_VALUE_METRIC.toString()
            )

            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(com.brasaren.smartwater.R.string.inch_abbr) else getString(
                    com.brasaren.smartwater.R.string.centimeter_abbr
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * Rain chance does not depend on units: it always runs 0..100 with a default of 80. Its title
     * is hidden and its labels are built as plain "%" strings.
     */
    private fun configureRainChance(rainFallChance: Int?) {
        binding.sliderRainChance.apply {
            tvTitle.visibility = View.GONE
            val value = rainFallChance?.toString() ?: RAIN_CHANCE_DEFAULT_VALUE.toString()
            slider.configureSlider(
                RAIN_CHANCE_MIN_VALUE.toFloat(),
                RAIN_CHANCE_MAX_VALUE.toFloat(),
                value.toFloat(),
                RAIN_CHANCE_STEP_SIZE
            )
            tvMinValue.text = "$RAIN_CHANCE_MIN_VALUE%"
            tvMaxValue.text = "$RAIN_CHANCE_MAX_VALUE%"
            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText = "%"
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * With imperial units the minimum and the default are both 35, so a stored 20 °F is clamped up
     * to 35. The metric range is 0..38 with a default of 1.
     */
    private fun configureTemperature(temperature: Int?) {
        binding.sliderTemperature.apply {
            tvTitle.visibility = View.GONE
            val value = temperature?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    TEMPERATURE_DEFAULT_VALUE_IMPERIAL.toString() else
                    TEMPERATURE_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                if (viewModel.unitPreference == "imperial")
                    TEMPERATURE_MIN_VALUE_IMPERIAL.toFloat() else TEMPERATURE_MIN_VALUE_METRIC.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    TEMPERATURE_MAX_VALUE_IMPERIAL.toFloat() else TEMPERATURE_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                TEMPERATURE_STEP_SIZE
            )
            tvMinValue.text =
                if (viewModel.unitPreference == "imperial") getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    TEMPERATURE_MIN_VALUE_IMPERIAL.toString()
                ) else
                    getString(
                        com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                        TEMPERATURE_MIN_VALUE_METRIC.toString()
                    )
            tvMaxValue.text =
                if (viewModel.unitPreference == "imperial") getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    TEMPERATURE_MAX_VALUE_IMPERIAL.toString()
                ) else
                    getString(
                        com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                        TEMPERATURE_MAX_VALUE_METRIC.toString()
                    )
            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(com.brasaren.smartwater.R.string.fahrenheit) else getString(
                    com.brasaren.smartwater.R.string.celsius
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun configureWindSpeed(windValue: Int?) {
        binding.sliderWindSpeed.apply {
            tvTitle.visibility = View.GONE
            val value = windValue?.toString()
                ?: if (viewModel.unitPreference == "imperial")
                    WIND_SPEED_DEFAULT_VALUE_IMPERIAL.toString() else
                    WIND_SPEED_DEFAULT_VALUE_METRIC.toString()
            slider.configureSlider(
                WIND_SPEED_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial")
                    WIND_SPEED_MAX_VALUE_IMPERIAL.toFloat() else WIND_SPEED_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                WIND_SPEED_STEP_SIZE
            )
            tvMinValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.mph_string,
                    WIND_SPEED_MIN_VALUE.toString()
                )
            else getString(
                R.string.kmph_string,
                WIND_SPEED_MIN_VALUE.toString()
            )
            // The "+" appears only in the maximum label. The slider and the text filter still stop
            // at 30 or 48.
            tvMaxValue.text = if (viewModel.unitPreference == "imperial")
                getString(
                    R.string.mph_string,
                    WIND_SPEED_MAX_VALUE_IMPERIAL.toString() + "+"
                )
            else getString(
                R.string.kmph_string,
                WIND_SPEED_MAX_VALUE_METRIC.toString() + "+"
            )
            textInputLayout.editText?.setText(value)
            textInputLayout.suffixText =
                if (viewModel.unitPreference == "imperial") getString(R.string.mph_abbr) else getString(
                    R.string.kmph_abbr
                )
            (textInputLayout.editText as TextInputEditText).addSlider(slider)
        }
    }

    /**
     * Sets the step and range, then places the thumb. Material's Slider requires its value to lie
     * within valueFrom..valueTo, so out-of-range input is clamped to the nearer end, as with
     * getValueInRange.
     */
    private fun Slider.configureSlider(
        valueFrom: Float,
        valueTo: Float,
        sliderValue: Float,
        stepSize: Float
    ) {
        this.stepSize = stepSize
        this.setTickVisible(false)
        this.valueFrom = valueFrom
        this.valueTo = valueTo
        when (sliderValue) {
            in valueFrom..valueTo -> {
                this.value = sliderValue
            }
            else -> {
                when {
                    sliderValue < valueFrom -> {
                        this.value = valueFrom
                    }
                    else -> {
                        this.value = valueTo
                    }
                }
            }
        }
    }

    /**
     * Links a text field to its slider in both directions and pushes every change to the view
     * model. Call it only after configureSlider, because the range filter and the initial text are
     * taken from the slider's current bounds and value.
     */
    private fun TextInputEditText.addSlider(slider: Slider) {
        // US symbols fix the decimal separator as "." in the text written back, which matches what
        // toFloat parses in the watcher below.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        // Built from the slider's current bounds, with 2 passed as the last argument.
        addRangeFilter(slider.valueFrom, slider.valueTo, 2)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    // Empty text leaves the slider where it is. getValueInRange would still read
                    // this text on save.
                    if (it.isNotEmpty()) {
                        // A lone "." cannot be parsed by toFloat, so typing the first character of
                        // ".5" is skipped rather than parsed.
                        if (text.toString() == ".") return@let
                        // Typed text moves the slider, clamped, but the text itself is not
                        // corrected while typing. Entering "3" in a 0..2.54 row moves the thumb to
                        // 2.54 and leaves "3" shown until focus leaves.
                        when (text.toString().toFloat()) {
                            in slider.valueFrom..slider.valueTo -> {
                                slider.value = text.toString().toFloat()
                            }
                            else -> {
                                when {
                                    text.toString().toFloat() > slider.valueTo -> {
                                        slider.value = slider.valueTo
                                    }
                                    else -> {
                                        slider.value = slider.valueFrom
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // Leaving the field replaces the typed text with the slider's clamped value. It then
        // pushes a snapshot, since a value typed without a slider change would not otherwise reach
        // the view model.
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // "##.##" keeps at most two decimals and drops trailing zeros: 20.0 shows as "20"
                // and 0.63 as "0.63".
                this.setText(DecimalFormat("##.##", decimalFormatSymbols).format(slider.value))
                updateThresholdValue()
            }
        }

        // Overwrites the raw text set by the configure method with the clamped, formatted slider
        // value. This also fires the text watcher just added, which sets the slider to the same
        // value.
        this.setText(DecimalFormat("##.##", decimalFormatSymbols).format(slider.value))
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                this.setText(DecimalFormat("##.##", decimalFormatSymbols).format(value))
            }
            // Runs for every change, from the user or from code, so the view model sees each
            // rebuild, drag and typed value.
            updateThresholdValue()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // released here and the binding getter throws until the next onCreateView.
        _binding = null
    }
}
