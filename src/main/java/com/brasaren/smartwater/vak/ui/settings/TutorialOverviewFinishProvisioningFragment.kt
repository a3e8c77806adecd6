/*
 * Shows the last tutorial screen of the provisioning flow, and its finish button returns the user
 * to the start of provisioning. The view binding exists only between onCreateView and
 * onDestroyView. The app bar is tied to the navigation controller with this screen as a top-level
 * destination, so no Up arrow shows here.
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
import com.brasaren.smartwater.R
import com.brasaren.smartwater.vak.databinding.FragmentTutorialOverviewFinishProvisioningBinding

class TutorialOverviewFinishProvisioningFragment : Fragment() {
    private var _binding: FragmentTutorialOverviewFinishProvisioningBinding? = null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTutorialOverviewFinishProvisioningBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
        binding.btnFinish.setOnClickListener {
            // Passing inclusive = false keeps baseProvisioningFragment and removes every
            // destination above it.
            findNavController().popBackStack(R.id.baseProvisioningFragment, false)
        }
    }

    private fun configureAppBar() {
        val topLevelDestinationIds = setOf(R.id.tutorialOverviewFinishProvisioningFragment)

        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // The fallback returns false, which reports that Up was not handled when the
                // controller cannot navigate up.
                false
            }
            .build()

        val navController = findNavController()

        try {
            // This needs the host context to be MainActivity. Any other host makes the cast throw,
            // and the exception is printed and the app bar is left unconfigured.
            NavigationUI.setupActionBarWithNavController(
                requireContext() as MainActivity,
                navController,
                appBarConfiguration
            )
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held after the view lifecycle
        // ends.
        _binding = null
    }
}
