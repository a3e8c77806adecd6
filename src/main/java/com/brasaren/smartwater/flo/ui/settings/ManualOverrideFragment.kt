/*
 * Builds and edits manual override schedules (PesItem) for a water device, and can delete one.
 * onViewCreated loads the device's schedule list from the nav-graph-scoped FloViewModel into a
 * screen-local ManualOverrideViewModel. It then fills the form from the first selected schedule,
 * or from the defaults in the navigation arguments, and wires listeners that keep text fields,
 * sliders, chips and checkboxes in step with that view model. Save copies the form into the view
 * model, asks it for one or more PesItems and posts them one after another through FloViewModel;
 * Delete removes the last selected schedule. Both pop back once the final request succeeds. Back
 * presses open a confirmation sheet instead of leaving directly.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.SystemMode
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.to12Hours
import com.brasaren.smartwater.base.extensions.to24Hours
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentManualOverrideBinding
import com.brasaren.smartwater.flo.databinding.LayoutCustomSliderBinding
import com.brasaren.smartwater.flo.extensions.decimalToSliderScale
import com.brasaren.smartwater.flo.extensions.roundToStep
import com.brasaren.smartwater.flo.extensions.sliderScaleToDecimalStr

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.launch

import timber.log.Timber

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The screen's state lives in ManualOverrideViewModel. Save and delete requests go through the
 * FloViewModel shared across the floFragment graph, so other screens in that graph see refreshes
 * and syncs made here.
 */
class ManualOverrideFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter below throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentManualOverrideBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var floViewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the R.id.floFragment navigation graph, so every destination in that graph gets the
     * same instance. The injected factory must be set before this delegate is first read.
     */
    internal val floViewModel by navGraphViewModels<FloViewModel>(R.id.floFragment) { floViewModelFactory }
    /**
     * Scoped to this fragment, so form values survive configuration changes but not leaving the
     * screen.
     */
    internal val viewModel by viewModels<ManualOverrideViewModel>()

    internal val args by navArgs<ManualOverrideFragmentArgs>()
    /**
     * Holds the min, max, step and default values for flow rate, event volume and event duration,
     * used by uiUpdate.
     */
    private val defaults by lazy { args.defaults }
    internal val isEditing by lazy { args.edit }
    /**
     * Compared against HOME_MODE, AWAY_MODE and HOME_AND_AWAY_MODE in uiUpdate to preset the mode
     * checkboxes for a new override.
     */
    internal val systemModes by lazy { args.systemModes }

    /**
     * Enabled from creation, so a back press always shows the cancel sheet; leaving happens only
     * through that sheet's confirm action.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { displayCancelDialog() }
    }

    /**
     * Shared by all seven day chips, since any change in the chosen days can change whether Save
     * is allowed.
     */
    private val onRepeatCheckedListener = CompoundButton.OnCheckedChangeListener { _, _ -> handleSaveButtonState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view model delegate is read, so
        // floViewModelFactory is ready when floViewModel is first used.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java),
        ).inject(this)
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentManualOverrideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutTimeRange = binding.layoutTimeRange
        val layoutWaterEvent = binding.layoutWaterEvent
        val layoutSystemMode = binding.layoutSystemMode
        val layoutAutoShutoff = binding.layoutAutoShutoff

        // fetch data
        if (!floViewModel.device.value?.pes?.schedule?.items.isNullOrEmpty()) {
            // Fast path when the device already carries schedules. The list is read immediately so
            // name checks have data before the user types.
            viewModel.schedules = requireNotNull(floViewModel.device.value?.pes?.schedule?.items)
        } else {
            // Otherwise the code waits for the device LiveData. Any non-null items list, even an
            // empty one, is stored and then all observers this view owner holds on that LiveData
            // are removed. A null list keeps the observer alive.
            floViewModel.device.observe(viewLifecycleOwner) {
                val items = it?.pes?.schedule?.items

                items?.let {
                    viewModel.schedules = it
                    floViewModel.device.removeObservers(viewLifecycleOwner)
                }
            }
        }
        // An empty array means a new override; uiUpdate then falls back to navigation defaults for
        // every field.
        viewModel.selectedSchedules = args.selectedSchedules ?: emptyArray()

        // Must be set before uiInitialization, because initializeValues picks the imperial or
        // metric unit labels from it.
        viewModel.isImperial = !floViewModel.isMetric()

        // Runs after schedules, selectedSchedules and isImperial are set, because uiUpdate reads
        // all three.
        uiInitialization()

        handleNavigationResults()

        binding.inputLayoutName.apply {
            editText?.let { nameEditText ->
                nameEditText.trimAfterFocus()
                autoCounterOnFocus()
                val maxLength = nameEditText.context.resources.getInteger(com.brasaren.smartwater.R.integer.flo_device_name_max_length)
                val invalidCharacters = context.resources.getString(com.brasaren.smartwater.R.string.device_letters_only)

                // Attached alongside the plain watcher below, so every edit of the name goes
                // through both.
                editText?.addTextChangedListener(
                    NameValidationWatcher(
                        this,
                        false,
                        maxLength,
                        invalidCharacters,
                        nameEditText,
                        com.brasaren.smartwater.R.string.please_enter_a_nick_name,
                        nameEditText,
                        com.brasaren.smartwater.R.string.device_letters_only,
                        this,
                        this@ManualOverrideFragment,
                    ),
                )
            }
        }

        // Re-checks the trimmed nickname against existing schedule names on every edit and updates
        // the Save button through validateNickname.
        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // NO-OP
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.trim()
                validateNickname(AppUtils.toString(text))
            }
        })

        binding.inputName.apply {
            // The listener set earlier on this field is handed to UnfocusValidatingListener rather
            // than simply dropped by the new assignment.
            val existingOnFocusChangeListener = onFocusChangeListener
            onFocusChangeListener = UnfocusValidatingListener(
                existingOnFocusChangeListener,
                this,
                this@ManualOverrideFragment
            )
        }

        layoutTimeRange.inputFrom.setOnClickListener {
            // Clearing name focus first lets the name field's focus-loss handling run before the
            // time picker opens.
            binding.inputName.clearFocus()
            // The key is echoed back as the result key read in handleNavigationResults; the
            // current time seeds the picker.
            navigateToTimeBottomSheet("FROM_TIME", viewModel.startTime)
        }

        layoutTimeRange.inputTo.setOnClickListener {
            binding.inputName.clearFocus()
            navigateToTimeBottomSheet("TO_TIME", viewModel.endTime)
        }

        binding.layoutRepeats.chipChoiceMonday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceTuesday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceWednesday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceThursday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceFriday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceSaturday.setOnCheckedChangeListener(onRepeatCheckedListener)
        binding.layoutRepeats.chipChoiceSunday.setOnCheckedChangeListener(onRepeatCheckedListener)

        // Only flow rate uses the scaled decimal format (true). Usage, duration and, below, delay
        // show whole numbers.
        handleInputSlider(layoutWaterEvent.layoutSliderFlowRate.inputText, layoutWaterEvent.layoutSliderFlowRate.sliderCustom, true)
        handleInputSlider(layoutWaterEvent.layoutSliderWaterUsage.inputText,  layoutWaterEvent.layoutSliderWaterUsage.sliderCustom, false)
        handleInputSlider(layoutWaterEvent.layoutSliderWaterDuration.inputText, layoutWaterEvent.layoutSliderWaterDuration.sliderCustom, false)

        // Acts only on user presses, so checkbox changes made in uiUpdate don't fire it. If the
        // user unchecks Home while Away is also off, Home is checked again, so at least one mode
        // stays selected.
        layoutSystemMode.cbSystemModeHome.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                if (!isChecked && !layoutSystemMode.cbSystemModeAway.isChecked) {
                    layoutSystemMode.cbSystemModeHome.isChecked = true
                }
                storeSystemMode()
                handleSaveButtonState()
            }
        }

        // Mirror of the Home handler: Away cannot be cleared while Home is off.
        layoutSystemMode.cbSystemModeAway.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed) {
                if (!isChecked && !layoutSystemMode.cbSystemModeHome.isChecked) {
                    layoutSystemMode.cbSystemModeAway.isChecked = true
                }
                storeSystemMode()
                handleSaveButtonState()
            }
        }

        layoutAutoShutoff.swShutoffAlert.setOnCheckedChangeListener { btn, isChecked ->
            if(btn.isPressed) {
                // Only shows or hides the delay slider. The switch state itself is read when
                // createManualOverride builds the request.
                layoutAutoShutoff.flDelayPeriod.isVisible = isChecked
            }
        }

        handleInputSlider(layoutAutoShutoff.layoutSliderDelayPeriod.inputText, layoutAutoShutoff.layoutSliderDelayPeriod.sliderCustom, false)

        binding.btnDelete.setOnClickListener {
            binding.inputName.clearFocus()
            displayDeleteDialog()
        }

        binding.btnSave.setOnClickListener {
            binding.inputName.clearFocus()
            // An empty list means the form failed isValidParameters, so nothing is sent.
            val pesItem = createManualOverride()
            if(pesItem.isEmpty()) return@setOnClickListener

            lifecycleScope.launch {
                // Each requestSaveItem collects its flow to completion before the next starts.
                // Only the last item's success pops back; with two items, the first success just
                // syncs and the second refreshes and leaves.
                pesItem.forEachIndexed { index, item ->
                    requestSaveItem(item, index == pesItem.lastIndex)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shared device data and redraws the time fields, so a 12/24-hour setting
        // changed while away takes effect on return.
        floViewModel.refreshData()
        updateTimeRangeUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree isn't held past the view lifecycle.
        _binding = null
    }

    private fun uiUpdate() {
        // Only the first selected schedule seeds the form. Null when creating, in which case every
        // field below takes its fallback.
        val selectedPesItem = viewModel.selectedSchedules.firstOrNull()

        val layoutRepeats = binding.layoutRepeats
        val layoutWaterEvent = binding.layoutWaterEvent
        val layoutSliderFlowRate = layoutWaterEvent.layoutSliderFlowRate
        val layoutSliderWaterUsage = layoutWaterEvent.layoutSliderWaterUsage
        val layoutSliderWaterDuration = layoutWaterEvent.layoutSliderWaterDuration
        val layoutSystemMode = binding.layoutSystemMode
        val layoutAutoShutoff = binding.layoutAutoShutoff

        binding.inputName.setText(selectedPesItem?.name ?: "")

        // Times are always kept in 12-hour text in the view model. Without a schedule, the range
        // defaults to 11:00 PM to 08:00 AM.
        viewModel.startTime = selectedPesItem?.startTime?.to12Hours() ?: "11:00 PM"
        viewModel.endTime = selectedPesItem?.endTime?.to12Hours() ?: "08:00 AM"

        // Days
        layoutRepeats.chipChoiceSunday.isChecked = selectedPesItem?.repeat?.daily?.sunday ?: false
        // A missing schedule or missing repeat data leaves the day unchecked.
        layoutRepeats.chipChoiceMonday.isChecked = selectedPesItem?.repeat?.daily?.monday ?: false
        layoutRepeats.chipChoiceTuesday.isChecked = selectedPesItem?.repeat?.daily?.tuesday ?: false
        layoutRepeats.chipChoiceWednesday.isChecked = selectedPesItem?.repeat?.daily?.wednesday ?: false
        layoutRepeats.chipChoiceThursday.isChecked = selectedPesItem?.repeat?.daily?.thursday ?: false
        layoutRepeats.chipChoiceFriday.isChecked = selectedPesItem?.repeat?.daily?.friday ?: false
        layoutRepeats.chipChoiceSaturday.isChecked = selectedPesItem?.repeat?.daily?.saturday ?: false


        // Sliders
        initializeValues(
            layoutSliderFlowRate,
            viewModel.convertUnits(selectedPesItem?.eventLimits?.flowRate ?: defaults.flowRate.value, ManualOverrideViewModel.Units.GPM).decimalToSliderScale(),
            viewModel.convertUnits(defaults.flowRate.min, ManualOverrideViewModel.Units.GPM).decimalToSliderScale(),
            viewModel.convertUnits(defaults.flowRate.max, ManualOverrideViewModel.Units.GPM).decimalToSliderScale(),
            defaults.flowRate.step.toFloat().decimalToSliderScale(),
            ManualOverrideViewModel.Units.GPM,
            true
        )

        // Volume is converted into the display unit but not rescaled. Fractional results are
        // rounded to whole numbers in initializeValues, for example 37.85 becomes 38.
        initializeValues(
            layoutSliderWaterUsage,
            viewModel.convertUnits(selectedPesItem?.eventLimits?.volume ?: defaults.eventVolume.value, ManualOverrideViewModel.Units.GAL),
            viewModel.convertUnits(defaults.eventVolume.min, ManualOverrideViewModel.Units.GAL),
            viewModel.convertUnits(defaults.eventVolume.max, ManualOverrideViewModel.Units.GAL),
            defaults.eventVolume.step.toFloat(),
            ManualOverrideViewModel.Units.GAL,
            false
        )

        // Duration gets no unit conversion and is snapped to the configured step. Without a
        // schedule it starts at the minimum duration, not at the default value.
        initializeValues(
            layoutSliderWaterDuration,
            (selectedPesItem?.eventLimits?.duration?.toFloat() ?: defaults.eventDuration.min.toFloat()).roundToStep(defaults.eventDuration.step.toFloat()),
            defaults.eventDuration.min.toFloat(),
            defaults.eventDuration.max.toFloat(),
            defaults.eventDuration.step.toFloat(),
            ManualOverrideViewModel.Units.SEC,
            false
        )

        // System modes
        val systemMode = viewModel.selectedSchedules
        // With exactly two selected schedules both boxes are checked. Otherwise each box is
        // checked if any selected schedule has that mode, so an empty selection leaves both
        // unchecked.
        if(systemMode.size != 2) {
            layoutSystemMode.cbSystemModeHome.isChecked = systemMode.any { it.mode == SystemMode.HOME.str }
            layoutSystemMode.cbSystemModeAway.isChecked = systemMode.any { it.mode == SystemMode.AWAY.str }
        } else {
            layoutSystemMode.cbSystemModeHome.isChecked = true
            layoutSystemMode.cbSystemModeAway.isChecked = true
        }

        // For a new override the systemModes argument only adds checks; any other value leaves the
        // boxes as computed above.
        if (!isEditing) {
            when (systemModes) {
                HOME_MODE -> layoutSystemMode.cbSystemModeHome.isChecked = true
                AWAY_MODE -> layoutSystemMode.cbSystemModeAway.isChecked = true
                HOME_AND_AWAY_MODE -> {
                    layoutSystemMode.cbSystemModeHome.isChecked = true
                    layoutSystemMode.cbSystemModeAway.isChecked = true
                }
            }

            // Required because the checkbox listeners ignore non-pressed changes, so
            // viewModel.systemMode would otherwise stay out of step with the boxes.
            storeSystemMode()
        }

        // Auto Shutoff
        layoutAutoShutoff.swShutoffAlert.isChecked = if (selectedPesItem?.shutoffDisabled == true) false else true
        layoutAutoShutoff.flDelayPeriod.isVisible = layoutAutoShutoff.swShutoffAlert.isChecked

        initializeValues(
            layoutAutoShutoff.layoutSliderDelayPeriod,
            (selectedPesItem?.shutoffDelay?.toFloat() ?: ManualOverrideViewModel.DEFAULT_DELAY_PERIOD),
            ManualOverrideViewModel.DELAY_PERIOD_MIN,
            ManualOverrideViewModel.DELAY_PERIOD_MAX,
            ManualOverrideViewModel.DELAY_PERIOD_STEP,
            ManualOverrideViewModel.Units.SEC,
            false
        )

        // When editing, this copies the prefilled form into the view model, including isValidName.
        // The returned list is ignored.
        if (isEditing) createManualOverride()
    }

    /**
     * Sets the fixed parts of the form that don't depend on a schedule, then hands off to uiUpdate
     * for the values.
     */
    private fun uiInitialization() {
        val layoutSliderFlowRate = binding.layoutWaterEvent.layoutSliderFlowRate
        val layoutSliderWaterUsage = binding.layoutWaterEvent.layoutSliderWaterUsage
        val layoutSliderWaterDuration = binding.layoutWaterEvent.layoutSliderWaterDuration
        val layoutAutoShutoff = binding.layoutAutoShutoff

        layoutSliderFlowRate.tvCustomTitle.text = getString(R.string.manual_override_water_event_flow_rate)
        layoutSliderFlowRate.sliderCustom.setTickVisible(false)

        layoutSliderWaterUsage.tvCustomTitle.text = getString(R.string.manual_override_water_event_water_usage)
        layoutSliderWaterUsage.sliderCustom.setTickVisible(false)
        // Usage, duration and delay take whole numbers only; flow rate keeps the layout's own
        // input type.
        layoutSliderWaterUsage.inputText.inputType = InputType.TYPE_CLASS_NUMBER

        layoutSliderWaterDuration.tvCustomTitle.text = getString(R.string.manual_override_water_event_water_duration)
        layoutSliderWaterDuration.sliderCustom.setTickVisible(false)
        layoutSliderWaterDuration.inputText.inputType = InputType.TYPE_CLASS_NUMBER

        layoutAutoShutoff.swShutoffAlert.isChecked = true
        layoutAutoShutoff.flDelayPeriod.isVisible = layoutAutoShutoff.swShutoffAlert.isChecked
        layoutAutoShutoff.layoutSliderDelayPeriod.tvCustomTitle.text = getString(R.string.manual_override_auto_shutoff_delay_period)
        layoutAutoShutoff.layoutSliderDelayPeriod.sliderCustom.setTickVisible(false)
        layoutAutoShutoff.layoutSliderDelayPeriod.inputText.inputType = InputType.TYPE_CLASS_NUMBER

        // Save starts enabled only when editing, since a new form can't pass isValidParameters
        // until days and a name are set. Delete appears only when editing.
        binding.btnSave.isEnabled = isEditing
        binding.btnDelete.isVisible = isEditing

        uiUpdate()
    }

    /**
     * Clamps value to [minValue, maxValue]; for example, value 0.5 with range 1 to 10 becomes 1.
     * Labels use the scaled decimal format when scale is true, otherwise rounded integers. The
     * slider's bounds, step and value are all rounded to integers before being set.
     */
    private fun initializeValues(
        sliderItem: LayoutCustomSliderBinding,
        value: Float,
        minValue: Float,
        maxValue: Float,
        stepValue: Float,
        unit: ManualOverrideViewModel.Units,
        scale: Boolean
    ) {
        // Clamping first keeps the slider value inside the range given to Material Slider, which
        // rejects values outside valueFrom to valueTo.
        val valueRounded = if (value < minValue) { minValue } else if (value > maxValue) { maxValue } else { value }

        // Flow rate and volume labels depend on isImperial; every other unit is labelled as
        // seconds.
        val unitStr = when (unit) {
            ManualOverrideViewModel.Units.GPM -> {
                if (viewModel.isImperial) getString(R.string.unit_gpm_imperial) else getString(
                    R.string.unit_gpm_metric
                )
            }
            ManualOverrideViewModel.Units.GAL -> {
                if (viewModel.isImperial) getString(R.string.unit_gal_imperial) else getString(
                    R.string.unit_gal_metric
                )
            }
            else -> getString(R.string.unit_seconds)
        }

        val minStr = if (scale) minValue.sliderScaleToDecimalStr() else minValue.roundToInt().toString()
        val maxStr = if (scale) maxValue.sliderScaleToDecimalStr() else maxValue.roundToInt().toString()
        val valueStr = if (scale) valueRounded.sliderScaleToDecimalStr() else valueRounded.roundToInt().toString()

        sliderItem.sliderCustom.valueFrom = minValue.roundToInt().toFloat()
        sliderItem.sliderCustom.valueTo = maxValue.roundToInt().toFloat()
        sliderItem.sliderCustom.stepSize = stepValue.roundToInt().toFloat()
        sliderItem.sliderCustom.value = valueRounded.roundToInt().toFloat()

        sliderItem.tvMin.text = "$minStr $unitStr"
        sliderItem.tvMax.text = "$maxStr $unitStr"
        sliderItem.inputLayout.suffixText = unitStr
        // Writes the text field last, after the slider range and value are set.
        sliderItem.inputText.setText(valueStr)
    }

    private fun navigateToTimeBottomSheet(key: String, text: String) {
        findNavController().navigate(
            ManualOverrideFragmentDirections.actionManualOverrideFragmentToTimeBottomSheetDialogFragment(key, text),
        )
    }

    private fun handleNavigationResults() {
        // Results arrive as time strings on this fragment's back-stack entry and are stored in
        // 12-hour form, matching uiUpdate.
        getNavigationResult<String>(R.id.manualOverrideFragment, "FROM_TIME") {
            viewModel.startTime = it.to12Hours()
            updateTimeRangeUI()
            handleSaveButtonState()
        }
        getNavigationResult<String>(R.id.manualOverrideFragment, "TO_TIME") {
            viewModel.endTime = it.to12Hours()
            updateTimeRangeUI()
            handleSaveButtonState()
        }
    }

    private fun updateTimeRangeUI() {
        // The view model always holds 12-hour strings; they are converted only for display when
        // the system uses 24-hour time.
        if (DateFormat.is24HourFormat(context)) {
            binding.layoutTimeRange.inputFrom.setText(viewModel.startTime.to24Hours().toString())
            binding.layoutTimeRange.inputTo.setText(viewModel.endTime.to24Hours().toString())
        } else {
            binding.layoutTimeRange.inputFrom.setText(viewModel.startTime)
            binding.layoutTimeRange.inputTo.setText(viewModel.endTime)
        }
    }

    /**
     * Keeps a text field and slider two-way in sync. Text edits reach the slider through
     * SliderInputWatcher. On losing focus the text is rewritten from the slider, so invalid or
     * partial input is replaced by the slider's actual value.
     */
    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider, scale: Boolean) {
        textInput.setText(
            if (scale) slider.value.sliderScaleToDecimalStr()
            else slider.value.toInt().toString()
        )

        textInput.addTextChangedListener(
            SliderInputWatcher(scale, slider)
        )

        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                textInput.setText(
                    if (scale) slider.value.sliderScaleToDecimalStr()
                    else slider.value.toInt().toString()
                )
            }
        }

        // Copies only user drags into the text. Programmatic slider changes report fromUser as
        // false, which stops the watcher's own slider updates from looping back into the text.
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                textInput.setText(
                    if (scale) value.sliderScaleToDecimalStr()
                    else value.toInt().toString()
                )
            }
        }

        // Lets the bubble label on the scaled slider show the decimal value instead of the
        // internal slider-scale number.
        if (scale) {
            slider.setLabelFormatter { value ->
                value.sliderScaleToDecimalStr()
            }
        }
    }

    /**
     * Rebuilds the mode list from the checkboxes, HOME before AWAY. It is empty when neither is
     * checked, which makes isValidParameters fail.
     */
    private fun storeSystemMode() {
        val systemModeList = arrayListOf<SystemMode>()
        if (binding.layoutSystemMode.cbSystemModeHome.isChecked)
            systemModeList.add(SystemMode.HOME)

        if (binding.layoutSystemMode.cbSystemModeAway.isChecked)
            systemModeList.add(SystemMode.AWAY)

        viewModel.systemMode = systemModeList
    }

    /**
     * Internal, so other code in the module with a fragment reference can re-evaluate Save after
     * its own checks.
     */
    internal fun handleSaveButtonState() {
        binding.btnSave.isEnabled = isValidParameters()
    }

    private fun createManualOverride(): List<PesItem> {
        // isValidName is recomputed here from whether the field is empty, replacing what
        // validateNickname last set.
        viewModel.name = AppUtils.toString(binding.inputName.text)
        viewModel.isValidName = !binding.inputName.text.isNullOrEmpty()

        viewModel.daily = PesItem.Repeat.Daily(
                monday = binding.layoutRepeats.chipChoiceMonday.isChecked,
                tuesday = binding.layoutRepeats.chipChoiceTuesday.isChecked,
                wednesday = binding.layoutRepeats.chipChoiceWednesday.isChecked,
                thursday = binding.layoutRepeats.chipChoiceThursday.isChecked,
                friday = binding.layoutRepeats.chipChoiceFriday.isChecked,
                saturday = binding.layoutRepeats.chipChoiceSaturday.isChecked,
                sunday = binding.layoutRepeats.chipChoiceSunday.isChecked,
            )

        // Slider values are stored as-is, so flow rate is still in slider scale here.
        viewModel.flowRate = binding.layoutWaterEvent.layoutSliderFlowRate.sliderCustom.value
        viewModel.volume = binding.layoutWaterEvent.layoutSliderWaterUsage.sliderCustom.value
        viewModel.duration = binding.layoutWaterEvent.layoutSliderWaterDuration.sliderCustom.value

        storeSystemMode()

        viewModel.shutoffDisabled = !binding.layoutAutoShutoff.swShutoffAlert.isChecked
        viewModel.shutOffDelay = binding.layoutAutoShutoff.layoutSliderDelayPeriod.sliderCustom.value

        // Returns an empty list when the form is invalid; the Save handler treats that as nothing
        // to send.
        if (isValidParameters())
            return viewModel.createManualOverride(isEditing)

        return listOf()
    }

    /**
     * Requires at least one day chip, at least one system mode, non-empty start and end times and
     * a valid name. Slider values are not checked here.
     */
    private fun isValidParameters(): Boolean {
        return binding.layoutRepeats.chipGroupTimeFrame.checkedChipIds.isNotEmpty() &&
                viewModel.systemMode.isNotEmpty() &&
                viewModel.startTime.isNotEmpty() &&
                viewModel.endTime.isNotEmpty() &&
                viewModel.isValidName
    }

    private fun displayCancelDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.are_you_sure))
            .displayCloseButton(true)
            .message(getString(R.string.flo_manual_override_v2_cancel_message))
            .primary(getString(R.string.flo_manual_override_v2_cancel_button_text)) {
                // nothing
            }
            .secondary(getString(R.string.flo_manual_override_v2_cancel_confirm_text)) {
                // Confirming leaves the screen and discards the unsaved form.
                findNavController().popBackStack()
            }
            .build()
            .show(
                requireActivity().supportFragmentManager,
                "flo_device_cancel_mo",
            )
    }

    private fun displayDeleteDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.flo_manual_override_v2_delete_title))
            .displayCloseButton(true)
            .message(getString(R.string.flo_manual_override_v2_delete_message))
            .primary(getString(R.string.flo_manual_override_v2_delete_button_text)) {
                // nothing
            }
            .secondary(getString(R.string.flo_manual_override_v2_delete_confirm_text)) {
                lifecycleScope.launch {
                    // The last selected schedule is the one deleted. The button is visible only
                    // when editing; an empty selection would make last() throw
                    // NoSuchElementException.
                    val overrideId = viewModel.selectedSchedules.last().id

                    requestDeleteItem(overrideId, true)
                }
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
            .build()
            .show(
                requireActivity().supportFragmentManager,
                "flo_device_delete_mo",
            )
    }

    /**
     * Collects the delete flow until it completes. Loading shows the overlay, Error restores the
     * form and logs the message, and each Success triggers syncManualOverrides.
     */
    internal suspend fun requestDeleteItem(overrideId: String, isDeleteOnly: Boolean) {
        floViewModel.deleteManualOverride(overrideId).collect {
            if (it is NetworkResult.Success) {
                // Refreshes and pops back only when the deleted id is the last selected schedule
                // and the call is a pure delete.
                if (viewModel.selectedSchedules.last().id == overrideId && isDeleteOnly) {
                    floViewModel.refreshData()
                    findNavController().popBackStack()
                }
                floViewModel.syncManualOverrides()
            } else if (it is NetworkResult.Loading){
                showLoadingView(isDeleteOnly)
            } else if (it is NetworkResult.Error) {
                showDefaultView()
                Timber.d(it.errorMessage)
            }
        }
    }

    /**
     * Same pattern as requestDeleteItem. Only isLastIndex decides whether to refresh and leave, so
     * earlier items in a batch just sync.
     */
    internal suspend fun requestSaveItem(pesItem: PesItem, isLastIndex: Boolean) {
        floViewModel.addNewManualOverrideItem(pesItem).collect {
            if (it is NetworkResult.Success) {
                if(isLastIndex) {
                    floViewModel.refreshData()
                    findNavController().popBackStack()
                }
                floViewModel.syncManualOverrides()
            } else if (it is NetworkResult.Loading){
                // Always shows the save spinner; the delete spinner is for requestDeleteItem only.
                showLoadingView(false)
            } else if (it is NetworkResult.Error) {
                showDefaultView()
                Timber.d(it.errorMessage)
            }
        }
    }

    /**
     * Dims the form, covers it with the overlay and disables both buttons so no second request
     * starts while one is running. isDeleteOnly picks which spinner shows.
     */
    internal fun showLoadingView(isDeleteOnly: Boolean) {
        binding.clManualOverrideSections.alpha = 0.5f
        binding.flLoadingOverlay.isVisible = true

        binding.btnDelete.isEnabled = false
        binding.btnSave.isEnabled = false

        binding.deleteProgress.isVisible = isDeleteOnly
        binding.saveProgress.isVisible = !isDeleteOnly
    }

    /**
     * Undoes showLoadingView after an error. Both buttons are re-enabled directly rather than
     * through handleSaveButtonState.
     */
    internal fun showDefaultView() {
        binding.clManualOverrideSections.alpha = 1.0f
        binding.flLoadingOverlay.isVisible = false

        binding.btnDelete.isEnabled = true
        binding.btnSave.isEnabled = true

        binding.deleteProgress.isVisible = false
        binding.saveProgress.isVisible = false
    }

    /**
     * A name clashes when creating and it already exists, or when editing and it exists but
     * differs from the schedule's current name. For example, editing "Night" and keeping "Night"
     * raises no error. This method can only clear isValidName, never set it.
     */
    internal fun validateNickname(newName: String) {
        val selectedPesItem = viewModel.selectedSchedules.firstOrNull()
        val currentName = selectedPesItem?.name
        val nameExists = viewModel.checkIfNameExist(newName)

        if ((isEditing && newName != currentName && nameExists) || (!isEditing && nameExists)) {
            viewModel.isValidName = false
            binding.inputLayoutName.error = getString(com.brasaren.smartwater.R.string.nickname_exist)
        } else if(viewModel.isValidName && !nameExists) {
            // A non-clashing name is stored only while isValidName is already true.
            viewModel.name = newName
        }

        handleSaveButtonState()
    }

    /**
     * Values matched against the systemModes navigation argument in uiUpdate to preset Home, Away
     * or both.
     */
    companion object {
        const val HOME_MODE = 1
        const val AWAY_MODE = 2
        const val HOME_AND_AWAY_MODE = 3
    }
}
