/*
 * Shows snooze options for an alert as chips, records the chosen one in a view model shared across
 * the alert feedback nav graph, and asks that view model to dismiss the alert for the option's
 * snooze seconds. The view model replies through alertFeedbackEvent, which this fragment collects
 * to show an error snackbar or move on to the confirmation screen. Chip ids map to actions through
 * viewModel.snoozeMap. The snoozeSelection stack keeps the last pick, so a rebuilt view re-checks
 * that chip, and onDestroy pops the entry again.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloAlarm
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentAlertFeedbackSleepBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AlertFeedbackSnoozeFragment : Hilt_AlertFeedbackSnoozeFragment() {

    private var _binding: FragmentAlertFeedbackSleepBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Sharing this viewModel; scoped to the nav graph.
    private val viewModel: AlertFeedbackViewModel by navGraphViewModels(R.id.alert_feedback_navigation) {
        defaultViewModelProviderFactory
    }
    private val args by navArgs<AlertFeedbackSnoozeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentAlertFeedbackSleepBinding.inflate(inflater)
        // The Boolean result value is ignored, so any result under this key triggers popFeedback.
        getNavigationResult<Boolean>(R.id.alertFeedbackSleepFragment, "alertFeedbackDone") {
            viewModel.popFeedback()
        }

        binding.tvTitle.text = args.actions.description
        // A null actions list adds no chips at all, not even the defaults, because the let block
        // below runs only on a non-null list.
        args.actions.actions?.forEach { action -> createChip(action) }

        // No snooze actions were supplied, so create the default ones.
        args.actions.actions?.let {
            // Defaults are used only when the list exists but is empty.
            if (it.isEmpty()) {
                val snoozeActions = viewModel.createActions(requireContext())
                snoozeActions.forEach { action -> createChip(action) }
            }
        }

        // Any change enables Continue, including unchecking; the click handler then finds no
        // mapped action and does nothing.
        binding.container.setOnCheckedChangeListener { _, _ ->
            binding.btnContinue.isEnabled = true
        }

        binding.btnContinue.setOnClickListener {
            val checkedChipId = binding.container.checkedChipId
            // When no chip is checked, checkedChipId is View.NO_ID, the lookup returns null and
            // the click is ignored.
            val action = viewModel.snoozeMap[checkedChipId]
            if (action != null) {
                viewModel.addProperty("action_taken", action.idToParamValue())
                // createChip later compares against this text, not the chip id, when the view is
                // rebuilt.
                viewModel.snoozeSelection.push(hashMapOf(checkedChipId to action.text))
                viewModel.dismissFloAlert(action.snoozeSeconds)
            }
        }

        binding.btnCancel.setOnClickListener {
            displayCancelConfirmationDialog()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so collection stops before the binding is cleared and no
        // snackbar or navigation runs without a view; other event types are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.alertFeedbackEvent.collect { event ->
                when (event) {
                    AlertFeedbackEvent.DisplayErrorMessageEvent -> displayErrorMessage()
                    AlertFeedbackEvent.NavigateToSuccessFragmentEvent -> navigateToSuccessFragment()
                    else -> {}
                }
            }
        }
    }

    private fun displayErrorMessage() =
        defaultSnackbar(getString(R.string.error_something_went_wrong), requireView())

    @VisibleForTesting
    fun navigateToSuccessFragment() {
        // fromHome is passed through unchanged to the confirmation screen.
        val directions = AlertFeedbackSnoozeFragmentDirections
            .actionAlertFeedbackSleepFragmentToAlertFeedbackConfirmationFragment(args.fromHome)
        findNavController().safeNavigate(directions)
    }

    private fun createChip(action: FloAlarm.Action) {
        val chip = Chip(context)
        with(chip) {
            // The height is in raw pixels, because LayoutParams takes pixels rather than dp.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 180
            )
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(20f)
            text = action.text
        }
        binding.container.addView(chip)

        // This runs after addView because ChipGroup gives a child without an id a generated id
        // when it is added; before that, every chip would share View.NO_ID.
        viewModel.snoozeMap[chip.id] = action
        if (viewModel.snoozeSelection.isNotEmpty()) {
            // The top entry holds one chip-id-to-text pair; for example, after {id to "1 hour"}
            // was pushed, the chip whose text is "1 hour" is checked again and Continue is
            // enabled.
            val prevSelection = viewModel.snoozeSelection.peek().values.first()
            if (chip.text.toString() == prevSelection) {
                chip.isChecked = true
                binding.btnContinue.isEnabled = true
            }
        }
    }

    private fun displayCancelConfirmationDialog(){
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.alert_feedback_cancel_confirmation_title))
            .message(getString(R.string.alert_feedback_cancel_confirmation_description))
            .boldTitle(true)
            .primary(getString(R.string.alert_feedback_cancel_confirmation_yes_action)) {
                // Pops back to navigation_home and keeps that destination, which leaves the whole
                // feedback flow.
                findNavController().popBackStack(R.id.navigation_home, false)
            }
            .secondary(getString(R.string.alert_feedback_cancel_confirmation_no_action)) {
                it.dismiss()
            }
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "exit-it-out-alert-feedback-flow")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pop the last entries of the viewModel selection stacks so they don't pile up.

        if (viewModel.snoozeSelection.isNotEmpty()) {
            viewModel.snoozeSelection.pop()
        }

        // userFeedbackSelections is popped only when doesSelectionContainOther() returns an empty
        // result and the stack still has entries.
        if (viewModel.doesSelectionContainOther().isEmpty()
            && viewModel.userFeedbackSelections.isNotEmpty()) {
            viewModel.userFeedbackSelections.pop()
        }
    }
}
