/*
 * Walks the user through joining a device's Wi-Fi access point during provisioning, enabling the
 * Next button only while the phone's current SSID starts with one of two configured prefixes.
 * onCreate builds a network callback for Wi-Fi networks without internet capability, and
 * onViewCreated registers it; when a matching network appears, the whole process is bound to it.
 * onResume checks the SSID again whenever the screen returns to the foreground. Next requests
 * device info and navigates by the returned status, and onDestroyView clears the binding and
 * unregisters the callback.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.NetworkRequest.Builder
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.api.VakApiService
import com.brasaren.smartwater.databinding.FragmentApConnectionBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ApConnectionFragment : Hilt_ApConnectionFragment() {

    private var _binding: FragmentApConnectionBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so the network callbacks read
     * _binding directly and skip the UI when it is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the prov_navigation graph, so the serial number and device type come from the
     * shared provisioning state.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }
    lateinit var wifiManager: WifiManager
    /**
     * Filled in onCreate from two string resources; an SSID matches when, with its surrounding
     * quotes removed, it starts with any of them.
     */
    private lateinit var prefixes: Set<String>
    private lateinit var callback: NetworkCallback

    @Inject
    lateinit var vakApiService: VakApiService

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the application context rather than the fragment's, so the service is not
        // tied to this fragment's lifetime.
        wifiManager =
            ContextCompat.getSystemService(requireContext().applicationContext, WifiManager::class.java)!!
        connectivityManager =
            ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)!!
        prefixes =
            setOf(getString(R.string.moen_ssid_prefix), getString(R.string.flo_ssid_prefix))

        // Network callbacks arrive off the main thread, so button changes are posted through
        // MainScope.
        callback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                prefixes.forEach {
                    // The SSID is usually reported wrapped in double quotes, e.g. "\"ABC123\""
                    // becomes ABC123 before the prefix test.
                    if (wifiManager.connectionInfo.ssid.removeSurrounding(
                            "\""
                        ).startsWith(it)
                    ) {
                        // Binding the process makes the app's later network traffic, including the
                        // deviceInfo request on Next, use this network even though it has no
                        // internet capability.
                        connectivityManager.bindProcessToNetwork(network)
                        if (_binding != null) {
                            MainScope().launch {
                                _binding?.fabNext?.isEnabled = true
                            }
                        }
                        // Stops at the first matching prefix, so the process is bound at most once
                        // per onAvailable.
                        return
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Without location permission the SSID reads as "<unknown ssid>", so the check is
                // skipped and the button keeps its state; if the phone is still on a matching SSID
                // the loop returns and the button stays enabled.
                if (isLocationPermissionGranted() && wifiManager.connectionInfo.ssid != "<unknown ssid>") {
                    prefixes.forEach {
                        if (wifiManager.connectionInfo.ssid.removeSurrounding(
                                "\""
                            ).startsWith(it)
                        ) {
                            return
                        }
                    }
                    if (_binding != null) {
                        MainScope().launch {
                            _binding?.fabNext?.isEnabled = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // substring(4) drops the first four characters, e.g. "ABCD12345" gives "12345" for the
        // instruction text; a null or empty serial gives "".
        val serialNumber = baseViewModel.fields.serialNumber
        val serialNr =
            if (!serialNumber.isNullOrEmpty()) serialNumber.substring(4, serialNumber.length) else ""

        // An uninitialized or unrecognized device type leaves the layout's default text and image.
        if (baseViewModel.fields.isDeviceTypeInitialized()) when (baseViewModel.fields.deviceType) {
            "vak" -> {
                binding.tvFirstStepNetworkInstructions.text =
                    getString(R.string.prepare_network_connect_to_device_vak, serialNr)
                binding.ivWifiSelectionExample.setImageResource(R.drawable.wifi_instructions_10)
            }
            "nab" -> {
                binding.tvFirstStepNetworkInstructions.text =
                    getString(R.string.prepare_network_connect_to_device_nab, serialNr)
                binding.ivWifiSelectionExample.setImageResource(R.drawable.wifi_instructions_nab)
            }
            "hyd" -> {
                binding.tvFirstStepNetworkInstructions.text =
                    getString(R.string.prepare_network_connect_to_device_hyd, serialNr)
                binding.ivWifiSelectionExample.setImageResource(R.drawable.wifi_instructions_hyd)
            }
        }

        // Stays disabled until the callback or onResume sees a matching SSID.
        binding.fabNext.isEnabled = false
        binding.chipTroubleshoot.setOnClickListener {
            // Falls back to "vak", which selects the generic support URL through the else branch.
            val deviceType =
                if (baseViewModel.fields.isDeviceTypeInitialized()) baseViewModel.fields.deviceType else "vak"
            val url = when (deviceType) {
                "nab" -> getString(R.string.ap_connection_having_trouble_support_url_nab)
                "hyd" -> getString(R.string.ap_connection_having_trouble_support_url_hyd)
                else -> getString(R.string.ap_connection_having_trouble_support_url)
            }
            val navDirection = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(navDirection)
        }
        binding.chipOpenSettings.setOnClickListener { checkPermissionsAndOpen() }
        binding.fabNext.setOnClickListener {
            // Each click starts a new observation tied to the view lifecycle; only a success
            // response navigates, and any other response is just logged.
            vakApiService.deviceInfo().observe(viewLifecycleOwner) { response ->
                if (response is ApiSuccessResponse) {
                    navigateToNextDestination(response.body.status)
                } else {
                    Timber.e(response.toString())
                }
            }
        }

        // Wi-Fi networks without internet access, such as the device's access point
        val networkBuilder = Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET)

        val request: NetworkRequest = networkBuilder.build()

        // Paired with the unregister call in onDestroyView, so each created view registers the
        // callback once.
        connectivityManager.registerNetworkCallback(request, callback)
    }

    internal fun navigateToNextDestination(status: Int) {
        // Status 0 goes to the network list; any other status, e.g. 3, opens troubleshooting with
        // that status and the device type, or is only logged if the type is not set.
        if (status == 0) findNavController().navigate(R.id.action_apConnectionFragment_to_networkListFragment)
        else if (baseViewModel.fields.isDeviceTypeInitialized()) {
            findNavController().navigate(
                ApConnectionFragmentDirections.actionApConnectionFragmentToTroubleshootFragment(
                    status, baseViewModel.fields.deviceType)
            )
        } else Timber.e("DeviceType not initialized ")
    }

    override fun onResume() {
        super.onResume()
        // Compares the live SSID rather than waiting for a callback, so returning from the
        // settings screen enables or disables Next at once.
        if (isLocationPermissionGranted() && wifiManager.connectionInfo.ssid != "<unknown ssid>") {
            binding.fabNext.isEnabled =
                prefixes.any { wifiManager.connectionInfo.ssid.removeSurrounding("\"").startsWith(it) }
        }
    }

    private fun checkPermissionsAndOpen() {
        // When permission is missing, the check also requests it and shows a snackbar; the user
        // must tap again once it is granted.
        if (isLocationPermissionGranted(true)) openSettings()
        else view?.let { defaultSnackbar(getString(R.string.we_need_location), it) }
    }

    private fun openSettings() {
        // Android 10 and later show the internet connectivity panel; older versions open the full
        // Wi-Fi settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10
            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
        } else {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    private fun isLocationPermissionGranted(requestPermission: Boolean = false): Boolean {
        // Returns false only when both coarse and fine location are denied; either one being
        // granted counts as true.
        return if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (requestPermission) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), REQUEST_LOCATION_PERMISSION
                )
            }
            false
        } else true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Unregistering a callback that is not registered throws, so the error is logged rather
        // than crashing the teardown.
        try {
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    companion object {
        private const val INTERNET_SETTINGS_REQUEST = 5678
        /**
         * Request code passed with the location permission request.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1234
    }

    /**
     * Assigned in onCreate and used by the callback, onViewCreated and onDestroyView, all of which
     * run after onCreate.
     */
    lateinit var connectivityManager: ConnectivityManager
}
