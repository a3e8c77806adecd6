/*
 * Lets the user pick a location's upper (safety) temperature limit on a slider and save it through
 * MyHomeViewModel. The slider works in Fahrenheit (80–120) or Celsius (27–49), depending on the
 * unit stored in the DataStore, but every saved or compared limit is in Celsius. A device shadow
 * fetched by clientId decides whether gesture-mode tips and a motion-control button are shown.
 * Tapping "try temperature" opens the MQTT screen, whose result comes back under
 * "safety-limit-temp-result". That result is either saved straight away or, if it is far from the
 * slider value, confirmed first in a bottom sheet.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.extensions.toHtml
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.databinding.FragmentTemperatureDefinitionsBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class TemperatureUpperLimitFragment : Hilt_TemperatureUpperLimitFragment() {
    private var _binding: FragmentTemperatureDefinitionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>
    internal val args: TemperatureUpperLimitFragmentArgs by navArgs()
    private val viewModel: MyHomeViewModel by viewModels()
    private val temperatureDefinitionsViewModel: TemperatureDefinitionsViewModel by viewModels()
    /**
     * Stays empty until the devices list loads, so navigating before then passes an empty
     * nickname.
     */
    internal var deviceName = ""

    companion object {
        private const val DESTINATION_SETTINGS = "settings"
        private const val DESTINATION_GESTURE_MODE_VIEW = "gesture"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentTemperatureDefinitionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        temperatureDefinitionsViewModel.getShadow(args.clientId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Relies on data being non-null whenever status is SUCCESS.
                    val response: VakShadowResponse = Gson().fromJson(it.data!!, object : TypeToken<VakShadowResponse>() {}.type)
                    updateUI(
                        isGestureModeSimple = response.state.reported?.gestureMode == GestureModeSelection.SIMPLE.toString(),
                        isHandleFreeFaucet = response.state.isHandlelessFaucet,
                    )
                }

                // Loading and error leave the gesture tips and button as the layout declares them.
                Status.LOADING -> Unit
                Status.ERROR -> Unit
            }
        }
        setDeviceName()
        initSlider()
        setSliderListener()
        lifecycleScope.launch {
            // Re-runs each time the lifecycle reaches CREATED; handleUpperLimitScreen only
            // reapplies the same view state, so repeats change nothing.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                handleUpperLimitScreen()
            }
        }

        // Receives the Celsius temperature sent back by the MQTT screen, which gets this key in
        // navigateToMqttFragment.
        getNavigationResult(R.id.temperatureUpperLimitFragment, "safety-limit-temp-result") { temperature: Double ->
            Timber.d("showResultModal called... (TemperatureUpperLimitFragment)")
            showResultModal(temperature)
        }

        observersTheLocation()

        binding.btnSave.setOnClickListener {
            lifecycleScope.launch { updateLocationSafetyLimit(currentTemperatureOnSlider()) }
        }

        binding.layoutTemperatureDefinition.tvTryTemperature.setOnClickListener {
            lifecycleScope.launch { navigateToMqttFragment(args.clientId, currentTemperatureOnSlider().toString()) }
        }

        binding.layoutTemperatureDefinition.tvTryTemperature.text = Html.fromHtml(getString(R.string.try_temperature))
    }

    private fun observersTheLocation() {
        // Every DataStore emission is switched onto viewModel.location. Each location value then
        // registers a "safety-limit-temp" result listener that saves the temperature and pops back
        // to settings.
        dataStore.data.map { it.toString() }.asLiveData().switchMap {
            viewModel.location
        }.observe(viewLifecycleOwner) {
            getNavigationResult(R.id.temperatureUpperLimitFragment, "safety-limit-temp") { temperature: Double ->
                invokesApi(temperature)
            }
        }
    }

    /**
     * Tips and the motion-control button appear only for SIMPLE gesture mode. Example: simple mode
     * on a handleless faucet shows the handleless tip text; any other mode hides both views.
     */
    private fun updateUI(isGestureModeSimple: Boolean = false, isHandleFreeFaucet: Boolean = false) {
        if (isGestureModeSimple) {
            if (isHandleFreeFaucet) {
                binding.tvGestureModeTips.visibility = View.VISIBLE
                binding.tvGestureModeTips.text = Html.fromHtml(getString(R.string.motion_control_tip_handleless))
            } else {
                binding.tvGestureModeTips.visibility = View.VISIBLE
                binding.tvGestureModeTips.text = Html.fromHtml(getString(R.string.motion_control_tip_handled))
            }

            binding.btnMotionControl.visibility = View.VISIBLE
            binding.btnMotionControl.setOnClickListener {
                // Sends the gesture destination so the next screen opens its gesture-mode view for
                // this device.
                val action = TemperatureUpperLimitFragmentDirections.actionTemperatureUpperLimitFragmentToVakFragment(deviceName, args.clientId, DESTINATION_GESTURE_MODE_VIEW)
                findNavController().navigate(action)
            }
        } else {
            binding.tvGestureModeTips.visibility = View.GONE
            binding.btnMotionControl.visibility = View.GONE
        }
    }

    private fun setDeviceName() {
        lifecycleScope.launch {
            viewModel.devices.observe(viewLifecycleOwner) { resource ->
                if (resource.status == Status.SUCCESS) {
                    // Picks the nickname of the device whose clientId matches the argument, or an
                    // empty string when none matches.
                    deviceName = resource.data?.firstOrNull { it.clientId == args.clientId }?.nickname.orEmpty()
                }
            }
        }
    }

    internal fun invokesApi(temperature: Double, shouldGoBackToSettingScreen: Boolean = true) {
        lifecycleScope.launch {
            updateLocationSafetyLimit(temperature, shouldGoBackToSettingScreen)
        }
    }

    internal fun navigateToMqttFragment(
        clientId: String,
        temperature: String,
    ) {
        val action = TemperatureUpperLimitFragmentDirections.actionTemperatureUpperLimitFragmentToTemperatureMqttFragment(
            clientId = clientId,
            temperature = temperature,
            key = "safety-limit-temp-result",
            nickname = deviceName,
        )
        findNavController().navigate(action)
    }

    /**
     * Truncates the slider value to a whole number, then converts it to Celsius for imperial
     * users. The caller therefore always receives Celsius; for example, a slider at 104.7 °F gives
     * 104.0.toCelsius().
     */
    internal suspend fun currentTemperatureOnSlider(): Double {
        return when (isImperial()) {
            true -> binding.layoutTemperatureDefinition.sliderTemperature.value.toInt().toDouble().toCelsius()
            else -> binding.layoutTemperatureDefinition.sliderTemperature.value.toInt().toDouble()
        }
    }

    private fun initSlider() {
        lifecycleScope.launch {
            // args.temperature is in Celsius. Imperial converts it to Fahrenheit without rounding,
            // while metric rounds to the nearest degree; either value is then clamped to the
            // unit's slider range.
            val safeLimitTempValue = when (isImperial()) {
                true -> handleUpperAndLowerBoundTemperature(args.temperature.toDouble().toFahrenheit().toFloat())
                else -> handleUpperAndLowerBoundTemperature(args.temperature.roundToInt().toFloat())
            }
            setSliderTemperatureRange(safeLimitTempValue)
            setDefaultTemperatureLabel(safeLimitTempValue.toDouble())
            setupLabelFormatter(isImperial())
        }
    }

    /**
     * Clamps to the current unit's bounds. Example: in imperial, 130 °F becomes 120, 70 °F becomes
     * 80, and 95 °F is kept.
     */
    private suspend fun handleUpperAndLowerBoundTemperature(current: Float): Float {
        val (minValue, maxValue, _) = getMinMaxImperialValues()
        var temp = current
        if (current > maxValue) {
            temp = maxValue.toFloat()
        } else if (current < minValue) {
            temp = minValue.toFloat()
        }
        return temp
    }

    /**
     * Shows the whole-number part of the value with the unit symbol. The default reads the
     * slider's current position.
     */
    internal suspend fun setDefaultTemperatureLabel(
        value: Double = binding.layoutTemperatureDefinition.sliderTemperature.value.toInt()
            .toDouble()
    ) {
        binding.layoutTemperatureDefinition.tvTemperature.apply {
            text = if (isImperial()) {
                getString(R.string.fahrenheit_with_degree_symbol, value.toInt().toString())
            } else {
                getString(R.string.celsius_with_degree_symbol, value.toInt().toString())
            }
        }
    }

    private fun setupLabelFormatter(isImperialTemperature: Boolean) {
        binding.layoutTemperatureDefinition.sliderTemperature.setLabelFormatter { value: Float ->
            if (isImperialTemperature) {
                getString(R.string.fahrenheit_with_degree_symbol, value.toInt().toString())
            } else {
                getString(R.string.celsius_with_degree_symbol, value.toInt().toString())
            }
        }
    }

    private fun setSliderListener() {
        // Runs in a coroutine because choosing the unit symbol needs a suspending DataStore read.
        binding.layoutTemperatureDefinition.sliderTemperature.addOnChangeListener { _, value, _ ->
            lifecycleScope.launch {
                setDefaultTemperatureLabel(value.toDouble())
            }
        }
    }

    private fun setupDescription() {
        binding.tvDescription.text = getString(R.string.temperature_limit_description)
        binding.tvDescription.visibility = View.VISIBLE
    }

    /**
     * Bounds are in the slider's display unit, so imperial and metric use different numbers.
     */
    private suspend fun getMinMaxImperialValues(): Triple<Double, Double, Boolean> {
        return if (dataStore.getUnit() == "imperial") {
            Triple(80.0, 120.0, true)
        } else {
            Triple(27.0, 49.0, false)
        }
    }

    internal fun handleUpperLimitScreen() {
        setupDescription()
        binding.layoutTemperatureDefinition.chipTemperatureDefinitionType.isVisible = false
    }

    /**
     * initialValue was already clamped by handleUpperAndLowerBoundTemperature, so it lies inside
     * the range set just before it.
     */
    private suspend fun setSliderTemperatureRange(initialValue: Float) {
        getMinMaxImperialValues().let { (minValue, maxValue, _) ->
            binding.layoutTemperatureDefinition.sliderTemperature.apply {
                valueFrom = minValue.toFloat()
                valueTo = maxValue.toFloat()
                value = initialValue
            }
        }
    }

    /**
     * Does nothing while location is still null. Otherwise it writes the Celsius limit onto the
     * current location object and observes the update. Success pops back only when
     * shouldGoBackToSettingScreen is true; an error restores the button and shows a snackbar.
     */
    private fun updateLocationSafetyLimit(limit: Double, shouldGoBackToSettingScreen: Boolean = true) {
        val location = viewModel.location.value ?: return
        location.safetyLimitTemp = limit
        viewModel.updateLocation(location).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showLoadingView()
                Status.SUCCESS -> {
                    hideLoadingView()
                    if (shouldGoBackToSettingScreen) {
                        findNavController().popBackStack()
                    }
                }

                Status.ERROR -> {
                    hideLoadingView()
                    showErrorView()
                }
            }
        }
    }

    private suspend fun isImperial() = dataStore.getUnit() == "imperial"

    internal fun showErrorView() {
        val message = getString(R.string.error_saving_temperature)
        // The snackbar is anchored to the save button.
        defaultSnackbar(
            message,
            requireView(),
            binding.btnSave,
        )
    }

    internal fun hideLoadingView() {
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(R.string.action_save)
        binding.progress.visibility = View.GONE
    }

    internal fun showLoadingView() {
        binding.btnSave.isEnabled = false
        binding.progress.isEnabled = false
        // Clears the label so the progress indicator is shown in its place; hideLoadingView
        // restores the text.
        binding.btnSave.text = null
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * temperature is the Celsius result from the MQTT screen.
     */
    private fun showResultModal(temperature: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Clamps to the Celsius range 27–49 before any formatting.
            val desiredTemp = manipulatesTemperatureToNotGoOverTheSliderRange(temperature)
            val formatTemp = { temp: Double, isImperial: Boolean ->
                if (isImperial) {
                    getString(R.string.fahrenheit_with_degree_symbol, temp.toFahrenheit().toInt().toString())
                } else {
                    getString(R.string.celsius_with_degree_symbol, temp.toInt().toString())
                }
            }
            val desiredTemperature = formatTemp(desiredTemp, isImperial())

            val currentTemperature = when (isImperial()) {
                // Imperial truncates the slider value, while metric rounds it, matching how
                // initSlider placed it.
                true -> getString(R.string.fahrenheit_with_degree_symbol, binding.layoutTemperatureDefinition.sliderTemperature.value.toInt().toString())
                else -> getString(R.string.celsius_with_degree_symbol, binding.layoutTemperatureDefinition.sliderTemperature.value.roundToInt().toString())
            }
            // Example: a result of 45.0 with the slider at 38 °C gives |45 − 38| = 7, which
            // exceeds 4, so the bottom sheet opens. A result of 40.0 gives 2, so the slider value
            // is saved and the screen stays open.
            val maxTemp = lowerAndUpperBoundTemperature(temperature)
            // Ask before saving when the result differs from the slider value by more than 4 degrees
            if (abs(maxTemp - (currentTemperatureOnSlider().toInt())) > 4) {
                displayBottomSheet(desiredTemperature, desiredTemp, currentTemperature)
            } else {
                invokesApi(currentTemperatureOnSlider(), false)
            }
        }
    }

    /**
     * Clamps the Celsius result to whole degrees for the comparison in showResultModal. Below 27,
     * metric gives 27 but imperial gives 26.66, truncated to 26. Above 49, both give 49. Example:
     * 52.3 gives 49 and 33.8 gives 33.
     */
    private suspend fun lowerAndUpperBoundTemperature(temperature: Double): Int {
        return when {
            !isImperial() && temperature < 27 -> 27
            isImperial() && temperature < 27 -> 26.66
            temperature > 49 -> 49
            else -> temperature
        }.toInt()
    }

    private fun displayBottomSheet(
        result: String,
        temperature: Double,
        currentTemperature: String,
    ) {
        // The message repeats the proposed temperature twice around the lowercased limit title.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.update_temperature_title))
            .displayCloseButton(true)
            .message(
                SpannableString.valueOf(
                    getString(
                        R.string.update_temperature_message,
                        result,
                        getString(R.string.temperature_limit_title).lowercase(),
                        result,
                    ).toHtml(),
                ),
            )
            .primary(getString(R.string.no_update, currentTemperature)) {
                lifecycleScope.launch {
                    invokesApi(currentTemperatureOnSlider(), false)
                }
            }
            .secondary(getString(R.string.yes_update, result)) {
                // "Yes" saves the clamped result and, through the default flag, returns to
                // settings on success.
                invokesApi(temperature)
            }
            .build()
            .show(requireActivity().supportFragmentManager, "result-modal")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later binding access fail fast instead of touching a
        // destroyed view.
        _binding = null
    }

    /**
     * Bounds match the Celsius slider range because the incoming temperature is Celsius even for
     * imperial users. Example: 51.0 becomes 49.0.
     */
    private fun manipulatesTemperatureToNotGoOverTheSliderRange(temperature: Double): Double {
        return when {
            temperature < 27.0 -> 27.0
            temperature > 49.0 -> 49.0
            else -> temperature
        }
    }
}
