/*
 * Shows the secure sensor step; tapping continue navigates to the crock lid step through the
 * generated action. The binding is created in onCreateView, used in onViewCreated and released in
 * onDestroyView, so it is valid only while the view exists.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.databinding.FragmentNabLyhSecureSensorBinding

class NabLyhSecureSensorFragment : Fragment() {
    private var _binding: FragmentNabLyhSecureSensorBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, since the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNabLyhSecureSensorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            val action =
                NabLyhSecureSensorFragmentDirections.actionNabLyhSecureSensorFragmentToNabLyhReplaceCrockLidFragment()
            findNavController().navigate(action)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed views.
        _binding = null
    }
}
