/*
 * Shows the final success screen of assistant setup, whose only action is a finish button that
 * leaves the whole linking flow. The binding lives from onCreateView to onDestroyView, and the
 * listener is attached in onViewCreated once the binding exists.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantSetupSuccessBinding

class GoogleAssistantSetupSuccessFragment : Fragment() {
    private var _binding: FragmentGoogleAssistantSetupSuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGoogleAssistantSetupSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnFinish.setOnClickListener {
            // The inclusive pop removes the linking setup destination and every screen above it,
            // returning to whatever screen opened the flow.
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
