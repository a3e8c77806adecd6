/*
 * Shows the home screen's whole-home controls, hiding or revealing the water-line and winterize
 * child views according to the devices at the current location, and turns control-mode events into
 * snackbars. The parent-scoped HomeViewModel supplies the location, device and FLO lists. The
 * activity-scoped MainViewModel supplies device status pushes and mode events. The devices
 * observer fills moenDeviceList, and the FLO observer reads it, so FLO results are ignored until a
 * non-empty device list has arrived.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.FragmentHomeWholeControlsBinding
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.devicesOwned
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent.AwayEvent
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent.HomeEvent
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent.SleepEvent
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent.UnWinterizeEvent
import com.brasaren.smartwater.ui.MainViewModel.FloControlModeEvent.WinterizeEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class HomeWholeControlsFragment : Hilt_HomeWholeControlsFragment() {

    /**
     * Scoped to the activity, so the status updates and mode events come from the instance the
     * activity and its other fragments use.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Last location id acted on, so the water line is hidden only when a different, non-null
     * location arrives.
     */
    private var currentLocationId: String? = null
    /**
     * Written only by the currentDevices observer for a non-empty list, so it may never be
     * initialized; an empty list leaves the previous contents in place.
     */
    private lateinit var moenDeviceList: ArrayList<Device>

    /**
     * Owned by the parent fragment, so this fragment shares the parent's HomeViewModel;
     * requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private var _binding: FragmentHomeWholeControlsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentHomeWholeControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws through the !! until onCreateView runs again.
        _binding = null
    }

    private fun initObservers() {
        val fragmentWaterLine = binding.fragmentWaterLine
        val fragmentWinterize = binding.fragmentWinterize

        homeViewModel.locationChange.observe(viewLifecycleOwner) {
            // Example: null then "A" hides the view, "A" again does nothing, then "B" hides it
            // again; it stays hidden until the floDevices observer shows it.
            if (it != null && (currentLocationId == null || currentLocationId != it)) {
                Timber.d("Location changed.")
                currentLocationId = it
                fragmentWaterLine.visibility = View.GONE
            }
        }

        homeViewModel.currentDevices.observe(viewLifecycleOwner) { devices ->
            Timber.d("Getting devices from MOEN API: ${devices}")
            // Only the water line is hidden here; the winterize view keeps whatever visibility it
            // had.
            if (devices.isNullOrEmpty()) {
                fragmentWaterLine.visibility = View.GONE
            } else {
                TrackingManager.devicesOwned(requireContext(), devices)
                // A fresh list replaces the old one, so the FLO observer always reads the latest
                // devices.
                moenDeviceList = arrayListOf()
                moenDeviceList.addAll(devices)
            }
        }

        homeViewModel.floDevices.observe(viewLifecycleOwner) { floList ->
            if (::moenDeviceList.isInitialized) {
                Timber.d("FLO Devices response: $floList")
                val hasVAK = moenDeviceList.any { it.isVak }
                // hasFLO needs both a non-empty FLO response and a FLO device in the list.
                // Example: VAK and FLO devices with floList empty hide both views; with floList
                // non-empty they show both.
                val hasFLO = moenDeviceList.any { floList.isNotEmpty() && it.isFlo }
                fragmentWaterLine.visibility = if (hasFLO) View.VISIBLE else View.GONE
                fragmentWinterize.visibility = if (hasVAK && hasFLO) View.VISIBLE else View.GONE
            }
        }

        setupWinterizeObserver()

        // Listen to the selected device status
        mainViewModel.firebaseDeviceStatus.observe(viewLifecycleOwner) { fireBaseData ->
            val sensors = homeViewModel.floDevicesByCurrentLocation.value.orEmpty()
            // Refreshes only when the push names a sensor at the current location whose last known
            // valve state differs, so a repeated, unchanged state triggers no refresh.
            if (sensors.any {
                    it.macAddress == fireBaseData.deviceId &&
                        it.valve?.lastKnown != fireBaseData.valve?.lastKnown
                }) {
                Timber.d("FireBase:: Update Home Whole controls status...")
                homeViewModel.refreshFloDevices()
                homeViewModel.getWinterizeStatus()
            }
        }
    }

    private fun setupWinterizeObserver() {
        // Collection runs only while the view is resumed and is cancelled with the view lifecycle,
        // so requireView and requireContext are valid inside collect.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.floControlModeEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { event ->
                    Timber.d("Winterize status check: floControlMode:: $event")
                    when (event) {
                        SleepEvent -> {
                            val sleep = requireContext().getString(R.string.sleep)
                            val msg = requireContext().getString(R.string.controls_mode_enabled, sleep)
                            showSnackbar(msg, requireView())
                        }
                        WinterizeEvent -> {
                            val msg = requireContext().getString(R.string.winterize_complete_msg)
                            showSnackbar(msg, requireView())
                        }
                        UnWinterizeEvent -> {
                            val msg = requireContext().getString(R.string.unwinterize_complete_msg)
                            showSnackbar(msg, requireView())
                        }
                        is AwayEvent -> {
                            val away = requireContext().getString(R.string.away)
                            // withOverrides only switches the message to the variant mentioning
                            // overrides; both variants name the Away mode.
                            val msg = if (event.withOverrides) {
                                requireContext().getString(R.string.controls_mode_enabled_with_overrides, away)
                            } else {
                                requireContext().getString(R.string.controls_mode_enabled, away)
                            }
                            showSnackbar(msg, requireView())
                        }
                        HomeEvent -> {
                            val home = requireContext().getString(R.string.title_home)
                            val msg = requireContext().getString(R.string.controls_mode_enabled, home)
                            showSnackbar(msg, requireView())
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * No call in this class passes anchorView, so it is always null here.
     */
    private fun showSnackbar(msg: String, view: View, anchorView: View? = null) {
        Timber.d("showSnackbar():: $msg")
        defaultSnackbar(msg, view, anchorView)
    }
}
