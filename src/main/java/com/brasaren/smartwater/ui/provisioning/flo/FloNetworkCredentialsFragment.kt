/*
 * Gets the Wi-Fi name, security type and password for the device, stores them on the shared
 * FloProvisioningViewModel and starts pairing. The pairingState LiveData then drives a single
 * handler: it updates progress, moves to the next set-up screen once a finalized device arrives,
 * returns to the form on error, and ends a firmware update. The firmware path copies the puck
 * image from app resources into the cache and passes that file to the view model, offering a retry
 * when the update fails.
 */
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
import java.io.File
import timber.log.Timber

/**
 * The home Wi-Fi for the valve or puck: the network picked on the list (or typed, [args].isManual),
 * its password unless it is open, then pairing starts and the screen follows the pairing state until
 * the device is online. Opened for a puck on old firmware ([args].isDuringFirmwareUpdate), it sends
 * the puck the firmware the app carries and follows the update instead.
 */
@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloNetworkCredentialsFragment : Hilt_FloNetworkCredentialsFragment() {

    /**
     * Scoped to the graph, so ssid, networkEncryption and networkPassword set on earlier screens
     * are read and written here.
     */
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
        // The network chosen on the list fills in the name. Only manual entry lets the name be
        // edited or the security type be picked.
        binding.inputSsid.setText(floProvViewModel.ssid)
        binding.inputSsid.isEnabled = args.isManual
        binding.tiLayoutSecType.isVisible = args.isManual
        // Example: an open network chosen from the list (isOpenNet true, isManual false) hides the
        // password field. Manual entry always shows it until a type is picked.
        binding.tiLayoutPass.isVisible = !args.isOpenNet || args.isManual
        val types = resources.getStringArray(R.array.sec_type_items)
        binding.inputSecType.isFocusable = false
        binding.inputSecType.setOnClickListener {
            findNavController().navigate(R.id.action_floNetworkCredentialsFragment_to_secTypeListDialogFragment)
        }
        // The picked index selects both the device's name from ENCRYPTIONS and the label from
        // sec_type_items, so the two lists must stay in the same order. Index 0 ("none") hides the
        // password field.
        getNavigationResult<Int>(R.id.floNetworkCredentialsFragment, "type") {
            floProvViewModel.networkEncryption = ENCRYPTIONS[it]
            binding.inputSecType.setText(types[it])
            binding.tiLayoutPass.isVisible = it != 0
            updateContinue()
        }
        binding.inputSsid.doAfterTextChanged { updateContinue() }
        binding.inputPassword.doAfterTextChanged { updateContinue() }
        // Runs once up front so the button reflects a prefilled SSID before any typing.
        updateContinue()

        binding.btnContinue.setOnClickListener { startPairing() }
        binding.layoutStepper.btnBack.setOnClickListener {
            // The inclusive pop removes the network list as well, returning to the screen before
            // it.
            findNavController().popBackStack(R.id.floNetworkListFragment, true)
        }
        floProvViewModel.pairingState.observe(viewLifecycleOwner) { handleState(it) }
        binding.lyProgress.tvProgressRetry.setOnClickListener { updateFirmware() }
        if (args.isDuringFirmwareUpdate) updateFirmware()
    }

    private fun updateFirmware() {
        showProgress(true)
        binding.lyProgress.tvProgressRetry.isVisible = false
        binding.lyProgress.tvProgressTitle.text = getString(R.string.update_firmware_)
        val file = File(requireContext().cacheDir, "puck_firmware.bin")
        // The bundled image is copied over any earlier cache file on every attempt, including
        // retries.
        resources.openRawResource(R.raw.puck_firmware).use { input -> file.outputStream().use { input.copyTo(it) } }
        floProvViewModel.updateFirmware(file)
    }

    private fun updateContinue() {
        val ssid = binding.inputSsid.text?.toString().orEmpty()
        val needsPassword = binding.tiLayoutPass.isVisible
        // Example: SSID "home" with the password field visible and empty gives false. When the
        // field is hidden, the SSID alone is enough.
        binding.btnContinue.isEnabled = ssid.isNotBlank() &&
            (!needsPassword || !binding.inputPassword.text.isNullOrEmpty())
    }

    private fun startPairing() {
        floProvViewModel.ssid = binding.inputSsid.text?.toString()?.trim()
        // If the password field is hidden, an empty password is sent even if text was typed there
        // earlier.
        floProvViewModel.networkPassword = if (binding.tiLayoutPass.isVisible) binding.inputPassword.text?.toString() else ""
        if (floProvViewModel.networkEncryption.isNullOrEmpty()) {
            // When no type was picked, an empty password gives "none" and any other password gives
            // "psk2".
            floProvViewModel.networkEncryption = if (floProvViewModel.networkPassword.isNullOrEmpty()) ENCRYPTIONS[0] else ENCRYPTIONS[2]
        }
        showProgress(true)
        floProvViewModel.startPairing()
    }

    private fun showProgress(show: Boolean) {
        binding.llCredentials.isVisible = !show
        binding.lyProgress.root.isVisible = show
        // Continue is also disabled while the progress view is up; showProgress(false) enables it
        // again.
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
                    // isSWS devices go to the auto-shutoff screen and all others to the custom
                    // alert screen; both receive the device id.
                    val action = if (floProvViewModel.isSWS()) {
                        FloNetworkCredentialsFragmentDirections.actionFloNetworkCredentialsFragmentToFloAutoShutoffFragment(device.id)
                    } else {
                        FloNetworkCredentialsFragmentDirections.actionFloNetworkCredentialsFragmentToFloCustomAlert(device.id)
                    }
                    findNavController().navigate(action)
                }
            }
            FloPairingState.FirmwareUpdateSuccess -> {
                // the puck restarts on its new firmware: from settings the update is done; during set-up
                // the phone joins its access point again and pairing goes on
                if (args.isDuringFirmwareUpdate && findNavController().currentDestination?.id == R.id.floNetworkCredentialsFragment) {
                    if (floProvViewModel.isFirmwareUpdateFromSettings) findNavController().popBackStack(R.id.floInstructionsFragment, true)
                    else findNavController().popBackStack()
                }
            }
            // Only the retry link is shown; the progress view stays up so the update can be
            // started again from it.
            FloPairingState.FirmwareUpdateError -> binding.lyProgress.tvProgressRetry.isVisible = true
            is FloPairingState.Error -> {
                // Returns to the form and shows a generic error under the password field.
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
