/*
 * Presents the voice match question in the Google Assistant setup: yes leads to the voice match on
 * screen, no goes straight to setup success, and back pops the whole flow, including
 * accountLinkingSetupFragment. It holds the binding from onCreateView until onDestroyView sets it
 * to null, so the destroyed view is not retained and the binding accessor throws outside that
 * window.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantVoiceMatchBinding

class GoogleAssistantVoiceMatchFragment : Fragment() {

    private var _binding: FragmentGoogleAssistantVoiceMatchBinding?  = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGoogleAssistantVoiceMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // Passing true makes the pop inclusive, so accountLinkingSetupFragment is removed too,
            // not just the screens above it.
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }

        binding.btnNo.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantVoiceMatchFragment_to_googleAssistantSetupSuccessFragment)
        }

        binding.btnYes.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantVoiceMatchFragment_to_googleAssistantVoiceMatchOnFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
