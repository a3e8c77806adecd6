/*
 * Guides the user to join the device's access-point Wi-Fi network during Flo provisioning, then
 * moves on once the view model reports a pairing result. The FloProvisioningViewModel is scoped to
 * the prov_flo_nav graph, so flags set here, such as isSWSRetryFlow or
 * isFirmwareUpdateDuringProvisioning, are seen by the other fragments of that graph. View creation
 * fills in the text and progress bar, wires the buttons and calls setupConnectivityManager. Each
 * resume starts the network check job and registers the observers again. The Wi-Fi observer
 * enables Continue only while isValidFloSSID holds, and the pairing observer navigates to the
 * network list or to credentials entry.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentFloApConnectionBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloApConnectionFragment : Hilt_FloApConnectionFragment() {
    /**
     * The view model lives as long as the prov_flo_nav back stack entry, not this fragment, so its
     * flags survive navigating away and back within the graph.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }
    private val args by navArgs<FloApConnectionFragmentArgs>()
    private var _binding: FragmentFloApConnectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    companion object {
        /**
         * Only REQUEST_LOCATION_PERMISSION is checked in onRequestPermissionsResult;
         * INTERNET_SETTINGS_REQUEST is only passed to startActivityForResult.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1234
        private const val INTERNET_SETTINGS_REQUEST = 5678
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both services come from the application context, so they are not bound to this
        // fragment's activity.
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFloApConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()
        setupListeners()
        setupConnectivityManager()
    }

    override fun onResume() {
        super.onResume()
        // The job started here is stopped in onDestroyView, not in onPause.
        startNetworkCheckJob()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        stopNetworkCheckJob()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only a grant for this request code opens Settings. A denial, or an empty result from a
        // cancelled dialog, goes to super, so the user must tap again.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            openSettings()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun uiInitialization() {
        floProvViewModel.run {
            // SWS devices name their access point when swsSecrets is present. A null apName falls
            // back to the default name string, and non-SWS devices get a generic instruction.
            if (isSWS()) {
                Timber.d("Connect to Wi-Fi network ${swsSecrets?.apName}")
                val ssidText = swsSecrets?.apName ?: getString(R.string.prov_flo_pairing_connect_default_ap_name)
                binding.tvStep1.text = getString(R.string.prov_flo_pairing_connect, ssidText)
            } else {
                binding.tvStep1.text = getString(R.string.prov_puk_pairing_connect)
            }

            // For example, entering from settings without a firmware update shows 30; a firmware
            // update from settings, or any entry not from settings, shows 50.
            val value = if (isFromSettings && !args.isFirmwareUpdate) 30 else 50
            binding.layoutStepper.run {
                btnNext.text = getString(R.string.action_continue)
                pbSegment.apply {
                    setSegments(this@FloApConnectionFragment.getSegments())
                    progress = value
                }
            }
        }
    }

    private fun setupObservers() {
        floProvViewModel.run {
            // Each resume registers these again, so the ones of the last resume are removed first.
            isLoading.removeObservers(viewLifecycleOwner)
            pairingState.removeObservers(viewLifecycleOwner)
            wifiState.removeObservers(viewLifecycleOwner)
            // Loading only ever disables Continue here; it is enabled again only by the Wi-Fi
            // observer below.
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.flProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) binding.layoutStepper.btnNext.isEnabled = false
            }

            // While the view model's restart flag is set, pairing states are ignored, so no
            // navigation happens from this screen.
            pairingState.observe(viewLifecycleOwner) { state ->
                if (!restart) handleState(state)
            }

            // The second value of the pair is ignored. The AVAILABLE and LOST branches only log;
            // the button state after them is what changes the UI.
            wifiState.observe(viewLifecycleOwner) { (wifiState, _) ->
                when (wifiState) {
                    FloProvisioningViewModel.WiFiState.AVAILABLE -> {
                        when {
                            isSWS() && isFloSwsSSID -> Timber.d("FLO SWS AP connected.")
                            !isSWS() && isFloSwdSSID -> Timber.d("FLO SWD AP connected.")
                        }
                    }

                    FloProvisioningViewModel.WiFiState.LOST -> {
                        when {
                            isSWS() && !isFloSwsSSID -> Timber.d("FLO SWS AP connection lost.")
                            !isSWS() && !isFloSwdSSID -> Timber.d("FLO SWD AP connection lost.")
                        }
                    }

                    else -> Unit
                }

                // This runs for every Wi-Fi state, including ones other than AVAILABLE and LOST,
                // so the buttons always follow isValidFloSSID.
                binding.layoutStepper.btnNext.isEnabled = isValidFloSSID
                binding.btnOpenSettings.visibility = if (isValidFloSSID) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupListeners() {
        binding.run {
            btnOpenSettings.setOnClickListener { checkPermissionsAndOpen() }
            layoutStepper.run {
                btnNext.setOnClickListener {
                    if (!floProvViewModel.isSWS()) {
                        // SWD in a firmware update started from settings sends no connection
                        // request. It posts FirmwareUpdateLoading instead, which handleState turns
                        // into navigation to the credentials screen.
                        if (floProvViewModel.isFirmwareUpdateFromSettings) {
                            Timber.d("SWD updating pairing state for firmware upgrade....")
                            floProvViewModel.updatePairingState(FloPairingState.FirmwareUpdateLoading())
                        } else {
                            Timber.d("SWD sending connection request for SWD")
                            floProvViewModel.sendConnectionRequest()
                        }
                    } else {
                        Timber.d("SWS sending connection request")
                        floProvViewModel.sendConnectionRequest()
                    }
                }
                btnBack.setOnClickListener { findNavController().popBackStack() }
            }
        }
    }

    private fun handleState(state: FloPairingState) {
        when (state) {
            is FloPairingState.Success -> {
                Timber.d("Status: Success.")
                // During a firmware update retry, Success causes no navigation from here.
                if (floProvViewModel.isRetryFirmwareUpdateFlow) return
                // Setting isSWSRetryFlow lets a later Success navigate even when
                // args.isFirmwareUpdate is true. For example, a first pass without an update sets
                // the flag, and a later pass with an update still reaches the network list.
                if (!args.isFirmwareUpdate || floProvViewModel.isSWSRetryFlow) {
                    floProvViewModel.isSWSRetryFlow = true
                    val action =
                        FloApConnectionFragmentDirections.actionFloApConnectionFragmentToFloNetworkListFragment()
                    // safeNavigate is used because a repeated Success emission could otherwise
                    // navigate twice from the same destination.
                    findNavController().safeNavigate(action)
                }
            }

            is FloPairingState.ReconnectToHome -> {
                Timber.d("Status: ReconnectToHome.")
            }

            is FloPairingState.Loading -> {
                Timber.d("Status: Loading.")
            }

            is FloPairingState.Error -> {
                Timber.e("Status: Error.")
            }

            FloPairingState.FirmwareUpdateError -> {
                Timber.d("Status: FirmwareUpdateError.")
            }

            is FloPairingState.FirmwareUpdateLoading -> {
                Timber.d("Status: FirmwareUpdateLoading.")
                // The flag is only ever set to true here and is never cleared by this fragment.
                state.isDuringProvisioning.let {
                    if (it) floProvViewModel.isFirmwareUpdateDuringProvisioning = true
                }
                // Firmware update credentials are opened as an open network with manual entry off,
                // passing on whether this happens during provisioning.
                val action =
                    FloApConnectionFragmentDirections.actionFloApConnectionFragmentToFloNetworkCredentialsFragment(
                        isOpenNet = true,
                        isManual = false,
                        isDuringProvisioning = state.isDuringProvisioning,
                        isDuringFirmwareUpdate = true
                    )
                findNavController().safeNavigate(action)
            }

            FloPairingState.FirmwareUpdateSuccess -> {
                Timber.d("Status: FirmwareUpdateSuccess.")
            }

            else -> Unit
        }
    }

    private fun checkPermissionsAndOpen() {
        // ACCESS_FINE_LOCATION is required before Settings opens, whether or not the device is
        // already on the right network.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openSettings()
        } else {
            // After an earlier denial, the rationale snackbar is shown as well, and the request is
            // made again on this tap.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                view?.let { defaultSnackbar(getString(R.string.we_need_location), it) }
            }
            // The fragment-level requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult rather than to the activity.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION
            )
        }
    }

    private fun openSettings() {
        // Android 10 and later get the internet connectivity panel as a result-returning activity;
        // older versions open the full Wi-Fi settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivityForResult(
                Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY), INTERNET_SETTINGS_REQUEST
            )
        } else {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
}
