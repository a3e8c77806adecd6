/*
 * A provisioning screen where the user sets alert thresholds for humidity, room temperature and
 * low battery, with a switch that shows or hides them. On view creation it applies the navigation
 * arguments to the chrome, wires the switch and stepper buttons, observes the view model's device,
 * and only then asks for that device by serial number. Each device received fills the sliders.
 * Releasing a slider writes the new bounds into that device's threshold objects in place and sends
 * the whole device back through the view model. Depending on the arguments, leaving either pops
 * back to settings or unwinds the provisioning graph.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.databinding.FragmentFloCustomAlertBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FloCustomAlertFragment : Hilt_FloCustomAlertFragment() {

    private var _binding: FragmentFloCustomAlertBinding? = null
    /**
     * Only valid once onCreateView has inflated the layout; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the prov_flo_nav graph, so every fragment in that graph gets the same instance,
     * along with its device, nickname and toggle state.
     */
    internal val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }
    private val args: FloCustomAlertFragmentArgs by navArgs()

    /**
     * Created enabled, so it takes over the system back press as soon as it is registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            callBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner ties the callback to this fragment's lifecycle, so it only
        // handles back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloCustomAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()
        setupListeners()

        // The observer is registered before the fetch below, so the device that the fetch
        // publishes reaches setupCustomAlertSettingsUI.
        floProvViewModel.device.observe(viewLifecycleOwner) { device ->
            setupCustomAlertSettingsUI(device)
        }

        floProvViewModel.getFloDevice(args.serialNumber)
    }

    /**
     * Opened from settings, back returns one screen; during provisioning, back finishes the flow
     * in the same way as the Finish button.
     */
    private fun callBackStack() {
        if (args.isFromSettings) {
            findNavController().popBackStack()
        } else {
            goToHomeScreen()
        }
    }

    private fun uiInitialization() {
        // The close icon only replaces the toolbar icon in the provisioning flow; the as? cast
        // leaves the icon alone if the activity has no MaterialToolbar with that id.
        if (!args.isFromSettings) {
            (requireActivity().findViewById<View>(R.id.toolbar) as? MaterialToolbar)?.navigationIcon =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close)
        }
        binding.layoutStepper.btnNext.text = getString(R.string.smart_home_finish)

        // The stepper is hidden when opened from settings; its back button is shown only when the
        // user arrived from the auto shutoff step.
        binding.flStepperContainer.visibility = if (!args.isFromSettings) View.VISIBLE else View.GONE
        binding.layoutStepper.btnBack.visibility =
            if (args.isFromAutoShutoff) View.VISIBLE else View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // A null stored state counts as enabled.
            binding.swCustomAlert.isChecked = floProvViewModel.getCustomAlertToggleState() ?: true
        }
        // Uses the switch as it is when this line runs. If the read above suspends, it resumes
        // after setupListeners, and its assignment then goes through the checked-change listener,
        // which sets visibility again and stores the value.
        binding.llAlerts.visibility = if (binding.swCustomAlert.isChecked) View.VISIBLE else View.GONE
    }

    private fun setupListeners() = with(binding) {
        // Each toggle shows or hides the threshold panel and saves the new state through the view
        // model.
        swCustomAlert.setOnCheckedChangeListener { _, isChecked ->
            llAlerts.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewLifecycleOwner.lifecycleScope.launch {
                floProvViewModel.setCustomAlertToggleState(isChecked)
            }
        }
        layoutStepper.btnNext.setOnClickListener {
            goToHomeScreen()
        }
        layoutStepper.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Every bound has a fallback for a missing threshold: 0–100 % for humidity, -18–60 °C or 0–140
     * °F for temperature, and 20 % for the battery level.
     */
    private fun setupCustomAlertSettingsUI(device: FloDevice) = with(binding) {
        val isMetric = floProvViewModel.isMetric()

        // Humidity
        val humidity = device.hardwareThresholds?.humidity
        slHumidity.values =
            listOf(humidity?.okMin?.toFloat() ?: 0f, humidity?.okMax?.toFloat() ?: 100f)
        slHumidity.valueFrom = humidity?.minValue?.toFloat() ?: 0f
        slHumidity.valueTo = humidity?.maxValue?.toFloat() ?: 100f
        titleHumidityLow.text = getString(R.string.param_percent, humidity?.minValue ?: 0)
        titleHumidityHigh.text = getString(R.string.param_percent, humidity?.maxValue ?: 100)
        // The low label is a bare number and the high label is formatted as a percent; for
        // example, okMin 30.4 shows "30".
        tvHumidityLow.text = (humidity?.okMin?.roundToInt() ?: 0).toString()
        tvHumidityHigh.text =
            getString(R.string.param_percent, humidity?.okMax?.roundToInt() ?: 100)
        slHumidity.addOnChangeListener { slider, _, _ ->
            tvHumidityLow.text = slider.values.first().roundToInt().toString()
            tvHumidityHigh.text = getString(R.string.param_percent, slider.values.last().roundToInt())
        }
        slHumidity.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            // The new bounds are written into the device's humidity threshold itself. If that
            // threshold is null nothing changes, but the device is still sent.
            override fun onStopTrackingTouch(slider: RangeSlider) {
                humidity?.okMin = slider.values.first().toDouble()
                humidity?.okMax = slider.values.last().toDouble()

                updateDeviceSettings(device)
            }
        })

        // Room Temperature
        val tempF = device.hardwareThresholds?.tempF
        val tempC: FloDevice.HardwareThreshold? = device.hardwareThresholds?.tempC
        // In metric the sliders show a converted copy, so edits must go back to tempF and tempC,
        // not to temp.
        val temp = if (isMetric) tempF?.toCelsius() else tempF
        val minTempValue = if (isMetric) -18f else 0f
        val maxTempValue = if (isMetric) 60f else 140f
        slRoomTemperature.values =
            listOf(temp?.okMin?.toFloat() ?: minTempValue, temp?.okMax?.toFloat() ?: maxTempValue)
        slRoomTemperature.valueFrom = temp?.minValue?.toFloat() ?: minTempValue
        slRoomTemperature.valueTo = temp?.maxValue?.toFloat() ?: maxTempValue
        val unitFormat = if (isMetric) R.string.param_temp_c else R.string.param_temp_f
        titleRoomTempLow.text = getString(unitFormat, temp?.minValue ?: minTempValue)
        titleRoomTempHigh.text = getString(unitFormat, temp?.maxValue ?: maxTempValue)
        tvTempLow.text = (temp?.okMin?.roundToInt() ?: minTempValue).toString()
        tvTempHigh.text = getString(unitFormat, temp?.okMax?.roundToInt() ?: maxTempValue)
        slRoomTemperature.addOnChangeListener { slider, _, _ ->
            tvTempLow.text = slider.values.first().roundToInt().toString()
            tvTempHigh.text = getString(unitFormat, slider.values.last().roundToInt())
        }
        slRoomTemperature.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            override fun onStopTrackingTouch(slider: RangeSlider) {
                // tempF keeps Fahrenheit whatever the display unit, so in metric the slider's
                // Celsius values pass through toFahrenheit first.
                val okMinF = if (isMetric) slider.values.first().toDouble().toFahrenheit().toDouble()
                    else slider.values.first().toDouble()
                val okMaxF = if (isMetric) slider.values.last().toDouble().toFahrenheit().toDouble()
                    else slider.values.last().toDouble()
                tempF?.okMin = okMinF
                tempF?.okMax = okMaxF

                // tempC only gets the raw slider values in metric; in imperial it keeps whatever
                // it held before.
                if (isMetric) {
                    tempC?.okMin = slider.values.first().toDouble()
                    tempC?.okMax = slider.values.last().toDouble()
                }

                updateDeviceSettings(device)
            }
        })

        // Low Battery
        val battery = device.hardwareThresholds?.battery
        slBattery.valueFrom = battery?.minValue?.toFloat() ?: 0f
        slBattery.valueTo = battery?.maxValue?.toFloat() ?: 100f
        titleLowBatteryLow.text = getString(R.string.param_percent, battery?.minValue ?: 0)
        titleLowBatteryHigh.text = getString(R.string.param_percent, battery?.maxValue ?: 100)
        // Battery has a single lower bound, so a plain Slider is used and only okMin is read and
        // written.
        slBattery.value = battery?.okMin?.toFloat() ?: 20f
        tvBatteryLow.text =
            getString(R.string.param_percent, battery?.okMin?.roundToInt() ?: 20)
        slBattery.addOnChangeListener { _, value, _ ->
            tvBatteryLow.text = getString(R.string.param_percent, value.roundToInt())
        }
        slBattery.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                // As with the other sliders, this changes the shared device object, and the update
                // carries every threshold changed so far.
                battery?.okMin = slider.value.toDouble()

                updateDeviceSettings(device)
            }
        })
    }

    /**
     * Sends the entire device, with every in-place threshold edit, keyed by its id.
     */
    internal fun updateDeviceSettings(device: FloDevice) {
        floProvViewModel.updateCustomAlertSettings(device.id, device)
    }

    /**
     * Declared inside the class, so it is used for thresholds here. It converts okMin and okMax
     * with the imported Double.toCelsius and sets a fixed -18–60 range whatever the source range
     * was.
     */
    private fun FloDevice.HardwareThreshold.toCelsius(): FloDevice.HardwareThreshold {
        return FloDevice.HardwareThreshold(
            okMin = okMin?.toCelsius(),
            okMax = okMax?.toCelsius(),
            minValue = -18,
            maxValue = 60
        )
    }

    /**
     * Shows the device nickname in a snackbar, then pops the back stack up to and including
     * floQrScanFragment, which leaves the provisioning screens.
     */
    private fun goToHomeScreen() {
        defaultSnackbar(
            msg = getString(R.string.prov_flo_device_nickname, floProvViewModel.nickname),
            requireView()
        )

        findNavController().popBackStack(R.id.floQrScanFragment, true)
    }
}
