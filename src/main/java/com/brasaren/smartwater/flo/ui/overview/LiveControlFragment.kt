/*
 * Shows a switch for the valve's open state and keeps it in step with the device status held by a
 * FloViewModel shared across the R.id.floFragment navigation graph. When the user toggles the
 * switch, a confirmation dialog opens. Agreeing asks the view model to change the valve and
 * records a tracking event for each result it emits. Declining puts the switch back where it was.
 * Dependencies are injected in onCreate, and this must happen before parentViewModel is first
 * read.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentLiveControlFloBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceAction
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class LiveControlFragment : Fragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentLiveControlFloBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment graph, so fragments in that graph share one instance. The factory
     * lambda reads viewModelFactory lazily, so it must already be injected.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(
        R.id.floFragment,
        factoryProducer = {
            viewModelFactory
        }
    )
    /**
     * Throws if used outside the view lifecycle, for example from a callback that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelFactory is initialised before anything can read
        // parentViewModel. Reading it earlier would throw UninitializedPropertyAccessException.
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveControlFloBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer below also sets isChecked in code, which calls onCheckedChanged. The
        // isPressed check there ignores those calls.
        binding.swValveState.setOnCheckedChangeListener(this)

        parentViewModel.deviceStatus.observe(viewLifecycleOwner) { status ->
            if (status.isInTransition) return@observe
            // Statuses in transition were skipped above, so the switch and subtitle only show
            // settled states. For example, isOpen true checks the switch and shows the "on"
            // subtitle.
            binding.swValveState.isChecked = status.isOpen
            binding.tvSubtitle.text = if (status.isOpen) {
                getString(R.string.live_control_flo_status_on)
            } else {
                getString(R.string.live_control_flo_status_off)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed views.
        _binding = null
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only react to changes made by the user, not programmatic updates
        if (!buttonView.isPressed) return

        // The text follows the requested state, so checking the switch asks to activate.
        val title = if (isChecked) getString(R.string.basic_activate) else getString(R.string.basic_deactivate)
        val message = if (isChecked) getString(R.string.live_control_flo_message_activate) else getString(R.string.live_control_flo_message_deactivate)

        MoenDialogModal.Builder(TYPE.CONFIRMATION)
            .title(title)
            .message(message)
            .primary(getString(R.string.basic_100_agree)) {
                // Only agreeing sends the change. The switch stays where the user moved it until
                // the status observer updates it.
                updateValveState(isChecked)
            }
            .secondary(getString(R.string.basic_no_maybe_later)) {
                // Reverts the switch in code. isPressed is false here, so no new dialog opens.
                binding.swValveState.isChecked = !isChecked
            }
            .build()
            .show(requireActivity().supportFragmentManager, "update-valve-state")
    }

    private fun updateValveState(isOn: Boolean) {
        // The result is observed for the view's lifetime. Each emission logs a tracking event, but
        // only if a device is loaded. The serial number falls back to the client id.
        parentViewModel.updateValveState(isOn).also {
            it.observe(viewLifecycleOwner) { operationResult ->
                parentViewModel.device.value?.let { device ->
                    TrackingManager.deviceAction(
                        context = requireContext(),
                        screen = ScreenName.DEVICE_LIVE_CONTROL,
                        deviceType = device.deviceType,
                        serialNumber = device.serialNumber ?: "clientId: " + device.id,
                        callToAction = if (isOn) "manual ON" else "manual OFF"
                    )
                    Timber.d(operationResult.toString())
                }
            }
        }
    }
}
