/*
 * Shows and edits the thresholds of a zone's first soil sensor: one temperature slider and three
 * moisture sliders, each paired with a text field, plus a card for choosing the sensor.
 * onViewCreated seeds SoilSensorThresholdsViewModel from the navigation arguments and forwards
 * zone and sensor-list updates from ZoneViewModel into it. Each soilSensorViewState emission
 * copies the sensor's stored thresholds into the value fields and then rebuilds every card and the
 * save action. handleInputSlider keeps each text field and its slider in step and marks the form
 * as changed, and that flag enables the save button. Saving sends the four slider values, then
 * refreshes the zone a second later so the new data flows back through the same view state.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.ZoneRequest
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSoilSensorThresholdsBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SoilSensorThresholdsFragment : Fragment() {

    private var _binding: FragmentSoilSensorThresholdsBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView sets it to null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var soilSensorThresholdsViewModelFactory: ViewModelFactory<SoilSensorThresholdsViewModel>

    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>

    /**
     * Scoped to the back stack entry of the hydFragment navigation graph, so the instance outlives
     * this fragment's view and is shared with other destinations in that graph; zoneViewModel is
     * scoped to the zoneFragment graph in the same way.
     */
    private val soilSensorThresholdsViewModel: SoilSensorThresholdsViewModel by navGraphViewModels(R.id.hydFragment) { soilSensorThresholdsViewModelFactory }
    private val zoneViewModel: ZoneViewModel by navGraphViewModels(R.id.zoneFragment) { zoneViewModelFactory }
    private val args: SoilSensorThresholdsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to finish before the view models are first read in onViewCreated, because
        // the navGraphViewModels factory lambdas read these lateinit fields lazily.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The temperature defaults sit below their slider minimums, and configureSlider lifts them
     * into range. For example, 35 becomes 36 on the Fahrenheit slider and 0 becomes 2 on the
     * Celsius slider. Moisture uses 0–100% in both unit systems.
     */
    companion object {
        const val SOIL_SENSOR_MOISTURE_MIN_VALUE = 0
        const val SOIL_SENSOR_MOISTURE_MAX_VALUE = 100
        const val SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_IMPERIAL = 36
        const val SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_IMPERIAL = 100
        const val SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_METRIC = 2
        const val SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_METRIC = 38

        const val SOIL_SENSOR_TEMP_THRESHOLD_DEFAULT_VALUE_IMPERIAL = 35
        const val SOIL_SENSOR_TEMP_THRESHOLD_DEFAULT_VALUE_METRIC = 0
        const val SOIL_SENSOR_ONE_INCH_MOISTURE_DEFAULT_VALUE = 90
        const val SOIL_SENSOR_THREE_INCH_MOISTURE_DEFAULT_VALUE = 80
        const val SOIL_SENSOR_FIVE_INCH_MOISTURE_DEFAULT_VALUE = 75
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSoilSensorThresholdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These four values are what the cards are built from. They start at the defaults and are
     * overwritten only when a view state carries sensors. Slider moves never write back to them,
     * and the save request reads the sliders directly.
     */
    private var tempValue = SOIL_SENSOR_TEMP_THRESHOLD_DEFAULT_VALUE_IMPERIAL

    private var oneMoistureValue = SOIL_SENSOR_ONE_INCH_MOISTURE_DEFAULT_VALUE
    private var threeMoistureValue = SOIL_SENSOR_THREE_INCH_MOISTURE_DEFAULT_VALUE
    private var fiveMoistureValue = SOIL_SENSOR_FIVE_INCH_MOISTURE_DEFAULT_VALUE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return to this destination, and always uses the
        // arguments this destination was opened with.
        soilSensorThresholdsViewModel.initialize(args.zone, args.soilSensors.toList())

        // Relays ZoneViewModel data into the thresholds view model, so a zone refetched by
        // fetchAndUpdateZone after a save reaches soilSensorViewState and rebuilds the cards.
        zoneViewModel.soilSensors.observe(viewLifecycleOwner) { soilSensorList ->
            soilSensorThresholdsViewModel.updateSoilSensorList(soilSensorList)
        }

        zoneViewModel.zone.observe(viewLifecycleOwner) { zone ->
            soilSensorThresholdsViewModel.updateZone(zone)
        }

        // pair.first is the Zone and pair.second is the full sensor list. When the zone has no
        // sensors, the previous field values are kept and the cards are rebuilt with them.
        soilSensorThresholdsViewModel.soilSensorViewState.observe(viewLifecycleOwner) { pair ->
            val soilSensors = pair.first.soilSensors
            if (!soilSensors.isNullOrEmpty()) {
                val soilSensor = soilSensors[0]
                // A missing temperature threshold falls back by unit: 35 for "imperial" and 0 for
                // anything else. Both values are later clamped to the slider minimum.
                tempValue = soilSensor.tempThreshold ?: if (soilSensorThresholdsViewModel.unitPreference == "imperial") {
                    SOIL_SENSOR_TEMP_THRESHOLD_DEFAULT_VALUE_IMPERIAL
                } else {
                    0
                }
                oneMoistureValue = soilSensor.depth1Threshold ?: SOIL_SENSOR_ONE_INCH_MOISTURE_DEFAULT_VALUE
                threeMoistureValue = soilSensor.depth3Threshold ?: SOIL_SENSOR_THREE_INCH_MOISTURE_DEFAULT_VALUE
                fiveMoistureValue = soilSensor.depth5Threshold ?: SOIL_SENSOR_FIVE_INCH_MOISTURE_DEFAULT_VALUE
            }
            // Order matters: the fields above must be assigned first, because the card builders
            // read them.
            configureSoilSensorCard(pair.first, pair.second)
            configureTemperatureCard(pair.first)
            configureMoistureCard()
            configureAction(pair.first)
        }
    }

    /**
     * The subtitle shows the nickname of the sensor in the full list whose clientId matches the
     * zone's first sensor. It is blank when there is no match and left unchanged when the zone has
     * no sensors.
     */
    private fun configureSoilSensorCard(zone: Zone, soilSensors: List<SoilSensor>) {
        binding.layoutSoilSensor.apply {
            ivIcon.setImageResource(R.drawable.ic_soil_moisture_sensor)
            tvTitle.text = getString(R.string.zone_config_soil)
            zone.soilSensors?.let {
                if (it.isNotEmpty()) {
                    val correspondingSoilSensor = soilSensors.find { sensor ->
                        sensor.clientId == it[0].clientId } // Find the matching SoilSensor
                    tvSubTitle.text = correspondingSoilSensor?.nickname ?: ""
                }
            }
        }
        // The listener is replaced on every emission, so navigation always carries the latest
        // zone, its current first sensor (or null) and the whole list to choose from.
        binding.soilSensorCard.setOnClickListener {
            findNavController().safeNavigate(
                SoilSensorThresholdsFragmentDirections.actionSoilSensorThresholdsFragmentToChooseSoilSensorFragment(
                    args.deviceId,
                    zone.id,
                    zone.soilSensors?.firstOrNull(),
                    soilSensors.toTypedArray()
                )
            )
        }
    }

    /**
     * The unit preference picks the range: exactly "imperial" gives 36–100 °F, and any other value
     * gives 2–38 °C. The slider is clamped first, and handleInputSlider then overwrites the text
     * with the clamped slider value.
     */
    private fun configureTemperatureCard(zone: Zone) {
        binding.sliderTemperature.apply {
            tvTitle.isVisible = false
            if (soilSensorThresholdsViewModel.unitPreference == "imperial") {
                configureSlider(
                    slider = slider,
                    valueFrom = SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_IMPERIAL.toFloat(),
                    valueTo = SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_IMPERIAL.toFloat(),
                    sliderValue = tempValue.toFloat()
                )
                tvMinValue.text = getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_IMPERIAL
                )
                tvMaxValue.text = getString(
                    com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                    SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_IMPERIAL
                )
                // Any previously attached watcher still fires on this setText, which is harmless
                // because the slider already holds the value. handleInputSlider then replaces the
                // watcher.
                textInputLayout.editText?.setText(tempValue.toString())
                textInputLayout.suffixText = getString(com.brasaren.smartwater.R.string.fahrenheit)
            } else {
                configureSlider(
                    slider = slider,
                    valueFrom = SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_METRIC.toFloat(),
                    valueTo = SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_METRIC.toFloat(),
                    sliderValue = tempValue.toFloat()
                )
                tvMinValue.text = getString(
                    com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                    SOIL_SENSOR_TEMP_THRESHOLD_MIN_VALUE_METRIC
                )
                tvMaxValue.text = getString(
                    com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                    SOIL_SENSOR_TEMP_THRESHOLD_MAX_VALUE_METRIC
                )
                textInputLayout.editText?.setText(tempValue.toString())
                textInputLayout.suffixText = getString(com.brasaren.smartwater.R.string.celsius)
            }
            // The text field ends up showing the slider's clamped integer. For example, a
            // tempValue of 35 under "imperial" displays as 36.
            handleInputSlider(
                textInput = textInputLayout.editText as TextInputEditText,
                slider = binding.sliderTemperature.slider
            )
        }
    }




    /**
     * Step size 1 keeps every slider on whole numbers. The range is set before the value so the
     * clamp compares against the new bounds. Examples: 0 in a 2–38 range becomes 2, 120 in a 0–100
     * range becomes 100, and 55 stays 55.
     */
    private fun configureSlider(slider: Slider, valueFrom: Float, valueTo: Float, sliderValue: Float) {
        slider.apply {
            stepSize = 1f
            isTickVisible = false
            this.valueFrom = valueFrom
            this.valueTo = valueTo
            value = if (this.valueFrom <= sliderValue && sliderValue <= this.valueTo) {
                sliderValue
            } else if (sliderValue < this.valueFrom) {
                this.valueFrom
            } else {
                this.valueTo
            }
        }
    }

    /**
     * All three moisture cards share the 0–100% range. Their titles label the depths as 1, 3 and 5
     * inches for "imperial", or as 3, 8 and 13 cm otherwise. Each card is built the same way as
     * the temperature card.
     */
    private fun configureMoistureCard() {
        binding.sliderOneMoisture.apply {
            if (soilSensorThresholdsViewModel.unitPreference == "imperial") {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_inch, 1)
            } else {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_cm, 3)
            }
            configureSlider(
                slider = slider,
                valueFrom = SOIL_SENSOR_MOISTURE_MIN_VALUE.toFloat(),
                valueTo = SOIL_SENSOR_MOISTURE_MAX_VALUE.toFloat(),
                sliderValue = oneMoistureValue.toFloat()
            )
            tvMinValue.text = "$SOIL_SENSOR_MOISTURE_MIN_VALUE%"
            tvMaxValue.text = "$SOIL_SENSOR_MOISTURE_MAX_VALUE%"
            textInputLayout.editText?.setText(oneMoistureValue.toString())
            textInputLayout.suffixText = "%"
            handleInputSlider(
                textInput = textInputLayout.editText as TextInputEditText,
                slider = binding.sliderOneMoisture.slider
            )
        }

        binding.sliderThreeMoisture.apply {
            if (soilSensorThresholdsViewModel.unitPreference == "imperial") {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_inch, 3)
            } else {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_cm, 8)
            }
            configureSlider(
                slider = slider,
                valueFrom = SOIL_SENSOR_MOISTURE_MIN_VALUE.toFloat(),
                valueTo = SOIL_SENSOR_MOISTURE_MAX_VALUE.toFloat(),
                sliderValue = threeMoistureValue.toFloat()
            )
            tvMinValue.text = "$SOIL_SENSOR_MOISTURE_MIN_VALUE%"
            tvMaxValue.text = "$SOIL_SENSOR_MOISTURE_MAX_VALUE%"
            textInputLayout.editText?.setText(threeMoistureValue.toString())
            textInputLayout.suffixText = "%"
            handleInputSlider(
                textInput = textInputLayout.editText as TextInputEditText,
                slider = binding.sliderThreeMoisture.slider
            )
        }

        binding.sliderFiveMoisture.apply {
            if (soilSensorThresholdsViewModel.unitPreference == "imperial") {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_inch, 5)
            } else {
                tvTitle.text = getString(R.string.zone_soil_sensor_moisture_cm, 13)
            }
            configureSlider(
                slider = slider,
                valueFrom = SOIL_SENSOR_MOISTURE_MIN_VALUE.toFloat(),
                valueTo = SOIL_SENSOR_MOISTURE_MAX_VALUE.toFloat(),
                sliderValue = fiveMoistureValue.toFloat()
            )
            tvMinValue.text = "$SOIL_SENSOR_MOISTURE_MIN_VALUE%"
            tvMaxValue.text = "$SOIL_SENSOR_MOISTURE_MAX_VALUE%"
            textInputLayout.editText?.setText(fiveMoistureValue.toString())
            textInputLayout.suffixText = "%"
            handleInputSlider(
                textInput = textInputLayout.editText as TextInputEditText,
                slider = binding.sliderFiveMoisture.slider
            )
        }
    }

    /**
     * Called again for every view-state emission, so each step either removes or replaces what the
     * previous call attached: the watcher through the tag, the focus listener by replacement, and
     * the slider listeners by clearing.
     */
    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider) {
        (textInput.tag as? TextWatcher)?.let { textInput.removeTextChangedListener(it) }
        // Typed text moves the slider, clamped to its range. For example, "150" on a moisture
        // slider sets 100, "-5" sets 0, and "42.7" sets 42.7. Empty text leaves the slider as it
        // is. The returned watcher is stored in the tag so the next call can remove it.
        textInput.tag = textInput.doAfterTextChanged { text ->
            if (text != null && text.isNotEmpty()) {
                if (slider.valueFrom <= text.toString().toFloat() && text.toString().toFloat() <= slider.valueTo) {
                    slider.value = text.toString().toFloat()
                } else if (text.toString().toFloat() > slider.valueTo) {
                    slider.value = slider.valueTo
                } else {
                    slider.value = slider.valueFrom
                }
            }
        }
        // On focus loss the text is rewritten from the slider's integer value, which normalizes
        // "150" to "100" and "42.7" to "42", and the form is marked changed. Typing alone does not
        // enable save until the field loses focus.
        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                textInput.setText(slider.value.toInt().toString())
                soilSensorThresholdsViewModel.valueChanged(true)
            }
        }
        // Syncs the text to the slider now. The new watcher fires and writes back the same value.
        textInput.setText(slider.value.toInt().toString())
        // Clearing removes all change listeners, so exactly one remains. The fromUser check keeps
        // programmatic value changes, from typed text or configureSlider, from rewriting the text
        // or marking the form changed.
        slider.clearOnChangeListeners()
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                textInput.setText(value.toInt().toString())
                soilSensorThresholdsViewModel.valueChanged(true)
            }
        }
    }

    /**
     * Runs on every emission. removeObservers clears every observer this view owner holds on that
     * LiveData before adding one, so repeated rebuilds do not stack observers that toggle the
     * button.
     */
    private fun configureAction(zone: Zone) {
        soilSensorThresholdsViewModel.isValueChanged().removeObservers(viewLifecycleOwner)
        soilSensorThresholdsViewModel.isValueChanged().observe(viewLifecycleOwner) { isChanged ->
            binding.btnSave.isEnabled = isChanged
        }
        // The save listener is installed only when the zone has at least one sensor. The request
        // targets that first sensor's clientId.
        zone.soilSensors?.let { soilSensors ->
            if (soilSensors.isNotEmpty()) {
                binding.btnSave.setOnClickListener {
                    showLoading()
                    // Clearing the flag disables the button through the observer above, which
                    // blocks a second tap while the request runs. The Error branch sets the flag
                    // again so the user can retry.
                    soilSensorThresholdsViewModel.valueChanged(false)
                    // The sent thresholds are read from the sliders, which typed text and
                    // slider drags keep within their ranges.
                    val request = soilSensorThresholdsViewModel.saveSoilSensorThresholds(
                        args.deviceId,
                        zone.id,
                        ZoneRequest.ZoneSoilSensorRequest(
                            clientId = soilSensors[0].clientId.toInt(),
                            tempThreshold = binding.sliderTemperature.slider.value
                                .toInt(),
                            depth1Threshold = binding.sliderOneMoisture.slider.value
                                .toInt(),
                            depth3Threshold = binding.sliderThreeMoisture.slider.value
                                .toInt(),
                            depth5Threshold = binding.sliderFiveMoisture.slider.value
                                .toInt(),
                        )
                    )
                    // Each tap observes the new LiveData returned by saveSoilSensorThresholds. The
                    // observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed.
                    request.observe(viewLifecycleOwner) {
                        when(it) {
                            is NetworkResult.Error -> {
                                Timber.e("Error: saveSoilSensorThresholds ${it.errorMessage}")
                                defaultSnackbar(
                                    getString(R.string.hyd_error),
                                    binding.root
                                )
                                soilSensorThresholdsViewModel.valueChanged(true)
                                showDefault()
                                FirebaseTracker().trackError(
                                    "Failed to save soil sensor thresholds: ${it.errorMessage}",
                                    bundleOf("device_type" to "HYD")
                                )
                            }
                            is NetworkResult.Loading -> {
                                Timber.d("Loading: saveSoilSensorThresholds")
                            }
                            is NetworkResult.Success -> {
                                Timber.d("success: saveSoilSensorThresholds")
                                // lifecycleScope follows the fragment, not its view, so the view
                                // may already be destroyed after the 1000 ms delay. That is why
                                // _binding is checked before restoring the button. The refetched
                                // zone reaches the cards through the ZoneViewModel observers in
                                // onViewCreated.
                                lifecycleScope.launch {
                                    delay(1000)
                                    zoneViewModel.fetchAndUpdateZone(args.deviceId, zone.id)
                                    if (_binding != null) showDefault()
                                }
                            }

                            else -> { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the button text makes room for the progress indicator, and showDefault restores
     * both.
     */
    private fun showLoading() {
        binding.btnSave.text = null
        binding.loadingProgress.isVisible = true
    }

    private fun showDefault() {
        binding.btnSave.text = getString(R.string.hyd_save)
        binding.loadingProgress.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. After this point the binding getter
        // would throw, which is why delayed work checks _binding instead.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
