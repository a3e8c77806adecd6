/*
 * Takes the new password for a forgotten-password reset and passes it, with the user name, to the
 * verification screen. Each keystroke goes to passwordChanged, and the button stays disabled until
 * form1State reports valid data. The password travels forward only in the navigation arguments;
 * nothing is sent to the service from this screen.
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
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentForgotNewPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Second step of a forgotten password: the new password. The code the service e-mailed is
 * entered on the verification screen, which then sets the password and signs in.
 */
@AndroidEntryPoint(Fragment::class)
class ForgotNewPasswordFragment : Hilt_ForgotNewPasswordFragment() {

    /**
     * This is set in onCreateView and cleared in onDestroyView. Touching binding outside that
     * window throws IllegalStateException through checkNotNull.
     */
    private var _binding: FragmentForgotNewPasswordBinding? = null
    private val binding get() = checkNotNull(_binding)
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments of the resetNewPasswordFragment destination.
        val username = requireArguments().getString("username").orEmpty()
        // If the loggedIn argument is missing, it is treated as signed in.
        val loggedIn = requireArguments().getBoolean("loggedIn", true)

        // The button is disabled until the first form state arrives, so an empty field cannot
        // continue.
        binding.btnResetPassword.isEnabled = false
        binding.inputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.passwordChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewModel.registerFormState.observe(viewLifecycleOwner) {
            it.form1State?.let { state -> binding.btnResetPassword.isEnabled = state.isDataValid }
        }

        viewModel.passwordValidation.observe(viewLifecycleOwner) { isValid ->
            binding.icSuccessPw.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
            // Once any validation result has arrived, the alert text stays visible; only its
            // colour switches between green and red.
            binding.tvAlertPassword.visibility = View.VISIBLE
            binding.tvAlertPassword.setTextColor(
                ContextCompat.getColor(requireContext(), if (isValid) R.color.green else R.color.red)
            )
        }

        binding.btnResetPassword.setOnClickListener {
            // reset = true with null first and last names is how this screen starts a reset. The
            // password is read at click time, so the latest text is the one sent.
            val action =
                ForgotNewPasswordFragmentDirections.actionResetNewPasswordFragmentToResetVerificationCodeFragment(
                    firstName = null,
                    lastName = null,
                    email = username,
                    password = binding.inputNewPassword.text.toString(),
                    title = getString(R.string.reset_password),
                    reset = true,
                    loggedIn = loggedIn
                )
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
