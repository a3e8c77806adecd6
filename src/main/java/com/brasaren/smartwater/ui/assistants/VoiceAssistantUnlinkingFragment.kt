/*
 * Asks the user to confirm unlinking the voice assistant account named by the "assistant"
 * navigation argument, then unlinks it and moves to a result screen. That argument picks the
 * Google or Alexa strings in every method. onCreateView sets the title text, wires both buttons
 * and returns the inflated root. Tapping the unlink button collects a flow from the view model; a
 * Success or Error emission builds a VoiceAssistantUnlinkModel and passes it to
 * navigateToConfirmationScreen. The binding may only be used between onCreateView and
 * onDestroyView.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.AssistantType
import com.brasaren.smartwater.databinding.FragmentVoiceAssistantUnlinkingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class VoiceAssistantUnlinkingFragment : Hilt_VoiceAssistantUnlinkingFragment() {

    private var _binding: FragmentVoiceAssistantUnlinkingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding: FragmentVoiceAssistantUnlinkingBinding get() = _binding!!

    companion object {
        /**
         * Matched against args.assistant; an argument with any other value gets no title text and
         * is handled as Alexa everywhere else.
         */
        const val KEY_GOOGLE_ASSISTANT = "google"
        const val KEY_ALEXA_ASSISTANT = "alexa"
    }

    internal val viewModel: VoiceAssistantUnlinkingViewModel by viewModels()
    private val args: VoiceAssistantUnlinkingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceAssistantUnlinkingBinding.inflate(inflater, container, false)

        // Must run after inflate because it writes into binding.tvTitle.
        handleUi()

        binding.btnNotNow.setOnClickListener {
            findNavController().popBackStack()
        }

        // Assistant type
        val assistantType = if (isGoogleAssistant())
            // Only the exact value "google" selects GOOGLE; "alexa" or any unrecognised value
            // gives ALEXA.
            AssistantType.GOOGLE
        else
            AssistantType.ALEXA

        binding.btnYesUnlink.setOnClickListener {
            // url for error
            val errorTroubleShootingUrl =
                if (isGoogleAssistant())
                    // The same URL goes into both the success and the error model.
                    getString(R.string.google_assistant_troubleshooting_url)
                else getString(R.string.amazon_alexa_help_url)

            // Stops repeat taps from starting more unlink flows; it is not re-enabled here because
            // both outcomes navigate away.
            binding.btnYesUnlink.isEnabled = false
            // The view lifecycle scope is cancelled when the view is destroyed, so collection
            // cannot outlive the binding.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.unlinkAccount(assistantType).collect { response ->
                    showIndicator()
                    // The indicator is shown for every emission, Loading included; Loading does
                    // nothing beyond that.
                    when (response) {
                        is NetworkResult.Success -> {
                            // Success
                            handleSuccess(errorTroubleShootingUrl)
                        }
                        is NetworkResult.Loading -> {
                        }
                        is NetworkResult.Error -> {
                            // Error
                            handleError(errorTroubleShootingUrl)
                        }
                    }
                }
            }
        }
        return binding.root
    }

    private fun showIndicator() {
        binding.apply {
            progress.visibility = View.VISIBLE
            // Clears the label so the button shows only the progress indicator.
            btnYesUnlink.text = ""
        }
    }

    private fun handleError(errorTroubleShootingUrl: String) {
        // Error
        val assistant = if (isGoogleAssistant())
            getString(R.string.google_assistant)
        else
            getString(R.string.amazon_alexa)

        val title = getString(R.string.error_unlink_header_voice_assistant)

        val body =
            if (isGoogleAssistant())
                // In the error model, title holds the plain assistant name and header holds the
                // generic error heading.
                getString(R.string.error_unlink_body_voice_assistant, getString(R.string.google_assistant))
            else
                getString(R.string.error_unlink_body_voice_assistant, getString(R.string.alexa))

        VoiceAssistantUnlinkModel(
            url = errorTroubleShootingUrl,
            isError = true,
            title = assistant,
            header = title,
            body = body,

            ).apply(::navigateToConfirmationScreen)
    }

    /**
     * The generated action takes header, title, body, isError and url in that order, which differs
     * from the model's field order.
     */
    private fun navigateToConfirmationScreen(assistantUnlinkModel: VoiceAssistantUnlinkModel) {
        val action =
            VoiceAssistantUnlinkingFragmentDirections.actionAssistantAccountUnlinkingFragmentToAssistantConfirmationFragment(
                assistantUnlinkModel.header,
                assistantUnlinkModel.title,
                assistantUnlinkModel.body,
                assistantUnlinkModel.isError,
                assistantUnlinkModel.url
            )
        findNavController().navigate(action)
    }

    private fun handleSuccess(errorTroubleShootingUrl: String) {
        // Success
        // Title
        val title =
            if (isGoogleAssistant())
                // The title uses the short name (google or alexa), while the header below uses
                // google_assistant for Google.
                getString(R.string.title_unlink_voice_assistant, getString(R.string.google))
            else
                getString(R.string.title_unlink_voice_assistant, getString(R.string.alexa))
        // Header
        val header = if (isGoogleAssistant())
            getString(R.string.header_unlink_voice_assistant, getString(R.string.google_assistant))
        else
            getString(R.string.header_unlink_voice_assistant, getString(R.string.alexa))
        // Body
        val body = getString(R.string.body_unlink_voice_assistant)

        VoiceAssistantUnlinkModel(
            url = errorTroubleShootingUrl,
            isError = false,
            title = title,
            header = header,
            body = body
        ).apply(::navigateToConfirmationScreen)
    }

    private fun isGoogleAssistant() = args.assistant == KEY_GOOGLE_ASSISTANT

    private fun handleUi() {
        // There is no else branch, so an unmatched argument leaves tvTitle at its layout text.
        when (args.assistant) {
            KEY_GOOGLE_ASSISTANT -> {
                val assistant = getString(R.string.google)
                // The name fills both placeholders, e.g. "google" is passed twice.
                binding.tvTitle.text = getString(R.string.unlinking_message, assistant, assistant)
            }
            KEY_ALEXA_ASSISTANT -> {
                val assistant = getString(R.string.alexa)
                binding.tvTitle.text = getString(R.string.unlinking_message, assistant, assistant)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment remains.
        _binding = null
    }
}
