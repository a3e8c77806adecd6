/*
 * Lets the user choose an alert sensitivity level on a Compose slider whose steps are the
 * displayOrder values of the levels passed in the navigation args. In onCreate the fragment
 * injects its view model factory from a Dagger component built on the application's entry point,
 * then draws the view from device and mode state read once from the shared view model. Each slider
 * change launches a coroutine that sends a partial update and collects its NetworkResult flow, and
 * an error redraws the slider at the last known position. The offline card leads to the reconnect
 * flow, and the slider title opens an info bottom sheet.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloSense
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsFloSenseBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val DFM_INFO_MODAL_TAG = "fault detection modal"

class FloSenseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * Scoped to the R.id.floFragment navigation graph, so other screens in that graph share this
     * instance; the factory lambda reads viewModelFactory, which must already be injected when the
     * view model is first accessed.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    private var _binding: FragmentSettingsFloSenseBinding? = null
    private val args: FloSenseFragmentArgs by navArgs()
    /**
     * Holds a displayOrder value, not a level; it falls back to 1 when no level matches.
     */
    private var currentPosition: Float = 1F

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because _binding
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * Enabled from the start, so back always pops this fragment's navigation entry instead of
     * running the default handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before anything touches floViewModel, so the
        // lateinit factory is set in time.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(
                this
            )
        // Passing the fragment as the lifecycle owner ties the callback to the fragment and
        // removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsFloSenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()

        binding.floSenseDeviceOffline.cvContainer.setOnClickListener {
            val action = FloSenseFragmentDirections.actionFloSenseFragmentToReconnectDeviceFragment(
                serialNumber = floViewModel.deviceId,
                deviceType = floViewModel.deviceType
            )
            findNavController().safeNavigate(action)
        }

        // Show the fault detection info modal when the slider title is clicked
        binding.tvSliderTitle.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.fault_detection))
                .displayCloseButton(true)
                .message(getString(R.string.fault_detection_disable_modal_info))
                .primary(getString(com.brasaren.smartwater.R.string.got_it))
                .build()
                .show(requireActivity().supportFragmentManager, DFM_INFO_MODAL_TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment itself can outlive its
        // view.
        _binding = null
    }

    private fun uiInitialization() {
        handleOfflineDevice()
        // State is read only once here and is not observed, so later device changes do not update
        // these views; with a null device only the online/offline handling applies.
        floViewModel.device.value?.let { handleFloSenseState(floDevice = it) }

        // The slider's maximum equals the number of available levels, so three levels give a
        // maximum of 3.
        val maxAlertCount = args.floSenseInfo.availableLevels.size
        currentPosition = findCurrentPosition(args.floSenseInfo)

        binding.sliderAlertSensitivityCompose.setContent {
            SliderView(
                floViewModel = floViewModel,
                maxValue = maxAlertCount.toFloat(),
                currentPosition = currentPosition
            ) { newVal ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // toInt truncates, so a value of 2.0 becomes displayOrder 2.
                    updateAlertSensitivity(alertSensitivity = newVal.toInt())
                }
            }
        }
    }

    private suspend fun updateAlertSensitivity(alertSensitivity: Int) {
        // Maps displayOrder back to a level, so slider step 2 sends the level whose displayOrder
        // is 2; an unmatched step sends level 1.
        val alertLevel =
            args.floSenseInfo.availableLevels.firstOrNull {
                it.displayOrder == alertSensitivity
            }?.level ?: 1

        floViewModel.devicePartialUpdateAlertSensitivity(
            shutoffLevel = alertLevel
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Only records the confirmed position without redrawing the slider; the error
                    // branch uses it to put the slider back. The offline check then reads the view
                    // model's device and not the response.
                    currentPosition = findCurrentPosition(result.data?.floSense)
                    if (result.data?.isConnected != true) {
                        handleOfflineDevice()
                    }
                }
                is NetworkResult.Loading -> {
                    // do nothing on loading
                }
                is NetworkResult.Error -> binding.sliderAlertSensitivityCompose.setContent {
                    SliderView(
                        floViewModel = floViewModel,
                        maxValue = args.floSenseInfo.availableLevels.size.toFloat(),
                        currentPosition = currentPosition
                    ) { newVal ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            updateAlertSensitivity(alertSensitivity = newVal.toInt())
                        }
                    }
                }
            }
        }
    }

    private fun findCurrentPosition(floSense: FloSense?): Float {
        // With shutoffLevel 5 and the level-5 entry at displayOrder 2, the result is 2F; a null
        // floSense or no match gives 1F.
        return floSense?.availableLevels?.find {
            it.level == floSense.shutoffLevel
        }?.displayOrder?.toFloat() ?: 1F
    }

    private fun handleOfflineDevice() {
        // A missing device counts as offline.
        val isDeviceOnline: Boolean =
            floViewModel.device.value?.isConnected ?: false
        // update flag to view model if slider is enable/disabled
        floViewModel.updateSliderView(isDeviceOnline)

        binding.floSenseDeviceOffline.root.visibility =
            if (isDeviceOnline) View.GONE else View.VISIBLE
        binding.tvSliderTitle.isEnabled = isDeviceOnline
        binding.tvLessAlerts.isEnabled = isDeviceOnline
        binding.tvMoreAlerts.isEnabled = isDeviceOnline

        // Only the title is dimmed; the less and more labels are disabled but keep full alpha.
        setAlphaToView(binding.tvSliderTitle, isDeviceOnline)
    }

    private fun setAlphaToView(
        view: View,
        enable: Boolean
    ) {
        if (enable) {
            view.alpha = 1.0f
        } else {
            view.alpha = 0.5f
        }
    }

    private fun handleFloSenseState(floDevice: FloDevice) {
        // In learning or needs-install mode the slider and labels are disabled either way: a
        // disconnected device shows the offline card, a connected one shows the learning card. Any
        // other mode falls back to the plain online/offline handling.
        if ((floViewModel.isSWSLearningMode() || floViewModel.isSWSNeedsInstallMode()) && !floDevice.isConnected) {
            binding.floSenseDeviceOffline.root.visibility = View.VISIBLE
            binding.floSenseLearningMode.root.visibility = View.GONE
            binding.tvSliderTitle.isEnabled = false
            floViewModel.updateSliderView(enabled = false)
            binding.tvLessAlerts.isEnabled = false
            binding.tvMoreAlerts.isEnabled = false
        } else if ((floViewModel.isSWSLearningMode() || floViewModel.isSWSNeedsInstallMode()) && floDevice.isConnected) {
            binding.floSenseDeviceOffline.root.visibility = View.GONE
            binding.floSenseLearningMode.root.visibility = View.VISIBLE
            binding.tvSliderTitle.isEnabled = false
            floViewModel.updateSliderView(enabled = false)
            binding.tvLessAlerts.isEnabled = false
            binding.tvMoreAlerts.isEnabled = false
        } else {
            handleOfflineDevice()
        }
    }
}
