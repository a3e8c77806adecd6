/*
 * Handles the last instruction step of the Google Assistant voice match setup, where the user
 * finishes into the setup success screen, backs out of the flow, or opens help in a web view. The
 * help link is read from a string resource and passed to the global web view action, so changing
 * the target means editing that resource, not this code. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantVoiceMatchOnBinding

class GoogleAssistantVoiceMatchOnFragment : Fragment() {

    private var _binding: FragmentGoogleAssistantVoiceMatchOnBinding?  = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGoogleAssistantVoiceMatchOnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // The inclusive pop goes back past accountLinkingSetupFragment and leaves the whole
            // setup flow.
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }

        binding.btnFinished.setOnClickListener {
            findNavController().navigate(R.id.action_googleAssistantVoiceMatchOnFragment_to_googleAssistantSetupSuccessFragment)
        }

        binding.btnNeedMoreHelp.setOnClickListener {
            // The link is resolved on each click through getString, which needs the fragment to be
            // attached to a context.
            val url = getString(R.string.google_voice_match_help_url)
            val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(directions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
