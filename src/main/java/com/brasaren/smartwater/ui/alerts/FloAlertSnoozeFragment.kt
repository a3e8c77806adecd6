/*
 * Shows a snooze picker for an alert and submits the chosen snooze seconds to dismiss it. Up to
 * four chips are labelled from the alert's user actions, sorted by sort order, and the checked
 * chip selects which action's seconds are sent. Critical alerts whose device type is "FLO" are
 * dismissed through a collected flow and navigate to the feedback-done screen only on success. All
 * other alerts call the plain dismissal and navigate straight away. Separately, a true
 * dismissal-success value from the view model pops back to the alerts center.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.databinding.FragmentFloAlertSnoozeBinding
import com.brasaren.smartwater.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FloAlertSnoozeFragment : Hilt_FloAlertSnoozeFragment() {

    private var _binding: FragmentFloAlertSnoozeBinding? = null
    /**
     * Throws when read outside the window between onCreateView and onDestroyView, because _binding
     * is null then.
     */
    private val binding get() = _binding!!

    private val args: FloAlertSnoozeFragmentArgs by navArgs()
    private val alertViewModel: AlertsCenterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloAlertSnoozeBinding.inflate(inflater)
        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // Passing false keeps alertsCenterFragment on the stack and pops only the screens above
        // it.
        alertViewModel.isDismissAlertSuccessful.observe(viewLifecycleOwner) {
            if (it) findNavController().popBackStack(R.id.alertsCenterFragment, false)
        }
        handleChipValues()

        binding.btnSubmit.setOnClickListener {
            invokeApi()
        }

        // Any change in chip selection enables submit, whichever chip it is.
        binding.chipGroupSnooze.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmit.isEnabled = true
        }

        return binding.root
    }

    private fun invokeApi() {
        // The type check ignores case, so "flo" and "Flo" also take the flow path.
        if (args.model.isCriticalAlert && args.model.deviceType.equals(
                "FLO",
                ignoreCase = true
            )
        ) {
            // This is launched on the fragment's lifecycleScope, not the view's, so collection can
            // outlive the view until the fragment itself is destroyed.
            lifecycleScope.launch {
                val action = FloAlertSnoozeFragmentDirections.actionFloAlertSnoozeFragmentToAlertFeedbackDoneFragment(fromHome = args.fromHome)
                // A null snooze time, meaning the alert has no actions, sends nothing and collects
                // nothing.
                snoozeTime()?.let {
                    alertViewModel.dismissFloAlertFlow(
                        args.model.deviceId,
                        args.model.eventId,
                        it
                    ).collect { response ->
                        when (response) {
                            is NetworkResult.Loading -> {
                            }
                            is NetworkResult.Success -> {
                                // Only Success navigates. Loading, Error and any other result
                                // leave the screen as it is.
                                findNavController().safeNavigate(action)
                            }
                            is NetworkResult.Error -> {

                            }
                            else -> {

                            }
                        }
                    }

                }
            }
        } else {
            invokeDismissAlertApi()
        }
    }

    private fun snoozeTime(): Long? {
        // Sorting the same way as handleChipValues keeps each chip tied to the action it was
        // labelled with. For example, sort values 3, 1, 2 give chipSendMeAlerts the seconds of the
        // action with sort 1. When none of the first three chips is checked, the last action is
        // used.
        return args.model.userActions.actions?.sortedBy { it.sort }?.let { actions ->
            when {
                binding.chipSendMeAlerts.isChecked -> actions[0].snoozeSeconds
                binding.chip2Hours.isChecked -> actions[1].snoozeSeconds
                binding.chip24Hours.isChecked -> actions[2].snoozeSeconds
                else -> actions[actions.lastIndex].snoozeSeconds
            }
        }
    }

    private fun handleChipValues() {
        args.model.userActions.actions?.sortedBy { it.sort }?.let { actions ->
            binding.tvTitle.text = args.model.userActions.description
            // With two actions, the last two chips are hidden and the first two are labelled. Any
            // other count outside 1 to 4 sets only the title and leaves the chips as the layout
            // defines them.
            when (actions.size) {
                1 -> {
                    binding.chipSendMeAlerts.text = actions[0].text
                    binding.chip2Hours.visibility = View.GONE
                    binding.chip24Hours.visibility = View.GONE
                    binding.chip6Hours.visibility = View.GONE
                }
                2 -> {
                    binding.chipSendMeAlerts.text = actions[0].text
                    binding.chip2Hours.text = actions[1].text
                    binding.chip24Hours.visibility = View.GONE
                    binding.chip6Hours.visibility = View.GONE
                }
                3 -> {
                    binding.chipSendMeAlerts.text = actions[0].text
                    binding.chip2Hours.text = actions[1].text
                    binding.chip24Hours.text = actions[2].text
                    binding.chip6Hours.visibility = View.GONE
                }
                4 -> {
                    binding.chipSendMeAlerts.text = actions[0].text
                    binding.chip2Hours.text = actions[1].text
                    binding.chip24Hours.text = actions[2].text
                    binding.chip6Hours.text = actions[3].text
                }
            }
        }
    }

    private fun invokeDismissAlertApi() {
        snoozeTime()?.let {
            alertViewModel.dismissFloAlert(
                args.model.deviceId,
                args.model.eventId,
                it
            )
            // Navigation happens right after the dismissal call, without waiting for its outcome.
            val action =
                FloAlertSnoozeFragmentDirections.actionFloAlertSnoozeFragmentToAlertFeedbackDoneFragment(
                    fromHome = args.fromHome
                )
            findNavController().safeNavigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding the
        // destroyed views.
        _binding = null
    }
}
