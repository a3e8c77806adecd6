/*
 * Shows the provisioning warranty confirmation screen, choosing the device image, the confirmation
 * text and the warranty website from the device type in the view model shared across
 * prov_navigation. onCreateView inflates the binding, onViewCreated fills the views and wires two
 * buttons, and onDestroyView drops the binding. The binding is valid only between those calls.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentDeviceWarrantyConfirmationBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DeviceWarrantyConfirmationFragment : Hilt_DeviceWarrantyConfirmationFragment() {

    private var _binding: FragmentDeviceWarrantyConfirmationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so views may only be touched
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the prov_navigation graph, so every destination in that graph shares this instance
     * while the graph is on the back stack.
     */
    private val baseViewModel by navGraphViewModels<BaseProvisioningViewModel>(R.id.prov_navigation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceWarrantyConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default URL; only the "nab" branch replaces it, and the click listener below uses
        // whatever value it holds when this method ends.
        var warrantyUrl = getString(R.string.device_registration_warranty_website)
        // When no device type is set, the faucet image and the vak text are shown instead.
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            val deviceType = baseViewModel.fields.deviceType
            val sku = baseViewModel.fields.sku.toString()
            if (deviceType == "nab") {
                binding.ivDevice.setImageResource(R.drawable.ic_device_naboo)
                binding.tvConfirmation.text = getString(R.string.device_warranty_confirmation_text_nab)
                warrantyUrl = getString(R.string.device_registration_warranty_website_naboo)
            } else if (deviceType == "hyd"){
                binding.ivDevice.setImageResource(R.drawable.ic_device_hydra_warranty)
                binding.ivCheckmark.visibility = View.GONE
                binding.tvConfirmation.text = getString(R.string.device_warranty_confirmation_text_hyd)
            } else {
                loadWarrantyImage(sku)
                binding.tvConfirmation.text = getString(R.string.device_warranty_confirmation_text_vak)
            }
        } else {
            binding.ivDevice.setImageResource(R.drawable.ic_device_faucet)
            binding.tvConfirmation.text = getString(R.string.device_warranty_confirmation_text_vak)
        }
        // Opens the chosen warranty URL in the web view screen.
        binding.btnVisitWebsite.setOnClickListener {
            val navAction = WebViewFragmentDirections.actionGlobalWebViewFragment(warrantyUrl)
            findNavController().navigate(navAction)
        }

        binding.btnCustomizeDevice.setOnClickListener {
            findNavController().navigate(R.id.action_deviceWarrantyConfirmationFragment_to_customizeDeviceFragment)
        }
    }

    /**
     * Lowercases the sku and formats it into the image URL resource, so sku "ABC1" becomes "abc1"
     * in the URL; the faucet drawable is shown instead if the load fails.
     */
    private fun loadWarrantyImage(sku: String) {
        Glide.with(requireContext())
            .load(getString(R.string.device_warranty_sku_image_url, sku.lowercase()))
            .fallback(R.drawable.ic_device_faucet)
            .error(R.drawable.ic_device_faucet)
            .into(binding.ivDevice)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment itself may
        // stay on the back stack.
        _binding = null
    }
}
