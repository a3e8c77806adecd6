/*
 * Shows the reboot-device step, where a single next button sends the user to the access-point
 * connection screen. The binding exists only between onCreateView and onDestroyView, and the
 * non-null getter throws outside that window. For that reason the click listener is attached in
 * onViewCreated, after inflation.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentRebootDeviceBinding

class RebootDeviceFragment : Fragment() {

    private var _binding: FragmentRebootDeviceBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRebootDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabNext.setOnClickListener {
            findNavController().navigate(R.id.action_rebootDeviceFragment_to_apConnectionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is no longer held once the view is destroyed.
        _binding = null
    }
}
