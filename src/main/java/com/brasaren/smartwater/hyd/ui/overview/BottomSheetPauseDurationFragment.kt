/*
 * Shows a bottom sheet where the user picks a pause length of 15, 30 or 60 minutes, then asks the
 * OverviewViewModel to pause the manual run for the device id taken from the navigation arguments.
 * Dagger injection in onCreate supplies the factory that the nav-graph-scoped view model needs, so
 * it must happen before the view model is first read. On success the chosen duration in seconds is
 * sent back as a navigation result and the sheet closes. On error it shows a snackbar, tracks the
 * message and stays open so the user can retry.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetPauseDurationPopupBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class BottomSheetPauseDurationFragment : BottomSheetDialogFragment() {

    /**
     * Holds a value only from inflation in onCreateView until onDestroy clears it, and binding's
     * !! throws outside that window.
     */
    private var _binding: BottomSheetPauseDurationPopupBinding? = null
    private val binding: BottomSheetPauseDurationPopupBinding
        get() = _binding!!

    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so this sheet shares one OverviewViewModel with
     * the other destinations in that graph.
     */
    private val overviewViewModel: OverviewViewModel by navGraphViewModels(R.id.hydFragment) { overviewViewModelFactory }

    private val args by navArgs<BottomSheetPauseDurationFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so overviewViewModelFactory is set before anything can read
        // overviewViewModel.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetPauseDurationPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pre-checks the 15-minute option so checkedRadioButtonId always names a button when pause
        // is tapped, because a missing id would make the !! below throw.
        binding.lowMinPause.isChecked = true
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnPauseRun.setOnClickListener {
            val selectedItem = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)!!.text
            // Matches on the button's displayed text against the string resources, and any other
            // text falls back to 900 seconds; for example, checking the mid button gives 1800.
            val pauseDuration = when (selectedItem) {
                getString(R.string.RUN_PAUSE_BOTTOM_SHEET_MID_MIN_BUTTON_TITLE) -> THIRTY_MINS_PAUSE_SECONDS
                getString(R.string.RUN_PAUSE_BOTTOM_SHEET_HIGH_MIN_BUTTON_TITLE) -> SIXTY_MINS_PAUSE_SECONDS
                else -> FIFTEEN_MINS_PAUSE_SECONDS
            }

            // Each tap sends a new request and attaches a new observer, which lives only as long
            // as the view lifecycle.
            val requestData = overviewViewModel.pauseManualRun(args.duId, pauseDuration)
            requestData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        // Returns the duration in seconds, such as 3600 for the 60-minute option,
                        // to the previous destination under the key "pause_manual_run".
                        setNavigationResult("pause_manual_run", pauseDuration)
                        dismiss()
                    }
                    is NetworkResult.Error -> {
                        defaultSnackbar("Something went wrong!", binding.root)
                        FirebaseTracker().trackError(
                            "Error in pausing manual run: ${result.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                    }
                    is NetworkResult.Loading -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * Durations in seconds: 15×60 = 900, 30×60 = 1800, 60×60 = 3600.
         */
        private const val FIFTEEN_MINS_PAUSE_SECONDS = 900
        private const val THIRTY_MINS_PAUSE_SECONDS = 1800
        private const val SIXTY_MINS_PAUSE_SECONDS = 3600
    }
}
