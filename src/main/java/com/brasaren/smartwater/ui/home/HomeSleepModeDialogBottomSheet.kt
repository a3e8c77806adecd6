/*
 * Shows a bottom-sheet dialog in one of five layouts: turning on sleep mode, turning on away mode,
 * or retrying a home, sleep or away mode change. Builder fixes the layout and the optional
 * callbacks at construction. onCreateView inflates the binding, then onViewCreated sets texts and
 * visibilities for the layout and wires the listeners. The primary button passes the sheet and the
 * chosen SleepTime to its callback, while the secondary button passes only the sheet. Each button
 * then dismisses. In the sleep layout, a chip group picks the duration, and setChipChecked bolds
 * the checked chip.
 */
package com.brasaren.smartwater.ui.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.BottomSheetSleepModeBinding

/**
 * Texts, buttons and chips depend on layout. The layout and the optional click callbacks come only
 * from Builder. The default argument gives the no-argument constructor the framework recreates it
 * with; that instance has lost the caller's builder, so it dismisses itself in onCreate.
 */
class HomeSleepModeDialogBottomSheet(
    builder: HomeSleepModeDialogBottomSheet.Builder = HomeSleepModeDialogBottomSheet.Builder()
) : BottomSheetDialogFragment() {

    /**
     * Set only from onCreateView until onDestroy. Reading binding while this is null throws
     * IllegalStateException from checkNotNull.
     */
    private var _binding: BottomSheetSleepModeBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * Copied from the builder at construction. An instance built through the default constructor
     * always gets TURN_ON_SLEEP_MODE.
     */
    val layout: TYPE = builder.layout
    /**
     * Both callbacks are optional. With a null callback, its button still shows progress (for
     * primary, only in the sleep layout) and then dismisses.
     */
    private val primaryClick: ((DialogFragment, SleepTime) -> Unit)? = builder.primaryClick
    private val secondaryClick: ((DialogFragment) -> Unit)? = builder.secondaryClick

    enum class TYPE {
        TURN_ON_SLEEP_MODE,
        TURN_ON_AWAY_MODE,
        RETRY_HOME_MODE,
        RETRY_SLEEP_MODE,
        RETRY_AWAY_MODE
    }

    /**
     * Durations in minutes: 120, 1440 and 4320.
     */
    enum class SleepTime(val timeInMinutes: Int) {
        SLEEP_2H(2 * 60),
        SLEEP_24H(24 * 60),
        SLEEP_72H(72 * 60)
    }

    /**
     * Builder Inner Class
     */
    class Builder(val layout: TYPE = TYPE.TURN_ON_SLEEP_MODE) {
        /**
         * The setters are private, so callbacks are set only through primary and secondary, which
         * return the builder for chaining. Calling either with no argument clears its callback.
         */
        var primaryClick: ((DialogFragment, SleepTime) -> Unit)? = null
            private set
        var secondaryClick: ((DialogFragment) -> Unit)? = null
            private set

        fun primary(
            primaryClick: ((DialogFragment, SleepTime) -> Unit)? = null
        ): Builder {
            this.primaryClick = primaryClick
            return this
        }

        fun secondary(
            secondaryClick: ((DialogFragment) -> Unit)? = null
        ): Builder {
            this.secondaryClick = secondaryClick
            return this
        }

        /**
         * Each call creates a new sheet from this builder's current layout and callbacks.
         */
        fun build(): HomeSleepModeDialogBottomSheet {
            return HomeSleepModeDialogBottomSheet(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and lets its height follow the content. The
        // safe calls skip this when there is no dialog or window.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the sheet is recreated, so a first show never
        // dismisses here.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root view is handed back to the fragment
        // rather than added to container here.
        _binding = BottomSheetSleepModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uiInitialization runs before setupListeners, so the sleep layout's first chip styling is
        // applied directly, not through the change listener.
        uiInitialization()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so that any later read of binding fails rather than touching old
        // views.
        _binding = null
    }

    /**
     * UI Initialization
     */
    @SuppressLint("SetTextI18n")
    private fun uiInitialization() {
        // Every TYPE has a branch. Each branch sets the chip group's visibility explicitly, and
        // sets the secondary button's visibility and, where it is shown, its text.
        when (layout) {
            TYPE.TURN_ON_SLEEP_MODE -> {
                binding.tvTitle.text = getString(R.string.controls_sm_turn_on_title)
                binding.tvMessage.text = getString(R.string.controls_sm_turn_on_desc)
                binding.btnPrimary.text = getText(R.string.action_save)
                binding.btnSecondary.visibility = View.GONE
                binding.chipGroupTimeFrame.visibility = View.VISIBLE
                // Bolds whichever chip starts checked, because the change listener only reacts to
                // later changes.
                setChipChecked()
            }
            // The three retry branches format a mode name into the same title, cancel and retry
            // templates. Only the mode string and, for away, the description resource differ.
            TYPE.RETRY_HOME_MODE -> {
                val mode = getString(R.string.title_home)
                binding.tvTitle.text =
                    getString(R.string.controls_mode_error_title, mode)
                binding.tvMessage.text =
                    getString(R.string.controls_mode_error_desc, mode)
                binding.btnPrimary.text =
                    getString(R.string.controls_mode_error_cancel, mode)
                binding.btnSecondary.text =
                    getString(R.string.controls_mode_error_retry, mode)
                binding.btnSecondary.visibility = View.VISIBLE
                binding.chipGroupTimeFrame.visibility = View.GONE
            }
            TYPE.RETRY_SLEEP_MODE -> {
                val mode = getString(R.string.sleep)
                binding.tvTitle.text =
                    getString(R.string.controls_mode_error_title, mode)
                binding.tvMessage.text =
                    getString(R.string.controls_mode_error_desc, mode)
                binding.btnPrimary.text =
                    getString(R.string.controls_mode_error_cancel, mode)
                binding.btnSecondary.text =
                    getString(R.string.controls_mode_error_retry, mode)
                binding.btnSecondary.visibility = View.VISIBLE
                binding.chipGroupTimeFrame.visibility = View.GONE
            }
            TYPE.RETRY_AWAY_MODE -> {
                val mode = getString(R.string.away)
                binding.tvTitle.text =
                    getString(R.string.controls_mode_error_title, mode)
                // Only the away retry uses the _updated description resource.
                binding.tvMessage.text =
                    getString(R.string.controls_mode_error_desc_updated, mode)
                binding.btnPrimary.text =
                    getString(R.string.controls_mode_error_cancel, mode)
                binding.btnSecondary.text =
                    getString(R.string.controls_mode_error_retry, mode)
                binding.btnSecondary.visibility = View.VISIBLE
                binding.chipGroupTimeFrame.visibility = View.GONE
            }
            TYPE.TURN_ON_AWAY_MODE -> {
                binding.tvTitle.text = getString(R.string.water_usage_away_mode_title)
                binding.tvMessage.text = getString(R.string.water_usage_planned_events_desc)
                // In this layout the primary button declines and the secondary button confirms,
                // while in the sleep layout the primary button saves.
                binding.btnPrimary.text = getString(R.string.no_continue_overrides_cancel)
                binding.btnSecondary.text = getString(R.string.yes_add_overrides_confirm)
                binding.btnSecondary.visibility = View.VISIBLE
                binding.chipGroupTimeFrame.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() {
        // Restyles on every selection change. Both lambda arguments are ignored because
        // setChipChecked reads the current checked id itself.
        binding.chipGroupTimeFrame.setOnCheckedChangeListener { _, _ ->
            setChipChecked()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnPrimary.setOnClickListener {
            // Only the sleep layout shows progress before the callback. Other layouts still
            // receive a SleepTime from getSelected, which the callback can ignore.
            if (layout == TYPE.TURN_ON_SLEEP_MODE) {
                setInProgress()
            }
            primaryClick?.invoke(this, getSelected())
            // Dismiss runs as soon as the callback returns, so the progress state lasts only while
            // the callback runs synchronously.
            dismiss()
        }
        binding.btnSecondary.setOnClickListener {
            // The secondary button shows progress in every layout before its callback runs.
            setInProgress()
            secondaryClick?.invoke(this)
            dismiss()
        }
    }

    private fun setChipChecked() {
        with(binding.chipGroupTimeFrame) {
            // Reads the child count and the checked id once. Every child is cast to Chip, so any
            // other kind of view in the group throws ClassCastException.
            val count: Int = childCount
            val checkedId = checkedChipId
            for (i in 0 until count) {
                val chip = this.getChildAt(i) as Chip
                if (chip.id == checkedId) {
                    // Passing chip.typeface keeps the current family and makes it bold. The else
                    // branch passes null, which resets unchecked chips to the default typeface in
                    // normal style.
                    chip.setTypeface(chip.typeface, Typeface.BOLD)
                } else {
                    chip.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    private fun getSelected(): SleepTime {
        // Maps the checked chip to a duration. No selection (View.NO_ID) or any other id falls
        // back to SLEEP_2H.
        return when (binding.chipGroupTimeFrame.checkedChipId) {
            binding.chipChoice2h.id -> {
                SleepTime.SLEEP_2H
            }
            binding.chipChoice24h.id -> {
                SleepTime.SLEEP_24H
            }
            binding.chipChoice72h.id -> {
                SleepTime.SLEEP_72H
            }
            else -> {
                SleepTime.SLEEP_2H
            }
        }
    }

    private fun setInProgress() {
        // Shows the progress view and disables both buttons and the chip group, so no second
        // choice can be made before dismiss. Only the primary button is dimmed, to half opacity.
        binding.progress.visibility = View.VISIBLE
        binding.btnPrimary.isEnabled = false
        binding.btnSecondary.isEnabled = false
        binding.chipGroupTimeFrame.isEnabled = false
        binding.btnPrimary.alpha = 0.5F
    }
}
