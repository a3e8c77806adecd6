package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.databinding.FragmentFloNetworkCredentialsBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The home Wi-Fi for the valve or puck: the network picked on the list (or typed, [args].isManual),
 * its password unless it is open, then pairing starts and the screen follows the pairing state until
 * the device is online.
 */
@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloNetworkCredentialsFragment : Hilt_FloNetworkCredentialsFragment() {

    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }
    private val args: FloNetworkCredentialsFragmentArgs by navArgs()

    private var _binding: FragmentFloNetworkCredentialsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFloNetworkCredentialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutStepper.pbSegment.setSegments(getSegments())
        binding.layoutStepper.pbSegment.progress = 70
        binding.inputSsid.setText(floProvViewModel.ssid)
        binding.inputSsid.isEnabled = args.isManual
        binding.tiLayoutSecType.isVisible = args.isManual
        binding.tiLayoutPass.isVisible = !args.isOpenNet || args.isManual
        val types = resources.getStringArray(R.array.sec_type_items)
        binding.inputSecType.isFocusable = false
        binding.inputSecType.setOnClickListener {
            findNavController().navigate(R.id.action_floNetworkCredentialsFragment_to_secTypeListDialogFragment)
        }
        getNavigationResult<Int>(R.id.floNetworkCredentialsFragment, "type") {
            floProvViewModel.networkEncryption = ENCRYPTIONS[it]
            binding.inputSecType.setText(types[it])
            binding.tiLayoutPass.isVisible = it != 0
            updateContinue()
        }
        binding.inputSsid.doAfterTextChanged { updateContinue() }
        binding.inputPassword.doAfterTextChanged { updateContinue() }
        updateContinue()

        binding.btnContinue.setOnClickListener { startPairing() }
        binding.layoutStepper.btnBack.setOnClickListener {
            findNavController().popBackStack(R.id.floNetworkListFragment, true)
        }
        floProvViewModel.pairingState.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun updateContinue() {
        val ssid = binding.inputSsid.text?.toString().orEmpty()
        val needsPassword = binding.tiLayoutPass.isVisible
        binding.btnContinue.isEnabled = ssid.isNotBlank() &&
            (!needsPassword || !binding.inputPassword.text.isNullOrEmpty())
    }

    private fun startPairing() {
        floProvViewModel.ssid = binding.inputSsid.text?.toString()?.trim()
        floProvViewModel.networkPassword = if (binding.tiLayoutPass.isVisible) binding.inputPassword.text?.toString() else ""
        if (floProvViewModel.networkEncryption.isNullOrEmpty()) floProvViewModel.networkEncryption = ENCRYPTIONS[0]
        showProgress(true)
        floProvViewModel.startPairing()
    }

    private fun showProgress(show: Boolean) {
        binding.llCredentials.isVisible = !show
        binding.lyProgress.root.isVisible = show
        binding.btnContinue.isEnabled = !show
    }

    private fun handleState(state: FloPairingState) {
        when (state) {
            is FloPairingState.Loading -> binding.lyProgress.pbProgressConnect.progress = state.progress
            is FloPairingState.Success -> {
                val device = state.floDevice
                // the set-up fragments before this one also collect the pairing state, so each state comes twice
                if (state.finalize && device != null && findNavController().currentDestination?.id == R.id.floNetworkCredentialsFragment) {
                    Timber.d("Paired: ${device.id}")
                    val action = if (floProvViewModel.isSWS()) {
                        FloNetworkCredentialsFragmentDirections.actionFloNetworkCredentialsFragmentToFloAutoShutoffFragment(device.id)
                    } else {
                        FloNetworkCredentialsFragmentDirections.actionFloNetworkCredentialsFragmentToFloCustomAlert(device.id)
                    }
                    findNavController().navigate(action)
                }
            }
            is FloPairingState.Error -> {
                showProgress(false)
                binding.tiLayoutPass.error = getString(R.string.error_something_went_wrong)
            }
            else -> Timber.d("Pairing state: $state")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** The device's names for the security types, in the order of R.array.sec_type_items. */
        val ENCRYPTIONS = listOf("none", "wep", "psk2", "sae")
    }
}
