/*
 * Shows the sleep-mode switch for a Flo device and turns the user's touches into partial device
 * updates through the FloViewModel shared across the floFragment navigation graph. Touching the
 * switch never flips it directly: it opens a bottom sheet to turn sleep on with a chosen duration
 * or to turn it off. The sheet callbacks go through setSystemMode, which records the request for
 * retries and sends it. The switch then flips when deviceUpdated reports success, and a retry
 * sheet opens on failure.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.LayoutFloModesBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class ValveSleepModeFragment : Fragment() {
    private var _binding: LayoutFloModesBinding? = null
    /**
     * This is valid only between onCreateView and the clearing in onDestroyView. Access outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Last requested mode and revert time, kept so the RETRY sheet can resend the same request;
     * before any request they are home mode with no revert time.
     */
    private var selectedMode: String = HOME_MODE
    private var selectedTime: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment graph, so device state and deviceUpdated come from the instance
     * the other screens in that graph also use; viewModelFactory must be injected before first
     * access.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is already set by the time
        // anything can read parentViewModel.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = LayoutFloModesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch state is set before the listeners are attached, so uiInitialization sets the
        // enabled states itself instead of relying on the checked-change listener.
        uiInitialization()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance stays alive.
        _binding = null
    }

    private fun uiInitialization() {
        // A one-time snapshot: if the device or its system mode is not loaded yet, every
        // comparison below is false and the switch starts unchecked with its icon and texts
        // disabled.
        val systemMode = parentViewModel.device.value?.systemMode?.target

        binding.swMode.isChecked = systemMode == SLEEP_MODE
        binding.ivIcon.isEnabled = systemMode == SLEEP_MODE
        binding.tvTitle.isEnabled = systemMode == SLEEP_MODE
        binding.tvDescription.isEnabled = systemMode == SLEEP_MODE
    }

    private fun setupListeners() {
        binding.ivInfo.setOnClickListener {
            displayInfoDialog()
        }

        // Consuming ACTION_DOWN keeps the switch from toggling itself. A checked switch offers
        // TURN_OFF and an unchecked one offers TURN_ON, and the visible toggle waits for the
        // deviceUpdated result.
        binding.swMode.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Timber.d("Sleep mode clicked.")
                if (binding.swMode.isChecked) {
                    displayDialog(SleepModeBottomSheetDialogFragment.TYPE.TURN_OFF)
                } else {
                    displayDialog(SleepModeBottomSheetDialogFragment.TYPE.TURN_ON)
                }
                return@setOnTouchListener true
            }
            false
        }

        // Keeps the icon and texts in step with the switch on every flip, including the flip made
        // by the deviceUpdated observer.
        binding.swMode.setOnCheckedChangeListener { _, isChecked ->
            binding.ivIcon.isEnabled = isChecked
            binding.tvTitle.isEnabled = isChecked
            binding.tvDescription.isEnabled = isChecked
        }
    }

    private fun setupObservers() {
        parentViewModel.deviceUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                // On success the switch is inverted rather than set from the device, on the basis
                // that the request just sent was the opposite of what the switch showed. For
                // example, with the switch off, TURN_ON followed by true turns it on.
                binding.swMode.isChecked = !binding.swMode.isChecked

            } else {
                displayDialog(SleepModeBottomSheetDialogFragment.TYPE.RETRY)
            }
        }
    }


    /***********************************************************************************************
     * PRIVATE FUNCTIONS
     **********************************************************************************************/

    private fun setSystemMode(mode: String, timeInMinutes: Int?) {
        // Saved before sending so the RETRY sheet resends exactly this mode and duration.
        selectedMode = mode
        selectedTime = timeInMinutes

        // Only the system mode is sent; for home mode revertMinutes is null.
        val request = FloDevicePartialUpdateRequest(
            systemMode = FloDevicePartialUpdateRequest.SystemMode(
                target = mode,
                revertMinutes = timeInMinutes
            )
        )
        parentViewModel.devicePartialUpdate(request = request)
    }


    private fun displayDialog(type: SleepModeBottomSheetDialogFragment.TYPE) {
        // The primary button sends sleep mode with the picked item's minutes for TURN_ON and only
        // dismisses for TURN_OFF and RETRY. The secondary button sends home mode for TURN_OFF or
        // repeats the saved request for RETRY.
        val dialog = SleepModeBottomSheetDialogFragment.Builder(layout = type)
            .primary { dialogFragment, item ->
                when (type) {
                    SleepModeBottomSheetDialogFragment.TYPE.TURN_ON -> {
                        Timber.d("Turn on Sleep Mode, Selected: ${item.name}")

                        // Call API to set sleep mode.
                        setSystemMode(SLEEP_MODE, item.timeInMinutes)
                    }

                    SleepModeBottomSheetDialogFragment.TYPE.TURN_OFF -> {
                        dialogFragment.dismiss()
                    }

                    SleepModeBottomSheetDialogFragment.TYPE.RETRY -> {
                        dialogFragment.dismiss()
                    }

                    else -> {}
                }
            }
            .secondary {
                when (type) {
                    SleepModeBottomSheetDialogFragment.TYPE.TURN_OFF -> {
                        Timber.d("Turn off Sleep Mode")

                        // Call API to turn off sleep mode.
                        setSystemMode(HOME_MODE, null)
                    }

                    SleepModeBottomSheetDialogFragment.TYPE.RETRY -> {
                        Timber.d("Retry Sleep Mode")

                        // Call API again
                        setSystemMode(selectedMode, selectedTime)
                    }

                    else -> {}
                }
            }
            .build()

        // The tag carries the type, so TURN_OFF shows under sleep_mode_turn_off.
        dialog.show(requireActivity().supportFragmentManager, "sleep_mode_${type.name.lowercase()}")
    }

    private fun displayInfoDialog() {
        // An information sheet with only a dismiss button; it sends nothing to the device.
        val dialog = MoenBottomSheetDialogFragment.Builder(
            layout = TYPE.V2
        )
            .title(title = getString(R.string.flo_info_sleep_mode_title))
            .message(message = getString(R.string.flo_info_sleep_mode_message))
            .boldTitle(isBold = true)
            .primary(primary = getString(com.brasaren.smartwater.R.string.got_it)) { dialogFragment ->
                dialogFragment.dismiss()
            }
            .displayCloseButton(isVisible = true)
            .build()

        dialog.show(requireActivity().supportFragmentManager, "sleep_mode_info")
    }

    companion object {
        /**
         * The strings sent as the system mode target, also compared with the device's current
         * target when the view is set up.
         */
        private const val HOME_MODE = "home"
        private const val SLEEP_MODE = "sleep"
    }

}
