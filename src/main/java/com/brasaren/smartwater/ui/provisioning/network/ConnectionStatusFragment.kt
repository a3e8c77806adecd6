/*
 * Runs the connection-status step of device provisioning: it sends the provisioning request when a
 * username is set, then lets the user report the device's light colour. It reads all its inputs
 * from the `fields` of a `BaseProvisioningViewModel` shared across the `prov_navigation` graph,
 * and copies them into its own fields in `onViewCreated`. A green tap polls the device through the
 * view model and moves on once it reports connected. A red or no-light tap, or a failed poll,
 * routes to a reboot screen chosen by device type. A separate device-list observer offers to make
 * the newly added device the default faucet.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.api.ApiEmptyResponse
import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.api.VakApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.remote.ProvisionRequest
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.ConnectionStatusFragmentBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setDebounceClickListener
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ConnectionStatusFragment : Hilt_ConnectionStatusFragment() {

    /**
     * Holds the view binding only between `onCreateView` and `onDestroyView`; `binding` throws
     * outside that window.
     */
    private var _binding: ConnectionStatusFragmentBinding? = null

    private lateinit var ssid: String
    /**
     * Stays 0 until `onViewCreated` copies `fields.secType`, which throws there if that field is
     * null.
     */
    private var secType = 0
    private lateinit var password: String

    private val binding get() = _binding!!

    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var vakApiService: VakApiService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    private lateinit var serialNumber: String
    private lateinit var nickname: String
    private lateinit var location: String
    private lateinit var room: String


    /**
     * Built enabled, so it consumes every back press while this fragment is alive and leaves the
     * user no back navigation here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back press is ignored on this screen
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Taken from the application context, so these managers are not tied to the hosting
        // activity.
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ConnectionStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offers the default-faucet choice when the newly provisioned device shows up as a vak.
        // The observer reads `serialNumber`, which is assigned further down in this method.
        baseViewModel.getDevices()
            .observe(
                viewLifecycleOwner
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data.isNullOrEmpty().not()) {
                            val vaks = it.data?.filter { device -> device.isVak }
                            // Matches the new device by `clientId` against the serial number
                            // copied from the view model.
                            val device = it.data?.find { device -> device.clientId == serialNumber }
                            if (device?.isVak == true && vaks != null) {
                                // Example: if three devices come back with two vaks, the popup
                                // shows only if one of them already has `defaultFaucet == true`.
                                // If the new device is the only vak, it becomes the default
                                // without asking.
                                if (vaks.size != 1) {
                                    vaks.find { device -> device.defaultFaucet == true }
                                        ?.let { _ ->
                                            showDefaultFaucetPopup()
                                        }

                                } else {
                                    baseViewModel.updateDefaultDevice()
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }

            }

        // For "nab" and "hyd", the label and the three light images are swapped and the no-light
        // option is hidden. Any other or unset type keeps the layout as inflated.
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            when (baseViewModel.fields.deviceType) {
                "nab" -> {
                    binding.deviceTryingToConnectLabel.setText(R.string.device_is_trying_to_connect_nab)
                    binding.includeAmber.ivDevice.setImageResource(R.drawable.ic_control_box_amber)
                    binding.includeNoColor.connectionStatusNoColorLayout.visibility = View.GONE
                    binding.includeRed.ivDevice.setImageResource(R.drawable.ic_control_box_red)
                    binding.includeGreen.ivDevice.setImageResource(R.drawable.ic_control_box_green)
                }
                "hyd" -> {
                    binding.deviceTryingToConnectLabel.setText(R.string.device_is_trying_to_connect_hyd)
                    binding.includeAmber.ivDevice.setImageResource(R.drawable.ic_controller_yellow)
                    binding.includeNoColor.connectionStatusNoColorLayout.visibility = View.GONE
                    binding.includeRed.ivDevice.setImageResource(R.drawable.ic_controller_red)
                    binding.includeGreen.ivDevice.setImageResource(R.drawable.ic_controller_green)
                }
            }
        }


        binding.includeGreen.chipGreenLight.setDebounceClickListener {
            // Without an internet connection, a green tap does nothing.
            if (requireContext().hasInternetConnection()) {
                checkDevice()
            }
        }

        binding.includeRed.chipRedLight.setOnClickListener {
            navigateToRebootDeviceFragment()
        }

        binding.includeNoColor.chipNoLight.setOnClickListener {
            navigateToRebootDeviceFragment()
        }

        // `toString()` on a null field yields the text "null" rather than throwing.
        serialNumber = baseViewModel.fields.serialNumber.toString()
        nickname = baseViewModel.fields.nickname.toString()
        location = baseViewModel.fields.location
        room = baseViewModel.fields.room
        ssid = baseViewModel.fields.ssid.toString()
        secType = baseViewModel.fields.secType!!
        password = baseViewModel.fields.password.toString()


        Timber.e("$serialNumber $nickname $location $room $ssid")



        // `postValue` hands the step number to the shared view model asynchronously, on the main
        // thread.
        baseViewModel.step.postValue(3)

        // Provisioning starts only when a username has been set in the shared fields; otherwise
        // this screen sends no request.
        if (baseViewModel.fields.isUserNameInitialized()) {
            provision(baseViewModel.fields.username)
        }

    }

    /**
     * "Yes" sets the new device as default. The "No" button has no action attached here.
     */
    private fun showDefaultFaucetPopup() {
        val modal = MoenDialogModal.Builder(
            TYPE.CONFIRMATION
        )
            .message(getString(R.string.make_default_faucet_message))
            .primary(getString(R.string.yes)) {
                baseViewModel.updateDefaultDevice()
            }
            .secondary(getString(R.string.no))
            .build()
        // Shown on the activity's fragment manager under the tag "default-faucet".
        modal.show(requireActivity().supportFragmentManager, "default-faucet")
    }

    /**
     * "nab" and "hyd" go to the reboot monitor with their type as argument. Every other type,
     * including an unset one, goes to the generic reboot screen.
     */
    private fun navigateToRebootDeviceFragment() {
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            when (baseViewModel.fields.deviceType) {
                "nab" -> {
                    findNavController().safeNavigate(
                        ConnectionStatusFragmentDirections.actionConnectionStatusFragmentToRebootMonitorFragment(
                            "nab"
                        )
                    )
                }
                "hyd" -> {
                    findNavController().safeNavigate(
                        ConnectionStatusFragmentDirections.actionConnectionStatusFragmentToRebootMonitorFragment(
                            "hyd"
                        )
                    )
                }
                else -> {
                    findNavController().safeNavigate(R.id.action_connectionStatusFragment_to_rebootDeviceFragment)
                }
            }
        } else {
            findNavController().safeNavigate(R.id.action_connectionStatusFragment_to_rebootDeviceFragment)
        }

    }

    /**
     * Launched in the fragment's `lifecycleScope`, but the response is observed with the view's
     * lifecycle owner.
     */
    private fun provision(username: String) {
        lifecycleScope.launch {
            // Prefer the stored federated identity, fall back to the cached Cognito identity
            val federatedIdentity: String? = dataStore.getFederatedIdentity()

            // Throws if neither a stored federated identity nor a cached Cognito identity id
            // exists.
            val identityId = (federatedIdentity ?: cognitoCachingCredentialsProvider.cachedIdentityId)!!

            val request = ProvisionRequest.vak(
                username,
                identityId,
                location,
                room,
                ssid,
                secType,
                password,
                nickname
            )

            // The call returns an observable response; both success and error undo any process
            // binding to a specific network.
            val shadowResponse = vakApiService.provision(request)
            shadowResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiSuccessResponse -> {
                        // Passing null restores default network routing for the whole process.
                        connectivityManager.bindProcessToNetwork(null)
                    }
                    is ApiErrorResponse -> {
                        connectivityManager.bindProcessToNetwork(null)
                    }
                    is ApiEmptyResponse -> {
                        // An empty response only logs and leaves the network binding unchanged.
                        Timber.e("empty")
                    }
                }
            }
        }
    }

    /**
     * Each green tap attaches a fresh observer to the view model's device lookup.
     */
    private fun checkDevice() {
        (baseViewModel.getDevice()).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { device ->
                        if (device.connected == true) {
                            navigateToNextDestination()
                        } else {
                            Timber.d("Device still connecting to network...")
                        }
                    }
                }
                Status.ERROR -> {
                    // A failed lookup is treated like a red light.
                    navigateToRebootDeviceFragment()
                }
                else -> {
                    Timber.d("Checking the device...")
                }
            }
        }
    }

    /**
     * Chooses where to go once the device reports connected, based on device type and whether this
     * flow came from a reconnect.
     */
    private fun navigateToNextDestination() {
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            // Passes the serial number and "provision" to the vak navigation; this is used only in
            // the non-reconnect "vak" branch.
            val navVak = ConnectionStatusFragmentDirections.actionConnectionStatusFragmentToVakLyhNavigation(
                serialNumber, "provision"
            )
            when (baseViewModel.fields.deviceType) {

                "vak" -> {
                    if (baseViewModel.isComingFromReconnect) {
                        // When coming from a reconnect, pops just this screen and returns to where
                        // reconnect started.
                        findNavController().popBackStack()
                    } else {
                        findNavController().safeNavigate(navVak)
                    }
                }
                "nab" -> {
                    if (baseViewModel.isComingFromReconnect) {
                        findNavController().popBackStack()
                    } else {
                        // `inclusive = false` pops everything above `baseProvisioningFragment` and
                        // keeps that screen on top.
                        findNavController().popBackStack(R.id.baseProvisioningFragment, false)
                    }
                }
                else -> {
                    findNavController().popBackStack(R.id.baseProvisioningFragment, false)
                }
            }
        } else {
            findNavController().popBackStack(R.id.baseProvisioningFragment, false)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view.
        _binding = null
    }

}
