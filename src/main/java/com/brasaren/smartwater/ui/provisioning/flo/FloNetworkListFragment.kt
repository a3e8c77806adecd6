/*
 * Shows the Wi-Fi networks the Flo device reports during provisioning and forwards the user's
 * choice, or a manual-entry request, to the credentials screen. Scans start from onResume,
 * pull-to-refresh, the rescan links, or the weak-signal dialog; each one sends a request through
 * the shared view model and starts a three-second job that shows and then hides the progress
 * indicators. Observers on pairingState and wifiState fill the adapter and call setUIStatus, which
 * picks between the list, a "not found" panel and a "connection lost" panel. The view model is
 * shared across the provisioning nav graph, so flags such as ssid, networkEncryption and restart
 * carry over to other screens.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentFloNetworkListBinding
import com.brasaren.smartwater.extensions.underline
import com.brasaren.smartwater.ui.provisioning.flo.adapters.FloWifiScanResultAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloNetworkListFragment : Hilt_FloNetworkListFragment() {

    private var _binding: FragmentFloNetworkListBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears it; any access outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: FloWifiScanResultAdapter
    /**
     * The running scan-progress job; it is null when no job is running or after
     * cancelScanWifiTimeout has cancelled an active one.
     */
    private var timeoutJob: Job? = null
    /**
     * Scoped to the prov_flo_nav graph, so every fragment in that graph shares one instance, and
     * its ssid and encryption values outlive this screen.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav){ defaultViewModelProviderFactory }
    /**
     * Stays true until the first onResume, so wifiState events that arrive before then do not
     * redraw the panels.
     */
    private var isFirstLaunch = true

    /**
     * Set to true once the scan request is sent and back to false when the three-second delay
     * ends.
     */
    var isScanWifiRunning = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloNetworkListBinding.inflate(inflater, container, false)
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears this flag every time the view is rebuilt, so a value left by an earlier step does
        // not carry into this screen.
        floProvViewModel.isRetryFirmwareUpdateFlow = false

        binding.tvNoWifiManually.underline()
        binding.tvNoWifiRescan.underline()

        // The stepper starts at a different progress value when the flow was entered from
        // settings.
        val percent = if (floProvViewModel.isFromSettings) 50 else 54

        setToolbarTitle(getString(R.string.device_registration_home_wifi_title))

        binding.layoutStepper.btnNext.apply {
            text = getString(R.string.action_continue)
            isEnabled = false
        }

        binding.layoutStepper.btnBack.apply {
            isEnabled = true
            setOnClickListener {
                // Sets restart on the shared view model before going back, so the previous screen
                // can read it.
                floProvViewModel.restart = true
                findNavController().popBackStack()
            }

        }

        binding.layoutStepper.pbSegment.apply {
            setSegments(getSegments())
            setProgress(percent)
        }

        binding.tvManually.setOnClickListener {
            navigateToNext(true)
        }

        binding.tvNoWifiManually.setOnClickListener {
            navigateToNext(true)
        }

        binding.refresh.apply {
            // A pull-down already shows the swipe spinner, so the scan is told not to show the
            // centered progress bar as well.
            setOnRefreshListener {
                scanWifi(true)
            }
        }

        binding.tvRescan.setOnClickListener { scanWifi() }

        binding.tvNoWifiRescan.setOnClickListener { scanWifi() }

        setupRecyclerView()
        setupObservers()
        setupConnectivityManager()
    }

    override fun onResume() {
        super.onResume()
        // A new scan runs on the first resume and on every resume in the SWS retry flow; any other
        // resume only redraws from the cached state.
        if (isFirstLaunch || floProvViewModel.isSWSRetryFlow) {
            isFirstLaunch = false
            scanWifi()
        } else {
            setUIStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending job so it cannot hide views later, after the fragment has left the
        // foreground.
        cancelScanWifiTimeout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because cancelling touches binding.
        cancelScanWifiTimeout()
        _binding = null
    }

    private fun setupObservers(){

        floProvViewModel.pairingState
            .observe(viewLifecycleOwner){ state ->
                Timber.d("Pairing Status: $state")
                // The swipe spinner follows the pairing state: it shows only while the state is
                // Loading.
                binding.refresh.isRefreshing = state is FloPairingState.Loading

                when(state){
                    is FloPairingState.Success -> {
                        state.wifiList?.let { wifiList ->
                            if (floProvViewModel.isValidFloSSID) {
                                // Results are shown only while the phone is still on a valid Flo
                                // access point, and the progress job is cancelled at once instead
                                // of waiting out its delay.
                                adapter.setData(wifiList.result)
                                setUIStatus()
                                cancelScanWifiTimeout()
                            }
                        }
                    }

                    else -> {}
                }
            }

        // Only pair.first is read here; the branches just log, and the panels are then redrawn
        // from the view model's current flags.
        floProvViewModel.wifiState.observe(viewLifecycleOwner) { pair ->
            when(pair.first) {
                FloProvisioningViewModel.WiFiState.AVAILABLE -> {
                    if (floProvViewModel.isSWS() && floProvViewModel.isFloSwsSSID) {
                        Timber.d("Connected to a FLO SWS AP.")
                    } else if (!floProvViewModel.isSWS() && floProvViewModel.isFloSwdSSID) {
                        Timber.d("Connected to a FLO SWD AP.")
                    }
                }
                FloProvisioningViewModel.WiFiState.LOST -> {
                    if (floProvViewModel.isSWS() && !floProvViewModel.isFloSwsSSID) {
                        Timber.d("Not connected to a FLO SWS AP anymore.")
                    } else if (!floProvViewModel.isSWS() && !floProvViewModel.isFloSwdSSID) {
                        Timber.d("Not connected to a FLO SWD AP anymore.")
                    }
                }
                else -> {}
            }
            if (!isFirstLaunch){
                setUIStatus()
            }
        }

    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the help item is added while the view is
        // resumed and removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.option_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                if (menuItem.itemId == R.id.menu_help) {
                    val url = getString(R.string.prov_flo_pairing_info_url)
                    val navAction = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                    findNavController().navigate(navAction)
                }

                // Only menu_help is reported as handled; other items go to other handlers.
                return menuItem.itemId == R.id.menu_help
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)


    }

    /**
     * Cancels any earlier job first, so two overlapping delays can never race to hide the
     * indicators.
     */
    private fun scanWifi(isFromPullDown: Boolean = false) {
        // Start timeout coroutine
        cancelScanWifiTimeout()

        timeoutJob = lifecycleScope.launch {
            Timber.d("Starting scanWifi() job...")

            // For button or automatic scans, the swipe spinner is cleared and the centered bar is
            // shown instead.
            if (!isFromPullDown) {
                binding.refresh.isRefreshing = false
                binding.flProgressBar.visibility = View.VISIBLE
            }

            floProvViewModel.sendScanWifiRequest()

            isScanWifiRunning = true

            // Hide progress bar after 3 seconds
            delay(3000L)

            // Both indicators are hidden after the delay, whether or not results have arrived; a
            // Success result cancels this job earlier.
            binding.refresh.isRefreshing = false
            binding.flProgressBar.visibility = View.GONE

            isScanWifiRunning = false
        }
    }

    private fun setUIStatus() {
        // Losing the Flo access point wins over everything, except in the SWS retry flow; the
        // manual and rescan links are hidden because neither can work without that connection.
        if (!floProvViewModel.isValidFloSSID && !floProvViewModel.isSWSRetryFlow) {
            Timber.d("Connection lost.")
            binding.tvWifiNotFoundTitle.text = getString(R.string.connection_lost)
            binding.clWifiList.visibility = View.GONE
            binding.llWifiNotFound.visibility = View.VISIBLE
            binding.tvNoWifiManually.visibility = View.GONE
            binding.tvNoWifiRescan.visibility = View.GONE
        } else {
            val state = floProvViewModel.pairingState.value

            // When the phone is still connected but the state is not Success, for example Loading,
            // the views keep their current visibility.
            if(state is FloPairingState.Success) {
                // A null list and an empty list both count as no results and show the "not found"
                // panel with both links.
                if (!state.wifiList?.result.isNullOrEmpty()) {
                    Timber.d("Results found.")
                    binding.clWifiList.visibility = View.VISIBLE
                    binding.llWifiNotFound.visibility = View.GONE
                } else {
                    Timber.d("No results found.")
                    binding.tvWifiNotFoundTitle.text = getString(R.string.prov_flo_pairing_networks_not_found)
                    binding.clWifiList.visibility = View.GONE
                    binding.llWifiNotFound.visibility = View.VISIBLE
                    binding.tvNoWifiManually.visibility = View.VISIBLE
                    binding.tvNoWifiRescan.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun cancelScanWifiTimeout() {
        timeoutJob?.let {
            // Acts only on a job that is still active; a job that has finished is kept in
            // timeoutJob and the views are left alone.
            if (it.isActive) {
                Timber.d("Canceling scanWifi() job...")
                it.cancel()
                timeoutJob = null
                binding.refresh.isRefreshing = false
                binding.flProgressBar.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        // Tapping a network stores its ssid and encryption in the shared view model before any
        // navigation, so the next screen can read them.
        adapter = FloWifiScanResultAdapter { wifi ->
            floProvViewModel.ssid = wifi.ssid
            floProvViewModel.networkEncryption = wifi.encryption

            // A signal of 25 or more goes straight on; 24 or less shows the warning dialog first.
            if (wifi.signal >= WEAK_SIGNAL) {
                navigateToNext(isManual = false)
            } else {
                displayWeakWifiSignalDialog()
            }
        }
        binding.rvWifiScanResult.adapter = adapter
        binding.rvWifiScanResult.itemAnimator = DefaultItemAnimator()
    }

    private fun displayWeakWifiSignalDialog() {
        // A width of 0 lets constraints set the width; the height of 150 and top margin of 100 are
        // pixels.
        val imageParams = ConstraintLayout.LayoutParams(0, 150)
            .apply {
                topMargin = 100
                horizontalBias = 0.5f
            }

        MoenBottomSheetDialogFragment
            .Builder(TYPE.V2)
            .image(R.drawable.ic_wifi_weak_dialog, imageParams)
            .title(getString(R.string.weak_wifi_signal_dialog_title))
            .message(getString(R.string.prov_flo_pairing_net_weak_wifi_desc))
            .link(getString(R.string.prov_flo_pairing_net_weak_wifi_hlink)) {
                val url = getString(R.string.prov_flo_pairing_info_url)
                val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                findNavController().navigate(directions)
            }
            .boldTitle(true)
            .centerMessage(true)
            .displayCloseButton(true)
            .secondary(getString(R.string.prov_flo_pairing_net_weak_wifi_continue)) {
                navigateToNext(isManual = false)
            }
            .primary(getString(R.string.prov_flo_pairing_net_weak_wifi_cancel)) { scanWifi() }
            .build()
            .show(childFragmentManager, "weak-wifi-signal")
    }

    private fun navigateToNext(isManual: Boolean) {
        val isSecured = floProvViewModel
            .networkEncryption.isNullOrEmpty() || floProvViewModel.networkEncryption == ENCRYPTION_NONE

        findNavController().navigate(
            FloNetworkListFragmentDirections.actionFloNetworkListFragmentToFloNetworkCredentialsFragment(isSecured, isManual)
        )
    }

    companion object {
        const val ENCRYPTION_NONE = "none"
        /**
         * The lowest signal value accepted without the weak-signal warning; the comparison is
         * inclusive.
         */
        const val WEAK_SIGNAL = 25
    }
}
