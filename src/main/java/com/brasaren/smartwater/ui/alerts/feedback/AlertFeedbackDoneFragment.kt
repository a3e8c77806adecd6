/*
 * Confirms that alert feedback was sent: when the view is created it inflates the layout, records
 * an "alertFeedbackDone" navigation result of true, and makes the Done button pop back to home or
 * to the alerts center depending on the fromHome argument.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.databinding.FragmentAlertFeedbackDoneBinding

class AlertFeedbackDoneFragment : Fragment() {
    private var _binding: FragmentAlertFeedbackDoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentAlertFeedbackDoneBinding
        get() = _binding!!

    private val args: AlertFeedbackDoneFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertFeedbackDoneBinding.inflate(inflater)
        handleUi()
        return binding.root
    }

    private fun handleUi() {
        // Set while the view is built, so the result is recorded even if the user leaves without
        // pressing Done.
        setNavigationResult("alertFeedbackDone", true)
        binding.btnDone.setOnClickListener {
            if (args.fromHome) {
                // Passing false keeps the target destination itself on the stack, so it becomes
                // the visible screen.
                findNavController().popBackStack(R.id.navigation_home, false)
            } else {
                findNavController().popBackStack(R.id.alertsCenterFragment, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
