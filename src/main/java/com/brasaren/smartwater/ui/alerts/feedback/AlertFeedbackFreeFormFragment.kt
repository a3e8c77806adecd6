/*
 * Collects a free-form feedback text for an alert and stores it in a view model shared across the
 * alert feedback navigation graph. The continue button stays disabled until the text has at least
 * two characters. On continue, the text is stored under a key that depends on args.isPlumbing, and
 * the flow moves to the feedback root screen. Cancelling asks for confirmation and then pops back
 * to home. Unless that cancel was confirmed, destroying this fragment pops the latest entries from
 * the shared view model.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentAlertFeedbackFreeFormBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AlertFeedbackFreeFormFragment : Hilt_AlertFeedbackFreeFormFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside that
   * span.
   */
  private var _binding: FragmentAlertFeedbackFreeFormBinding? = null
  private val binding
    get() = _binding!!

  /**
   * Scoped to the alert_feedback_navigation graph, so other screens in the flow see the same
   * instance and its stored properties.
   */
  private val viewModel: AlertFeedbackViewModel by navGraphViewModels(R.id.alert_feedback_navigation) {
    defaultViewModelProviderFactory
  }
  private val args: AlertFeedbackFreeFormFragmentArgs by navArgs()

  /**
   * Set to false only when the user confirms cancel, which skips the pops in onDestroy.
   */
  private var shouldPopSelection = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentAlertFeedbackFreeFormBinding.inflate(inflater)

    binding.inputFeedback.requestFocus()

    binding.inputFeedback.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun afterTextChanged(s: Editable?) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Elvis binds tighter than >=, so a null text counts as length 0; "a" disables the button
        // and "ab" enables it.
        binding.btnContinue.isEnabled = s?.length ?: 0 >= 2
      }
    })

    binding.btnCancel.setOnClickListener {
      displayCancelConfirmationDialog()
    }

    binding.btnContinue.setOnClickListener {
      // The key is "plumbing_failure_other" when args.isPlumbing is true, otherwise "cause_other".
      viewModel.addProperty(
        if (args.isPlumbing) "plumbing_failure_other" else "cause_other",
        binding.inputFeedback.text.toString()
      )

      val directions = AlertFeedbackFreeFormFragmentDirections.actionAlertFeedbackFreeFormFragmentToAlertFeedbackRootFragment(args.floAlert, args.fromHome, args.feedbackOption)
      findNavController().navigate(directions)
    }

    return binding.root
  }

  private fun displayCancelConfirmationDialog() {
    MoenBottomSheetDialogFragment.Builder(TYPE.V2)
      .title(getString(R.string.alert_feedback_cancel_confirmation_title))
      .message(getString(R.string.alert_feedback_cancel_confirmation_description))
      .boldTitle(true)
      .primary(getString(R.string.alert_feedback_cancel_confirmation_yes_action)) {
        shouldPopSelection = false
        // Passing false keeps the home destination itself on the back stack.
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
    // Removes the latest feedback and the latest userFeedbackSelections entry, in that order.
    if (shouldPopSelection) {
      viewModel.popFeedback()
      viewModel.userFeedbackSelections.pop()
    }
  }
}
