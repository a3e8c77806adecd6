package com.brasaren.smartwater.ui.provisioning.lyh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentProvisioningSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The end of the faucet's "learn your home" steps: congratulates and returns to the set-up steps
 * (or to wherever the steps were opened from when set-up is not on the back stack).
 */
@AndroidEntryPoint(Fragment::class)
class ProvisioningSuccessFragment : Hilt_ProvisioningSuccessFragment() {

    private var _binding: FragmentProvisioningSuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProvisioningSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabNext.setOnClickListener {
            if (!findNavController().popBackStack(R.id.baseProvisioningFragment, false)) {
                findNavController().popBackStack(R.id.vak_lyh_navigation, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
