/*
 * Shows the voice commands step of the Google Assistant setup and routes the user by button: yes
 * continues to voice match, no skips to the setup success screen, and back leaves the flow. The
 * view binding is created in onCreateView and cleared in onDestroyView, so the binding accessor is
 * valid only between those two calls.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantVoiceCommandsBinding

class GoogleAssistantVoiceCommandsFragment : Fragment() {

    private var _binding: FragmentGoogleAssistantVoiceCommandsBinding?  = null
    /**
     * Throws NullPointerException if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGoogleAssistantVoiceCommandsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // The pop is inclusive, so it removes accountLinkingSetupFragment itself as well as
            // every destination above it.
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }

        binding.btnNo.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantVoiceCommandsFragment_to_googleAssistantSetupSuccessFragment)
        }

        binding.btnYes.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantVoiceCommandsFragment_to_googleAssistantVoiceMatchFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
