/*
 * Shows a form for creating or editing one irrigation schedule of a device. When the navigation
 * arguments carry an existing schedule, the form is filled from it, and Save sends an
 * UpdateScheduleRequest and hands the returned schedule back to the previous screen. Otherwise
 * defaults are filled in, and Continue builds a CreateScheduleRequest and passes it to the
 * order-and-duration step. Run, time and frequency are picked in bottom sheets that return
 * strings. Those strings are kept only as field text, so the request builders parse that text back
 * into PreferredTime, Frequency and ScheduleDays. The smart-watering switch decides which advanced
 * cards show and forces some request flags on or off.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.Frequency
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.PreferredTime
import com.brasaren.smartwater.base.data.model.hyd.ScheduleDays
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleZones
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.data.remote.hyd.UpdateScheduleRequest
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentScheduleDetailsBinding
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.WaterRestrictOverrideBottomSheetDialogFragment
import com.brasaren.smartwater.hyd.utils.isNameDuplicate
import com.brasaren.smartwater.hyd.utils.isScheduleNameInvalid
import com.brasaren.smartwater.hyd.utils.mapFrequencyToDisplayFreq
import com.brasaren.smartwater.hyd.utils.mapDisplayTimeToPreferredTime
import com.brasaren.smartwater.hyd.utils.mapPreferredTimeToDisplayTime
import com.brasaren.smartwater.hyd.utils.mapPreferredTimeToDisplayTime24Hour
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class ScheduleDetailsFragment : Fragment() {

    /**
     * Set by the Dagger injection in onCreate; the delegate below reads it only on first access to
     * the view model.
     */
    @Inject
    lateinit var scheduleDetailsViewModelFactory: ViewModelFactory<ScheduleDetailsViewModel>
    /**
     * Scoped to the back stack entry of this destination's graph, so the instance is shared only
     * while that entry is on the back stack.
     */
    private val scheduleDetailsViewModel: ScheduleDetailsViewModel by navGraphViewModels(
        R.id.scheduleDetailsFragment
    ) {
        scheduleDetailsViewModelFactory
    }

    @Inject
    lateinit var scheduleViewModelFactory: ViewModelFactory<ScheduleViewModel>
    /**
     * Shared with the schedule list destination; a successful save pushes the updated schedule
     * into it through updateIrrigationSchedule.
     */
    private val scheduleViewModel: ScheduleViewModel by navGraphViewModels(
        R.id.scheduleFragment
    ) {
        scheduleViewModelFactory
    }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * Device-level view model shared across the hyd graph; it supplies the device, the water
     * restriction data and the feature flag.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(
        R.id.hydFragment
    ) {
        hydViewModelFactory
    }

    private val args: ScheduleDetailsFragmentArgs by navArgs()

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentScheduleDetailsBinding? = null
    /**
     * Throws through the non-null assertion if used outside the view lifecycle, so listeners must
     * not outlive the view.
     */
    private val binding get() = _binding!!
    /**
     * Starts empty and is replaced by the observer in onViewCreated; the override sheet receives
     * whatever list is held at click time.
     */
    private var waterRestrictionList = listOf<WaterRestriction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factories are set before any
        // lifecycle code can reach the view model delegates.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentScheduleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In 24-hour mode the default time text is replaced; for an existing schedule updateUI
        // overwrites it again just below.
        if (DateFormat.is24HourFormat(context)) binding.inputTime.setText(getString(R.string.title_zero_zero_hundred_abbr))
        if (hydViewModel.isWaterRestrictFeatureEnable()) {
            hydViewModel.getWaterRestrictionList().observe(viewLifecycleOwner) {
                waterRestrictionList = it
            }
            getNavigationResult<List<WaterRestriction>>(
                R.id.scheduleDetailsFragment,
                WaterRestrictOverrideBottomSheetDialogFragment.WATERING_RESTRICT_OVERRIDE_LIST
            ) {
            }
            hydViewModel.fetchWaterRestrictData()
        }
        // The device id from the arguments is set on the shared view model before
        // configureAdvancedDetails later asks it for the device.
        hydViewModel.setDeviceId(args.duid)
        // A non-null schedule argument means edit mode; configureAction uses the same test to show
        // Save instead of Continue.
        if (args.irrigationSchedule != null) {
            updateUI(args.irrigationSchedule!!)
        } else {
            // The default name is formatted with one more than the number of existing names, so
            // two existing schedules give the number 3.
            binding.inputScheduleName.setText(
                getString(
                    R.string.title_schedule_number_abbr,
                    args.currentScheduleNames.size.plus(1)
                )
            )
            // Every toggle is on by default for a new schedule
            binding.layoutSmartWatering.switchStatus.isChecked = true
            binding.layoutWeatherBasedSkips.switchStatus.isChecked = true
            binding.layoutSoilSensorBasedSkips.switchStatus.isChecked = true
            binding.layoutSeasonalAdjustments.switchStatus.isChecked = true
            binding.layoutCycleSoak.switchStatus.isChecked = true
        }

        // The watcher is added after the initial setText calls, so the prefilled name is not
        // checked until the user edits it.
        binding.inputScheduleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Checks run in order and only the first match is shown: blank, invalid
                // characters, duplicate of an existing name, then length. A null error means the
                // name passed.
                binding.inputLayoutScheduleName.error = when {
                    s.isNullOrBlank() -> getString(R.string.title_please_enter_a_name_for_this_schedule)
                    isScheduleNameInvalid(
                        requireContext(),
                        binding.inputScheduleName.text.toString().trim()
                    ) -> getString(
                        R.string.title_name_must_contain_at_least_one_letter_number_or_symbol_s,
                        binding.inputScheduleName.text
                    )
                    isNameDuplicate(
                        binding.inputScheduleName.text.toString().trim(),
                        args.currentScheduleNames.toList()
                    ) -> getString(R.string.title_name_is_already_used_please_select_different_name)
                    // Length is tested on the untrimmed text, and the dot does not match line
                    // breaks, so a 32-character name or one containing a newline fails here.
                    !s.matches(Regex("^.{1,31}$")) -> getString(R.string.title_name_longer_than_thirty_one_chars)
                    else -> null
                }
                // Button state follows the error just set, so any error disables both Continue and
                // Save.
                validateActionButton()
            }
        })
        binding.inputScheduleName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Trimming rewrites the text, which fires the watcher again and revalidates the
                // trimmed name.
                binding.inputScheduleName.setText(binding.inputScheduleName.text?.trim())
            }
        }
        configureRun()
        configureTime()
        configureOverrideWaterRestrictItem(hydViewModel.isWaterRestrictFeatureEnable())
        configureFrequency()
        configureSmartWatering()
        configureAdvancedDetails()
        configureAction()

    }

    private fun validateActionButton() {
        // Only one of the two buttons is visible at a time, so setting both keeps whichever one
        // shows in step with the name error.
        binding.btnContinue.isEnabled = binding.inputLayoutScheduleName.error == null
        binding.btnSave.isEnabled = binding.inputLayoutScheduleName.error == null
    }

    /**
     * Fills the form from an existing schedule. Null flags fall back to on, and the two ignore
     * flags are inverted, so ignoreSkipReason = true leaves the weather switch off.
     */
    private fun updateUI(irrigationSchedule: IrrigationSchedule) {
        binding.inputScheduleName.setText(irrigationSchedule.name)
        irrigationSchedule.preferredTime?.let {
            // Time text comes from startAt when present, else from endBefore, formatted to match
            // the device's 12- or 24-hour setting.
            binding.inputRun.setText(it.runResource)
            if (DateFormat.is24HourFormat(context)) {
                binding.inputTime.setText(
                    mapPreferredTimeToDisplayTime24Hour(
                        requireContext(),
                        it.startAt ?: it.endBefore!!
                    )
                )
            } else {
                binding.inputTime.setText(
                    mapPreferredTimeToDisplayTime(
                        requireContext(), it.startAt ?: it.endBefore!!
                    )
                )
            }
        }
        binding.inputFrequency.setText(
            mapFrequencyToDisplayFreq(
                requireContext(),
                irrigationSchedule.frequency,
                irrigationSchedule.daysOfWeek
            )
        )
        // These switch states are set before configureSmartWatering adds its listener, so no
        // visibility change fires here; configureAdvancedDetails syncs the cards at its end.
        binding.layoutSmartWatering.switchStatus.isChecked = irrigationSchedule.waterSense ?: true
        binding.layoutWeatherBasedSkips.switchStatus.isChecked =
            irrigationSchedule.ignoreSkipReason?.not() ?: true
        binding.layoutSoilSensorBasedSkips.switchStatus.isChecked =
            irrigationSchedule.ignoreSoilSensorSkip?.not() ?: true
        binding.layoutSeasonalAdjustments.switchStatus.isChecked =
            irrigationSchedule.seasonalAdjust ?: true
        binding.layoutCycleSoak.switchStatus.isChecked = irrigationSchedule.cycleSoak ?: true
    }

    private fun configureAction() {
        //Continue button and save button visibility
        binding.btnContinue.isVisible = args.irrigationSchedule == null
        binding.btnSave.isVisible = args.irrigationSchedule != null
        // The duplicate check is repeated on click because the prefilled default name never went
        // through the text watcher.
        binding.btnContinue.setOnClickListener {
            if (isNameDuplicate(
                    binding.inputScheduleName.text.toString().trim(),
                    args.currentScheduleNames.toList()
                )
            ) {
                binding.inputLayoutScheduleName.error =
                    getString(R.string.title_name_is_already_used_please_select_different_name)
            } else {
                // In create mode nothing is sent to the server here; the built request travels as
                // a navigation argument to the order-and-duration step.
                findNavController().safeNavigate(
                    ScheduleDetailsFragmentDirections.actionScheduleDetailsFragmentToOrderDurationFragment(
                        getString(R.string.title_order_and_duration), args.duid, args.zones, null,
                        getScheduleRequest(),
                        args.hasLinkedSensors, false
                    )
                )
            }
        }

        binding.btnSave.setOnClickListener {
            showSaveLoading()
            // Each click starts a request and observes the LiveData it returns. The Save button is
            // disabled with a spinner until a Success or Error result restores it.
            scheduleDetailsViewModel.updateScheduleDetails(
                scheduleId = args.irrigationSchedule!!.id,
                UpdateScheduleRequest(
                    preferredTime = calculatePreferredTime(),
                    name = binding.inputScheduleName.text.toString(),
                    daysOfWeek = calculateDaysOfWeek(),
                    seasonalAdjust = isSmartWatering() or binding.layoutSeasonalAdjustments.switchStatus.isChecked,
                    cycleSoak = isSmartWatering() or binding.layoutCycleSoak.switchStatus.isChecked,
                    frequency = calculateFrequency(),
                    ignoreSkipReason = (!isSmartWatering() and !binding.layoutWeatherBasedSkips.switchStatus.isChecked),
                    ignoreSoilSensorSkip = !binding.layoutSoilSensorBasedSkips.switchStatus.isChecked,
                    waterSense = binding.layoutSmartWatering.switchStatus.isChecked
                )
            ).observe(viewLifecycleOwner) {
                when (it) {
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Update Schedule Details")
                    }
                    is NetworkResult.Success -> {
                        Timber.d("Success: Update Schedule Details")
                        showSaveDefault()
                        // A success without a body is reported as a generic failure and leaves the
                        // screen open.
                        it.data?.let { schedule ->
                            defaultSnackbar(
                                getString(R.string.title_schedule_is_updated, schedule.name),
                                binding.root
                            )
                            scheduleViewModel.updateIrrigationSchedule(schedule)
                            FirebaseTracker().trackEvent(
                                event = FirebaseTrackerEvent.SCHEDULE_EDITED,
                                properties = bundleOf("device_type" to "HYD")
                            )
                            // The saved schedule is posted under SCHEDULE_DETAILS on the previous
                            // back stack entry before this screen is popped.
                            setNavigationResult(SCHEDULE_DETAILS, schedule)
                            findNavController().popBackStack()
                        } ?: kotlin.run {
                            defaultSnackbar(
                                getString(R.string.title_something_went_wrong),
                                binding.root
                            )
                        }
                    }
                    is NetworkResult.Error -> {
                        Timber.d("Error: Update Schedule Details")
                        showSaveDefault()
                        // A server "invalid_name" code puts the server message under the name
                        // field, which also keeps the buttons consistent with that error on the
                        // next edit.
                        if (it.errorCode == "invalid_name") {
                            binding.inputLayoutScheduleName.error = it.errorMessage
                        } else {
                            defaultSnackbar(
                                getString(R.string.title_something_went_wrong),
                                binding.root
                            )
                        }
                        FirebaseTracker().trackError(
                            message = "Failed to update schedule details: ${it.errorMessage}",
                            properties = bundleOf("device_type" to "HYD")
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showSaveLoading() {
        binding.btnSave.isEnabled = false
        // The label is cleared so the progress bar drawn over the button is visible;
        // showSaveDefault puts the label back.
        binding.btnSave.text = null
        binding.saveProgressBar.isVisible = true
    }

    private fun showSaveDefault() {
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(com.brasaren.smartwater.R.string.action_save)
        binding.saveProgressBar.isVisible = false
    }

    /**
     * Builds the create payload from the current form text and switches. Zones come from the
     * navigation arguments, and only their ids are sent.
     */
    private fun getScheduleRequest(): CreateScheduleRequest {
        return CreateScheduleRequest(
            duid = args.duid,
            name = binding.inputScheduleName.text.toString(),
            preferredTime = calculatePreferredTime(),
            zones = args.zones.map {
                CreateScheduleZones(
                    id = it.id
                )
            },
            waterSense = isSmartWatering(),
            seasonalAdjust = isSmartWatering() or binding.layoutSeasonalAdjustments.switchStatus.isChecked,
            cycleSoak = isSmartWatering() or binding.layoutCycleSoak.switchStatus.isChecked,
            frequency = calculateFrequency(),
            daysOfWeek = calculateDaysOfWeek(),
            ignoreSkipReason = !isSmartWatering() and !binding.layoutWeatherBasedSkips.switchStatus.isChecked,
            ignoreSoilSensorSkip = !binding.layoutSoilSensorBasedSkips.switchStatus.isChecked
        )
    }

    private fun isSmartWatering(): Boolean {
        return binding.layoutSmartWatering.switchStatus.isChecked
    }

    private fun configureRun() {
        // Opens the run picker with the current run text. Its answer comes back under SCHEDULE_RUN
        // on this destination's entry and replaces that text.
        binding.inputRun.setOnClickListener {
            findNavController().safeNavigate(
                ScheduleDetailsFragmentDirections.actionScheduleDetailsFragmentToRunBottomSheetDialogFragment(
                    binding.inputRun.text.toString()
                )
            )
        }
        // Watch for result from Run dialog
        getNavigationResult<String>(
            R.id.scheduleDetailsFragment,
            SCHEDULE_RUN
        ) { result ->
            binding.inputRun.setText(result)
        }
    }

    /**
     * Parses the Run field by comparing it to the localized start_at and end_before strings. Any
     * other text, including an empty field, falls back to a preferred time of "dawn".
     */
    private fun calculatePreferredTime(): PreferredTime {
        return when (binding.inputRun.text.toString()) {
            // The time is passed as the first constructor argument here, while the end-before case
            // uses the named endBefore parameter.
            getString(com.brasaren.smartwater.R.string.start_at) -> PreferredTime(getPreferredTime())
            getString(com.brasaren.smartwater.R.string.end_before) -> PreferredTime(endBefore = getPreferredTime())
            else -> PreferredTime("dawn")
        }
    }

    /**
     * Converts the displayed time back to its stored form. "dawn" and "dusk" pass unchanged; any
     * other value gets seconds appended, so "06:30" becomes "06:30:00".
     */
    private fun getPreferredTime(): String {
        val preferredTime = mapDisplayTimeToPreferredTime(
            requireContext(), binding.inputTime.text.toString()
        )
        return if (preferredTime == "dawn" || preferredTime == "dusk") preferredTime
        else "$preferredTime:00"
    }

    private fun configureOverrideWaterRestrictItem(isMFREnable: Boolean) {
        // Both the section and its title follow the feature flag that onViewCreated also uses to
        // decide whether to load restriction data.
        binding.waterRestriction.isVisible = isMFREnable
        binding.wateringRestrictTitle.isVisible = isMFREnable
        binding.layoutWaterRestriction.tvSubTitle.setOnClickListener {
            // Sends a snapshot array of the restriction list held at click time, which is empty if
            // the observer has not delivered yet.
            findNavController().navigate(
                ScheduleDetailsFragmentDirections.actionScheduleDetFragToWaterRestrictOverrideBottomSheet(
                    waterRestrictionList.toTypedArray()
                )
            )
        }
    }

    private fun configureTime() {
        // The picker gets the time in its stored form rather than the displayed form. Its result
        // is mapped back to 12- or 24-hour display text when it returns.
        binding.inputTime.setOnClickListener {
            findNavController().safeNavigate(
                ScheduleDetailsFragmentDirections.actionScheduleDetailsFragmentToTimeBottomSheetDialogFragment(
                    mapDisplayTimeToPreferredTime(
                        requireContext(), binding.inputTime.text.toString()
                    )
                )
            )
        }
        // Watch for result from Time dialog
        getNavigationResult<String>(
            R.id.scheduleDetailsFragment,
            SCHEDULE_TIME
        ) { result ->
            if (DateFormat.is24HourFormat(context)) {
                binding.inputTime.setText(
                    mapPreferredTimeToDisplayTime24Hour(
                        requireContext(),
                        result
                    )
                )
            } else {
                binding.inputTime.setText(
                    mapPreferredTimeToDisplayTime(
                        requireContext(),
                        result
                    )
                )
            }

        }
    }

    private fun configureFrequency() {
        // The chosen frequency is stored only as display text, which calculateFrequency and
        // calculateDaysOfWeek later parse.
        binding.inputFrequency.setOnClickListener {
            findNavController().safeNavigate(
                ScheduleDetailsFragmentDirections.actionScheduleDetailsFragmentToFrequencyBottomSheetDialogFragment(
                    binding.inputFrequency.text.toString()
                )
            )
        }
        getNavigationResult<String>(
            R.id.scheduleDetailsFragment,
            SCHEDULE_FREQUENCY
        ) { result ->
            binding.inputFrequency.setText(result)
        }
    }

    /**
     * Any text that is not the daily, odd-days or even-days string is treated as WEEKLY, including
     * a list of weekday abbreviations.
     */
    private fun calculateFrequency(): Frequency {
        return when (binding.inputFrequency.text.toString()) {
            getString(com.brasaren.smartwater.R.string.daily) -> Frequency.DAILY
            getString(com.brasaren.smartwater.R.string.odd_days) -> Frequency.ODD
            getString(com.brasaren.smartwater.R.string.even_days) -> Frequency.EVEN
            else -> Frequency.WEEKLY
        }
    }

    /**
     * For WEEKLY the text is split on commas and each trimmed part is mapped to a day, so "Mon,
     * Wed" gives MONDAY and WEDNESDAY when those match the abbreviation strings; other frequencies
     * send no day list.
     */
    private fun calculateDaysOfWeek(): List<ScheduleDays>? {
        return if (calculateFrequency() == Frequency.WEEKLY) {
            binding.inputFrequency.text.toString().split(",").map {
                calculateDay(it.trim())
            }
        } else null
    }

    /**
     * Matches localized weekday abbreviations; any token that matches none of Monday to Saturday,
     * including the Sunday abbreviation, becomes SUNDAY.
     */
    private fun calculateDay(day: String): ScheduleDays {
        return when (day) {
            getString(com.brasaren.smartwater.R.string.monday_abbr) -> ScheduleDays.MONDAY
            getString(com.brasaren.smartwater.R.string.tuesday_abbr) -> ScheduleDays.TUESDAY
            getString(com.brasaren.smartwater.R.string.wednesday_abbr) -> ScheduleDays.WEDNESDAY
            getString(com.brasaren.smartwater.R.string.thursday_abbr) -> ScheduleDays.THURSDAY
            getString(com.brasaren.smartwater.R.string.friday_abbr) -> ScheduleDays.FRIDAY
            getString(com.brasaren.smartwater.R.string.saturday_abbr) -> ScheduleDays.SATURDAY
            else -> ScheduleDays.SUNDAY
        }
    }

    private fun configureSmartWatering() {
        binding.layoutSmartWatering.ivIcon.setImageResource(R.drawable.ic_setup_icon_conection_success_blue)
        binding.layoutSmartWatering.tvTitle.text = getString(R.string.water_sense)
        binding.layoutSmartWatering.tvSubTitle.text = getString(R.string.water_sense_details)
        // When smart watering is turned on, the advanced cards group is hidden, and the section
        // header is recomputed after every toggle.
        binding.layoutSmartWatering.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            binding.groupData.isVisible = !isChecked
            updateAdvanceDetailsHeaderVisibility()
        }
    }

    private fun configureAdvancedDetails() {
        // Handled soil sensor visibility
        hydViewModel.getDevice(expandMedia = Expand.ADDONS.expand).observe(viewLifecycleOwner) {
            binding.soilSensorBasedSkipCard.isVisible = shouldShowSoilSensor(it)
            updateAdvanceDetailsHeaderVisibility()
        }
        configureWeatherBasedSkipsCard()
        configureSoilSensorBasedSkipCard()
        configureSeasonalAdjustmentsCard()
        configureCycleSoakCard()
        // Syncs the advanced cards with the switch state set earlier, since that state was set
        // before the switch listener existed.
        binding.groupData.isVisible = !binding.layoutSmartWatering.switchStatus.isChecked
    }

    /**
     * Hides the header when both the advanced group and the soil sensor card are hidden, for
     * example with smart watering on and no linked sensor.
     */
    private fun updateAdvanceDetailsHeaderVisibility() {
        // Visibility of header will depend on sub items.
        binding.advancedDetails.isVisible =
            binding.groupData.isVisible || binding.soilSensorBasedSkipCard.isVisible
    }

    private fun configureWeatherBasedSkipsCard() {
        binding.layoutWeatherBasedSkips.ivIcon.setImageResource(R.drawable.ic_setup_icon_precipitation_blue)
        binding.layoutWeatherBasedSkips.tvTitle.text = getString(R.string.weather_based_skips)
        binding.layoutWeatherBasedSkips.tvSubTitle.text =
            getString(R.string.schedule_details_weather)
    }

    private fun configureSoilSensorBasedSkipCard() {
        binding.layoutSoilSensorBasedSkips.ivIcon.setImageResource(R.drawable.ic_setup_icon_soilsensor_blue)
        binding.layoutSoilSensorBasedSkips.tvTitle.text =
            getString(R.string.soil_sensor_based_skips)
        binding.layoutSoilSensorBasedSkips.tvSubTitle.text =
            getString(R.string.soil_sensor_based_skips_detail)
    }

    private fun configureSeasonalAdjustmentsCard() {
        binding.layoutSeasonalAdjustments.ivIcon.setImageResource(R.drawable.ic_setup_icon_solar_blue)
        binding.layoutSeasonalAdjustments.tvTitle.text = getString(R.string.seasonal_adjustments)
        binding.layoutSeasonalAdjustments.tvSubTitle.text = getString(R.string.seasonal_limit_detail)
    }

    private fun configureCycleSoakCard() {
        binding.layoutCycleSoak.ivIcon.setImageResource(R.drawable.ic_setup_icon_cycles_blue)
        binding.layoutCycleSoak.tvTitle.text = getString(R.string.title_cycle_and_soak)
        binding.layoutCycleSoak.tvSubTitle.text = getString(R.string.cycle_and_soak_schedule_confirmation_desc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is released here because the fragment can outlive its view, and binding must
        // not point at a destroyed hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Needs a non-empty sensor list and at least one sensor linked to any zone passed in the
     * navigation arguments; a null device gives false.
     */
    private fun shouldShowSoilSensor(hydDevice: HydDevice?): Boolean {
        return hydDevice?.irrigation?.soilSensors.isNullOrEmpty().not() && hydDevice?.irrigation?.soilSensors.contains(args.zones.map { it.id })
    }

    /**
     * Whether any sensor in this list is linked to one of the given zones
     */
    private fun List<SoilSensor>?.contains(
        zoneIdList: List<String>
    ): Boolean {
        // A null list gives false, and a sensor with no linked zones never matches. A sensor
        // linked to "z2" matches zones "z1" and "z2".
        return this?.any { sensor ->
            zoneIdList.any { zoneId ->
                sensor.zonesLinked?.contains(zoneId) == true
            }
        } ?: false
    }

    /**
     * Keys for results passed between destinations through the navigation back stack. This
     * fragment reads the run, time and frequency keys and writes SCHEDULE_DETAILS after a
     * successful save.
     */
    companion object {
        const val SCHEDULE_DETAILS = "schedule-details"
        const val SCHEDULE_RUN = "schedule_run"
        const val SCHEDULE_TIME = "schedule_time"
        const val SCHEDULE_FREQUENCY = "schedule_frequency"
        const val SCHEDULE_DURATION = "schedule_duration"
        const val SCHEDULE_ORDER_DURATION = "schedule-order-duration"
        const val SCHEDULE_MANUAL_RUN = "schedule-manual_run"
    }
}
