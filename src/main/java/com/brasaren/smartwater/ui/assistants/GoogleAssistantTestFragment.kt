/*
 * Asks the user whether the assistant test worked and routes the answer: yes goes to the voice
 * commands screen, no goes to the failure screen, and back abandons the flow. Each forward step is
 * a navigate call, so this screen stays on the back stack beneath the next one. Back instead pops
 * inclusively through the linking setup destination.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantTestBinding

class GoogleAssistantTestFragment : Fragment() {

    private var _binding: FragmentGoogleAssistantTestBinding? = null
    private val binding get() = _binding!!
    private val args: GoogleAssistantTestFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoogleAssistantTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            // Because the pop is inclusive, it removes the linking setup screen as well as this
            // test screen.
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }
        binding.btnNo.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantTestFragment_to_googleAssistantTestFailedFragment)
        }
        binding.btnYes.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantTestFragment_to_googleAssistantVoiceCommandsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
