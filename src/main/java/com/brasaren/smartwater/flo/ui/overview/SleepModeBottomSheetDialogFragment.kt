/*
 * Shows a bottom sheet that turns sleep mode on, turns it off or retries a failed attempt, with
 * the Builder's TYPE choosing the layout. The Builder also supplies optional click callbacks. Once
 * the view exists, uiInitialization sets the texts and visibility for the layout, then
 * setupListeners connects the buttons. A primary or secondary click can lock the controls into a
 * progress state. The shared FloViewModel's deviceUpdated then settles it: true dismisses the
 * sheet, and false unlocks the controls for another try.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.databinding.BottomSheetSleepModeBinding
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * Builder values are copied once at construction. Callbacks may be null, and then a click only
 * changes progress state. The default argument gives the no-argument constructor the framework
 * recreates it with; that instance has lost the caller's builder, so it dismisses itself in onCreate.
 */
class SleepModeBottomSheetDialogFragment(builder: Builder = Builder()) : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSleepModeBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears _binding; reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment navigation graph, so the instance is shared with other screens in
     * that graph. It is resolved lazily on first access in setupListeners, which needs
     * viewModelFactory injected by then.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    val layout = builder.layout
    private val primaryClick = builder.primaryClick
    private val secondaryClick = builder.secondaryClick

    /**
     * Durations in minutes: 2 hours is 120, 24 hours is 1440 and 72 hours is 4320.
     */
    enum class SleepTime(val timeInMinutes: Int) {
        SLEEP_2H(120), SLEEP_24H(1440), SLEEP_72H(4320)
    }

    enum class TYPE {
        TURN_ON, TURN_OFF, RETRY;
    }

    /**
     * layout defaults to TURN_ON. Each setter returns the builder so calls chain, and calling one
     * with no argument clears that callback.
     */
    class Builder(val layout: TYPE = TYPE.TURN_ON) {
        var primaryClick: ((dialog: DialogFragment, selectedTime: SleepTime) -> Unit)? = null
            private set
        var secondaryClick: ((dialog: DialogFragment) -> Unit)? = null
            private set

        fun primary(primaryClick: ((dialog: DialogFragment, selectedTime: SleepTime) -> Unit)? = null) = apply { this.primaryClick = primaryClick }
        fun secondary(secondaryClick: ((dialog: DialogFragment) -> Unit)? = null) = apply { this.secondaryClick = secondaryClick }

        fun build() = SleepModeBottomSheetDialogFragment(this)
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view callback, so viewModelFactory
        // is set before parentViewModel is first read.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSleepModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiInitialization()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun uiInitialization() = with(binding) {
        // Only TURN_ON shows the time-frame chips and hides the secondary button; TURN_OFF and
        // RETRY do the reverse.
        when (layout) {
            TYPE.TURN_ON -> {
                tvTitle.text = getString(R.string.turn_on_sleep_mode)
                tvMessage.text = getString(R.string.select_a_time_frame_for_this_mode_setting)
                btnPrimary.text = getText(com.brasaren.smartwater.R.string.action_save)
                btnSecondary.isVisible = false
                chipGroupTimeFrame.isVisible = true
            }
            TYPE.TURN_OFF -> {
                tvTitle.text = getString(R.string.turn_off_sleep_mode)
                tvMessage.text = getString(R.string.turning_off_sleep_mode_concerns_you)
                btnPrimary.text = getString(R.string.understand_continue)
                btnSecondary.text = getString(R.string.verification_go_back)
                btnSecondary.isVisible = true
                chipGroupTimeFrame.isVisible = false
            }
            TYPE.RETRY -> {
                tvTitle.text = getString(R.string.sleep_mode_failed)
                tvMessage.text = getString(R.string.sleep_mode_failed_justification)
                btnPrimary.text = getString(R.string.sleep_mode_try_again)
                btnSecondary.text = getString(R.string.action_cancel)
                btnSecondary.isVisible = true
                chipGroupTimeFrame.isVisible = false
            }
        }
    }

    private fun setupListeners() = with(binding) {
        ivClose.setOnClickListener { dismiss() }
        btnPrimary.setOnClickListener {
            // Only TURN_ON locks the controls on a primary click; in TURN_OFF and RETRY the
            // callback is invoked while the controls stay enabled.
            if (layout == TYPE.TURN_ON) setInProgress(true)
            // getSelected is read in every layout. When the chips are hidden it still returns the
            // checked chip, or SLEEP_2H if none is checked.
            primaryClick?.invoke(this@SleepModeBottomSheetDialogFragment, getSelected())
        }
        btnSecondary.setOnClickListener {
            // Unlike the primary button, the secondary button locks the controls in every layout
            // before invoking its callback.
            setInProgress(true)
            secondaryClick?.invoke(this@SleepModeBottomSheetDialogFragment)
        }

        // Bound to the view lifecycle, so observation stops when the view is destroyed. Values
        // that arrive while the fragment is not resumed are dropped, which leaves the sheet in
        // whatever state it had.
        parentViewModel.deviceUpdated.observe(viewLifecycleOwner) {
            if (isResumed) {
                if (it) {
                    dismiss()
                } else {
                    setInProgress(false)
                }
            }
        }
    }

    // Falls back to two hours when no chip is checked
    private fun getSelected() = when (binding.chipGroupTimeFrame.checkedChipId) {
        binding.chipChoice2h.id -> SleepTime.SLEEP_2H
        binding.chipChoice24h.id -> SleepTime.SLEEP_24H
        binding.chipChoice72h.id -> SleepTime.SLEEP_72H
        else -> SleepTime.SLEEP_2H
    }

    /**
     * true shows the spinner, disables both buttons and the chip group, and dims the primary
     * button to half opacity; false reverses each of these changes.
     */
    private fun setInProgress(isInProgress: Boolean) = with(binding) {
        if (isInProgress) {
            progress.isVisible = true
            btnPrimary.isEnabled = false
            btnSecondary.isEnabled = false
            chipGroupTimeFrame.isEnabled = false
            btnPrimary.alpha = 0.5f
        } else {
            progress.isVisible = false
            btnPrimary.isEnabled = true
            btnSecondary.isEnabled = true
            chipGroupTimeFrame.isEnabled = true
            btnPrimary.alpha = 1f
        }
    }
}
