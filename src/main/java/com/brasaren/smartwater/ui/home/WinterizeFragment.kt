/*
 * Shows a winterize switch for the current location and carries out winterize and un-winterize
 * requests through the shared HomeViewModel. A Compose tri-state toggle inside the view-binding
 * layout draws the state that the view model holds. A tap either asks for un-winterize directly or
 * opens a confirmation sheet for winterize, and setWinterizeMode then shows LOADING and saves the
 * preference. The update result supplies an id that starts a delayed status poll, and status
 * results finally set ON or OFF, send the mode event and show failure messages. Device lists and
 * the view model's enable flag decide whether the switch can be used at all.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentWinterizeBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class WinterizeFragment : Hilt_WinterizeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: FragmentWinterizeBinding? = null

    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The owner is the grandparent fragment, so this instance and its LiveData are shared with
     * every fragment that scopes its view model to that same owner.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        },
    )

    /**
     * Runs the delayed poll start on the main thread. It is cleared when a final status arrives
     * and when the view is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Last mode confirmed by winterizeResponse, either WINTERIZE or UN_WINTERIZE. It stays null
     * until the first response, and the update observer and stopInProgress branch on that.
     */
    private var oldValue: String? = null
    private var devicesList: List<Device> = emptyList()
    /**
     * Starts empty, so until valves arrive isValidForModes checks only the enable flag and the
     * device list.
     */
    private var currentFloDeviceList: List<FloDevice> = emptyList()
    private var hasFaucetDevice: Boolean = true

    private var isFirstLaunch = true
    private var lastUiStatus = SwitchStatus.OFF
    private var lastStatusUpdate = ""
    private var latestMode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWinterizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Compose is set up before the observers, because the observers' first callbacks may already
     * call setSwitchStatus, and that writes the toggle state the composable reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCompose()
        initObservers()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // The observers get the values held from before this screen opened when its view starts,
        // which is before this; only later values are reported as this screen's own.
        isFirstLaunch = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped first, and then any pending poll start is removed so that it
        // cannot fire after the view is gone.
        _binding = null
        handler.removeCallbacksAndMessages(null)
    }

    private fun initCompose() {
        binding.composeSwitchWinterize.apply {
            // Disposes the composition together with the fragment's view lifecycle, which matches
            // the lifetime of the binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // The tap acts on the current state. ON asks for un-winterize at once, OFF first
                // asks for confirmation, and LOADING is ignored.
                TriStateToggle(onToggleClickListener = {
                    Timber.d("TriStateToggle click:: current: ${it.name}")
                    when (it) {
                        SwitchStatus.ON -> setWinterizeMode(UN_WINTERIZE)
                        SwitchStatus.OFF -> showBottomSheetDialog()
                        else -> Unit
                    }
                })
            }
        }
    }

    @Composable
    private fun TriStateToggle(
        onToggleClickListener: (SwitchStatus) -> Unit,
    ) {
        // The toggle is recomposed on each new value. It is null until the view model has emitted
        // one.
        val selectedStatus by homeViewModel.winterizeToggleState.observeAsState()
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .clickable {
                    // Compose clickable does not follow the host View's enabled flag, so the flag
                    // set by toEnableControl and setSwitchStatus is checked here by hand.
                    if (binding.composeSwitchWinterize.isEnabled) {
                        val status = selectedStatus ?: SwitchStatus.LOADING
                        onToggleClickListener(status)
                    }
                },
            color = Color.Transparent,
        ) {
            val currentStatus = selectedStatus ?: SwitchStatus.LOADING
            // Sets the knob position: LOADING in the centre, OFF on the left and ON on the right.
            val direction: Arrangement.Horizontal = when (currentStatus) {
                SwitchStatus.LOADING -> Arrangement.Center
                SwitchStatus.OFF -> Arrangement.Start
                SwitchStatus.ON -> Arrangement.End
            }
            Row(
                Modifier
                    .width(50.dp)
                    .height(28.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(
                        color = colorResource(id = R.color.tri_state_toggle_bg),
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.tri_state_toggle_stroke),
                        shape = RoundedCornerShape(24.dp),
                    ),
                horizontalArrangement = direction,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    val knobColor = when (currentStatus) {
                        SwitchStatus.LOADING -> colorResource(id = R.color.tri_state_toggle_knob_loading_bg)
                        SwitchStatus.OFF -> colorResource(id = R.color.tri_state_toggle_knob_off_bg)
                        SwitchStatus.ON -> colorResource(id = R.color.tri_state_toggle_knob_on_bg)
                    }
                    val progressColor = colorResource(id = R.color.white)
                    Canvas(
                        modifier = Modifier
                            .padding(2.dp)
                            .width(24.dp)
                            .height(24.dp),
                        onDraw = {
                            drawCircle(color = knobColor)
                        },
                    )
                    // Tests the raw value rather than currentStatus. Before the first emission the
                    // knob sits centred with the loading colour but shows no spinner.
                    if (selectedStatus == SwitchStatus.LOADING) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(4.dp)
                                .width(20.dp)
                                .height(20.dp),
                            color = progressColor,
                            strokeWidth = 2.dp,
                        )
                    }
                }
            }
        }
    }

    private fun initObservers() {
        homeViewModel.apply {
            // For each new device list, the list is stored, a fresh winterize status is requested
            // and the enabled state is worked out again.
            currentDevices.observe(viewLifecycleOwner) { deviceList ->
                deviceList?.let {
                    devicesList = it
                    hasFaucetDevice = it.any { dev -> dev.isVak }
                    getWinterizeStatus()
                    statusCheck()
                    toEnableControl()
                }
            }
            // Null, empty and unchanged lists are skipped, so an empty emission never replaces
            // valves that are already known.
            floDevicesByCurrentLocation.observe(viewLifecycleOwner) { deviceList ->
                if (!deviceList.isNullOrEmpty() && deviceList != currentFloDeviceList) {
                    currentFloDeviceList = deviceList
                    toEnableControl()
                }
            }
            // A non-null oldValue means the current mode is already known, so a result counts as
            // the outcome of a request. A null result then shows the generic error. Before that,
            // only a status refresh is made.
            isWinterizeUpdated.observe(viewLifecycleOwner) { response ->
                if (oldValue != null) {
                    Timber.d("Winterize update request result:: $response")
                    // Each action's statuses are compared among themselves: a new action starts afresh.
                    response?.let { lastStatusUpdate = ""; checkForStatus(it.id) } ?: showErrorToastMessage()
                } else {
                    statusCheck()
                }
            }
            isWinterizeStatusUpdated.observe(viewLifecycleOwner) { check ->
                check?.let {
                    // A status equal to the previous one of the same action is dropped. For
                    // example, repeated "running" results from the poll set LOADING only once.
                    if (it.status == lastStatusUpdate) return@observe
                    Timber.d("Winterize status check:: ${it.status}")
                    // Any other status string is still recorded below but changes nothing.
                    when (it.status) {
                        "running" -> setSwitchStatus(SwitchStatus.LOADING)
                        "complete", "succeeded" -> {
                            handler.removeCallbacksAndMessages(null)
                            // Sets ON for a winterize routine and OFF for an un-winterize routine,
                            // whatever oldValue holds.
                            stopInProgress(it.routine)
                            statusCheck()
                            // Results that arrive before onResume only set the switch. The mode
                            // event and latestMode are left alone.
                            if (!isFirstLaunch) {
                                when (it.routine) {
                                    WINTERIZE -> {
                                        mainViewModel.setFloMode(FloControlModeEvent.WinterizeEvent)
                                        updateResponse(true)
                                        latestMode = WINTERIZE
                                    }

                                    UN_WINTERIZE -> {
                                        mainViewModel.setFloMode(FloControlModeEvent.UnWinterizeEvent)
                                        updateResponse(false)
                                        latestMode = UN_WINTERIZE
                                    }
                                }
                            }
                        }

                        "aborted", "error", "failed" -> {
                            handler.removeCallbacksAndMessages(null)
                            statusCheck()
                            // With no routine given, the switch falls back to oldValue. For
                            // example, a failed un-winterize while oldValue is "winterize" returns
                            // the switch to ON.
                            stopInProgress()
                            if (!isFirstLaunch) {
                                when (it.routine) {
                                    WINTERIZE -> showErrorToastMessage(getString(R.string.winterize_fail_msg))
                                    UN_WINTERIZE -> showErrorToastMessage(getString(R.string.unwinterize_fail_msg))
                                }
                            }
                        }
                    }
                    lastStatusUpdate = it.status
                } ?: run {
                    statusCheck()
                    showErrorToastMessage()
                }
            }
            winterizeResponse.observe(viewLifecycleOwner) {
                // Winterized only when the routine is "winterize" and its flag is true. A null
                // response or any other routine counts as un-winterized and OFF.
                val isWinterize = if (it?.routine == "winterize") it.winterize else false
                val status = if (isWinterize) SwitchStatus.ON else SwitchStatus.OFF
                val value = if (isWinterize) WINTERIZE else UN_WINTERIZE
                // A repeat of the mode already shown is skipped, so a LOADING switch is not reset
                // by an unchanged value. The first value always passes, because oldValue starts
                // null.
                if (oldValue != null && oldValue == value) return@observe
                Timber.d("Winterize response: $it")
                setSwitchStatus(status)
                oldValue = value
            }
            enableWinterizeControl.observe(viewLifecycleOwner) { isAvailable ->
                Timber.d("enableWinterizeControl:: $isAvailable")
                // false forces the control off. true still leaves the decision to isValidForModes.
                toEnableControl(!isAvailable)
            }
        }
    }

    private fun initListeners() = binding.run {
        ivInfo.setOnClickListener {
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeModesToInfoModesFragment(
                    winterize = true,
                ),
            )
        }
    }

    /**
     * It will check that the system mode is valid or not.
     *
     * @return true if the system is enabled, false otherwise.
     */
    private fun isValidForModes(): Boolean {
        // Only an explicit false blocks here. A null value lets the device checks decide.
        if (homeViewModel.enableWinterizeControl.value == false) {
            return false
        }
        val filterValves = currentFloDeviceList.filter { device -> device.isValve() }
        // Every valve must be connected, and no valve may be both not installed and locked in its
        // system mode. The first valve that fails returns false.
        filterValves.forEach { device ->
            if (!device.isConnected) {
                return false
            }
            if (!device.isValveInstalled() &&
                device.systemMode?.isLocked == true
            ) {
                return false
            }
        }
        // At least one isVak device must also be connected. For example, with all valves connected
        // but an empty devicesList, the result is false.
        return devicesList.any { it.isVak && it.connected == true }
    }

    enum class SwitchStatus {
        ON, OFF, LOADING
    }

    /**
     * @param selectedValue status indication the mode winterize/un-winterize
     */
    internal fun setWinterizeMode(selectedValue: String) {
        // The switch turns to LOADING before the request, so further taps are blocked. The result
        // comes back through isWinterizeUpdated.
        Timber.d("setWinterizeMode(): $selectedValue")
        showInProgress()
        homeViewModel.saveUserPreference(selectedValue)
    }

    /**
     * Applies a state to the views and the mode chips, then publishes it so that TriStateToggle
     * recomposes.
     */
    private fun setSwitchStatus(status: SwitchStatus) {
        Timber.d("setSwitchStatus():: ${status.name}")
        when (status) {
            SwitchStatus.ON -> {
                /* The winterize control is done. Enabling the control. */
                binding.composeSwitchWinterize.isEnabled =
                    homeViewModel.enableWinterizeControl.value ?: true
                binding.root.isEnabled = true
                /* Disabling the mode control when the device is in winterize mode */
                homeViewModel.setControlChipEnable(false)
            }

            SwitchStatus.OFF -> {
                /* The winterize control is done. Enabling the control. */
                binding.composeSwitchWinterize.isEnabled =
                    homeViewModel.enableWinterizeControl.value ?: true
                binding.root.isEnabled = true
                homeViewModel.setControlChipEnable(true)
            }

            SwitchStatus.LOADING -> {
                // While a request runs, the switch, the root view and the mode chips are all
                // disabled.
                binding.composeSwitchWinterize.isEnabled = false
                binding.root.isEnabled = false
                homeViewModel.setControlChipEnable(false)
            }
        }
        /* Update the status to the view model */
        homeViewModel.setWinterizeToggleStatus(status)
        lastUiStatus = status
    }

    /**
     * @param forceDisable used to disable the winterize control
     * change the icon's color to dull
     * disable the control
     */
    private fun toEnableControl(forceDisable: Boolean = false) {
        val alpha: Float
        val enable: Boolean
        // Dims the icon, texts and switch to half alpha, and disables the switch and the card
        // whenever the control is forced off or the device checks fail.
        if (forceDisable || !isValidForModes()) {
            Timber.d("toEnableControl():: false")
            /* conditions not met to display the normal state */
            alpha = 0.5f
            enable = false
        } else {
            Timber.d("toEnableControl():: true")
            alpha = 1F
            enable = true
        }
        binding.ivIconWinterize.alpha = alpha
        binding.tvOptionWinterize.alpha = alpha
        binding.tvDescriptionWinterize.alpha = alpha

        binding.composeSwitchWinterize.alpha = alpha
        binding.composeSwitchWinterize.isEnabled = enable

        binding.cardWinterize.isEnabled = enable
    }

    /**
     * Showing the progress of the winterize in toggle
     */
    private fun showInProgress() {
        setSwitchStatus(SwitchStatus.LOADING)
    }

    /**
     * Stop the progress and showing the previous status
     */
    private fun stopInProgress(newStatus: String? = null) {
        // newStatus is preferred to oldValue. If both are null, or the value matches neither
        // constant, nothing is set and the switch keeps its current state, such as LOADING.
        if (newStatus != null || oldValue != null) {
            when (newStatus ?: oldValue) {
                WINTERIZE -> setSwitchStatus(SwitchStatus.ON)
                UN_WINTERIZE -> setSwitchStatus(SwitchStatus.OFF)
            }
        }
    }

    /**
     * Showing error message when winterize
     * failed due to some internal error
     */
    private fun showErrorToastMessage(errorMsg: String? = null) {
        // Falls back to the generic message when no text is given. requireView means this may only
        // run while the view exists, which the view-scoped observers ensure.
        val toastMessage = errorMsg ?: getString(R.string.error_something_went_wrong)
        defaultSnackbar(toastMessage, requireView())
    }

    private fun statusCheck() {
        // Asks the view model for the current status. Its answer reaches the
        // isWinterizeStatusUpdated observer.
        homeViewModel.getWinterizeStatus()
    }

    private fun checkForStatus(id: String) {
        // This starts the view model's poll after 2000 ms; the poll repeats until the action has
        // finished. Clearing the handler within those 2000 ms (a finished status, or the view
        // destroyed) keeps it from starting.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // latestMode is the last routine completed after onResume, and is empty before
                // that.
                homeViewModel.checkWinterizeStatus(id, latestMode)
            }
        }, 2000)
    }

    /**
     * Bottom sheet dialog for winterize
     */
    internal fun showBottomSheetDialog() {
        Timber.d("showBottomSheetDialog()...")
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.controls_w_dialog_turn_on_title))
            .message(getString(R.string.controls_w_dialog_turn_on_desc))
            .primary(getString(R.string.controls_w_dialog_turn_on_negative)) { dialog ->
                dialog.dismiss()
            }
            .secondary(getString(R.string.controls_w_dialog_turn_on_positive)) {
                setWinterizeMode(WINTERIZE)
            }
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "winterize")
    }

    companion object {
        /**
         * Compared with the routine field of status results, and also passed to the view model as
         * the requested mode.
         */
        const val WINTERIZE = "winterize"
        const val UN_WINTERIZE = "unwinterize"
    }
}
