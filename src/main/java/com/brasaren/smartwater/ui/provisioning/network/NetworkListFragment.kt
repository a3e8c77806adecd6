/*
 * Shows the Wi-Fi networks from VakApiService's access-point scan so the user can pick one during
 * provisioning. Scan results reach a shared LiveData observer. It drops duplicates, hides empty
 * SSIDs and sorts by signal before handing the list to the adapter. Pull-to-refresh and scan
 * errors both start a new scan. Tapping a row records its SSID, security type and RSSI and enables
 * the next button. That button copies SSID and security type into the nav-graph-scoped
 * BaseProvisioningViewModel, then navigates, warning first on a weak signal.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.api.ApiEmptyResponse
import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.api.ApiResponse
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.api.VakApiService
import com.brasaren.smartwater.base.data.model.WifiScanResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentNetworkListBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.data.WifiScanResultAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class NetworkListFragment : Hilt_NetworkListFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentNetworkListBinding? = null
    private val binding: FragmentNetworkListBinding
        get() = _binding!!

    private lateinit var listAdapter: WifiScanResultAdapter
    /**
     * Set by a row tap and null until a network is picked, which the weak-signal check allows for.
     */
    private var rssi: Int? = null
    private var secType: Int = 0

    @Inject
    lateinit var vakApiService: VakApiService
    /**
     * Scoped to the prov_navigation graph, so later screens in that graph share this instance and
     * read the fields written here.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(
        R.id.prov_navigation
    ) {
        defaultViewModelProviderFactory
    }
    private var ssid: String = "M Genio"

    /**
     * One observer reused for every scan request; it clears the refresh spinner first, whatever
     * the outcome.
     */
    private val callback = Observer<ApiResponse<List<WifiScanResult>>> { response ->
        binding.refresh.isRefreshing = false
        when (response) {
            is ApiSuccessResponse -> {
                Timber.e(response.body.toString())

                // Keep only the first entry per SSID and security type
                val uniqueList = ArrayList<WifiScanResult>()
                // The first match in response order wins, before any sorting: of two "Home"
                // entries with the same secType at -70 then -50, the -70 one is kept.
                mainLoop@ for (item in response.body) {
                    for (checkedItem in uniqueList) {
                        if (checkedItem.ssid == item.ssid && checkedItem.secType == item.secType) continue@mainLoop
                    }
                    uniqueList.add(item)
                }

                // Empty SSIDs are dropped after deduplication, then rows are ordered from the
                // highest RSSI down, e.g. -45, -60, -82.
                listAdapter.setData(
                    uniqueList
                        .filter { it.ssid.isNotEmpty() }
                        .sortedByDescending { it.rssi }
                )
                vakApiService.apScanInfo().removeObservers(viewLifecycleOwner)
            }
            is ApiEmptyResponse -> Timber.e(response.toString())

            is ApiErrorResponse -> {
                Timber.e(response.errorMessage)
                // Retries by starting another scan, which turns the spinner back on.
                apScanInfo()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkListBinding.inflate(inflater, container, false)
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device info result is only logged.
        deviceInfo()
        apScanInfo()

        listAdapter = WifiScanResultAdapter(
            onClickCallback = {
                ssid = it.ssid
                secType = it.secType
                rssi = it.rssi
                binding.fabNext.isEnabled = true
            }
        )
        binding.rvWifiScanResult.adapter = listAdapter

        // Stays disabled until a row tap fills ssid, secType and rssi.
        binding.fabNext.isEnabled = false

        binding.refresh.setOnRefreshListener {
            apScanInfo()
        }

        binding.chipHiddenNetwork.setOnClickListener {
            findNavController().navigate(R.id.action_networkListFragment_to_hiddenNetworkFragment)
        }

        binding.fabNext.setOnClickListener {
            // Written before navigating so the following screens can read them; rssi is not
            // copied.
            baseViewModel.fields.apply {
                this.ssid = this@NetworkListFragment.ssid
                this.secType = this@NetworkListFragment.secType
            }
            // Warn before continuing on a weak signal
            val currentRssi = rssi
            // The comparison is strict: -81 shows the dialog, while -80 goes straight on.
            if (currentRssi != null && currentRssi < -80) {
                displayWeakWifiSignalDialog()
            } else {
                navigateToNext()
            }
        }
    }

    private fun displayWeakWifiSignalDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.weak_wifi_signal_dialog_title))
            .message(getString(R.string.weak_wifi_signal_dialog_message))
            .primary(getString(R.string.yes)) {
                // Only the primary button navigates; the secondary button has no action attached
                // here.
                navigateToNext()
            }
            .secondary(getString(R.string.no))
            .build()
            .show(childFragmentManager, "weak-wifi-signal")
    }

    private fun navigateToNext() {
        // Security type 0 skips the credentials screen and goes to connection status; any other
        // value asks for credentials.
        if (secType == 0) findNavController().navigate(R.id.action_networkListFragment_to_connectionStatusFragment)
        else findNavController().navigate(R.id.action_networkListFragment_to_networkCredentialsFragment)
    }

    private fun deviceInfo() {
        vakApiService.deviceInfo().observe(viewLifecycleOwner) {
            when (it) {
                is ApiSuccessResponse -> {
                    Timber.e(it.body.toString())
                }
                else -> {
                    Timber.e(it.toString())
                }
            }
        }
    }

    private fun apScanInfo() {
        // The spinner is turned off by callback once a response arrives.
        binding.refresh.isRefreshing = true
        vakApiService.apScanInfo().observe(viewLifecycleOwner, callback)
    }

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the help item shows only while this screen is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.option_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_help -> findNavController().navigate(R.id.action_networkListFragment_to_networkHelpFragment)
                }
                // Returns true only for the help item, leaving other items to other handlers.
                return menuItem.itemId == R.id.menu_help
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

}
