/*
 * A base fragment for Flo provisioning screens that shares one view model across the provisioning
 * graph, turns back presses into navigation or cancel dialogs, and tracks Wi-Fi networks that may
 * lack internet. After setupConnectivityManager registers the network callback, each available
 * network is bound to the process and starts a check job. If the SSID matches the device type, the
 * job shows loading for 8 seconds and then reports AVAILABLE with SWS/SWD flags; otherwise it
 * reports at once. A lost network unbinds the process and reports LOST. Pausing cancels the job,
 * and destroying the view also unregisters the callback.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

open class FloBaseProvisioningFragment : Fragment() {
    /**
     * Scoped to the prov_flo_nav graph, so every fragment inside that graph gets the same view
     * model instance and sees the same flags.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }

    private var connectivityManager: ConnectivityManager? = null
    private var callback: NetworkCallback? = null
    private var delayedJob: Job? = null
    /**
     * Assigned only in setupConnectivityManager; the SSID properties read it, so using them before
     * setup throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager: WifiManager

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { callBackStack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops loading and the delayed report from outliving the visible screen;
        // stopNetworkCheckJob reports AVAILABLE itself when it cancels a running job.
        stopNetworkCheckJob()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeConnectivityManger()
        stopNetworkCheckJob()
    }

    fun getSegments(): Int {
        return  if (floProvViewModel.isSWS()) SWS_SEGMENTS else SWD_SEGMENTS
    }

    fun setToolbarTitle(title: String) {
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.setTitle(title)
    }

    fun updateToolbarButton() {
        if(floProvViewModel.isFromHomeTraitsFlow){
            val activity = requireActivity() as AppCompatActivity
            val actionBar = activity.supportActionBar
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_circular_back)
        }
    }

    /**
     * Settings flow is checked first: a firmware update asks for confirmation, otherwise the stack
     * pops through floInstructionsFragment inclusive. Outside settings, the credentials screen
     * pops through floNetworkListFragment, and any other screen asks to cancel.
     */
    private fun callBackStack(){
        if(floProvViewModel.isFromSettings) {
            if(floProvViewModel.isFirmwareUpdateFromSettings) {
                showCancelFirmwareUpdateDialog()
            }
            else {
                findNavController().popBackStack(R.id.floInstructionsFragment, true)
            }
        } else if (this is FloNetworkCredentialsFragment) {
            findNavController().popBackStack(R.id.floNetworkListFragment, true)
        }
        else {
            showCancelDialog()
        }
    }


    private val isFloSwsSSID: Boolean
        get() {
            // Example: "\"Flo-1234\"" becomes Flo-1234, which starts with Flo but not FloDetector,
            // so this is true; FloDetector-9 is filtered out and gives false.
            val ssid = wifiManager.connectionInfo?.ssid
                ?.removeSurrounding("\"")
                ?.takeIf { !it.startsWith("FloDetector") && it.startsWith("Flo") }
            return ssid.isNullOrEmpty().not()
        }


    private val isFloSwdSSID: Boolean
        get() {
            // A FloDetector or Puck prefix counts here, so no SSID is true for both this and
            // isFloSwsSSID.
            val ssid = wifiManager.connectionInfo?.ssid
                ?.removeSurrounding("\"")
                ?.takeIf {
                    it.startsWith("FloDetector")
                        || it.startsWith("Puck")
                }
            return ssid.isNullOrEmpty().not()
        }

    private val isValidFloSSID: Boolean
        get() {
            // True only when the SSID kind matches the device type stored in the view model.
            return (floProvViewModel.isSWS() && isFloSwsSSID) || (!(floProvViewModel.isSWS()) && isFloSwdSSID)
        }

    fun setupConnectivityManager() {
        floProvViewModel.initProvisioningHelper(viewLifecycleOwner)

        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Timber.d("Network Available")
                // Routing all process traffic through this network lets later requests reach the
                // device even though the network has no internet.
                connectivityManager!!.bindProcessToNetwork(network)
                startNetworkCheckJob()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Timber.d("Network Lost.")
                // Passing null restores default routing. The state update is launched in
                // lifecycleScope so it runs on the main dispatcher, not the callback thread.
                connectivityManager!!.bindProcessToNetwork(null)
                lifecycleScope.launch {
                    floProvViewModel.wifiState(FloProvisioningViewModel.WiFiState.LOST, false, false)
                }

            }
        }

        // Removing the internet capability from the request lets Wi-Fi networks without internet,
        // such as a device access point, match as well.
        connectivityManager!!.registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback!!
        )
        Timber.d("ConnectivityManager initialized.")
    }

    fun startNetworkCheckJob() {
        delayedJob = lifecycleScope.launch {
            Timber.d("Starting delayed Network Check job...")

            // The finally block clears loading even when the job is cancelled during the delay. A
            // cancelled delay skips the report below, and stopNetworkCheckJob sends it instead.
            if(isValidFloSSID) {
                floProvViewModel.setLoading(true)
                try {
                    delay(8000L)
                } finally {
                    floProvViewModel.setLoading(false)
                }
            }

            floProvViewModel.wifiState(FloProvisioningViewModel.WiFiState.AVAILABLE,
                                       isFloSwsSSID,
                                       isFloSwdSSID)
        }
    }

    fun stopNetworkCheckJob() {
        // Only a still-running job is cancelled and reported; a finished job has already sent its
        // report, so nothing is sent twice.
        if (delayedJob != null && delayedJob!!.isActive) {
            Timber.d("Canceling delayed Network Check job...")
            delayedJob?.cancel()
            delayedJob = null
            floProvViewModel.wifiState(FloProvisioningViewModel.WiFiState.AVAILABLE,
                                       isFloSwsSSID,
                                       isFloSwdSSID)
        }
    }

    private fun removeConnectivityManger() {
        try {
            // The null checks cover the case where setup never ran; errors from unregistering,
            // such as a callback that is not registered, are logged instead of thrown.
            if (connectivityManager != null && callback != null) connectivityManager!!.unregisterNetworkCallback(
                callback!!
            )
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    private fun showCancelDialog() {
        Timber.d("Call Cancel...")
        val title = getString(R.string.cancel_learn_your_home_title)
        val message = getString(R.string.cancel_learn_your_home_message)
        val postiveButton = getString(R.string.continue_adding_device_action)
        val negativeButton = getString(R.string.stop_adding_device_action)

        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(title)
            .message(message)
            .primary(postiveButton) { dialog -> dialog.dismiss() }
            .secondary(
                negativeButton
            ) {
                // The device is disconnected before navigating away. SWS pops back through the
                // landing fragment, and other types pop back through the QR scan fragment, both
                // inclusive.
                disconnectFromDevice()
                if (floProvViewModel.isSWS()) {
                    findNavController()
                        .popBackStack(
                            R.id.floProvisioningLandingFragment,
                            true
                        )
                } else {
                    findNavController().popBackStack(
                        R.id.floQrScanFragment,
                        true
                    )
                }
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "flo_prov_cancel")
    }

    private fun showCancelFirmwareUpdateDialog() {
        Timber.d("Call Cancel Firmware...")
        val title = getString(R.string.prov_flo_firmware_update_cancel_update)
        val message = getString(R.string.prov_flo_firmware_update_can_restart_at_anytime)
        val postiveButton = getString(R.string.prov_flo_firmware_update_no_continue)
        val negativeButton = getString(R.string.prov_flo_firmware_update_yes_cancel)

        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(title)
            .message(message)
            .primary(postiveButton) { dialog -> dialog.dismiss() }
            .secondary(negativeButton) {
                disconnectFromDevice()
                // Pops the whole provisioning graph, inclusive, leaving the flow completely.
                findNavController().popBackStack(R.id.prov_flo_nav, true)
            }
            .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "flo_prov_firmware_cancel")
    }

    /**
     * The view model disconnects first, then process traffic goes back to the default network; a
     * failure to unbind is only logged.
     */
    private fun disconnectFromDevice() {
        floProvViewModel.disconnectFromDevice()
        connectivityManager?.let {
                try {
                    it.bindProcessToNetwork(null)
                } catch (e: Exception) {
                    Timber.e(e.localizedMessage)
                }
        }
    }

    companion object {
        private const val SWD_SEGMENTS: Int = 3
        private const val SWS_SEGMENTS: Int = 5
    }
}
