/*
 * Lets a user request a password reset by username and reacts to the outcome. The username field,
 * prefilled from navigation arguments when one is given, pushes each edit to the view model, whose
 * validation result enables or disables the reset button. A click checks connectivity, switches to
 * a loading state and calls one of two view-model requests chosen by isFloAccount. Observers of
 * the two result streams then navigate onward, show a confirmation dialog or pass failures to
 * handleResetPasswordError, which restores the default view. The binding is only usable between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentForgotPasswordBinding
import com.brasaren.smartwater.extensions.getErrorByKey
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<ForgotPasswordViewModel>()
    private val args by navArgs<ForgotPasswordFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushing the prefilled name to the view model runs validation at once, so the button
        // state is right before any typing; the field is locked when the user is logged in.
        args.username?.let {
            binding.inputUsername.setText(it)
            binding.inputUsername.isEnabled = !args.loggedIn
            viewModel.userNameChanged(it)
        }

        binding.inputUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s and trims it; clearing the layout error
                // removes a stale message as soon as the user edits.
                val username = binding.inputUsername.text.toString().trim()
                viewModel.userNameChanged(username)
                binding.textInputLayout.error = null
            }
        })

        binding.btnResetPassword.setOnClickListener {
            // When offline no request is made and the message appears inline under the field.
            if (requireContext().hasInternetConnection()) {
                // Disabling the button stops a second request until setDefaultView runs on an
                // error or on a successful flo result.
                setLoadingView()
                val username = binding.inputUsername.text.toString()
                if (args.isFloAccount) {
                    viewModel.floForgotPassword(username)
                } else {
                    viewModel.resetForgotPassword(username, null, null)
                }
            } else {
                binding.textInputLayout.error = getString(R.string.connection_error)
            }
        }

        viewModel.usernameValidation.observe(viewLifecycleOwner) {
            // A null validation value means the name is valid; any other value disables the
            // button.
            binding.btnResetPassword.isEnabled = it == null
        }

        viewModel.resetPasswordResult.observe(viewLifecycleOwner) { result ->
            if (result.resetPasswordResponse != null) {
                val action =
                    ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToResetNewPasswordFragment(
                        binding.inputUsername.text.toString(),
                        args.loggedIn
                    )
                findNavController().navigate(action)
            } else {
                handleResetPasswordError(result.errorMessage, result.errorResponse, result.code)
            }
        }

        // This path stays on screen: success shows a confirmation dialog and restores the button,
        // and failures are shown as a dialog rather than inline.
        viewModel.floResetPasswordResult.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                showDialog(
                    getString(R.string.reset_password),
                    getString(
                        R.string.if_account_exists_password_reset_email_sent,
                        binding.inputUsername.text.toString()
                    )
                )
                setDefaultView()
            } else {
                handleResetPasswordError(
                    errorMessage = result.errorMessage,
                    errorResponse = result.errorResponse,
                    code = result.code,
                    showErrorDialog = true
                )
            }
        }

    }

    /**
     * Shows a dialog with a single OK button, attached to the child fragment manager so it belongs
     * to this fragment.
     */
    private fun showDialog(title: String, message: String) {
        MoenDialogModal.Builder()
            .title(title)
            .message(message)
            .primary(requireContext().getString(R.string.ok))
            .build()
            .show(childFragmentManager, "flo-reset-password-confirmation")
    }

    /**
     * Picks the message in order: the string mapped from code, then matches in errorMessage, then
     * errorMessage itself, then errorResponse.error, then a generic string. For example, with code
     * unmapped, errorMessage "Attempt limit exceeded, try later" and isFromSettings false, the
     * result is login_attempt_limit_exceeded. showErrorDialog decides between a dialog and the
     * inline error.
     */
    private fun handleResetPasswordError(
        errorMessage: String?,
        errorResponse: ErrorResponse? = null,
        code: String? = null,
        showErrorDialog: Boolean = false
    ) {
        // Restoring the button first lets the user retry whichever branch below shows the message.
        setDefaultView()
        // A localized message mapped from the error code takes precedence
        requireContext().getErrorByKey(code)?.let {
            if (showErrorDialog) {
                showDialog(getString(R.string.error), it)
            } else {
                binding.textInputLayout.error = it
            }
            // Returning here skips the substring checks and fallbacks below.
            return
        }
        val errorStr =
            if (errorMessage?.contains(
                    "Attempt limit exceeded",
                    ignoreCase = true
                ) == true
            ) {
                if (args.isFromSettings) {
                    getString(R.string.login_attempt_limit_exceeded_settings)
                } else {
                    getString(R.string.login_attempt_limit_exceeded)
                }
            } else if (errorMessage?.contains("User is disabled.", ignoreCase = true) == true) {
                getString(R.string.reset_password_user_is_disabled)
            } else {
                // With errorMessage null and errorResponse.error set, the server's error text is
                // shown.
                errorMessage ?: errorResponse?.error ?: getString(R.string.error_something_went_wrong)
            }
        if (showErrorDialog) {
            showDialog(getString(R.string.error), errorStr)
        } else {
            binding.textInputLayout.error = errorStr
        }
    }

    private fun setDefaultView() {
        binding.btnResetPassword.isEnabled = true
        binding.btnResetPassword.text = getString(R.string.reset_password)
        binding.progress.visibility = View.GONE
    }

    private fun setLoadingView() {
        binding.btnResetPassword.isEnabled = false
        binding.progress.isEnabled = false
        // Clearing the label leaves room for the progress indicator; setDefaultView restores both.
        binding.btnResetPassword.text = null
        binding.progress.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold views past its view lifecycle.
        _binding = null
    }

}
