package com.brasaren.smartwater.flo.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.databinding.FragmentReconnectDeviceBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setBatteryLevelIcon
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReconnectDeviceFragment : Fragment() {

    private var _binding: FragmentReconnectDeviceBinding? = null
    /**
     * Throws outside the view lifecycle, so it is valid only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    private val parentViewModel: FloViewModel by viewModels { viewModelFactory }
    private val args: ReconnectDeviceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before parentViewModel is first read, because the lazy
        // viewModels delegate reads the lateinit viewModelFactory and would throw if it were
        // unset.
        val injector = DaggerDfmDaggerComponent.factory()
        injector.create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReconnectDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Battery level is shown only for non-puck devices. The group stays hidden when the level
        // is null.
        if (!parentViewModel.isPuck()) {
            if (parentViewModel.isVMReady()) {
                val batteryLevel = parentViewModel.device.value?.battery?.level
                batteryLevel?.let {
                    binding.groupLowBatteries.visibility = View.VISIBLE
                    setBatteryLevelIcon(it, binding.ivCurrentBatteryLevel)
                }
            } else {
                // When the view model is not ready, it is seeded from the navigation args and the
                // battery group is updated on each device emission, not read once.
                parentViewModel.clientId = args.serialNumber
                parentViewModel.deviceType = args.deviceType
                parentViewModel.device.observe(viewLifecycleOwner) {
                    it.battery?.level?.let { batteryLevel ->
                        binding.groupLowBatteries.visibility = View.VISIBLE
                        setBatteryLevelIcon(batteryLevel, binding.ivCurrentBatteryLevel)
                    }
                }
            }
        }

        binding.chipReconnect.setOnClickListener {
            // Collecting in the view lifecycle scope cancels it with the view, so the binding is
            // not touched after onDestroyView.
            viewLifecycleOwner.lifecycleScope.launch {
                getPairingData()
            }
        }

        if(parentViewModel.isPuck()) {
            binding.chipTroubleshoot.setOnClickListener {
                findNavController().navigate(WebViewFragmentDirections.actionGlobalWebViewFragment(
                        getString(R.string.flo_puck_reconnect_detector_help_link)
                ))
            }
        } else {
            binding.chipTroubleshoot.setOnClickListener {
                findNavController().navigate(WebViewFragmentDirections.actionGlobalWebViewFragment(
                        getString(R.string.flo_reconnect_device_help_link)
                ))
            }
        }

        // This observer and getPairingData both toggle flProgress, so whichever updates last wins.
        parentViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.flProgress.visibility = if(it) View.VISIBLE else View.GONE
        }
    }

    private suspend fun getPairingData() {
        parentViewModel.getLatestDeviceInformation(FloDevice.Expand.PAIRING_DATA.expand).collect {
            // The progress bar is visible only while Loading. Success and Error both hide it.
            binding.flProgress.visibility = if (it is NetworkResult.Loading) View.VISIBLE else View.GONE
            when (it) {
                is NetworkResult.Error -> defaultSnackbar(
                    getString(R.string.error_something_went_wrong),
                    requireView()
                )
                is NetworkResult.Loading -> {/* no-op */
                }
                is NetworkResult.Success -> {
                    it.data?.let { device ->
                        val pairingData = device.pairingData ?: return@collect

                        // Devices that are neither valve nor puck do nothing here.
                        if (!parentViewModel.isValve()) {
                            if (parentViewModel.isPuck()) {
                                val data = constructSWDPairingData(device)
                                // The JSON is Uri.encode'd so it stays one path segment. The first
                                // flag is false on this detector path and true on the valve path.
                                val deepLink = Uri.parse("app://prov-flo-instructions/false/true/${Uri.encode(Gson().toJson(data))}/false")
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deepLink)
                                    .build()

                                // Popping first keeps this screen off the back stack behind the
                                // instructions screen.
                                findNavController().popBackStack()
                                findNavController().safeNavigate(request)
                                return@collect
                            } else {
                                return@collect
                            }
                        }

                        val data = constructSWSPairingData(pairingData)
                        val deepLink = Uri.parse("app://prov-flo-instructions/true/true/${Uri.encode(Gson().toJson(data))}/false")
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLink)
                            .build()

                        findNavController().popBackStack()
                        findNavController().safeNavigate(request)
                    }
                }
            }
        }
    }

    /**
     * Copies the valve pairing data but takes the MAC from parentViewModel and adds a freshly
     * fetched Firestore token, which is why this is suspend.
     */
    private suspend fun constructSWSPairingData(servicePairData: FloValvePairInitResponse): FloValvePairInitResponse {
        val fireToken = parentViewModel.getFireStoreToken()

        return FloValvePairInitResponse(
            servicePairData.apName,
            parentViewModel.macAddress,
            servicePairData.loginToken,
            servicePairData.clientCert,
            servicePairData.clientKey,
            servicePairData.serverCert,
            servicePairData.websocketCert,
            servicePairData.websocketCertDer,
            servicePairData.websocketKey,
            FloValvePairInitResponse.FloPairingFirestoreResponse(
                fireToken
            )
        )
    }

    private fun constructSWDPairingData(floDevice: FloDevice): FloDetectorPairInitResponse {
        // A missing login token or serial number becomes an empty string instead of null.
        return FloDetectorPairInitResponse(
            floDevice.id,
            floDevice.pairingData?.loginToken ?: "",
            floDevice.serialNumber ?: ""
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
