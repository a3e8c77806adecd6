/*
 * Shows the screen reached when the assistant test fails, offering to leave the linking flow or to
 * open troubleshooting help. Back and Finished both pop the back stack inclusively through the
 * linking setup destination. Need more help pushes a web view on top, so returning from it lands
 * here again. The binding is created in onCreateView, used in onViewCreated and cleared in
 * onDestroyView.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentGoogleAssistantTestFailedBinding

class GoogleAssistantTestFailedFragment : Fragment() {
    private var _binding: FragmentGoogleAssistantTestFailedBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGoogleAssistantTestFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }

        binding.btnFinished.setOnClickListener {
            findNavController().popBackStack(R.id.accountLinkingSetupFragment, true)
        }

        binding.btnNeedMoreHelp.setOnClickListener {
            // The troubleshooting address comes from a string resource and is passed to the global
            // web view action as its argument.
            val url = getString(R.string.google_assistant_troubleshooting_url)
            val action: NavDirections =
                WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
