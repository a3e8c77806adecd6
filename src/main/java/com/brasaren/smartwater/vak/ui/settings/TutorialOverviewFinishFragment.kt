/*
 * Shows the screen at the end of the gesture tutorial and offers two exits: back to the
 * gesture-mode view, or a restart of the tutorial overview. The restart reuses the fragment's own
 * arguments, a gesture-mode string and a parcelled VakGestureModeWrapper, and forwards them to the
 * next destination. The view binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.brasaren.smartwater.MainActivity
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.databinding.FragmentTutorialOverviewFinishBinding

class TutorialOverviewFinishFragment : Fragment() {
    private var _binding: FragmentTutorialOverviewFinishBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used from view
     * callbacks.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentTutorialOverviewFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()

        binding.btnGoBackSettings.setOnClickListener {
            val action = TutorialOverviewFinishFragmentDirections
                .actionTutorialOverviewFinishFragmentToGestureModeViewFragment()
            findNavController().navigate(action)
        }

        binding.btnStartTutorialAgain.setOnClickListener {
            // Falls back to the string form of the SIMPLE mode when no gesture mode was passed.
            val gestureMode = arguments?.getString(GESTURE_MODE_KEY) ?: GestureModeSelection.SIMPLE.toString()
            // Without the wrapper argument the click does nothing; if the wrapper's list is empty,
            // first() throws NoSuchElementException.
            arguments?.getParcelable<VakGestureModeWrapper>(GESTURE_MODE_MODEL_ARGS_KEY)?.let { item ->
                val action =
                    TutorialOverviewFinishFragmentDirections.actionTutorialOverviewFinishFragmentToTutorialOverviewFragment(
                        0, item, item.list.first().header, gestureMode = gestureMode
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun configureAppBar() {
        // Marks moreSettingsFragment as the top-level destination, so the action bar shows no Up
        // arrow there.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration(setOf(R.id.moreSettingsFragment))
        val navController = findNavController()
        try {
            val activity = requireContext() as MainActivity
            NavigationUI.setupActionBarWithNavController(activity, navController, appBarConfiguration)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    companion object {
        private const val GESTURE_MODE_KEY = "gestureMode"
        private const val GESTURE_MODE_MODEL_ARGS_KEY = "information"
    }
}
