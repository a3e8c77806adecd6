/*
 * Shows a success or error result for a voice assistant setup, with the icon, header and body all
 * taken from navigation arguments, plus buttons for help and for closing. Arguments are read
 * lazily through navArgs, and handleUi runs in onCreateView right after inflation, so the binding
 * must be set before it is called. The help button opens args.helpUrl in the web view, and close
 * pops back to navigation_settings while keeping that destination on screen.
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
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.databinding.FragmentVoiceAssistantConfirmationBinding

class VoiceAssistantConfirmationFragment : Fragment() {

    private var _binding: FragmentVoiceAssistantConfirmationBinding?  = null
    private val binding get() = _binding!!
    private val args: VoiceAssistantConfirmationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentVoiceAssistantConfirmationBinding.inflate(inflater, container, false)

        handleUi()

        binding.btnGetHelp.setOnClickListener {
            val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(args.helpUrl)
            findNavController().navigate(directions)
        }

        binding.btnClose.setOnClickListener {
            findNavController().popBackStack(R.id.navigation_settings, false)
        }

        return binding.root
    }

    private fun handleUi() {
        // isError selects only the icon, and the header and body come from the arguments in either
        // case.
        val iconId = if (args.isError) R.drawable.ic_error_marker else R.drawable.ic_success_checker
        binding.ivConfirmation.setImageResource(iconId)
        binding.tvHeader.setText(args.header)
        binding.tvBody.setText(args.body)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
