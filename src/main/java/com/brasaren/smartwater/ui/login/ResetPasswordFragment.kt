/*
 * Confirms a password reset. The six code boxes are joined into the code, the password field is
 * validated, and the done button is enabled only when both parts are valid. After an internet
 * check, done calls confirmPassword with the user name from the navigation arguments, the code and
 * the password; resend asks forgotPassword to send the code again. The codeResult observer closes
 * the screen on success and otherwise shows the error.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentResetPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets a new password with the code the sign-in service sent (from the change-password screen,
 * which requests the code first). The code can be sent again from here.
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    private var _binding: FragmentResetPasswordBinding? = null
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<ForgotPasswordViewModel>()
    private val args by navArgs<ResetPasswordFragmentArgs>()

    /**
     * These hold the latest validity of each part across state updates. Both start false, so done
     * stays disabled until each part has reported valid at least once.
     */
    private var isCodeValid = false
    private var isPasswordValid = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabDone.isEnabled = false

        // One watcher is shared by all six boxes; a change in any box re-sends the whole joined
        // code, not just that box's text.
        val codeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.form3DataChanged(code())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        listOf(
            binding.inputOne, binding.inputTwo, binding.inputThree,
            binding.inputFour, binding.inputFive, binding.inputSix
        ).forEach { it.addTextChangedListener(codeWatcher) }

        binding.inputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.passwordChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Each form state carries one part only: form1 the password, form3 the code.
        viewModel.registerFormState.observe(viewLifecycleOwner) { state ->
            state.form1State?.let { isPasswordValid = it.isDataValid }
            state.form3State?.let { isCodeValid = it.isDataValid }
            // Example: form1 valid while form3 is not yet valid gives true && false, so done stays
            // disabled until a form3 state reports valid.
            binding.fabDone.isEnabled = isCodeValid && isPasswordValid
        }

        viewModel.passwordValidation.observe(viewLifecycleOwner) { isValid ->
            binding.icSuccessPw.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
            binding.tvAlertPassword.visibility = View.VISIBLE
            binding.tvAlertPassword.setTextColor(
                ContextCompat.getColor(requireContext(), if (isValid) R.color.green else R.color.red)
            )
        }

        binding.btnResendCode.setOnClickListener {
            // Any earlier error is hidden before the resend. The two nulls fill the other
            // arguments, and isResend = true marks this as a repeated request.
            binding.tvErrorMessage.visibility = View.GONE
            viewModel.forgotPassword(args.username, null, null, isResend = true)
        }

        binding.fabDone.setOnClickListener {
            // The connection is checked before calling the service, so an offline tap shows
            // connection_error in the same error view used for service errors.
            if (requireContext().hasInternetConnection()) {
                binding.tvErrorMessage.visibility = View.GONE
                viewModel.confirmPassword(args.username, code(), binding.inputNewPassword.text.toString())
            } else {
                showError(getString(R.string.connection_error))
            }
        }

        viewModel.codeResult.observe(viewLifecycleOwner) { result ->
            if (result.success != null) {
                // On success the screen pops back to whichever screen opened it.
                findNavController().popBackStack()
            } else {
                // A string resource in errorCode takes priority over the raw error text; if both
                // are null, the error view is shown empty.
                showError(result.errorCode?.let { getString(it) } ?: result.error)
            }
        }
    }

    /**
     * Joins the six boxes in order. Empty boxes add nothing, so "1", "2", "", "4", "", "" gives
     * "124" rather than a six-character code.
     */
    private fun code(): String =
        binding.inputOne.text.toString() + binding.inputTwo.text + binding.inputThree.text +
            binding.inputFour.text + binding.inputFive.text + binding.inputSix.text

    private fun showError(message: String?) {
        binding.tvErrorMessage.text = message
        binding.tvErrorMessage.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
