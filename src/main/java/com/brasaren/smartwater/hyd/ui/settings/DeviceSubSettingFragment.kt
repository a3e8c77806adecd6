/*
 * Edits a water-system device's master valve, rain sensor and flow meter settings and sends them
 * to the view model as one IrrigationRequest. onViewCreated fills each control from the navigation
 * argument hydDevice. After that, text watchers and click listeners keep paired fields, a baseline
 * loaded value and an edited changed value, and report through valueChangedByUser or
 * viewModel.valueChanged, whose LiveData enables Save. Saving shows a spinner, sends the update,
 * waits one second and re-reads the device to reset the baselines; in setup mode it then pops the
 * back stack according to args.destination. All view access goes through binding, which is valid
 * only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.FlowMeterUnits
import com.brasaren.smartwater.base.data.model.hyd.FlowSensor
import com.brasaren.smartwater.base.data.model.hyd.RainSensor
import com.brasaren.smartwater.base.data.model.hyd.RainSensorType
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.DeviceSubSettingFragmentBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceSubSettingFragment : Fragment() {

    /**
     * Set by inject in onCreate. The navGraphViewModels factory lambda below reads it on the first
     * viewModel access, so nothing may touch viewModel before onCreate has run.
     */
    @Inject
    lateinit var deviceSubSettingsViewModelFactory: ViewModelFactory<DeviceSubSettingViewModel>

    private var _binding: DeviceSubSettingFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. Every use
     * therefore sits in view callbacks or in observers bound to viewLifecycleOwner.
     */
    private val binding: DeviceSubSettingFragmentBinding get() = _binding!!

    /**
     * Supplies isSetup, destination, duid and hydDevice. hydDevice seeds every control and
     * baseline, and duid is the target of both the update and the re-read.
     */
    private val args: DeviceSubSettingFragmentArgs by navArgs()
    /**
     * Scoped to deviceSubSettingFragment, so every fragment in that graph shares this instance and its
     * changed flag.
     */
    private val viewModel: DeviceSubSettingViewModel by navGraphViewModels(
        R.id.deviceSubSettingFragment,
    ) { deviceSubSettingsViewModelFactory }

    /**
     * Each flow meter value has two fields. The plain one is the baseline last loaded from the
     * device: args at start, the server after a save. The changed one holds the last valid text
     * the user entered. Save is offered when any pair differs, and save sends only the changed
     * values. Both fields start at the same default, so a fresh form counts as unchanged.
     */
    private var changedKFactorValue = DEFAULT_K_FACTOR_VALUE
    private var kFactorValue = DEFAULT_K_FACTOR_VALUE
    private var changedOffSetValue = DEFAULT_OFFSET_VALUE
    private var offsetValue = DEFAULT_OFFSET_VALUE
    private var changedGallonsPerPulseValue = DEFAULT_GALLONS_PER_PULSE_VALUE
    private var gallonsPerPulseValue = DEFAULT_GALLONS_PER_PULSE_VALUE
    private var changedLitersPerPulseValue = DEFAULT_LITERS_PER_PULSE_VALUE
    private var litersPerPulseValue = DEFAULT_LITERS_PER_PULSE_VALUE
    private var changedMilliLitersPerPulseValue = DEFAULT_MILLILITERS_PER_PULSE_VALUE
    private var milliLitersPerPulseValue = DEFAULT_MILLILITERS_PER_PULSE_VALUE
    /**
     * Stays null until a rain sensor chip is tapped, and save sends it as it stands. A save with
     * no chip tap therefore sends a null type even though one chip shows as checked.
     */
    private var changedChipValue: RainSensorType? = null
    /** A switch, chip or unit was tapped since the form was loaded or saved. */
    private var isControlChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory is set before anything later in the
        // lifecycle can reach viewModel.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DeviceSubSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.supportActionBar?.title =
            if (args.isSetup) {
                getString(R.string.setup_water_system)
            } else {
                getString(R.string.water_system)
            }

        // Controls are filled from args.hydDevice before the isValueChanged observer is attached.
        // The last flag call made during this setup is valueChanged(false), from a tagged setText,
        // so Save starts disabled.
        configureMasterValveItem()
        configureRainSensorItem()
        configureFlowMeterItem()

        // Save's enabled state follows only the view model flag. Every path that changes the form
        // reports through valueChanged.
        viewModel.isValueChanged().observe(viewLifecycleOwner) { isValueChanged ->
            binding.buttonSave.isEnabled = isValueChanged
        }

        // Setup mode shows Finish Setup and the setup hint and removes Save. Both buttons run the
        // same save, and only fetchUpdatedData's success path leaves the screen, through
        // finishSetup.
        binding.buttonFinishSetup.isVisible = args.isSetup
        binding.tvConfigureDeviceText.isVisible = args.isSetup
        binding.buttonSave.isGone = args.isSetup

        binding.buttonSave.setOnClickListener {
            view?.hideKeyboard()
            // Clearing the flag first disables Save through the observer while this save runs. The
            // error path sets the flag back to true.
            viewModel.valueChanged(false)
            save()
        }
        binding.buttonFinishSetup.setOnClickListener {
            // Finish Setup skips the keyboard and flag steps; showLoading disables this button
            // instead while the request runs.
            save()
        }
    }

    private fun finishSetup() {
        // destination "settings" pops back to hydFragment and keeps it. "provision" pops
        // homeFragment as well, since inclusive is true. Any other value pops only the top entry.
        when (args.destination) {
            "settings" -> {
                findNavController().popBackStack(R.id.hydFragment, false)
            }

            "provision" -> {
                findNavController().popBackStack(R.id.homeFragment, true)
            }

            else -> {
                findNavController().popBackStack()
            }
        }
    }

    private fun save() {
        showLoading()

        // Builds the request from what the controls show now. Switch states are read from the
        // views, while the sensor type and flow values come from the changed fields.
        val rainSensor =
            RainSensor(
                connected = binding.masterRainSensorItem.rainSensorItem.switchStatus.isChecked,
                type = changedChipValue,
            )

        val flowSensor =
            FlowSensor(
                connected = binding.masterFlowMeterItem.flowMeterSwitchItem.switchStatus.isChecked,
                kFactor = changedKFactorValue,
                offset = changedOffSetValue,
                unit =
                    when (binding.masterFlowMeterItem.chipUnit.text) {
                        getString(R.string.k_factor_upper) -> {
                            FlowMeterUnits.K_FACTOR
                        }

                        getString(R.string.gallons_per_pulse_upper) -> {
                            FlowMeterUnits.GAL_PER_PULSE
                        }

                        getString(R.string.liters_per_pulse_upper) -> {
                            FlowMeterUnits.LITERS_PER_PULSE
                        }

                        getString(R.string.milliliters_per_pulse_upper) -> {
                            FlowMeterUnits.MILLILITERS_PER_PULSE
                        }

                        else -> {
                            FlowMeterUnits.K_FACTOR
                        }
                    },
                galPerPulse = changedGallonsPerPulseValue,
                lPerPulse = changedLitersPerPulseValue,
                mLPerPulse = changedMilliLitersPerPulseValue,
            )

        val irrigationLocalRequest =
            IrrigationRequest(
                masterValveConnected = binding.masterValveItem.switchStatus.isChecked,
                rainSensor = rainSensor,
                flowSensor = flowSensor,
            )

        // Observes the LiveData returned for this one call, bound to the view lifecycle, so its
        // callbacks stop once the view is destroyed.
        viewModel.updateRainAndFlowSensor(args.duid, irrigationLocalRequest)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        Timber.d("Success - updateRainAndFlowSensor")
                        // The re-read starts a fixed 1_000 ms after success, in
                        // viewLifecycleOwner.lifecycleScope, so leaving the screen during the wait
                        // cancels it. The spinner stays up until fetchUpdatedData's result
                        // arrives.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1_000)
                            fetchUpdatedData()
                        }
                    }

                    is NetworkResult.Loading -> {
                        // The spinner was already shown by showLoading, so this state only logs.
                        Timber.d("Loading: updateRainAndFlowSensor")
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: updateRainAndFlowSensor ${result.errorMessage}")
                        // On failure the spinner is hidden and the flag is set back to true. The
                        // user can then retry with the same edits, which are still in the changed
                        // fields.
                        hideLoading()
                        defaultSnackbar(getString(R.string.fail_to_save), binding.root)
                        viewModel.valueChanged(true)
                        FirebaseTracker().trackError(
                            "Error in updating masterValve, rainSensor, and flowSensor: ${result.errorMessage}",
                            bundleOf("device_type" to "HYD"),
                        )
                    }
                }
            }
    }

    fun fetchUpdatedData() {
        viewModel.getDevice(args.duid)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: getDevice")

                        // Only the flow sensor values are read back into baselines; the switch and
                        // rain sensor controls are not touched.
                        val flowSensor = result.data?.irrigation?.flowSensor
                        // Moves the baselines to the server values, so later edits are compared
                        // with the saved state. A null flowSensor resets every baseline to its
                        // default.
                        updateValues(flowSensor)
                        // Clearing the control flag completes the reset. In normal mode the Save
                        // click has already cleared the view model flag.
                        isControlChanged = false
                        hideLoading()
                        // In setup mode, leaving the screen waits for this re-read, not just for
                        // the update.
                        if (args.isSetup) {
                            finishSetup()
                        }
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: getDevice")
                    }

                    is NetworkResult.Error -> {
                        // A failed re-read shows the same save-failure message and makes no
                        // valueChanged call.
                        Timber.d("Error: getDevice")
                        hideLoading()
                        defaultSnackbar(getString(R.string.fail_to_save), binding.root)
                    }
                }
            }
    }

    private fun configureMasterValveItem() {
        binding.masterValveItem.tvTitle.text = getString(R.string.title_master_valve)
        binding.masterValveItem.ivIcon.setImageResource(R.drawable.ic_master_valve)

        binding.masterValveItem.tvSubTitle.text = getString(R.string.subtitle_master_valve)

        // Fires on every checked change, programmatic ones included, so the isChecked assignment
        // at the end of this method can log an event if it changes the state.
        binding.masterValveItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            FirebaseTracker().trackEvent(
                FirebaseTrackerEvent.MASTER_VALVE_CHANGED,
                bundleOf(
                    "device_type" to "HYD",
                    "isEnabled" to isChecked,
                ),
            )
        }

        // Only user taps reach a click listener. Setting isChecked in code does not call it, so
        // applying the loaded state below never marks the form changed.
        binding.masterValveItem.switchStatus.setOnClickListener {
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        // A device with no irrigation data shows the valve as connected.
        val isMasterValveConnected = args.hydDevice.irrigation?.masterValveConnected ?: true
        binding.masterValveItem.switchStatus.isChecked = isMasterValveConnected
    }

    private fun configureRainSensorItem() {
        binding.masterRainSensorItem.rainSensorItem.tvTitle.text = getString(R.string.title_master_rain_sensor)
        binding.masterRainSensorItem.rainSensorItem.ivIcon.setImageResource(R.drawable.ic_master_rain_sensor)

        binding.masterRainSensorItem.rainSensorItem.tvSubTitle.text = getString(R.string.subtitle_master_rain_sensor)

        binding.masterRainSensorItem.rainSensorItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            binding.masterRainSensorItem.chipGroupSensor.isVisible = isChecked
            FirebaseTracker().trackEvent(
                FirebaseTrackerEvent.RAIN_SENSOR_CHANGED,
                bundleOf(
                    "device_type" to "HYD",
                    "isEnabled" to isChecked,
                ),
            )
        }

        binding.masterRainSensorItem.rainSensorItem.switchStatus.setOnClickListener {
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        // For a checkable chip, the checked state toggles before the click listener runs, so these
        // handlers read the state after the tap.
        binding.masterRainSensorItem.chipNormallyOpen.setOnClickListener {
            handleIsClickable()
            handleSelectionColor()
            // The tapped chip's type is recorded whatever checked state it ends in.
            // handleIsClickable has made the current selection unclickable, so a tap normally
            // comes from the unselected chip.
            changedChipValue = RainSensorType.OPEN
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        binding.masterRainSensorItem.chipNormallyClosed.setOnClickListener {
            handleIsClickable()
            handleSelectionColor()
            changedChipValue = RainSensorType.CLOSED
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        val isRainSensorConnected = args.hydDevice.irrigation?.rainSensor?.connected ?: false
        binding.masterRainSensorItem.rainSensorItem.switchStatus.isChecked = isRainSensorConnected

        // Set directly because the checked listener only runs when isChecked actually changes,
        // which the assignment above may not do.
        binding.masterRainSensorItem.chipGroupSensor.isGone = !isRainSensorConnected

        // A missing type shows as normally open. OPEN and OPENED both select the open chip, and
        // every other type selects the closed chip. Only the chips' checked state changes here,
        // not changedChipValue.
        when (args.hydDevice.irrigation?.rainSensor?.type ?: RainSensorType.OPEN) {
            RainSensorType.OPEN, RainSensorType.OPENED -> {
                binding.masterRainSensorItem.chipNormallyOpen.isChecked = true
                handleIsClickable()
                handleSelectionColor()
            }

            else -> {
                binding.masterRainSensorItem.chipNormallyClosed.isChecked = true
                handleIsClickable()
                handleSelectionColor()
            }
        }
    }

    private fun configureFlowMeterItem() {
        binding.masterFlowMeterItem.flowMeterSwitchItem.tvTitle.text = getString(R.string.title_flow_meter)
        binding.masterFlowMeterItem.flowMeterSwitchItem.ivIcon.setImageResource(R.drawable.ic_flow_meter)

        binding.masterFlowMeterItem.flowMeterSwitchItem.tvSubTitle.text = getString(R.string.subtitle_flow_meter)

        binding.masterFlowMeterItem.flowMeterSwitchItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            binding.masterFlowMeterItem.clUnitParameters.isVisible = isChecked
            FirebaseTracker().trackEvent(
                FirebaseTrackerEvent.FLOW_METER_CHANGED,
                bundleOf(
                    "device_type" to "HYD",
                    "isEnabled" to isChecked,
                ),
            )
            if (!isChecked) {
                view?.hideKeyboard()
            }
        }

        binding.masterFlowMeterItem.flowMeterSwitchItem.switchStatus.setOnClickListener {
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        val isFlowMeterConnected = args.hydDevice.irrigation?.flowSensor?.connected ?: false
        binding.masterFlowMeterItem.flowMeterSwitchItem.switchStatus.isChecked = isFlowMeterConnected

        // Missing flow data defaults to K_FACTOR. The when below has no else branch, so it covers
        // every FlowMeterUnits entry, and the chip text starts as one of the menu strings.
        val unit = args.hydDevice.irrigation?.flowSensor?.unit ?: FlowMeterUnits.K_FACTOR

        binding.masterFlowMeterItem.chipUnit.setText(
            when (unit) {
                FlowMeterUnits.K_FACTOR -> getString(R.string.k_factor_upper)
                FlowMeterUnits.GAL_PER_PULSE -> getString(R.string.gallons_per_pulse_upper)
                FlowMeterUnits.LITERS_PER_PULSE -> getString(R.string.liters_per_pulse_upper)
                FlowMeterUnits.MILLILITERS_PER_PULSE -> getString(R.string.milliliters_per_pulse_upper)
            },
        )

        // Picking a menu item swaps the visible input and marks the form changed, even if the same
        // unit is picked again.
        setupMenu(binding.masterFlowMeterItem.chipUnit, getFlowMeterUnits()) {
            configureUnitSelection()
            isControlChanged = true
            viewModel.valueChanged(true)
        }

        // Runs once here so that the input matching the loaded unit is visible before any menu
        // pick.
        configureUnitSelection()
        configureKFactorInput()
        configureGallonsPerPulseInput()
        configureLitersPerPulseInput()
        configureMilliLitersPerPulseInput()
    }

    /**
     * Shows exactly one of the four value containers, chosen by comparing the chip text with the
     * unit strings. Text matching no unit string leaves visibility unchanged.
     */
    private fun configureUnitSelection() =
        when (binding.masterFlowMeterItem.chipUnit.text) {
            getString(R.string.k_factor_upper) -> {
                binding.masterFlowMeterItem.clKfactorInput.isVisible = true
                binding.masterFlowMeterItem.clGallonsPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clLitersPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clMillilitersPerPulseInput.isVisible = false
            }

            getString(R.string.gallons_per_pulse_upper) -> {
                binding.masterFlowMeterItem.clKfactorInput.isVisible = false
                binding.masterFlowMeterItem.clGallonsPerPulseInput.isVisible = true
                binding.masterFlowMeterItem.clLitersPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clMillilitersPerPulseInput.isVisible = false
            }

            getString(R.string.liters_per_pulse_upper) -> {
                binding.masterFlowMeterItem.clKfactorInput.isVisible = false
                binding.masterFlowMeterItem.clGallonsPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clLitersPerPulseInput.isVisible = true
                binding.masterFlowMeterItem.clMillilitersPerPulseInput.isVisible = false
            }

            getString(R.string.milliliters_per_pulse_upper) -> {
                binding.masterFlowMeterItem.clKfactorInput.isVisible = false
                binding.masterFlowMeterItem.clGallonsPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clLitersPerPulseInput.isVisible = false
                binding.masterFlowMeterItem.clMillilitersPerPulseInput.isVisible = true
            }

            else -> {}
        }

    /**
     * Wires the k-factor and offset fields, then loads both. Each watcher sets its field's error,
     * copies valid text into the changed field and reports to valueChangedByUser. Invalid text
     * leaves the changed field at its last valid value.
     */
    private fun configureKFactorInput() {
        binding.masterFlowMeterItem.inputFactor.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    var prefixedNumber = s.toString()

                    // Text such as ".5" becomes "0.5" for the range check only.
                    if (s.toString().startsWith(".")) {
                        prefixedNumber = "0" + s.toString()
                    }

                    binding.masterFlowMeterItem.inputLayoutKfactor.error =
                        when {
                            s.isNullOrBlank() || s.toString() == "." || s.toString() == "-" || s.toString() == "-." ||
                                prefixedNumber.isNotEmpty() && !isKFactorInRange(prefixedNumber.toDouble()) ->
                                getString(R.string.invalid_k_factor_value)
                            else -> null
                        }

                    if (binding.masterFlowMeterItem.inputLayoutKfactor.error == null) {
                        // Parses the raw text, not prefixedNumber; ".5" still gives 0.5.
                        changedKFactorValue = s.toString().toDouble()
                    }

                    // isChanged compares with the baseline. The programmatic setText at the end of
                    // this method reaches here with a non-null tag and so reports false.
                    valueChangedByUser(
                        binding.masterFlowMeterItem.inputFactor,
                        isError = binding.masterFlowMeterItem.inputLayoutKfactor.error == null,
                        isChanged = changedKFactorValue != kFactorValue,
                    )
                }
            },
        )

        binding.masterFlowMeterItem.inputOffset.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Unlike the other fields, the offset may be negative. The sign is stripped
                    // first and put back after the range check.
                    val value = s.toString()
                    var startChar = 0
                    var endChar = value.length - 1
                    var inMiddleOfString = false

                    // trims characters up to and including '-' from both ends
                    while (startChar <= endChar) {
                        val charAtIndex =
                            if (inMiddleOfString) {
                                value[endChar]
                            } else {
                                value[startChar]
                            }
                        // Each step either moves startChar forward while still in the leading run
                        // or, once a kept character is found, moves endChar back over the trailing
                        // run. The loop ends at the first kept character from the end.
                        val skip = charAtIndex.code <= 45

                        if (!inMiddleOfString) {
                            if (skip) {
                                startChar++
                            } else {
                                inMiddleOfString = true
                            }
                        } else {
                            if (skip) {
                                endChar--
                            } else {
                                break
                            }
                        }
                    }

                    // Worked example: "-2.5" skips the leading '-', stops at '2', keeps the
                    // trailing '5' and gives "2.5". A lone "-" leaves startChar past endChar,
                    // which gives an empty string.
                    val trimmedString = value.subSequence(startChar, endChar + 1)

                    var prefixedNumber = trimmedString.toString()

                    // The leading-dot fix looks at the raw text, so "-.5" stays ".5" here.
                    if (s.toString().startsWith(".")) {
                        prefixedNumber = "0" + s.toString()
                    }

                    // The range check uses the unsigned number, so "-4" is checked as 4. Because
                    // -5.0..5.0 is symmetric, this gives the same verdict as checking -4.
                    binding.masterFlowMeterItem.inputLayoutOffset.error =
                        if ((
                                s.isNullOrBlank() || s.toString() == "." || s.toString() == "-." ||
                                    prefixedNumber.isNotEmpty() && !isOffsetInRange(prefixedNumber.toDouble())
                            ) ||
                            s.toString() == "-"
                        ) {
                            getString(R.string.invalid_offset_value)
                        } else {
                            null
                        }

                    // The blank check guards s[0]. An empty prefixedNumber leaves the changed
                    // offset as it was.
                    if (binding.masterFlowMeterItem.inputLayoutOffset.error == null && !s.isNullOrBlank()) {
                        val isNegative = s[0] == '-'
                        if (prefixedNumber.isNotEmpty()) {
                            changedOffSetValue =
                                if (isNegative) {
                                    "-$prefixedNumber".toDouble()
                                } else {
                                    s.toString().toDouble()
                                }
                        }
                    }

                    valueChangedByUser(
                        binding.masterFlowMeterItem.inputOffset,
                        isError = binding.masterFlowMeterItem.inputLayoutOffset.error == null,
                        isChanged = changedOffSetValue != offsetValue,
                    )
                }
            },
        )

        // Listeners are attached before the loaded values are set, so each setText runs its
        // watcher once and copies the loaded value into the changed field. The tag marks that run
        // as not coming from the user.
        val kFactor = args.hydDevice.irrigation?.flowSensor?.kFactor
        updateKFactorValue(kFactor)
        setEditTextValue(binding.masterFlowMeterItem.inputFactor, "KFactor", kFactorValue.toString())

        // This local shadows the offsetValue field, which is why the next call reads
        // this.offsetValue.
        val offsetValue = args.hydDevice.irrigation?.flowSensor?.offset
        updateOffsetValue(offsetValue)

        setEditTextValue(binding.masterFlowMeterItem.inputOffset, "OffsetValue", this.offsetValue.toString())
    }

    /**
     * Same pattern as the k-factor field, with range 0.001..1.0. The default 1.0 is the upper
     * bound, which the inclusive range accepts.
     */
    private fun configureGallonsPerPulseInput() {
        binding.masterFlowMeterItem.inputGallonsPerPulse.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    var prefixedNumber = s.toString()

                    if (s.toString().startsWith(".")) {
                        prefixedNumber = "0" + s.toString()
                    }

                    binding.masterFlowMeterItem.inputLayoutGallonsPerPulse.error =
                        when {
                            s.isNullOrBlank() || s.toString() == "." || s.toString() == "-" || s.toString() == "-." ||
                                prefixedNumber.isNotEmpty() && !isGallonsPerPulseInRange(prefixedNumber.toDouble()) ->
                                getString(R.string.invalid_gallons_per_pulse_value)
                            else -> null
                        }

                    if (binding.masterFlowMeterItem.inputLayoutGallonsPerPulse.error == null) {
                        // Kept at its last valid value while the text is in error, so save still
                        // has a number to send.
                        changedGallonsPerPulseValue = s.toString().toDouble()
                    }

                    valueChangedByUser(
                        binding.masterFlowMeterItem.inputGallonsPerPulse,
                        isError = binding.masterFlowMeterItem.inputLayoutGallonsPerPulse.error == null,
                        isChanged = changedGallonsPerPulseValue != gallonsPerPulseValue,
                    )
                }
            },
        )

        val gallonsPerPulse = args.hydDevice.irrigation?.flowSensor?.galPerPulse
        updateGallonsPerPulseValue(gallonsPerPulse)

        setEditTextValue(
            binding.masterFlowMeterItem.inputGallonsPerPulse,
            "GallonsPerPulse",
            this.gallonsPerPulseValue.toString(),
        )
    }

    /**
     * Same pattern as the k-factor field, with range 0.002..4.0 and default 1.0.
     */
    private fun configureLitersPerPulseInput() {
        binding.masterFlowMeterItem.inputLitersPerPulse.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    var prefixedNumber = s.toString()

                    if (s.toString().startsWith(".")) {
                        prefixedNumber = "0" + s.toString()
                    }

                    binding.masterFlowMeterItem.inputLayoutLitersPerPulse.error =
                        when {
                            s.isNullOrBlank() || s.toString() == "." || s.toString() == "-" || s.toString() == "-." ||
                                prefixedNumber.isNotEmpty() && !isLitersPerPulseInRange(prefixedNumber.toDouble()) ->
                                getString(R.string.invalid_liters_per_pulse_value)
                            else -> null
                        }

                    if (binding.masterFlowMeterItem.inputLayoutLitersPerPulse.error == null) {
                        changedLitersPerPulseValue = s.toString().toDouble()
                    }

                    valueChangedByUser(
                        binding.masterFlowMeterItem.inputLitersPerPulse,
                        isError = binding.masterFlowMeterItem.inputLayoutLitersPerPulse.error == null,
                        isChanged = changedLitersPerPulseValue != litersPerPulseValue,
                    )
                }
            },
        )

        val litersPerPulse = args.hydDevice.irrigation?.flowSensor?.lPerPulse
        updateLitersPerPulseValue(litersPerPulse)
        setEditTextValue(
            binding.masterFlowMeterItem.inputLitersPerPulse,
            "LitersPerPulse",
            this.litersPerPulseValue.toString(),
        )
    }

    /**
     * Same pattern as the k-factor field, with range 2.0..1000.0 and default 100.0.
     */
    private fun configureMilliLitersPerPulseInput() {
        binding.masterFlowMeterItem.inputMillilitersPerPulse.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    var prefixedNumber = s.toString()

                    if (s.toString().startsWith(".")) {
                        prefixedNumber = "0" + s.toString()
                    }

                    binding.masterFlowMeterItem.inputLayoutMillilitersPerPulse.error =
                        when {
                            s.isNullOrBlank() || s.toString() == "." || s.toString() == "-" || s.toString() == "-." ||
                                prefixedNumber.isNotEmpty() && !isMilliLitersPerPulseInRange(prefixedNumber.toDouble()) ->
                                getString(R.string.invalid_milli_liters_per_pulse_value)
                            else -> null
                        }

                    if (binding.masterFlowMeterItem.inputLayoutMillilitersPerPulse.error == null) {
                        changedMilliLitersPerPulseValue = s.toString().toDouble()
                    }

                    valueChangedByUser(
                        binding.masterFlowMeterItem.inputMillilitersPerPulse,
                        isError = binding.masterFlowMeterItem.inputLayoutMillilitersPerPulse.error == null,
                        isChanged = changedMilliLitersPerPulseValue != milliLitersPerPulseValue,
                    )
                }
            },
        )

        val millilitersPerPulse = args.hydDevice.irrigation?.flowSensor?.mLPerPulse
        updateMilliLitersPerPulseValue(millilitersPerPulse)

        setEditTextValue(
            binding.masterFlowMeterItem.inputMillilitersPerPulse,
            "MilliliterPerPulse",
            this.milliLitersPerPulseValue.toString(),
        )
    }

    /**
     * Resets only the five baselines; the changed fields and the text are left alone. After a save
     * they match the baselines again only if the server returned the same values.
     */
    private fun updateValues(flowSensor: FlowSensor?) {
        updateKFactorValue(flowSensor?.kFactor)
        updateOffsetValue(flowSensor?.offset)
        updateGallonsPerPulseValue(flowSensor?.galPerPulse)
        updateLitersPerPulseValue(flowSensor?.lPerPulse)
        updateMilliLitersPerPulseValue(flowSensor?.mLPerPulse)
    }

    /**
     * A null or out-of-range value falls back to the default, and the range check runs on the
     * result of round(3). Example: null gives 1.0, and 7.0 lies outside 0.001..5.0, so it also
     * gives 1.0.
     */
    private fun updateKFactorValue(value: Double?) {
        kFactorValue = value?.round(3)?.takeIf { isKFactorInRange(it) } ?: DEFAULT_K_FACTOR_VALUE
    }

    /**
     * Example: null gives 0.0, and -6.0 lies outside -5.0..5.0, so it also gives 0.0.
     */
    private fun updateOffsetValue(value: Double?) {
        offsetValue = value?.round(3)?.takeIf { isOffsetInRange(it) } ?: DEFAULT_OFFSET_VALUE
    }

    private fun updateGallonsPerPulseValue(value: Double?) {
        gallonsPerPulseValue = value?.round(3)?.takeIf { isGallonsPerPulseInRange(it) } ?: DEFAULT_GALLONS_PER_PULSE_VALUE
    }

    private fun updateLitersPerPulseValue(value: Double?) {
        litersPerPulseValue = value?.round(3)?.takeIf { isLitersPerPulseInRange(it) } ?: DEFAULT_LITERS_PER_PULSE_VALUE
    }

    private fun updateMilliLitersPerPulseValue(value: Double?) {
        milliLitersPerPulseValue = value?.round(3)?.takeIf { isMilliLitersPerPulseInRange(it) } ?: DEFAULT_MILLILITERS_PER_PULSE_VALUE
    }

    /**
     * The tag is non-null only while setText runs. TextView calls its watchers synchronously
     * inside setText, so the watcher sees the tag and valueChangedByUser treats the edit as
     * programmatic. Only the tag's null state is read, never the string itself.
     */
    private fun setEditTextValue(
        editText: TextInputEditText,
        tagName: String,
        value: String,
    ) {
        editText.tag = tagName
        editText.setText(value)
        editText.tag = null
    }

    /**
     * The Save button is enabled only when three things hold: the edit came from the user (tag is
     * null), the field has no error (isError is passed as error == null), and the form differs
     * from the last loaded one (this value, another flow meter value, or a tapped switch, chip or
     * unit). Any other edit, including a programmatic setText, disables Save.
     */
    private fun valueChangedByUser(
        editText: TextInputEditText,
        isError: Boolean,
        isChanged: Boolean,
    ) {
        // isChanged is already one of these five comparisons, and isFormChanged is true if any
        // value pair differs or a control was tapped. Example: editing the k-factor from 1.0 to 2
        // gives 2.0 != 1.0, so Save is enabled. Typing 9 then sets an error and disables Save,
        // even though the form still differs.
        val isFormChanged = isChanged || isControlChanged ||
            changedKFactorValue != kFactorValue || changedOffSetValue != offsetValue ||
            changedGallonsPerPulseValue != gallonsPerPulseValue || changedLitersPerPulseValue != litersPerPulseValue ||
            changedMilliLitersPerPulseValue != milliLitersPerPulseValue
        if (editText.tag == null && isError && isFormChanged) {
            viewModel.valueChanged(true)
        } else {
            viewModel.valueChanged(false)
        }
    }

    /**
     * Each default lies inside its field's range, so the update methods fall back to a value that
     * field's check accepts: 1.0 in 0.001..5.0, 0.0 in -5.0..5.0, 1.0 in 0.001..1.0, 1.0 in
     * 0.002..4.0 and 100.0 in 2.0..1000.0.
     */
    companion object {
        const val DEFAULT_K_FACTOR_VALUE = 1.0
        const val DEFAULT_OFFSET_VALUE = 0.0
        const val DEFAULT_GALLONS_PER_PULSE_VALUE = 1.0
        const val DEFAULT_LITERS_PER_PULSE_VALUE = 1.0
        const val DEFAULT_MILLILITERS_PER_PULSE_VALUE = 100.0
    }

    /**
     * All five range checks use inclusive ranges, so both bounds are valid input.
     */
    private fun isKFactorInRange(value: Double): Boolean {
        return value in 0.001..5.0
    }

    private fun isOffsetInRange(value: Double): Boolean {
        return value in -5.0..5.0
    }

    private fun isGallonsPerPulseInRange(value: Double): Boolean {
        return value in 0.001..1.0
    }

    private fun isLitersPerPulseInRange(value: Double): Boolean {
        return value in 0.002..4.0
    }

    private fun isMilliLitersPerPulseInRange(value: Double): Boolean {
        return value in 2.0..1000.0
    }

    /**
     * In setup mode the Finish button is disabled and its label cleared. Save is not disabled
     * here, because its click handler has already cleared the flag. In both modes a progress view
     * replaces the label.
     */
    private fun showLoading() {
        if (args.isSetup) {
            binding.buttonFinishSetup.isEnabled = false
            binding.buttonFinishSetup.text = null
            binding.finishLoadingProgress.isVisible = true
        } else {
            binding.buttonSave.text = null
            binding.loadingProgress.isVisible = true
        }
    }

    /**
     * Restores the label that showLoading cleared and re-enables Finish; Save's enabled state is
     * left to the view model flag.
     */
    private fun hideLoading() {
        if (args.isSetup) {
            binding.buttonFinishSetup.isEnabled = true
            binding.buttonFinishSetup.text = getString(R.string.finish_setup_upper)
            binding.finishLoadingProgress.isGone = true
        } else {
            binding.buttonSave.text = getString(R.string.save_upper)
            binding.loadingProgress.isGone = true
        }
    }

    /**
     * With one chip checked, that chip becomes unclickable and the other clickable, so tapping the
     * selected chip cannot uncheck it. Example: with open checked, open is not clickable and
     * closed is.
     */
    private fun handleIsClickable() {
        binding.masterRainSensorItem.chipNormallyOpen.isClickable =
            binding.masterRainSensorItem.chipNormallyClosed.isChecked
        binding.masterRainSensorItem.chipNormallyClosed.isClickable =
            binding.masterRainSensorItem.chipNormallyOpen.isChecked
    }

    /**
     * Bolds whichever chip is checked and resets the other to the default typeface.
     */
    private fun handleSelectionColor() {
        setViewToBoldWhenChecked(
            binding.masterRainSensorItem.chipNormallyClosed.isChecked,
            binding.masterRainSensorItem.chipNormallyClosed,
        )
        setViewToBoldWhenChecked(
            binding.masterRainSensorItem.chipNormallyOpen.isChecked,
            binding.masterRainSensorItem.chipNormallyOpen,
        )
    }

    private fun setViewToBoldWhenChecked(
        isChecked: Boolean,
        view: TextView,
    ) {
        if (isChecked) {
            view.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            view.setTypeface(Typeface.DEFAULT)
        }
    }

    /**
     * The list order sets the menu order. save and configureUnitSelection compare the chip text
     * with these same strings.
     */
    private fun getFlowMeterUnits(): List<String> {
        return listOf(
            getString(R.string.k_factor_upper),
            getString(R.string.gallons_per_pulse_upper),
            getString(R.string.liters_per_pulse_upper),
            getString(R.string.milliliters_per_pulse_upper),
        )
    }

    /**
     * Builds a popup menu of items anchored to chip and opens it on every chip click. chip must be
     * a Chip, because the item handler casts it.
     */
    private fun setupMenu(
        chip: View,
        items: List<String>,
        updateAttributes: () -> Unit,
    ) {
        // Create and set up the ListPopupWindow
        val listPopup = ListPopupWindow(requireContext(), null, android.R.attr.listPopupWindowStyle)
        listPopup.anchorView = chip

        // Create the adapter and set it to the popup window
        val adapter =
            ArrayAdapter(
                requireContext(),
                com.brasaren.smartwater.R.layout.dropdown_item,
                items,
            )
        listPopup.setAdapter(adapter)

        // In light mode the popup keeps the background from its style; a gradient is set only when
        // one is returned.
        createGradientBackgroundForDarkMode()?.let { backgroundDrawable ->
            listPopup.setBackgroundDrawable(backgroundDrawable)
        }

        // Set the item click listener
        listPopup.setOnItemClickListener { _, _, position, _ ->
            (chip as Chip).text = adapter.getItem(position)?.replaceFirstChar { it.uppercase() }
            listPopup.dismiss()
            // Runs after the chip text is set, because the callback passed in here reads the new
            // unit from the chip text.
            updateAttributes.invoke()
        }

        chip.setOnClickListener {
            listPopup.show()
        }
    }

    /**
     * Returns a left-to-right gradient with three color stops, the last two equal, and a corner
     * radius of 8.px. Returns null when the root view is not in dark mode.
     */
    private fun createGradientBackgroundForDarkMode(): Drawable? {
        if (binding.root.isDarkMode()) {
            val gradientDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        "#2E4668".toColorInt(),
                        "#173155".toColorInt(),
                        "#173155".toColorInt(),
                    ),
                )
            gradientDrawable.cornerRadius = 8.px.toFloat()
            return gradientDrawable
        } else {
            return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released. Any later access through binding throws,
        // which is why callbacks are bound to viewLifecycleOwner.
        _binding = null
    }
}
