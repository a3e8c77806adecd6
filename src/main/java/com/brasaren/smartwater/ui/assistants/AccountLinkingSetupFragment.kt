/*
 * Shows the steps for linking the account to the voice assistant named by the "assistant"
 * navigation argument, and sends the user to that assistant's app or to a web fallback.
 * onViewCreated fills the texts and wires the buttons from that argument. openAssistantApp tries
 * the installed app's launch intent with a URL as its data, and if that fails it calls
 * launchIntent, which fires a plain ACTION_VIEW on a URL. The open button sets isWaitingForLink,
 * and when the screen resumes onResume uses that flag to ask whether linking worked.
 */
package com.brasaren.smartwater.ui.assistants

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.databinding.FragmentAccountLinkingSetupBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.voiceLinkingAttempt

class AccountLinkingSetupFragment : Fragment() {

    private var _binding: FragmentAccountLinkingSetupBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val args by navArgs<AccountLinkingSetupFragmentArgs>()
    /**
     * Set by the open-app button and checked in onResume, so the confirmation dialog appears only
     * after the user leaves for the assistant and comes back.
     */
    private var isWaitingForLink = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountLinkingSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any value other than the two keys leaves the layout's own texts in place.
        when (args.assistant) {
            KEY_GOOGLE_ASSISTANT -> updateUiForGoogle()
            KEY_ALEXA_ASSISTANT -> updateUiForAlexa()
        }

        binding.btnGetHelp.setOnClickListener {
            val url = when (args.assistant) {
                KEY_GOOGLE_ASSISTANT -> getString(R.string.google_assistant_troubleshooting_url)
                KEY_ALEXA_ASSISTANT -> getString(R.string.amazon_alexa_help_url)
                else -> null
            }
            // Hands the chosen help URL to the global web view destination.
            findNavController().navigate(WebViewFragmentDirections.actionGlobalWebViewFragment(url!!))
        }

        // Adds the extra step card and the Play action only for the "google" value.
        setupGoogleAssistantInfo()

