/*
 * Lets the user edit one of three temperature presets (cold, hot or warm, picked by the key
 * navigation argument) on a slider, try it on the device screen, and save it. When the view is
 * created, the fragment parses the device shadow JSON to decide whether to show gesture tips and a
 * motion-control button. It then builds the slider's range and labels from the unit stored in the
 * DataStore and wires the chip, save and try actions. Saving sends all three presets, changing
 * only the edited one. A value coming back from the try screen opens a bottom sheet that offers to
 * keep the slider value or take the returned one.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.extensions.toHtml
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.databinding.FragmentTemperatureDefinitionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint(Fragment::class)
class TemperatureDefinitionsFragment : Hilt_TemperatureDefinitionsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding lives only as long as
     * the view.
     */
    private var _binding: FragmentTemperatureDefinitionsBinding? = null

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: FragmentTemperatureDefinitionsBinding get() = _binding!!

    internal val args: TemperatureDefinitionsFragmentArgs by navArgs()

    private val viewModel: TemperatureDefinitionsViewModel by viewModels()

    /**
     * Stays empty until getDevice succeeds, so a navigation started before that passes an empty
     * nickname.
     */
    internal var deviceName: String = ""

    companion object {
        private const val DESTINATION_SETTINGS = "settings"
        private const val DESTINATION_GESTURE_MODE_VIEW = "gesture"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTemperatureDefinitionsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a SUCCESS emission is acted on; the double-bang operators make null data or JSON
        // that Gson cannot read throw instead of being skipped.
        val result = viewModel.getShadow(args.clientId)
        result.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                val vakShadowResponse: VakShadowResponse = Gson().fromJson<VakShadowResponse>(
                    it.data!!,
                    object : TypeToken<VakShadowResponse>() {}.type
                )!!

                // A missing reported section gives null, which is never equal to the SIMPLE name,
                // so the tips stay hidden.
                val isGestureModeSimple =
                    vakShadowResponse.state.reported?.gestureMode == GestureModeSelection.SIMPLE.toString()

                val isHandleFreeFaucet =
                    vakShadowResponse.state.isHandlelessFaucet

                updateUI(isGestureModeSimple, isHandleFreeFaucet)

            }
        }
        setDeviceName()
        initSlider()
        setSliderListener()

        setupLabelOnChip()
        handleClickActions()
        handleWarm()
        viewModel.forceToInitializeViewModel()
        // Listens for results under all three keys, not only args.key, so any returned result
        // opens the modal.
        configNavResults()
        binding.layoutTemperatureDefinition.tvTryTemperature.text =
            Html.fromHtml(getString(R.string.try_temperature))
    }

    private fun handleClickActions() {
        handleChipClickListener()
        handleSaveClickListener()
        handleTryTemperatureClickListener()
    }

    private fun handleWarm() {
        // The chip jumps to the coldest or hottest end of the slider, and the warm preset has no
        // such end, so the chip is hidden for it.
        binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.isVisible =
            args.key != "warm"
    }

    private fun configNavResults() {
        configModalWhenNavigatingBackFromMqttScreen("cold")
        configModalWhenNavigatingBackFromMqttScreen("hot")
        configModalWhenNavigatingBackFromMqttScreen("warm")
    }

    private fun handleSaveClickListener() {
        binding.btnSave.setOnClickListener {
            lifecycleScope.launch {
                // Passing true makes a successful save navigate back up; the modal's choices pass
                // false and stay on this screen.
                invokesApi(currentTemperatureOnSlider(), true)
            }
        }
    }

    private fun handleTryTemperatureClickListener() {
        Timber.d("clientId => ${args.clientId} (handleTryTemperatureClickListener")
        binding.layoutTemperatureDefinition.tvTryTemperature.setOnClickListener {
            lifecycleScope.launch {
                // The value is sent as text, so it may be "coldest", "hottest" or a Celsius number
                // such as "37.5".
                navigateToMqttFragment(args.clientId, currentTemperatureOnSlider().toString(), args.key)
            }
        }
    }

    private fun updateUI(
        isGestureModeSimple: Boolean = false,
        isHandleFreeFaucet: Boolean = false
    ) {
        // The tip text depends on whether the shadow reports a handleless faucet; the
        // motion-control button is shown either way.
        if (isGestureModeSimple) {
            if (isHandleFreeFaucet) {
                binding.tvGestureModeTips.isVisible = true
                binding.tvGestureModeTips.text =
                    Html.fromHtml(getString(R.string.motion_control_tip_handleless))
            } else {
                binding.tvGestureModeTips.isVisible = true
                binding.tvGestureModeTips.text =
                    Html.fromHtml(getString(R.string.motion_control_tip_handled))
            }

            binding.btnMotionControl.isVisible = true
            binding.btnMotionControl.setOnClickListener {
                val clientId = args.clientId

                // Opens the device screen at its gesture view, passing the nickname loaded so far.
                val action =
                    TemperatureDefinitionsFragmentDirections.actionTemperatureDefinitionsFragmentToVakFragment(
                        deviceName,
                        clientId,
                        DESTINATION_GESTURE_MODE_VIEW
                    )
                findNavController().navigate(action)
            }
        } else {
            binding.tvGestureModeTips.isVisible = false
            binding.btnMotionControl.isVisible = false
        }
    }

    private fun setDeviceName() {
        lifecycleScope.launch {
            val device = viewModel.getDevice(args.clientId)
            device.observe(viewLifecycleOwner) {
                if (it.status == Status.SUCCESS) {
                    deviceName = it.data?.nickname.orEmpty()
                }
            }
        }
    }

    private fun configModalWhenNavigatingBackFromMqttScreen(key: String) {
        // The callback gets the Double stored under key for this destination's back-stack entry.
        getNavigationResult<Double>(R.id.temperatureDefinitionsFragment, key) { temp ->
            showResultModal(temp, key)
        }
    }

    /**
     * Resends the whole set of presets, replacing only the slot named by args.key; any key other
     * than cold or hot fills the warm slot. For example, with key "cold" and temperature 10.0, hot
     * and warm stay as passed in and cold becomes "10.0". temperature is Any so it can also be the
     * "coldest" or "hottest" marker.
     */
    internal fun invokesApi(
        temperature: Any,
        shouldGoBackToSettingScreen: Boolean = false
    ) {
        val temperatureDefinitions = args.temperatureDefinitions

        when {
            args.key == "cold" ->
                updateTemperatureDefinitions(
                    temperatureDefinitions.hot,
                    temperatureDefinitions.warm,
                    temperature.toString(),
                    shouldGoBackToSettingScreen
                )

            args.key == "hot" ->
                updateTemperatureDefinitions(
                    temperature.toString(),
                    temperatureDefinitions.warm,
                    temperatureDefinitions.cold,
                    shouldGoBackToSettingScreen
                )

            else ->
                updateTemperatureDefinitions(
                    temperatureDefinitions.hot,
                    temperature.toString(),
                    temperatureDefinitions.cold,
                    shouldGoBackToSettingScreen
                )
        }
    }

    internal fun navigateToMqttFragment(clientId: String, temperature: String, key: String) {
        val action =
            TemperatureDefinitionsFragmentDirections.actionTemperatureDefinitionsFragmentToTemperatureMqttFragment(
                clientId,
                temperature,
                key,
                nickname = deviceName
            )
        findNavController().navigate(action)
    }

    /**
     * Returns a marker string at either end of the slider and a Celsius number otherwise. For
     * example, on a metric 5 to 49 range, a slider at 49 gives "hottest" rather than 49.0, and
     * 37.456 gives 37.46.
     */
    internal suspend fun currentTemperatureOnSlider(): Any {
        // Imperial slider values are converted to Celsius
        return if (isImperial()) {
            binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble().toCelsius().round(2)
        } else {
            binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble().round(2)
        }.let {
            // The end test uses the raw slider value, not the converted one, so it works the same
            // in both units.
            if (binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble() == binding.layoutTemperatureDefinition.sliderTemperature.valueFrom.toDouble()) {
                "coldest"
            } else if (binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble() == binding.layoutTemperatureDefinition.sliderTemperature.valueTo.toDouble()) {
                "hottest"
            } else {
                it
            }
        }
    }

    private fun initSlider() {
        lifecycleScope.launch {
            // The range must be set before the label, because the label compares the slider value
            // with valueFrom and valueTo.
            setSliderTemperatureRange(getTemperature())
            setDefaultTemperatureLabel()
            setupLabelFormatter(isImperial())
        }
    }

    /**
     * The stored preset is a string that is either a Celsius number or one of the markers
     * "coldest" and "hottest".
     */
    private fun getTemperature(): String = when {
        args.key == "cold" -> args.temperatureDefinitions.cold
        args.key == "hot" -> args.temperatureDefinitions.hot
        else -> args.temperatureDefinitions.warm
    }

    /**
     * The default argument reads the slider when the call happens; the change listener passes the
     * new value explicitly instead.
     */
    internal suspend fun setDefaultTemperatureLabel(value: Double = binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble()) {
        binding.layoutTemperatureDefinition.tvTemperature.text = when {
            value == binding.layoutTemperatureDefinition.sliderTemperature.valueFrom.toDouble() ->
                getString(R.string.coldest)

            value == binding.layoutTemperatureDefinition.sliderTemperature.valueTo.toDouble() ->
                getString(R.string.hottest)

            else ->
                formatTemperature(value)
        }
    }

    private fun setupLabelFormatter(isImperialTemperature: Boolean) {
        // isImperialTemperature is captured once, so a unit change made later only shows after the
        // formatter is set up again.
        binding.layoutTemperatureDefinition.sliderTemperature.setLabelFormatter {
            return@setLabelFormatter when {
                it == binding.layoutTemperatureDefinition.sliderTemperature.valueTo ->
                    getString(R.string.hottest)

                it == binding.layoutTemperatureDefinition.sliderTemperature.valueFrom ->
                    getString(R.string.coldest)

                isImperialTemperature ->
                    getString(R.string.fahrenheit_with_degree_symbol, it.roundToInt().toString())

                else ->
                    getString(R.string.celsius_with_degree_symbol, it.roundToInt().toString())
            }
        }
    }

    private fun handleChipClickListener() {
        binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.setOnClickListener {
            lifecycleScope.launch {
                // Only the first two parts of the Triple, min and max, are used here.
                val (min, max) = getMinMaxImperialValues()
                binding.layoutTemperatureDefinition.sliderTemperature.value =
                    if (args.key == "hot") max.toFloat() else min.toFloat()
            }
        }
    }

    private fun setupLabelOnChip() {
        when (args.key) {
            "hot" -> binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.text =
                getString(R.string.hottest)
            "cold" -> binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.text =
                getString(R.string.coldest)
            else -> binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.text =
                getString(R.string.warm)
        }
    }

    private fun setSliderListener() {
        binding.layoutTemperatureDefinition.sliderTemperature.addOnChangeListener { slider, value, fromUser ->
            lifecycleScope.launch {
                setDefaultTemperatureLabel(value.toDouble())
            }
        }
    }

    /**
     * Any unit other than "metric" gets the Fahrenheit range. The third value says whether that
     * imperial range was chosen.
     */
    internal suspend fun getMinMaxImperialValues(): Triple<Double, Double, Boolean> =
        if (dataStore.getUnit() == "metric") {
            Triple(5.0, 49.0, false)
        } else {
            Triple(40.0, 120.0, true)
        }

    // The actual temperature must begin within our upper and lower bound
    // which would be 120(imperial)/49(metric) - 40(imperial)/5(metric)
    private suspend fun setSliderTemperatureRange(initialValue: String) {
        // These values come back as Doubles, even though the names say Float.
        val (fromFloat, toFloat) = getMinMaxImperialValues()

        val temperature = when (initialValue.lowercase()) {
            "coldest" ->
                getMinMaxImperialValues().first.toFloat()

            "hottest" ->
                getMinMaxImperialValues().second.toFloat()

            else -> handleUpperAndLowerBoundTemperature(
                if (!isImperial()) {
                    // Metric values are rounded to a whole degree, so a stored "37.6" puts the
                    // slider at 38.
                    getTemperature().toFloat().roundToInt().toFloat()
                } else {
                    // Imperial values are not rounded after conversion; the label formatter rounds
                    // only what it displays.
                    getTemperature().toDouble().toFahrenheit().toFloat()
                }
            )
        }

        binding.layoutTemperatureDefinition.sliderTemperature.apply {
            // value is assigned only when it lies inside the range, and it is assigned before
            // valueFrom and valueTo are set.
            if (temperature.toDouble() in fromFloat..toFloat) {
                value = temperature
            }
            valueFrom = fromFloat.toFloat()
            valueTo = toFloat.toFloat()
        }
    }

    /**
     * The parameter order is hot, warm, cold, while TemperatureDefinitions takes cold, warm, hot;
     * the call below reorders them.
     */
    private fun updateTemperatureDefinitions(
        hotTemp: String, warmTemp: String,
        coldTemp: String, shouldGoBackToSettingScreen: Boolean = true
    ) {
        // Each call observes a new LiveData, so a second save adds a second observer tied to the
        // view lifecycle.
        viewModel.updateUser(
            TemperatureDefinitions(coldTemp, warmTemp, hotTemp)
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingView()
                    if (shouldGoBackToSettingScreen) {
                        findNavController().navigateUp()
                    }
                }

                Status.ERROR -> {
                    hideLoadingView()
                    showErrorView()
                }

                else -> showLoadingView()
            }
        }
    }

    internal suspend fun isImperial(): Boolean =
        dataStore.getUnit() == "imperial"


    internal fun showErrorView() {
        defaultSnackbar(
            getString(R.string.error_saving_temperature),
            requireView(),
            binding.btnSave
        )
    }

    /**
     * Undoes showLoadingView: it puts back the save label and re-enables the button.
     */
    internal fun hideLoadingView() {
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(R.string.action_save)
        binding.progress.isVisible = false
    }

    /**
     * The button text is cleared so the progress indicator can stand in for it while the request
     * runs.
     */
    internal fun showLoadingView() {
        binding.btnSave.isEnabled = false
        binding.progress.isEnabled = false
        binding.btnSave.text = null
        binding.progress.isVisible = true
    }

    /**
     * Any key other than cold or hot is described as warm, matching invokesApi.
     */
    private fun temperatureToDisplayInDialog(key: String): String = when (key) {
        "cold" -> {
            getString(R.string.cold).lowercase()
        }
        "hot" -> {
            getString(R.string.hot).lowercase()
        }
        else -> {
            getString(R.string.warm).lowercase()
        }
    }

    private fun showResultModal(temperature: Double, key: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The returned value is Celsius; it is converted only for display, so the string shown
            // is in the user's unit.
            val result = formatTemperature(if (isImperial()) temperature.toFahrenheit() else temperature)
            // This is the slider's current label, for example "Hottest" or "38°C", reused as the
            // text of the keep-current button.
            val currentTemperature = binding.layoutTemperatureDefinition.tvTemperature.text.toString()
            displayBottomSheet(result, key, temperature, currentTemperature)
        }
    }

    // Keeps the temperature within the 5 - 49 bounds
    private suspend fun lowerAndUpperBoundTemperature(temperature: Double): Int {
        return when {
            !isImperial() && temperature < 5 -> 5.0
            temperature > 49 -> 49.0
            isImperial() && temperature < 5 -> 4.44
            else -> temperature
        }.toInt()
    }

    private suspend fun temperatureOnSlider(): Double {
        // Imperial slider values are converted to Celsius
        val temperature = if (isImperial()) {
            binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble().toCelsius().round(2)
        } else {
            binding.layoutTemperatureDefinition.sliderTemperature.value.toDouble().round(2)
        }
        return temperature
    }

    internal fun displayBottomSheet(
        result: String,
        key: String,
        temperature: Double,
        currentTemperature: String
    ) {
        // The returned temperature is written into the message twice, in the first and third
        // arguments.
        val moenBottomSheet = MoenBottomSheetDialogFragment
            .Builder(TYPE.V2)
            .title(getString(R.string.update_temperature_title))
            .displayCloseButton(true)
            .message(
                SpannableString.valueOf(
                    getString(
                        R.string.update_temperature_message,
                        result,
                        temperatureToDisplayInDialog(key),
                        result
                    ).toHtml()
                )
            )
            .primary(
                getString(R.string.no_update, currentTemperature)
            ) {
                // Keeping the current value saves the slider's reading, converted and marked the
                // same way as the save button, but stays on this screen.
                lifecycleScope.launch {
                    invokesApi(currentTemperatureOnSlider())
                }
            }
            .secondary(
                getString(R.string.yes_update, result)
            ) {
                // Accepting saves the returned Celsius Double, so its toString, such as "37.5",
                // becomes the stored preset.
                invokesApi(temperature)
            }.build()
        // The sheet is shown on the activity's fragment manager under the tag "result-modal".
        moenBottomSheet.show(requireActivity().supportFragmentManager, "result-modal")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The value is only rounded, not converted, so callers must pass it already in the display
     * unit; for example 37.78 becomes "38" in the Celsius string.
     */
    private suspend fun formatTemperature(temperature: Double): String {
        return if (dataStore.getUnit() == "imperial") {
            getString(R.string.fahrenheit_with_degree_symbol, temperature.roundToInt().toString())
        } else {
            getString(R.string.celsius_with_degree_symbol, temperature.roundToInt().toString())
        }
    }

    /**
     * Clamps a slider value into the unit's range. For example, on a metric range 3 becomes 5 and
     * 60 becomes 49; on the imperial range a converted 122 becomes 120.
     */
    private suspend fun handleUpperAndLowerBoundTemperature(current: Float): Float {
        val (fromFloat, toFloat) = getMinMaxImperialValues()
        return when {
            current > toFloat -> {
                toFloat.toFloat()
            }
            current < fromFloat -> {
                fromFloat.toFloat()
            }
            else -> {
                current
            }
        }
    }
}
