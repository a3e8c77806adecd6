/*
 * A bottom sheet that finishes registration after a social login, where the user accepts the terms
 * and chooses whether to get email updates. Back and outside taps cannot dismiss it. It shares
 * LoginViewModel with the auth graph: ticking the terms box saves the social tokens, and Continue
 * saves email consent and then terms consent. The termsAndConditionsResult LiveData decides the
 * outcome: true opens the main activity, anything else shows an error and resets the button. Close
 * asks for confirmation in a second sheet before going back to login.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.SocialLoginCompleteRegistrationBottomsheetBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class SocialLoginCompleteRegistrationBottomModal : BottomSheetDialogFragment() {

    private var _binding: SocialLoginCompleteRegistrationBottomsheetBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Shared [LoginViewModel] scoped to the auth navigation graph
    private val loginViewModel: LoginViewModel by navGraphViewModels(R.id.auth_navigation) {
        // Scoped to the auth_navigation back stack entry, so the tokens and consent saved here
        // reach the same instance as other destinations that use this scope.
        defaultViewModelProviderFactory
    }

    override fun getTheme(): Int {
        return R.style.CustomAlertFilterBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SocialLoginCompleteRegistrationBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With both set, the only ways out are the close confirmation or a terms result.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            isCancelable = false
        }

        binding.btnClose.setOnClickListener {
            MoenBottomSheetDialogFragment
                .Builder(TYPE.V2)
                .title(getString(R.string.cancel_registration))
                .message(getString(R.string.cancel_registration_desc))
                .boldTitle(true)
                .primary(getString(R.string.yes_cancel_registration)) {
                    val direction = SocialLoginCompleteRegistrationBottomModalDirections
                        .actionAgreeToTermsBottomModalToLoginFragment(true, true, true)

                    findNavController().navigate(direction)
                }
                .secondary(getString(R.string.no_continue_registration)) {
                    // Dismisses only the confirmation sheet, so the registration sheet stays open.
                    it.dismiss()
                }
                .displayCloseButton(true)
                .build()
                .show(requireActivity().supportFragmentManager, "social-login-cancel-registration-bottom")
        }

        // Set the email checkbox initial state based on the user locale.
        val defaultEnabled = Locale.getDefault().country == "US"
        // For example, a device locale of en_US starts checked and en_GB starts unchecked; the
        // user can still toggle it.
        binding.emailUpdatesCheckbox.isChecked = defaultEnabled

        // Runs on every change, unchecking included, so tokens are saved each time; Continue is
        // usable only while the box is checked.
        binding.termsCheckbox.setOnCheckedChangeListener { _, checked ->
            loginViewModel.saveSocialTokens()
            binding.btnContinue.isEnabled = checked
        }

        binding.termsUse.setOnClickListener {
            findNavController().navigate(R.id.action_agreeToTermsBottomModal_to_terms_and_conditions)
        }

        // Monitor terms and conditions result from backend.
        loginViewModel.termsAndConditionsResult.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                dismiss()
                // Dismiss first, then go to the main activity and finish this one so Back cannot
                // return to the login flow.
                findNavController().navigate(R.id.mainActivity)
                activity?.finish()
                Timber.d("SocialLoginCompleteRegistrationBottomModal Success")
            } else {
                Timber.e("SocialLoginCompleteRegistrationBottomModal Error")

                // Show error message.
                defaultSnackbar(getString(R.string.error_something_went_wrong), requireView())

                // Reset button.
                binding.btnContinue.isEnabled = binding.termsCheckbox.isChecked
                // Restores the label that was cleared on click and hides the spinner, so the user
                // can retry.
                binding.btnContinue.text = context?.getString(R.string.action_continue)
                binding.progress.visibility = View.GONE
            }
        }

        binding.btnContinue.setOnClickListener {
            // Without a connection the tap does nothing and gives no feedback.
            if (requireContext().hasInternetConnection()) {
                // Email consent runs in a coroutine cancelled with the view, so terms consent,
                // whose result dismisses this view, is requested only after it is saved.
                viewLifecycleOwner.lifecycleScope.launch {
                    loginViewModel.saveEmailConsent(binding.emailUpdatesCheckbox.isChecked)
                    loginViewModel.saveTermsAndConditionsConsent()
                }

                // Disable button and show progress instead of title.
                binding.btnContinue.isEnabled = false
                // This runs right after launch, before the saves finish, so a second tap cannot
                // start a second request.
                binding.btnContinue.text = null
                binding.progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so drop the binding to avoid holding destroyed views.
        _binding = null
    }
}