        binding.btnOpenAssistantApp.setOnClickListener {
            when(args.assistant){
                KEY_GOOGLE_ASSISTANT -> {
                    openAssistantApp("google", URL_GOOGLE_HOME)
                }
                KEY_ALEXA_ASSISTANT -> {
                    openAssistantApp("alexa", ALEXA_SKILL_PAGE)
                }
                else -> return@setOnClickListener
            }

            // Reached only for the two known keys, because the else branch returns first.
            isWaitingForLink = true
        }
    }

    private fun openAssistantApp(assistantType: String, url: String){
        // assistantType holds the raw key, so "google" is tracked as "google_assistant" and any
        // other value is tracked as "alexa".
        TrackingManager.voiceLinkingAttempt(requireContext(), ScreenName.ACCOUNT_LINKING_SETUP, if (assistantType == KEY_GOOGLE_ASSISTANT) "google_assistant" else "alexa")
        var isAppOpened: Boolean = false

        val assistantAppPackage = if (assistantType == KEY_GOOGLE_ASSISTANT) {
            GOOGLE_HOME_PACKAGE_NAME
        } else {
            ALEXA_PACKAGE_NAME
        }

        // getLaunchIntentForPackage yields null when the package is not installed or has no
        // launcher activity, which leaves isAppOpened false.
        val assistantAppIntent = context?.packageManager?.getLaunchIntentForPackage(assistantAppPackage)
        assistantAppIntent?.let {
            // Reuses the app's launch intent but turns it into a view of the given URL, so the
            // installed app opens that page directly.
            it.action = Intent.ACTION_VIEW
            it.data = Uri.parse(url)

            try {
                requireContext().startActivity(it)
            } catch (e: ActivityNotFoundException) {
                // If no activity can take the URL, the web fallback opens here instead, and
                // isAppOpened is still set afterwards, so the fallback below does not run a second
                // time.
                launchIntent(assistantType)
            }

            isAppOpened = true
        }

        // App not installed: fall back to the store / skill page
        if (!isAppOpened) {
            launchIntent(assistantType)
        }
    }

    private fun launchIntent(assistantType: String) {
        val assistantUrl = if (assistantType == KEY_GOOGLE_ASSISTANT) {
            URL_GOOGLE_HOME
        } else {
            getString(R.string.amazon_alexa_skill)
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(assistantUrl)
        }

        startActivity(intent)
    }

    /**
     * Expression body used only for its side effects. The Alexa and else branches do nothing, so
     * step 4 and the Play icon keep the visibility set in the layout.
     */
    private fun setupGoogleAssistantInfo() = when (args.assistant) {
            KEY_GOOGLE_ASSISTANT -> {
                binding.cvStep4.visibility = View.VISIBLE
                binding.ivGooglePlayAction.visibility = View.VISIBLE

                binding.ivGooglePlayAction.setOnClickListener {
                    // The literal equals URL_GOOGLE_HOME, so this takes the same app-or-fallback
                    // path as the open button.
                    openAssistantApp("google", "https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app&hl=en_US&gl=US")
                }
            }
            KEY_ALEXA_ASSISTANT -> {
            }
            else -> {
            }
        }

    override fun onResume() {
        super.onResume()

        // Only the "google" value shows the dialog, and for "alexa" the flag stays set.
        if (isWaitingForLink && args.assistant == KEY_GOOGLE_ASSISTANT) {
            // Cleared before the dialog is built, so later resumes do not show it again.
            isWaitingForLink = false

            val dialogFragment = MoenDialogModal.Builder()
                .message(getString(R.string.were_you_able_to_link_successfully))
                .primary(requireContext().getString(R.string.yes)) {
                    // Forwards deviceType unchanged to the test screen.
                    val action = AccountLinkingSetupFragmentDirections.actionAccountLinkingSetupFragmentToGoogleAssistantTestFragment(args.deviceType)
                    findNavController().navigate(action)
                }

                .secondary(requireContext().getString(R.string.no))
                .build()

            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dialogFragment.show(childFragmentManager, "account-linking-confirmation")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view.
        _binding = null
    }

    private fun updateUiForGoogle() {
        binding.tvAssistantLabel.text = getString(R.string.google_home)

        binding.tvAccountLinkingLine1.text = getString(R.string.account_linking_google_instructions_one)

        // getText rather than getString keeps any styling in this resource, and the Alexa line
        // does the same.
        binding.tvAccountLinkingLine2.text = getText(R.string.account_linking_google_instructions_two)

        binding.tvAccountLinkingLine3.text = getString(R.string.account_linking_google_instructions_three)

        binding.btnOpenAssistantApp.text = getString(R.string.account_linking_open_google_home_action)
    }

    private fun updateUiForAlexa() {
        binding.tvAssistantLabel.text = getString(R.string.amazon_alexa)

        binding.tvAccountLinkingLine1.text = getString(R.string.account_linking_alexa_instructions_one)

        binding.tvAccountLinkingLine2.text = getText(R.string.account_linking_alexa_instructions_two)

        binding.tvAccountLinkingLine3.text = getString(R.string.account_linking_alexa_instructions_three)

        binding.btnOpenAssistantApp.text = getString(R.string.account_linking_open_alexa_action)
    }

    companion object {
        /**
         * Values of the "assistant" argument. openAssistantApp and launchIntent compare only
         * against KEY_GOOGLE_ASSISTANT, so any other type takes the Alexa path.
         */
        const val KEY_GOOGLE_ASSISTANT = "google"
        const val KEY_ALEXA_ASSISTANT = "alexa"

        /**
         * Packages that openAssistantApp looks up for a launch intent.
         */
        const val GOOGLE_HOME_PACKAGE_NAME = "com.google.android.apps.chromecast.app"
        const val ALEXA_PACKAGE_NAME = "com.amazon.dee.app"

        /**
         * Serves both as the data for the installed Google app and as its fallback in
         * launchIntent.
         */
        const val URL_GOOGLE_HOME = "https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app&hl=en_US&gl=US"
        const val ALEXA_SKILL_PAGE = "alexa://alexa?fragment=skills/dp/B08284WDB4?deviceType=app&share&refSuffix=ss_copy"
    }
}
