/*
 * Collects the email, password and terms consent for sign-up, and shows results from a
 * RegisterViewModel shared across the auth_navigation graph. The text watchers and the checkbox
 * each update a local copy of their value, then pass the latest username, password and consent to
 * the view model, which publishes form validity and field validation back through LiveData.
 * Tapping create account checks connectivity, copies the credentials into viewModel.fields, shows
 * a loading state and calls register with the device time zone id. registrationResult then either
 * navigates to code entry or restores the button and shows an error.
 */
package com.brasaren.smartwater.ui.register

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.account.RegisterNewUserResponse
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.RegisterEmailAndPasswordFragmentBinding
import com.brasaren.smartwater.extensions.getErrorByKey
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class RegisterEmailAndPasswordFragment : Hilt_RegisterEmailAndPasswordFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: RegisterEmailAndPasswordFragmentBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Local copies of the three inputs, so any one listener can send all three current values to
     * the view model.
     */
    private var isTermsAgreed: Boolean = false
    private var username: String = ""
    private var password: String = ""

    /**
     * Scoped to the auth_navigation back stack entry, so values stored in viewModel.fields
     * elsewhere in that graph, such as firstName and lastName, are still there when this screen
     * navigates.
     */
    private val viewModel: RegisterViewModel by navGraphViewModels(R.id.auth_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = RegisterEmailAndPasswordFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(requireContext(), ScreenName.SIGN_UP)

        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            isTermsAgreed = isChecked
            // Uses the stored username and password so the view model can re-check the whole form
            // when only the consent changed.
            viewModel.toEnableButtonForEmailPasswordFragment(
                username, password, isTermsAgreed
            )
        }

        binding.inputEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                username = AppUtils.toString(binding.inputEmailAddress.text).trim()
                // Any edit hides the error left over from an earlier attempt.
                binding.tvErrorMessage.isVisible = false
                viewModel.userNameChanged(AppUtils.toString(s), password, isTermsAgreed)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The password is stored untrimmed, exactly as typed.
                password = AppUtils.toString(binding.inputPassword.text)
                binding.tvErrorMessage.isVisible = false
                viewModel.passwordChanged(username, AppUtils.toString(s), isTermsAgreed)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.termsUse.setOnClickListener {
            val action = RegisterEmailAndPasswordFragmentDirections.actionEmailAndPasswordToTerms()
            findNavController().navigate(action)
        }

        binding.btnCreateAccount.setOnClickListener {
            if (requireContext().hasInternetConnection()) {
                setLoadingView()
                viewModel.fields.email = AppUtils.toString(binding.inputEmailAddress.text).lowercase().trim()
                viewModel.fields.password = password
                binding.tvErrorMessage.isVisible = false
                binding.btnCreateAccount.isEnabled = false
                // Passes the device's default zone id, an id such as "Europe/Paris".
                viewModel.register(TimeZone.getDefault().id)
            } else {
                // Offline, no request is made; only the connection error is shown.
                binding.tvErrorMessage.isVisible = true
                binding.tvErrorMessage.text = getString(R.string.connection_error)
            }
        }

        viewModel.registrationResult.observe(viewLifecycleOwner) {
            // A non-null userRegistrationResponse counts as success.
            if (it.userRegistrationResponse != null) {
                binding.btnCreateAccount.isEnabled = true
                // The email argument comes from the local username, which is trimmed but keeps its
                // case, not from viewModel.fields.email.
                val action =
                    RegisterEmailAndPasswordFragmentDirections.actionEmailAndPasswordFragmentToEnterCodeFragment(
                        firstName = viewModel.fields.firstName,
                        lastName = viewModel.fields.lastName,
                        email = this.username,
                        password = viewModel.fields.password,
                        title = getString(R.string.title_verify_account)
                    )
                findNavController().navigate(action)
            } else {
                setDefaultView()
                // setDefaultView re-enables the button, and this line turns it off again, so it
                // stays disabled until registerFormState emits a valid form.
                binding.btnCreateAccount.isEnabled = false
                // With no errorMessage, tvErrorMessage stays hidden.
                it.errorMessage?.let { message ->
                    binding.tvErrorMessage.isVisible = true
                    // A message containing "Username exists" gets the localized text; any other
                    // message goes through handleErrorScenarios.
                    if (message.contains("Username exists")) {
                        binding.tvErrorMessage.text = getString(R.string.username_exists)
                    } else {
                        handleErrorScenarios(it)
                    }
                }
            }
        }

        viewModel.registerFormState.observe(viewLifecycleOwner, Observer {
            // A missing form1State counts as invalid and disables the button.
            binding.btnCreateAccount.isEnabled = it.form1State?.isDataValid ?: false
        })

        viewModel.usernameValidation.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the focus listener with one holding the latest message id.
            // The message shows only when focus leaves the field, and a null id clears the error.
            binding.inputEmailAddress.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding.inputLayoutEmailAddress.error = it?.let { msgId -> getString(msgId) }
                } else {
                    binding.inputLayoutEmailAddress.error = null
                }
            }
        })

        viewModel.passwordValidation.observe(viewLifecycleOwner) { isPwValid ->
            when (isPwValid) {
                true -> {
                    binding.inputLayoutPassword.error = null
                    binding.icSuccessPw.isVisible = true
                    binding.tvAlertPassword.isVisible = true
                }
                false -> {
                    binding.tvAlertPassword.isVisible = false
                    binding.icSuccessPw.isVisible = false
                    binding.inputLayoutPassword.error = context?.getString(R.string.invalid_password)
                }
                null -> Unit
            }

            // Like the email field, the listener is reinstalled on each emission, but it only
            // recolours the error.
            binding.inputPassword.setOnFocusChangeListener { _, hasFocus ->
                setInputErrorColors(hasFocus)
            }
        }
    }

    /**
     * Shows the error in black_or_white while the field has focus and in error_red once it loses
     * focus.
     */
    private fun setInputErrorColors(hasFocus: Boolean) {
        val colorError =
            if (hasFocus) with(AppUtils) { requireContext().getColorCompat(R.color.black_or_white) }
            else with(AppUtils) { requireContext().getColorCompat(R.color.error_red) }
        with(binding.inputLayoutPassword) {
            setErrorTextColor(ColorStateList.valueOf(colorError))
            setBoxStrokeErrorColor(ColorStateList.valueOf(colorError))
        }
    }

    /* Show error message based on the error code received,
       falling back to the error message of the response */

    private fun handleErrorScenarios(response: RegisterNewUserResponse) {
        // If neither the code maps to a message nor an errorMessage exists, the text set by an
        // earlier attempt stays in the now visible tvErrorMessage.
        requireContext().getErrorByKey(response.code)?.let {
            bindError(it)
        } ?: kotlin.run {
            response.errorMessage?.let {
                bindError(it)
            }
        }
    }

    private fun bindError(msg: String) {
        binding.tvErrorMessage.text = msg
    }

    private fun setDefaultView() {
        binding.btnCreateAccount.isEnabled = true
        binding.btnCreateAccount.text = getString(R.string.action_create_account)
        binding.progress.isVisible = false
    }

    /**
     * Clears the button label and shows the progress view in its place; setDefaultView restores
     * both.
     */
    private fun setLoadingView() {
        binding.btnCreateAccount.isEnabled = false
        binding.progress.isEnabled = false
        binding.btnCreateAccount.text = null
        binding.progress.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }
}
