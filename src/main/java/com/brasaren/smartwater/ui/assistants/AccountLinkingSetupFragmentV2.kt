/*
 * Shows the account-linking screen for a voice assistant, filling its title, description and image
 * from the navigation argument "assistant", and lets the user leave without linking. onCreateView
 * inflates the binding, applies the assistant-specific content through handleUi and updateUi, then
 * wires the decline button, which pops this screen off the back stack. onDestroyView drops the
 * binding so the view hierarchy can be freed.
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
import com.brasaren.smartwater.databinding.FragmentAccountLinkingSetupV2Binding

class AccountLinkingSetupFragmentV2 : Fragment() {
    private var _binding: FragmentAccountLinkingSetupV2Binding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it, so
     * views may only be touched between those two calls.
     */
    private val binding get() = _binding!!
    private val args: AccountLinkingSetupFragmentArgs by navArgs()

    companion object {
        const val GOOGLE_ASSISTANT_URL =
            "https://play.google.com/store/apps/details?id=com.google.android.apps.googleassistant"
        const val KEY_GOOGLE_ASSISTANT = "google"
        const val KEY_ALEXA_ASSISTANT = "alexa"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountLinkingSetupV2Binding.inflate(inflater, container, false)

        handleUi()

        binding.btnNotAllow.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun handleUi() {
        // A value matching neither key skips updateUi, leaving the layout's own title, description
        // and image unchanged.
        if(args.assistant == KEY_GOOGLE_ASSISTANT) {
            updateUi(getString(R.string.google), R.drawable.ic_google_linking)
        }else if(args.assistant == KEY_ALEXA_ASSISTANT) {
            updateUi(getString(R.string.alexa), R.drawable.ic_alexa_linking)
        }
    }

    private fun updateUi(assistantName: String, imgId: Int) {
        // Both strings take the assistant name as their format argument, so the "alexa" key fills
        // them with getString(R.string.alexa).
        binding.tvTitle.text = getString(R.string.link_your_moen_account_to_use_voice_commands_in_the_kitchen_title, assistantName)
        binding.tvDescription.text = getString(R.string.link_your_moen_account_to_use_voice_commands_in_the_kitchen_description, assistantName)
        binding.ivLinking.setImageResource(imgId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
