/*
 * Drives the micro leak test card on the Flo overview screen. It watches the shared FloViewModel's
 * device status to choose between the run button and the view-progress button and to show the last
 * run date. Tapping run fetches the latest device information, checks the device's conditions in a
 * fixed order, and then shows either an error sheet or a confirmation sheet; confirming starts the
 * test and navigates on success. The view model's isDialogShown flag links these steps: it is set
 * before the fetch, only a true flag lets a sheet open, and dismissing any sheet clears it again.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setDebounceClickListener
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestCardBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class MicroLeakTestCardFragment : Fragment() {
    private var _binding: FragmentMicroLeakTestCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    @Inject lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment navigation graph, so other fragments in that graph share this
     * instance; the factory lambda is evaluated only on first access, so viewModelFactory must be
     * injected by then.
     */
    private val viewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is initialized before
        // anything can read viewModel.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMicroLeakTestCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before binding becomes
        // unusable.
        viewModel.deviceStatus.observe(viewLifecycleOwner) { deviceStatus ->
            deviceStatus.healthTest?.let {
                // When healthTest is null, the button state and date are left as they were, apart
                // from the SWS check below.
                handleMicroLeakTestButton(it.isPendingOrRunning, deviceStatus.isConnected)
                binding.tvLastRunDate.text = it.lastMicroLeakTestRunFormattedDate()
            }
            if(viewModel.isSWSInstall() && deviceStatus.healthTest == null) { // SWS install without health test data: the test can't be run
                binding.btnRunMicroLeakTest.isEnabled = false
            }
        }
        binding.ivSettings.setOnClickListener { findNavController().navigate(R.id.micro_leak_test_settings) }

        binding.btnRunMicroLeakTest.setDebounceClickListener(4_000L) {
           handleMicroLeakTestScenarios()
        }
        binding.btnViewTestProgress.setOnClickListener { findNavController().navigate(R.id.test_history) }
    }

    private fun handleMicroLeakTestScenarios() {
        // Only a false value is changed; if the LiveData holds null, it stays null, and the ==
        // true check in handleSuccessMicroLeakTestScenario then opens no sheet.
        if(viewModel.isDialogShown.value == false) {
            viewModel.setDialogShown(true)
        }
        lifecycleScope.launch {
            // flowWithLifecycle cancels collection of the upstream flow when the fragment drops
            // below STARTED and starts it again when the fragment returns to STARTED.
            viewModel.getLatestDeviceInformation()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            // A success that carries null data is ignored, so no sheet opens.
                            it.data?.let { device ->
                                handleSuccessMicroLeakTestScenario(device)
                            }
                        }
                        is NetworkResult.Loading -> {

                        }
                        is NetworkResult.Error -> {
                            defaultSnackbar(getString(R.string.error_networkError), requireView())
                        }
                    }
                }
        }
    }

    fun handleSuccessMicroLeakTestScenario(floDevice: FloDevice) {
        Timber.d("handleSuccessMicroLeakTestScenario")
        // The checks run in order and the first match wins. For example, a device with no valve
        // installed and nonzero flow gets only the valve-not-installed dialog.
        if(viewModel.isDialogShown.value == true) {
            if (!floDevice.isValveInstalled()) {
                displayErrorDialog(getString(R.string.micro_leak_valve_not_installed_title), getString(R.string.micro_leak_valve_not_installed_description))
            } else if (floDevice.isWaterFlowGreaterThanZeroPointZero()) {
                displayErrorDialog(getString(R.string.micro_leak_water_flow_in_progress), getString(R.string.micro_leak_water_flow_in_progress_error_message))
            } else if (floDevice.isWaterPressureLessThanTenAndValveOpen()) {
                displayErrorDialog(getString(R.string.micro_leak_no_water_pressure_title), getString(R.string.micro_leak_no_or_low_water_pressure_description))
            } else if (floDevice.isWaterPressureLessThanTenAndValveClose()) {
                displayErrorDialog(getString(R.string.micro_leak_no_water_pressure_title), getString(R.string.micro_leak_turn_valve_open_description))
            } else if (floDevice.isWaterPressureGreaterThanTenAndValveClose()) {
                displayErrorDialog(getString(R.string.micro_leak_no_water_pressure), getString(R.string.micro_leak_no_water_pressure_description))
            } else {
                // The confirmation sheet appears only when every check above is false.
                displayBottomSheet()
            }
        }
    }

    private fun handleMicroLeakTestButton(isPendingOrRunning: Boolean, connected: Boolean) {
        // While a test is pending or running, the progress button replaces the run button.
        if (isPendingOrRunning) {
            binding.btnViewTestProgress.visibility = View.VISIBLE
            binding.btnRunMicroLeakTest.visibility = View.GONE
        } else {
           // For SWS installs the run button is only disabled; its visibility and the progress
           // button are not changed here.
           if(viewModel.isSWSInstall()) {
                binding.btnRunMicroLeakTest.isEnabled = false
            }
            else {
                // For other installs the button is enabled only when the device is connected.
                binding.btnRunMicroLeakTest.isEnabled = connected
                binding.btnRunMicroLeakTest.visibility = View.VISIBLE
                binding.btnViewTestProgress.visibility = View.GONE
            }
        }
    }

    private fun displayBottomSheet() {
        MoenBottomSheetDialogFragment
            .Builder(TYPE.V2)
            .title(getString(R.string.micro_leak_test_confirmation_title)).displayCloseButton(true)
            .message(getString(R.string.micro_leak_test_confirmation_description))
            .primary(getString(R.string.micro_leak_run_test)) { runMicroLeakTest() }
            .secondary(getString(com.brasaren.smartwater.R.string.cancel)) { it.dismiss() }
            .onDismiss {
                // Clearing the flag on dismiss, whether by cancel, close or after running, lets
                // the next tap open a sheet again.
                viewModel.setDialogShown(false)
            }
            .build()
            .also { it.show(requireActivity().supportFragmentManager, "run-health-test") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    private fun runMicroLeakTest() {
        lifecycleScope.launch {
            // The collection runs in the fragment's lifecycleScope rather than the view's, so
            // results can still arrive after the view is gone.
            viewModel.runMicroLeakTest().collect {
                when (it) {
                    is NetworkResult.Success -> {
                        // On success, navigation goes through the safeNavigate extension rather
                        // than calling navigate directly.
                        findNavController().safeNavigate(R.id.test_order_success)
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading: running micro leak test.")
                    }
                    is NetworkResult.Error -> {
                        // view?.let skips the snackbar when there is no view to attach it to.
                        view?.let { v -> defaultSnackbar(getString(R.string.error_networkError), v) }
                    }
                }
            }
        }
    }

    /**
     * Shared by every failed precondition; the OK button has no handler of its own, and onDismiss
     * resets the flag the same way the confirmation sheet does.
     */
    private fun displayErrorDialog(title: String, description: String) {
        MoenBottomSheetDialogFragment
            .Builder(TYPE.V2)
            .title(title).message(description).boldTitle(true)
            .primary(getString(com.brasaren.smartwater.R.string.ok))
            .onDismiss {
                viewModel.setDialogShown(false)
            }
            .displayCloseButton(true)
            .build().also { it.show(requireActivity().supportFragmentManager, "can-not-run-micro-leak-test") }
    }
}
