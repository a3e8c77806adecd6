/*
 * Shows the water system mode (home, sleep or away) of the selected location on a chip and lets
 * the user change it from a popup list. LiveData for locations and devices, from a HomeViewModel
 * owned by the grandparent fragment, drives the chip's label, tint, spinner and enabled state. A
 * selection becomes a partial location update through setSystemMode, and the per-location
 * update-state observer answers with a retry dialog or a mode event to MainViewModel. oldValue
 * holds the last mode shown; it blocks repeat selections and decides when a success is reported.
 * Away mode may navigate to override screens instead of sending a request directly.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.SystemMode
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.FragmentModesControlChipBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent
import com.brasaren.smartwater.ui.home.HomeSleepModeDialogBottomSheet.TYPE.RETRY_AWAY_MODE
import com.brasaren.smartwater.ui.home.HomeSleepModeDialogBottomSheet.TYPE.RETRY_HOME_MODE
import com.brasaren.smartwater.ui.home.HomeSleepModeDialogBottomSheet.TYPE.RETRY_SLEEP_MODE
import com.brasaren.smartwater.ui.home.HomeSleepModeDialogBottomSheet.TYPE.TURN_ON_AWAY_MODE
import com.brasaren.smartwater.ui.home.HomeSleepModeDialogBottomSheet.TYPE.TURN_ON_SLEEP_MODE
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class FloModesControlChipFragment : Hilt_FloModesControlChipFragment() {

    private var _binding: FragmentModesControlChipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The owner is the grandparent fragment, so sibling fragments under it share this instance;
     * requireParentFragment throws if the fragment is not nested two levels deep.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )
    /**
     * Devices of the current location, replaced only by a non-empty list that differs from the
     * held one; read by isValidForModes and the away-mode navigation.
     */
    private var currentFloDeviceList: List<FloDevice> = emptyList()
    /**
     * Created in setupMenu; the SUCCESS branch also requires it to be non-null before reporting a
     * mode change.
     */
    private var listPopupWindow: ListPopupWindow? = null
    /**
     * Last mode applied by updateUI, null until the first one; used to ignore re-selecting the
     * shown mode and to detect a real change on success.
     */
    private var oldValue: String? = null
    /**
     * selectedMode and selectedTime keep the last request so the retry dialogs can resend it
     * unchanged.
     */
    private var selectedTime: Int? = null
    private var selectedMode: String = HOME_MODE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModesControlChipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAwayMode()
        initDropDownControlModes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no views alive past the view lifecycle.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Keeps the modal popup from staying open over a paused fragment.
        listPopupWindow?.dismiss()
    }

    private fun observeAwayMode() {
        // Once observation is started, any emission of true sends away mode with the
        // manual-overrides flag set and then restarts observation with true.
        mainViewModel.startAwayModeObservation()
        mainViewModel.overrideModeEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                setSystemMode(AWAY_MODE, null, null, true)
                mainViewModel.startAwayModeObservation(true)
            }
        }
    }

    private fun initDropDownControlModes() {
        //Current mode of the current location
        homeViewModel.currentFloLocation.observe(viewLifecycleOwner) { currentLocationPair ->
            if (currentLocationPair.first == HomeViewModel.Status.LOADING) {
                // LOADING swaps the chip's close icon for a spinner and disables the chip.
                showSpinnerInChip()
            } else {
                currentLocationPair.second?.systemMode?.target?.also {
                    // Captured before updateUI overwrites oldValue; e.g. oldValue "home", target
                    // "sleep": updateUI sets "sleep", previousValue stays "home", so the enable
                    // check runs.
                    val previousValue = oldValue
                    updateUI(it)
                    Timber.d("Current mode from Flo location: $it")
                    if (previousValue == null || previousValue != it) {
                        toEnableChip()
                    }
                }
                // Runs for every non-loading status, even when the location or its mode target is
                // missing.
                stopSpinner()
            }
        }
        //Current list devices
        homeViewModel.floDevicesByCurrentLocation.observe(viewLifecycleOwner){ floDevices ->
            if(!floDevices.isNullOrEmpty() && floDevices != currentFloDeviceList){
                this.currentFloDeviceList = floDevices
                currentFloDeviceList.filter { it.isValve() }.also {
                    // A changed device list reloads the current location, which feeds the observer
                    // above.
                    homeViewModel.getCurrentFloLocation()
                }
            }
            // Recomputes the enabled state on each emission, since validity depends on the device
            // list.
            toEnableChip()
        }
        //Lista devices
        homeViewModel.floDevices.observe(viewLifecycleOwner){ floDeviceList ->
            if (floDeviceList != null && floDeviceList.isNotEmpty()) {
                // A non-empty device list starts the chain: all devices, then devices of the
                // current location, then the current location itself.
                homeViewModel.getFloDevicesByCurrentLocation()
            }
        }
        homeViewModel.floLocationUpdateState.observe(viewLifecycleOwner) { states ->
            val currentLocationId = homeViewModel.currentFloLocation.value?.second?.id
            // Only the state for the location now shown is handled; states for other locations are
            // ignored.
            states?.find { state -> state.floLocationId == currentLocationId }?.also { state ->
                when (state.updateStatus) {
                    "LOADING" -> showSpinnerInChip()
                    "ERROR" -> {
                        // An updateTarget matching none of the three modes shows no dialog but
                        // still reloads the location.
                        when (state.updateTarget) {
                            HOME_MODE -> displayDialog(RETRY_HOME_MODE)
                            SLEEP_MODE -> displayDialog(RETRY_SLEEP_MODE)
                            AWAY_MODE -> displayDialog(RETRY_AWAY_MODE)
                        }
                        // Reloading lets the chip show the mode the server reports after the
                        // failed update.
                        homeViewModel.getCurrentFloLocation()
                        stopSpinner()
                    }

                    "SUCCESS" -> {
                        // Reports only a real change from a known mode; e.g. oldValue "home",
                        // target "away" refreshes and sends AwayEvent with the override flag,
                        // while the first success after load (oldValue null) only updates the
                        // chip.
                        if (oldValue != state.updateTarget && oldValue != null && listPopupWindow != null) {
                            homeViewModel.refresh()
                            when (state.updateTarget) {
                                HOME_MODE -> mainViewModel.setFloMode(FloControlModeEvent.HomeEvent)
                                SLEEP_MODE -> mainViewModel.setFloMode(FloControlModeEvent.SleepEvent)
                                AWAY_MODE -> mainViewModel.setFloMode(FloControlModeEvent.AwayEvent(state.isOverrideEnabled))
                            }
                        }
                        // updateUI then sets oldValue to the target, so a repeated SUCCESS for the
                        // same target fires no second event.
                        updateUI(state.updateTarget)
                        stopSpinner()
                    }

                    else -> Unit
                }
            }
        }
        setupMenu(binding.chipHomeModes) { selectedUpdateType ->
            oldValue?.also {
                if (it == selectedUpdateType) {
                    return@setupMenu
                }
            }
            Timber.d("Calling $selectedUpdateType mode...")
            // Only home is sent at once; sleep first asks for a duration in a dialog, and away
            // goes through the valve checks in handleAwayModeNavigation.
            when(selectedUpdateType){
                HOME_MODE -> {
                    Timber.d("Turn on Home Mode")
                    setSystemMode(HOME_MODE, null, null)
                }
                SLEEP_MODE -> displayDialog(TURN_ON_SLEEP_MODE)
                AWAY_MODE -> {
                    Timber.d("Turn on Away Mode")
                    handleAwayModeNavigation()
                }
            }
        }

        binding.ivInfo.setOnClickListener {
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeModesToInfoModesFragment(
                    true,
                    true,
                    true,
                )
            )
        }
        // The flag means "enabled", so it is inverted into toEnableChip's disable parameter.
        homeViewModel.enableWholeControlsChip.observe(viewLifecycleOwner) { isEnable ->
            Timber.d("enableWholeControlsChip:: $isEnable")
            toEnableChip(!isEnable)
        }
    }

    /**
     * With the default false, only isValidForModes decides; a disabled chip is drawn at half
     * opacity and its card is disabled too.
     */
    private fun toEnableChip(isDisable: Boolean = false) {
        if (true != isDisable && isValidForModes()) {
            Timber.d("toEnableChip():: true")
            binding.chipHomeModes.isEnabled = true
            binding.chipHomeModes.alpha = 1.0f
            binding.homeModeCard.isEnabled = true
        } else {
            Timber.d("toEnableChip():: false")
            binding.chipHomeModes.isEnabled = false
            binding.chipHomeModes.alpha = 0.5f
            binding.homeModeCard.isEnabled = false
        }
    }

    /**
     * An unknown value leaves text and tint as they were but still updates the winterize control
     * and oldValue.
     */
    private fun updateUI(selectedValue: String) {
        Timber.d("updateUI(): $selectedValue")
        when (selectedValue) {
            SLEEP_MODE -> {
                binding.chipHomeModes.chipIcon?.setTint(
                    requireContext().resources.getColor(R.color.gray_7, null)
                )
                binding.chipHomeModes.text = requireContext().getString(R.string.sleep)
            }
            HOME_MODE -> {
                binding.chipHomeModes.chipIcon?.setTint(
                    requireContext().resources.getColor(R.color.green, null)
                )
                binding.chipHomeModes.text = requireContext().getString(R.string.title_home)
            }
            AWAY_MODE -> {
                binding.chipHomeModes.chipIcon?.setTint(
                    requireContext().resources.getColor(R.color.orange, null)
                )
                binding.chipHomeModes.text = requireContext().getString(R.string.away)
            }
        }
        // The winterize control is enabled only in home mode.
        homeViewModel.setControlWinterizeEnable(selectedValue == HOME_MODE)
        oldValue = selectedValue
    }

    private fun handleAwayModeNavigation(){
        // More than one valve opens the multiple-devices screen with empty identifiers; exactly
        // one checks its schedule; none only logs.
        val flowDevices =  currentFloDeviceList.filter { it.isValve() }
        if (flowDevices.size > 1) {
            Timber.d("Away Mode more than 1 flow device")
            findNavController().safeNavigate(
                HomeFragmentDirections.actionNavigationHomeToFloFragment(
                    "",
                    "",
                    "",
                    FLO_DESTINATION_MULTIPLE_DEVICES
                )
            )
        } else {
            val valve = this.currentFloDeviceList.find { it.isValve() }
            if(null != valve){
                // If the valve's schedule already holds an away event, the user picks from
                // existing overrides; otherwise a dialog offers to turn away mode on.
                val irrigationEvents = AppUtils.filterHydraIrrigationEvents(valve.pes?.schedule?.items)
                val alreadyHaveAwayEvent = irrigationEvents.any { it.mode == SystemMode.AWAY.str }
                if (alreadyHaveAwayEvent) {
                    Timber.d("Away Mode overrides already setup: loading......")
                    findNavController().safeNavigate(
                        HomeFragmentDirections.actionNavigationHomeToFloFragment(
                            valve.nickname,
                            valve.id,
                            valve.deviceType,
                            FLO_DESTINATION_MANUAL_OVERRIDE_SELECTION
                        )
                    )
                } else {
                    displayDialog(TURN_ON_AWAY_MODE, valve)
                }
            }
            else{
                Timber.d("No Flow device")
            }
        }
    }

    /**
     * Items pair each mode key with its label; clicking the chip shows the popup, and a picked
     * item dismisses it and passes its key to updateAttributes.
     */
    private fun setupMenu(chip: View, updateAttributes: (String) -> Unit) {
        listPopupWindow =
            ListPopupWindow(requireContext(), null, 0, R.style.ControlsPopupMenu).apply {
                isModal = true
                width = 160.px
                verticalOffset = 7.px
                setDropDownGravity(Gravity.END)
            }
        listPopupWindow?.anchorView = chip

        val updateTypes = mutableListOf(
            Pair(HOME_MODE, requireContext().getString(R.string.title_home)),
            Pair(SLEEP_MODE, requireContext().getString(R.string.sleep)),
            Pair(AWAY_MODE, requireContext().getString(R.string.away))
        )

        val preferenceAdapter =
            FloModesDropDownControlAdapter(
                requireContext(),
                R.layout.list_item_flo_modes_drop_down_control,
                updateTypes
            )
        listPopupWindow?.setAdapter(preferenceAdapter)
        listPopupWindow?.setOnItemClickListener { _, _, position, _ ->
            listPopupWindow?.dismiss()
            updateAttributes(preferenceAdapter.getItem(position).first)
        }
        chip.setOnClickListener { listPopupWindow?.show() }
    }

    /**
     * The first connected, installed, unlocked valve decides: true unless enableWholeControlsChip
     * is false, so null counts as enabled. E.g. a disconnected valve then a valid one, flag null,
     * gives true; no such valve gives false.
     */
    private fun isValidForModes(): Boolean {
        for (floDevice in currentFloDeviceList) {
            if (floDevice.isValve() &&
                floDevice.isConnected &&
                floDevice.isValveInstalled() &&
                floDevice.systemMode?.isLocked != true
            ) {
                return (false != homeViewModel.enableWholeControlsChip.value)
            }
        }
        return false
    }

    /**
     * The spinner takes the chip's close-icon slot, tinted gray, and the winterize control is
     * disabled while it runs.
     */
    private fun showSpinnerInChip() {
        val d = CircularProgressDrawable(requireContext())
        d.setStyle(CircularProgressDrawable.DEFAULT)
        d.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                ContextCompat.getColor(requireContext(), R.color.gray_7),
                BlendModeCompat.SRC_ATOP
            )
        d.setStrokeWidth(5f)
        d.start()
        binding.chipHomeModes.closeIcon = d
        binding.chipHomeModes.isCloseIconVisible = true
        binding.chipHomeModes.isEnabled = false
        homeViewModel.setControlWinterizeEnable(false)
    }

    /**
     * Restores the expand icon and sets enabled from isValidForModes without touching alpha; the
     * winterize control follows oldValue only when a mode is known.
     */
    private fun stopSpinner() {
        binding.chipHomeModes.closeIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more, null)
        binding.chipHomeModes.isEnabled = isValidForModes()
        oldValue?.also { value ->
            homeViewModel.setControlWinterizeEnable(value == HOME_MODE)
        }
    }

    /**
     * Primary confirms the turn-on types and dismisses the rest; secondary resends the stored
     * request for the retry types, or for TURN_ON_AWAY_MODE opens a new manual override using the
     * valve's schedule defaults. flo is read only for TURN_ON_AWAY_MODE.
     */
    private fun displayDialog(
        type: HomeSleepModeDialogBottomSheet.TYPE,
        flo: FloDevice? = null
    ) {
        HomeSleepModeDialogBottomSheet
            .Builder(type)
            .apply {
                primary { dialogFragment, selectedItem ->
                    when (type) {
                        TURN_ON_SLEEP_MODE -> {
                            Timber.d("Turn on Sleep Mode, Selected: ${selectedItem.name}")
                            // Sleep is sent with home as backup mode and the chosen duration in
                            // minutes.
                            setSystemMode(SLEEP_MODE, HOME_MODE, selectedItem.timeInMinutes)
                        }
                        TURN_ON_AWAY_MODE -> {
                            Timber.d("Turn on Away Mode")
                            setSystemMode(AWAY_MODE, null, null)
                            dialogFragment.dismiss()
                        }
                        else -> dialogFragment.dismiss()
                    }
                }
                secondary {
                    when (type) {
                        RETRY_HOME_MODE -> {
                            Timber.d("Retry Home Mode")
                            setSystemMode(selectedMode, null, null)
                        }
                        RETRY_SLEEP_MODE -> {
                            Timber.d("Retry Sleep Mode")
                            // Retrying sleep reuses the duration stored by the first request.
                            setSystemMode(selectedMode, HOME_MODE, selectedTime)
                        }
                        RETRY_AWAY_MODE -> {
                            Timber.d("Retry Away Mode")
                            setSystemMode(selectedMode, null, null)
                        }
                        TURN_ON_AWAY_MODE -> {
                            flo?.also {
                                Timber.d("THIS DEVICE IS : ${it.pes?.toString()}")
                                // Without schedule defaults nothing is navigated to; only a log
                                // line is written.
                                it.pes?.schedule?.defaults?.also { defaultEvent ->
                                    findNavController().safeNavigate(
                                        HomeFragmentDirections.actionNavigationHomeToFloFragment(
                                            it.nickname,
                                            it.id,
                                            it.deviceType,
                                            FLO_DESTINATION_MANUAL_OVERRIDE,
                                            defaultEvent
                                        )
                                    )
                                } ?: Timber.d("No default pes provided")
                            }
                        }
                        else -> Unit
                    }
                }
            }
            .build().also {
                // The tag comes from the type name, e.g. TURN_ON_SLEEP_MODE gives
                // "sleep_mode_turn_on_sleep_mode".
                it.show(requireActivity().supportFragmentManager,
                    "sleep_mode_${type.name.lowercase()}"
                )
            }
    }

    /**
     * Mode and time are stored before the location check, so a retry resends them; with no loaded
     * location id, no request is sent.
     */
    private fun setSystemMode(
        requestedMode: String,
        backupMode: String?,
        timeInMin: Int?,
        isManualOverridesNeeded: Boolean = false,
    ) {
        selectedMode = requestedMode
        selectedTime = timeInMin
        val locationId = homeViewModel.currentFloLocation.value?.second?.id
        locationId?.also {
            Timber.d("setSystemMode(): $locationId")
            // Arguments go in the order mode, time, backup, unlike this method's parameter order.
            val systemMode = FloLocationPartialUpdateRequest.SystemMode(
                requestedMode,
                timeInMin,
                backupMode
            )
            homeViewModel.floLocationSystemModeUpdate(
                it,
                systemMode,
                isManualOverridesNeeded,
            )
        }
    }

    /**
     * The mode strings are compared with both the location's mode target and updateTarget; the
     * destination strings tell the Flo screen which view to open.
     */
    companion object {
        const val HOME_MODE = "home"
        const val SLEEP_MODE = "sleep"
        const val AWAY_MODE = "away"
        const val FLO_DESTINATION_MANUAL_OVERRIDE_SELECTION = "manualOverrideSelection"
        const val FLO_DESTINATION_MANUAL_OVERRIDE_LIST = "manualOverrideList"
        const val FLO_DESTINATION_MANUAL_OVERRIDE = "newManualOverride"
        const val FLO_DESTINATION_MULTIPLE_DEVICES = "multipleLocations"
    }
}
