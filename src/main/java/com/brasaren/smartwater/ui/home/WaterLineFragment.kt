/*
 * Lists the water shut-off devices for the current location and lets the user open or close a
 * device's main valve after confirming in a bottom sheet. Device data comes from a HomeViewModel
 * scoped to the grandparent fragment. The fragment observes that model's device lists, update
 * results, errors and card flag, and pushes each change into WaterLineAdapter. Each valve change
 * posts a per-device timeout Runnable on the main Handler, and that timeout reports an error if
 * the device still has not reached its target. All pending timeouts are dropped in onDestroyView.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentWaterLineBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class WaterLineFragment : Hilt_WaterLineFragment() {

    private var _binding: FragmentWaterLineBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // The view model is shared with the grandparent fragment
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Bound to the main looper, so timeout Runnables run on the UI thread and can touch the
     * adapter and views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Keyed by device id, it holds the Runnable currently posted for that device so a newer
     * timeout can unpost it.
     */
    private val timeouts = mutableMapOf<String, Runnable>()

    internal var waterLineAdapter = WaterLineAdapter()

    /**
     * Holds the last list from floDevicesByCurrentLocation; a timeout reads it when it fires, so
     * its outcome depends on whether a refresh has landed by then.
     */
    private var floDevicesList: List<FloDevice> = emptyList()

    /**
     * Starts as null, so the first enableSwsCard emission always triggers a re-render.
     */
    private var cardStatus: Boolean? = null

    private val waterLineSwitchListener =
        WaterLineClickListener({ floDevice, position ->
            if (floDevice.isConnected) {
                // Only an exact false blocks the dialog, while null allows it; taps on
                // disconnected devices do nothing at all.
                if (homeViewModel.enableSwsCard.value != false) {
                    Timber.d("Calling updateMainWaterLine()...")
                    val request = MainWaterLineRequest()
                    // Any other lastKnown, including a missing valve, is treated as closed, so the
                    // sheet offers to turn water on.
                    val opened = floDevice.valve?.lastKnown == "open"
                    val cancel = getString(R.string.cancel)
                    val title: String
                    val message: String
                    val cta: String
                    if (opened) {
                        title = getString(R.string.turn_water_off_label)
                        message = getString(R.string.turn_water_off_description)
                        cta = getString(R.string.turn_water_off)
                        request.valve.target = "closed"
                    } else {
                        title = getString(R.string.turn_water_on_label)
                        message = getString(R.string.turn_water_on_description)
                        cta = getString(R.string.turn_water_on)
                        request.valve.target = "open"
                    }
                    MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                        .title(title)
                        .message(message)
                        .primary(cancel) {
                            it.dismiss()
                        }
                        .secondary(cta) {
                            // The transition state is shown and a 60-second timeout is armed
                            // before the request is sent.
                            waterLineAdapter.setTransitionState(floDevice)
                            startTimeout(floDevice.id, false)
                            homeViewModel.updateMainWaterLine(wholeWaterDeviceId = floDevice.id, request)
                            it.dismiss()
                        }
                        .displayCloseButton(true)
                        .build()
                        .show(childFragmentManager, "shut-off-action")
                }
            }
        }, {
                // The second callback starts only a 30-second timeout and sends no request.
                floDevice ->
            startTimeout(floDevice.id, true)
        }
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWaterLineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiInitialization()

        homeViewModel.refreshFloDevices()

        homeViewModel.floDevices.observe(viewLifecycleOwner) {
            // Each floDevices emission re-filters by location, which feeds the
            // floDevicesByCurrentLocation observer below.
            homeViewModel.getFloDevicesByCurrentLocation()
        }

        homeViewModel.floDevicesByCurrentLocation.observe(viewLifecycleOwner) {
            it?.let { floDeviceList ->
                floDevicesList = floDeviceList
                waterLineAdapter.setData(ArrayList(floDeviceList))
                // Winterize is true only when the flag is exactly false, so null gives false.
                waterLineAdapter.setWinterize(homeViewModel.enableSwsCard.value == false)
            }
        }

        homeViewModel.waterLineUpdateCall.observe(viewLifecycleOwner) {
            Timber.d("updateMainWaterLine(): API response OK.")
            // Success only re-fetches the devices, and the timeout is left running; it checks the
            // refreshed list when it fires.
            homeViewModel.refreshFloDevices()
        }

        homeViewModel.error.observe(viewLifecycleOwner) { it ->
            it.getContentIfNotHandled()?.let { error ->
                if (error.errorType == "inTransitionError") {
                    Timber.e("Updating error: ${error.floDeviceId} -- ${error.errorType}")
                    // Only inTransitionError is acted on; any other error type is consumed here
                    // and ignored.
                    waterLineAdapter.setStatus(error.floDeviceId, error.errorType)
                    homeViewModel.refresh()
                }
            }
        }

        // Re-render the devices whenever the card status changes
        homeViewModel.enableSwsCard.observe(viewLifecycleOwner) { cardStatusChanged ->
            if (cardStatus == null || cardStatus != cardStatusChanged) {
                // Repeated equal values are skipped, so an emission sequence of false then false
                // renders once.
                cardStatus = cardStatusChanged
                floDevicesList?.also { floDeviceList ->
                    waterLineAdapter.setData(ArrayList(floDeviceList))
                    // Winterize is the inverse of the card flag: true gives false, false gives
                    // true.
                    waterLineAdapter.setWinterize(!cardStatusChanged)
                }
            }
        }

        homeViewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks are cleared before the binding is nulled, so no timeout can reach binding.root
        // after the view is gone.
        cancelTimeout()
        _binding = null
    }

    private fun uiInitialization() {
        waterLineAdapter.setWaterLineSwitchClickListener(waterLineSwitchListener)
        binding.rvWaterLine.adapter = waterLineAdapter
    }

    /**
     * Uses 30000 ms when systemTimeout is true and 60000 ms for a user action.
     */
    private fun startTimeout(floDeviceId: String, systemTimeout: Boolean) {
        // A new timeout drops any earlier one started for the same device.
        timeouts.remove(floDeviceId)?.let { handler.removeCallbacks(it) }
        val millisDelay: Long
        if (systemTimeout) {
            Timber.d("Initializing system timeout...")
            millisDelay = 30000
        } else {
            Timber.d("Initializing user timeout...")
            millisDelay = 60000
        }
        val timeout = Runnable {
                // Device still waiting for its valve to reach the requested target
                val valve = floDevicesList?.find {
                    // Matches only while target and lastKnown differ. For example, target "closed"
                    // with lastKnown "open" produces the error, while equal values or a missing
                    // device produce nothing.
                    it.id == floDeviceId && it.valve?.target != it.valve?.lastKnown
                }?.valve

                valve?.let { pendingValve ->
                    showOpenCloseSnackBarError(pendingValve.target)
                    waterLineAdapter.setStatus(floDeviceId, "inTransitionError", true)
                    Timber.e("Turn Water On/Off (Timeout): $floDeviceId")
                }
            }
        // The entry stays in the map after the Runnable fires, until it is replaced or cleared.
        timeouts[floDeviceId] = timeout
        handler.postDelayed(timeout, millisDelay)
    }

    private fun cancelTimeout() {
        // Passing null clears every pending post on this handler, for every device.
        handler.removeCallbacksAndMessages(null)
        timeouts.clear()
    }

    private fun showOpenCloseSnackBarError(targetReq: String?) {
        val on_or_off: String
        // A target of "open" picks R.string.off, and any other target, including null, picks
        // R.string.on; the lowercased word is inserted into whole_home_water_error.
        if (targetReq == "open") {
            on_or_off = getString(R.string.off).lowercase()
        } else {
            on_or_off = getString(R.string.on).lowercase()
        }
        defaultSnackbar(getString(R.string.whole_home_water_error, on_or_off), binding.root)
    }
}
