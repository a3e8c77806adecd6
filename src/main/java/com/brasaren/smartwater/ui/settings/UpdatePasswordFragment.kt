/*
 * Lets a signed-in user change their password. Both text fields pass every keystroke to
 * UpdatePasswordViewModel, which publishes form validity and new-password validation; these enable
 * the button and color the alert text. The button and the forgot-password chip are wired only
 * after the user LiveData reports SUCCESS, because both need the username. A successful update
 * pops back to the settings destination, and a forgot-password code result navigates to the reset
 * screen with the returned userId. The binding exists only between onCreateView and onDestroyView,
 * so every observer is tied to viewLifecycleOwner.
 */
package com.brasaren.smartwater.ui.settings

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
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.databinding.FragmentUpdatePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment() {

    private var _binding: FragmentUpdatePasswordBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so every
     * callback touching it must run only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: UpdatePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            // Sends both fields on each edit, reading the other one from the view, so form
            // validity always reflects the pair and not just the field that changed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val passwordNew = binding.inputNewPassword.text.toString()
                viewModel.passwordDataChanged(
                    s.toString(),
                    passwordNew
                )
            }

            override fun afterTextChanged(s: Editable) = Unit

        })


        binding.inputNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val passwordCurrent = binding.inputCurrentPassword.text.toString()

                viewModel.passwordDataChanged(
                    passwordCurrent,
                    s.toString()
                )
                // Only edits to the new password trigger this separate validation; the current
                // password is never checked by it.
                viewModel.validateNewPassword(s.toString())
            }


            override fun afterTextChanged(s: Editable) = Unit

        })

        viewModel.passwordForm.observe(viewLifecycleOwner) { loginFormState ->
            loginFormState.updatePasswordFormState?.let {
                binding.btnUpdatePassword.isEnabled = it.isDataValid
            }
        }

        viewModel.passwordValidation.observe(viewLifecycleOwner) {
            // A null value matches neither branch, so the icon and alert keep whatever state they
            // already had.
            if (it == true) {
                binding.icSuccessPw.visibility = View.VISIBLE
                binding.tvAlertPassword.visibility = View.VISIBLE
                binding.tvAlertPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
            } else if (it == false) {
                // INVISIBLE rather than GONE keeps the icon's layout space, so neighbouring views
                // don't move when validation flips.
                binding.icSuccessPw.visibility = View.INVISIBLE
                binding.tvAlertPassword.visibility = View.VISIBLE
                binding.tvAlertPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
            }
        }

        viewModel.user.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Precondition: a SUCCESS resource carries non-null data, otherwise the !!
                    // throws.
                    val user = it.data!!
                    setupUI(user)
                }

                else -> {
                    // Any non-SUCCESS status is only logged, so the chip and button keep no click
                    // listeners until a SUCCESS arrives.
                    Timber.e(it.status.name)
                }
            }
        }

        viewModel.updateResult.observe(viewLifecycleOwner) { updateResult ->
            if (updateResult.success != null) {
                binding.tvErrorMessage.visibility = View.GONE
                // With inclusive = false, every destination above navigation_settings is popped
                // but settings itself stays, returning the user there.
                findNavController().popBackStack(
                    R.id.navigation_settings,
                    false
                )
            } else {
                binding.tvErrorMessage.visibility = View.VISIBLE
                // errorCode is a string resource id; if it is null, the now-visible message keeps
                // its previous text.
                updateResult.errorCode?.let { binding.tvErrorMessage.text = getString(it) }
            }
        }

        viewModel.codeResult.observe(viewLifecycleOwner) { codeResult ->
            if (codeResult.success != null) {
                findNavController().navigate(
                    UpdatePasswordFragmentDirections.actionUpdatePasswordFragmentToResetPasswordFragment(
                        codeResult.success.userId
                    )
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // prevent leaking the fragment view
    }

    /**
     * Runs on each SUCCESS emission and replaces the earlier listeners, so the lambdas always
     * capture the latest user.
     */
    private fun setupUI(user: User) {
        binding.chipForgotPassword.setOnClickListener {
            // A user without a username makes the chip do nothing.
            user.username?.let { username -> viewModel.forgotPassword(username) }
        }

        binding.btnUpdatePassword.setOnClickListener {
            val passwordCurrent = binding.inputCurrentPassword.text.toString()
            val passwordNew = binding.inputNewPassword.text.toString()
            // Both passwords are read at click time, and a null username skips the update without
            // any feedback.
            user.username?.let { username ->
                viewModel.updatePassword(
                    username,
                    passwordCurrent,
                    passwordNew
                )
            }
        }
    }
}
