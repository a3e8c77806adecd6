/*
 * Shows the provisioning step where the user can link a voice assistant account or finish setup.
 * Each assistant card navigates into the account-linking graph with an assistant string and a
 * device type. The device type comes from the provisioning view model that fragments in the same
 * navigation graph share. The Google card appears only when this screen's navigation argument asks
 * for it. The view binding exists only between onCreateView and onDestroyView, so every listener
 * that reads it is set up inside that window.
 */
package com.brasaren.smartwater.ui.provisioning.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentConnectSmartHomeBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ConnectSmartHomeFragment : Hilt_ConnectSmartHomeFragment() {

    /**
     * Nullable backing field so the binding can be released when the view is destroyed, even
     * though the fragment object lives on.
     */
    private var _binding: FragmentConnectSmartHomeBinding? = null
    /**
     * Non-null accessor that is valid only while the view exists; reading it after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the prov_navigation graph, so this screen reads the same fields instance that
     * earlier provisioning screens filled in.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation)

    private val args: ConnectSmartHomeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectSmartHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cvAmazonContainer.setOnClickListener {
            // Passes "vak" as the device type when the shared fields report the device type as
            // uninitialized.
            val action = ConnectSmartHomeFragmentDirections
                .actionConnectSmartHomeFragmentToAccountLinkingNavigation(
                    assistant = "alexa",
                    deviceType = if (baseViewModel.fields.isDeviceTypeInitialized()) baseViewModel.fields.deviceType else "vak"
                )
            findNavController().navigate(action)
        }

        // Uses GONE rather than INVISIBLE so the hidden card takes no layout space; the argument
        // defaults to false when the caller omits it.
        binding.cvGoogleContainer.visibility = if (args.shouldShowGoogleAssistant) View.VISIBLE else View.GONE
        binding.cvGoogleContainer.setOnClickListener {
            val action = ConnectSmartHomeFragmentDirections
                .actionConnectSmartHomeFragmentToAccountLinkingNavigation(
                    assistant = "google",
                    deviceType = if (baseViewModel.fields.isDeviceTypeInitialized()) baseViewModel.fields.deviceType else "vak"
                )
            findNavController().navigate(action)
        }

        binding.btnFinish.setOnClickListener {
            // The inclusive flag true also pops baseProvisioningFragment itself, so the user
            // leaves the whole provisioning flow rather than landing on its first screen.
            findNavController().popBackStack(R.id.baseProvisioningFragment, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive while the
        // fragment sits on the back stack.
        _binding = null
    }

}
