/*
 * Shows the warranty-registration confirmation step of the provisioning flow and routes the user
 * onward. It reads isSWS() from the view model shared across the prov_flo_nav graph. That one flag
 * picks the device icon, the description text and which registration link opens in the web view.
 * Next goes to the customize-device screen, Back pops the stack, and the stepper marks this
 * screen's step. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentFloDeviceWarrantyConfirmationBinding
import com.brasaren.smartwater.extensions.underline

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloDeviceWarrantyConfirmationFragment : Hilt_FloDeviceWarrantyConfirmationFragment() {
    /**
     * Holds the view binding only while the view exists, so the fragment never keeps a destroyed
     * view hierarchy.
     */
    private var _binding: FragmentFloDeviceWarrantyConfirmationBinding? = null
    /**
     * The non-null accessor throws if used before onCreateView or after onDestroyView, so call it
     * only from view-lifecycle callbacks.
     */
    private val binding: FragmentFloDeviceWarrantyConfirmationBinding
        get() = _binding!!

    // ViewModel scoped to the provisioning nav graph, created with this fragment's default factory
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFloDeviceWarrantyConfirmationBinding.inflate(inflater, container, false)

        // The binding is inflated with attachToParent false because the fragment manager attaches
        // the returned root itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any listener is set, so the icon and text already match the device type when
        // the user can first tap.
        uiInitialization()

        binding.tvVisitLink.setOnClickListener {
            // Repeats the isSWS() check made in uiInitialization, so the link opened always
            // matches the device type shown on screen.
            if(floProvViewModel.isSWS()) {
                val directions =
                    WebViewFragmentDirections.actionGlobalWebViewFragment(
                        getString(R.string.prov_flo_register_visit_link)
                    )
                findNavController().navigate(directions)
            } else {
                val directions =
                    WebViewFragmentDirections.actionGlobalWebViewFragment(
                        getString(R.string.prov_puk_register_visit_link)
                    )
                findNavController().navigate(directions)
            }
        }

        binding.layoutStepper.apply {
            btnNext.setOnClickListener {
                // Takes no arguments, because the next screen reads its data from the same
                // nav-graph-scoped view model.
                val directions = FloDeviceWarrantyConfirmationFragmentDirections.actionFloDeviceWarrantyConfirmationFragmentToFloCustomizeDeviceFragment()
                findNavController().navigate(directions)
            }

            // navigate back to the previous screen
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            // Progress bar setup
            pbSegment.setSegments(getSegments())
            // A fixed step number for this screen within the segments returned by getSegments().
            pbSegment.progress = 6

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later use of binding, such as from a late click callback, throws instead of touching
        // the old view.
        _binding = null
    }

    private fun uiInitialization() {
        // Apply underline to the text
        val tvUnderline = binding.tvVisitLink
        tvUnderline.underline()

        // The true branch pairs the shutoff icon with the flo description, and the false branch
        // pairs the detector icon with the puk description.
        if(floProvViewModel.isSWS()) {
            // Set text and image
            binding.ivDeviceIcon.setImageResource(R.drawable.ic_device_flo_shutoff)
            binding.tvDesc.text = getString(R.string.prov_flo_register_confirmation_desc)
        } else {
            // Set text and image
            binding.ivDeviceIcon.setImageResource(R.drawable.ic_device_flo_detector)
            binding.tvDesc.text = getString(R.string.prov_puk_register_confirmation_desc)
        }
    }

}
