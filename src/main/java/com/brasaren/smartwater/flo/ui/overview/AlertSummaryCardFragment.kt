/*
 * Shows one alert card for the device held in a FloViewModel that is shared across the floFragment
 * navigation graph. Dagger injects the view model factory in onCreate, and onViewCreated then
 * observes the device. Each emission runs setupUIForDevice, which picks one of three states: not
 * installed, learning mode, or no alert. Each alert state restyles the card and sets a click
 * listener that opens a web view at a URL from string resources, while the no-alert state hides
 * the card. The binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentAlertSummaryCardBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class AlertSummaryCardFragment : Fragment() {
    /**
     * Must be injected before parentViewModel is first read, because the delegate's factory lambda
     * reads this field lazily.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    private var _binding: FragmentAlertSummaryCardBinding? = null
    private val binding get() = _binding!!
    /**
     * navGraphViewModels scopes the instance to the floFragment graph's back stack entry, so other
     * destinations in that graph get the same FloViewModel.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before anything else so viewModelFactory is set before parentViewModel
        // can be resolved. Reading it earlier would throw UninitializedPropertyAccessException.
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertSummaryCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so updates stop at onDestroyView, before
        // _binding is nulled. Using the fragment itself as the owner would let setupUIForDevice
        // hit binding!! after the view is gone.
        parentViewModel.device.observe(viewLifecycleOwner) { device ->
            setupUIForDevice(device)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point any access to binding throws, so binding must only be used while the
        // view exists.
        _binding = null
    }

    private fun setupUIForDevice(device: FloDevice) {
        // First check for highest priority - not installed
        when {
            // Branch order sets priority, so not-installed wins over a locked system mode. A null
            // installStatus or isInstalled makes the check false. For example, isInstalled=false
            // with isPuck()=false shows not-installed, but isPuck()=true falls through to
            // setNoAlertsUI.
            device.installStatus?.isInstalled?.not() == true && device.isPuck().not() -> setDeviceNotInstalledUI()
            // A null systemMode or isLocked counts as not locked.
            device.systemMode?.isLocked == true && device.isPuck().not()              -> setDeviceInLearningModeUI()
            else                                                                        -> setNoAlertsUI()
        }
    }

    // Device Not Installed Alert UI
    private fun setDeviceNotInstalledUI() {
        binding.apply {
            ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_warning_alert)
            // The same views are reused across emissions, so this removes the gray filter that
            // learning mode may have left.
            ivIcon.clearColorFilter()
            tvTitle.text = getString(R.string.alert_device_not_installed_title)
            tvSubtitle.text = getString(R.string.touch_here_for_assistance)
            tvTitle.setTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.black))
            tvSubtitle.setTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.moenBlue))
            cvContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), com.brasaren.smartwater.R.color.white
                )
            )
            cvContainer.setCardForegroundColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        com.brasaren.smartwater.R.color.orange_15, null
                    )
                )
            )
            ivIcon.visibility = View.VISIBLE
            // Re-shows the root in case setNoAlertsUI set it GONE on an earlier emission.
            root.visibility = View.VISIBLE

            // The listener is replaced on every call, so a tap opens the page for the latest state
            // through the global web-view action.
            cvContainer.setOnClickListener {
            val url = getString(R.string.moen_install_page)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
            }
        }
    }

    // Device In Learning Mode Alert UI
    private fun setDeviceInLearningModeUI() {
        binding.apply {
            ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info_gray)
            ivIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(), com.brasaren.smartwater.R.color.gray_8
                )
            )
            tvTitle.text = getString(R.string.device_in_learning_mode_title)
            tvSubtitle.text = getString(R.string.touch_here_for_assistance)
            tvTitle.setTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.black))
            tvSubtitle.setTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.moenBlue))
            cvContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), com.brasaren.smartwater.R.color.gray_4
                )
            )
            // Clears the orange foreground that the not-installed state may have left.
            cvContainer.setCardForegroundColor(
                null
            )
            ivIcon.visibility = View.VISIBLE
            root.visibility = View.VISIBLE

            cvContainer.setOnClickListener {
            val url = getString(R.string.moen_learn_more_page)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
            }
        }
    }

    // No Alerts UI - Hide the entire card
    private fun setNoAlertsUI() {
        binding.apply {
            // Only visibility changes here. The icon, text, colors and listener from the last
            // alert state stay on the hidden views until the next alert state overwrites them.
            root.visibility = View.GONE
        }
    }
}
