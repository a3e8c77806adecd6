/*
 * Shows one step of an alert feedback questionnaire as a group of chips, one per feedback option,
 * and routes the Continue tap by the chosen option. A chip's option can open a nested list (this
 * same fragment again), a free-form step or, for a leaf, a dismissal of the alert with its snooze
 * seconds. Every instance in the feedback graph shares one view model, which holds the
 * chip-id-to-option map, the recorded properties and a stack of chosen display texts. View-model
 * events show an error snackbar or move on to the confirmation screen. Destroying an instance pops
 * its share of that shared state.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FeedbackOption
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentAlertFeedbackBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AlertFeedbackRootFragment : Hilt_AlertFeedbackRootFragment() {

    companion object {
        private const val SLEEP_FLOW = "sleep_flow"
    }

    private var _binding: FragmentAlertFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val args: AlertFeedbackRootFragmentArgs by navArgs()
    /**
     * Scoped to the alert_feedback_navigation graph, so instances pushed by navigateToSelfFragment
     * share the same feedbackMap and selection stack.
     */
    private val viewModel: AlertFeedbackViewModel by navGraphViewModels(R.id.alert_feedback_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertFeedbackBinding.inflate(inflater)
        // Listens for the "alertFeedbackDone" result on this destination and calls popFeedback,
        // ignoring the Boolean value.
        getNavigationResult<Boolean>(R.id.alertFeedbackRootFragment, "alertFeedbackDone") { viewModel.popFeedback() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewLifecycleOwner) {
            // Launched in the view lifecycle's scope, so collection stops when the view is
            // destroyed.
            lifecycleScope.launch {
                viewModel.alertFeedbackEvent.collect { event ->
                    when (event) {
                        AlertFeedbackEvent.DisplayErrorMessageEvent -> displayErrorMessage()
                        AlertFeedbackEvent.NavigateToSuccessFragmentEvent -> navigateToSuccessFragment()
                    }
                }
            }
        }

        // alertId is read from the raw arguments bundle rather than from args.
        arguments?.getString("alertId")?.let { viewModel.alertId = it }

        args.floAlert?.let { viewModel.floAlert = it }

        // Only the first entry of userFeedbackFlow supplies the default title and options.
        val userFeedbackFlow = args.floAlert?.alarmDetails?.userFeedbackFlow?.firstOrNull()
        binding.tvTitle.text = userFeedbackFlow?.flow?.title

        val currentOption = feedbackOption
        // A passed option with an untagged flow shows that flow's own options. A sleep_flow tag
        // shows the first feedback flow's flowTags options. No passed option, or any other tag,
        // falls back to the first flow's top-level options.
        when {
            currentOption != null && currentOption.flow?.tag == null -> {
                binding.tvTitle.text = currentOption.flow?.title
                currentOption.flow?.options?.forEach { createChip(it) }
            }
            currentOption != null && currentOption.flow?.tag == SLEEP_FLOW -> {
                binding.tvTitle.text = userFeedbackFlow?.flowTags?.flow?.title
                userFeedbackFlow?.flowTags?.flow?.options?.forEach { createChip(it) }
            }
            else -> userFeedbackFlow?.flow?.options?.forEach { createChip(it) }
        }

        // Continue stays enabled only while some chip is checked; NO_ID means the check was
        // cleared.
        binding.container.setOnCheckedChangeListener { _, checkedId -> binding.btnContinue.isEnabled = checkedId != View.NO_ID }
        binding.btnCancel.setOnClickListener { displayCancelConfirmationDialog() }
        binding.btnContinue.setOnClickListener { handleContinueAction() }
    }

    private fun displayErrorMessage() = defaultSnackbar(
        getString(R.string.error_something_went_wrong),
        requireView()
    )

    private fun navigateToSuccessFragment() = findNavController().safeNavigate(
        AlertFeedbackRootFragmentDirections.actionAlertFeedbackRootFragmentToAlertFeedbackConfirmationFragment(args.fromHome)
    )

    /**
     * Null on the root entry, where no option has been chosen yet.
     */
    private val feedbackOption: FeedbackOption? get() = arguments?.getParcelable("feedbackOption")
    private fun handleContinueAction() {
        val checkedChipId = binding.container.checkedChipId
        // Keyed by the chip view id recorded in createChip.
        val currentSelection = viewModel.feedbackMap[checkedChipId]


        // A sleep-tagged option without nested options, on an alert with exactly two feedback
        // flows, re-enters this fragment so the sleep branch is shown.
        if (currentSelection?.flow?.options == null && args.floAlert?.alarmDetails?.userFeedbackFlow?.size==2 && currentSelection?.flow?.tag==SLEEP_FLOW) {
            navigateToSelfFragment(currentSelection)
            return
        }
        // A single nested option whose property contains "other" leads to the free-form step
        // instead of another chip list.
        if(currentSelection?.flow?.options?.size==1 && currentSelection?.flow?.options?.get(0)?.property?.contains("other")==true){
            navigateToFreeForm(currentSelection)
            return
        }

        when {
            // Leaf option: record it and dismiss the alert. If no option maps to the checked id,
            // the selection is null and dismissFloAlert receives 0.
            currentSelection?.flow?.options == null -> {
                currentSelection?.let { pushSelection(it) }
                viewModel.dismissFloAlert(currentSelection?.snoozeSeconds() ?: 0)
            }
            else -> navigateToSelfFragment(currentSelection)
        }
    }

    private fun pushSelection(selection: FeedbackOption) {
        val checkedChipId = binding.container.checkedChipId
        // Pushes a one-entry map of chip id to display text; nothing is pushed when displayText is
        // null.
        selection.displayText?.let { viewModel.userFeedbackSelections.push(hashMapOf(checkedChipId to it)) }
    }

    private fun navigateToSelfFragment(currentSelection: FeedbackOption) {
        // Without a property nothing is recorded and no navigation happens.
        val property = currentSelection.property ?: return
        viewModel.addProperty(property, currentSelection.value)
        pushSelection(currentSelection)
        findNavController().safeNavigate(
            AlertFeedbackRootFragmentDirections.actionAlertFeedbackRootFragmentSelf(
                args.floAlert, args.fromHome, currentSelection
            )
        )
    }

    private fun navigateToSleepFragment(currentSelection: FeedbackOption) {
        // Needs both a property and the alert's actions; if the property is missing nothing is
        // recorded, and if the actions are missing no navigation happens.
        val property = currentSelection.property ?: return
        viewModel.addProperty(property, currentSelection.value)
        val actions = args.floAlert?.alarmDetails?.actions ?: return
        findNavController().safeNavigate(
            AlertFeedbackRootFragmentDirections.actionAlertFeedbackRootFragmentToAlertFeedbackSleepFragment(actions, args.fromHome)
        )
    }

    private fun navigateToFreeForm(currentSelection: FeedbackOption) {
        val options = currentSelection.flow?.options ?: return
        val floAlert = args.floAlert
        val actions = floAlert?.alarmDetails?.actions
        // Proceeds only with a non-empty option list, a first option that has a property, and
        // alert actions; otherwise the tap does nothing.
        if (options.isNotEmpty() && options[0].property != null && actions != null) {
            val option = options[0]
            // The free-form property is recorded with a fixed value of 1.
            viewModel.addProperty(option.property!!, 1)
            pushSelection(currentSelection)
            val containsPlumbing = option.containsPlumbing()

            findNavController().safeNavigate(
                AlertFeedbackRootFragmentDirections
                    .actionAlertFeedbackRootFragmentToAlertFeedbackFreeFormFragment(
                        floAlert,
                        option,
                        args.fromHome,
                        containsPlumbing
                    )
            )
        }
    }

    private fun createChip(options: FeedbackOption) {
        val chip = Chip(context)
        // Width fills the group; the height of 180 is in pixels, since LayoutParams take raw
        // pixels.
        chip.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            180
        )
        chip.shapeAppearanceModel =
            ShapeAppearanceModel().withCornerSize(20f)
        chip.text = options.displayText
        binding.container.addView(chip)
        // The id is read after addView because ChipGroup assigns generated ids to children added
        // without one.
        viewModel.feedbackMap[chip.id] = options

        if (viewModel.userFeedbackSelections.size != 0)
            // Re-checks the chip whose text matches the top of the selection stack, so returning
            // to this step restores the earlier choice and enables Continue.
            if (chip.text.toString() == viewModel.userFeedbackSelections.peek().values.first())
                    chip.apply { isChecked = true }.also { binding.btnContinue.isEnabled = true }
    }

    private fun displayCancelConfirmationDialog() = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
        .title(getString(R.string.alert_feedback_cancel_confirmation_title))
        .message(getString(R.string.alert_feedback_cancel_confirmation_description))
        .boldTitle(true)
        .primary(getString(R.string.alert_feedback_cancel_confirmation_yes_action)) {
            // Pops back to navigation_home and keeps it on the stack, leaving the whole feedback
            // flow.
            findNavController().popBackStack(R.id.navigation_home, false)
        }
        .secondary(getString(R.string.alert_feedback_cancel_confirmation_no_action)) { it.dismiss() }
        .displayCloseButton(true)
        .build()
        .show(requireActivity().supportFragmentManager, "exit-it-out-alert-feedback-flow")

    override fun onDestroy() {
        super.onDestroy()

        // Runs when the fragment itself is destroyed, not just its view, so shared state unwinds
        // one level as this step leaves the back stack.
        if(viewModel.feedbackStackRequest.isNotEmpty()) {
            viewModel.popFeedback()
        }

        // The last pushed selection is kept when isLastChoiceOther returns true.
        if(!viewModel.isLastChoiceOther() && viewModel.userFeedbackSelections.isNotEmpty())
            viewModel.userFeedbackSelections.pop()
    }
}
