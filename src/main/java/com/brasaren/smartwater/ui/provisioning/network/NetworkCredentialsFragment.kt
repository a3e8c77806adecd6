package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentNetworkCredentialsBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the password of the secured network picked on the list (or typed as a hidden network),
 * keeps it in the shared fields and goes on to send everything to the device.
 */
@AndroidEntryPoint(Fragment::class)
class NetworkCredentialsFragment : Hilt_NetworkCredentialsFragment() {

    private var _binding: FragmentNetworkCredentialsBinding? = null
    private val binding get() = _binding!!

    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworkCredentialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSsid.text = getString(R.string.prov_enter_password_for, baseViewModel.fields.ssid ?: "")
        // A secured network needs a password, so Next waits for one.
        binding.fabNext.isEnabled = false
        binding.inputPassword.doAfterTextChanged { binding.fabNext.isEnabled = !it.isNullOrEmpty() }
        binding.fabNext.setOnClickListener {
            baseViewModel.fields.password = binding.inputPassword.text?.toString()
            findNavController().navigate(R.id.action_networkCredentialsFragment_to_connectionStatusFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
