/*
 * Runs a six-box verification code screen for two flows, confirming a new account or confirming a
 * password reset. The navigation arguments choose the flow, the label wording and whether a code
 * is re-sent when the view opens. Each box's listeners move focus between boxes and call
 * checkCode, which hands the joined code to the view model so it can decide whether Verify is
 * enabled. Verify sends the joined code to the view model, and LiveData observers react to the
 * results: success logs in or navigates, and failure shows an error and red box borders. All view
 * access goes through binding, which exists only from onCreateView until onDestroyView.
 */
package com.brasaren.smartwater.ui.register

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.account.RegisterNewUserResponse
import com.brasaren.smartwater.base.data.remote.account.RegisterResendCodeResponse
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordResult
import com.brasaren.smartwater.base.extensions.TERMS_AND_CONDITION_KEY
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.RegisterVerificationCodeFragmentBinding
import com.brasaren.smartwater.extensions.getErrorByKey
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.login.LoginResult
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import com.segment.analytics.Properties
import com.segment.analytics.internal.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects dataStore before the view is created, so saveTermsAndConditions can use it from
 * onViewCreated on.
 */
@AndroidEntryPoint(Fragment::class)
class RegisterVerificationCodeFragment : Hilt_RegisterVerificationCodeFragment() {

    private var _binding: RegisterVerificationCodeFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Observers are tied to
     * viewLifecycleOwner, so they stop before _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so fields and results are lost with it. Fields are filled from the
     * arguments in onViewCreated.
     */
    private val viewModel: RegisterViewModel by viewModels()
    private val args: RegisterVerificationCodeFragmentArgs by navArgs()

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RegisterVerificationCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On entry this always calls the registration resend, even in the reset flow. The Resend
        // button is what picks the reset variant.
        if (args.resend) {
            if (requireContext().hasInternetConnection()) {
                viewModel.resend()
            } else {
                binding.tvErrorMessage.text = getString(R.string.connection_error)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        // Runs on every view creation. The write is cancelled if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            saveTermsAndConditions()
        }

        // The fields are copied only when an email argument is present. First name, last name and
        // password may still be null.
        args.email?.let { email ->
            viewModel.fields.email = email
            viewModel.fields.firstName = args.firstName
            viewModel.fields.lastName = args.lastName
            viewModel.fields.password = args.password
            Timber.e(email)
        }

        // Only an exact match with the verify-account title gives account wording. Any other
        // title, including null, gives the password-reset wording.
        binding.tvVerifyLabel.text = if (args.title == getString(R.string.title_verify_account)) {
            String.format(getString(R.string.verification_code_sent_to_verify_account), args.email)
        } else {
            String.format(getString(R.string.verification_code_sent_to_verify_password_reset), args.email)
        }

        // Clearing the boxes fires their text watchers, so checkCode re-evaluates the empty code
        // before the error is hidden again.
        binding.clear.setOnClickListener {
            clearInputFields()
            binding.inputOne.requestFocus()
            binding.tvErrorMessage.visibility = View.GONE
            setPinErrorBorderVisibility(false)
        }

        // Delete in box two empties it and moves focus back to box one. The step is posted so it
        // runs after the current key dispatch. The event is ignored, so both key down and key up
        // post it. Returning false lets the EditText handle the key too.
        binding.inputTwo.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                v.post {
                    binding.inputTwo.setText("")
                    v.clearFocus()
                    binding.inputOne.requestFocus()
                }
            }
            false
        }

        // The same delete-and-step-back rule, from box three to box two.
        binding.inputThree.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                v.post {
                    binding.inputThree.setText("")
                    v.clearFocus()
                    binding.inputTwo.requestFocus()
                }
            }
            false
        }

        // The same delete-and-step-back rule, from box four to box three.
        binding.inputFour.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                v.post {
                    binding.inputFour.setText("")
                    v.clearFocus()
                    binding.inputThree.requestFocus()
                }
            }
            false
        }

        // The same delete-and-step-back rule, from box five to box four.
        binding.inputFive.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                v.post {
                    binding.inputFive.setText("")
                    v.clearFocus()
                    binding.inputFour.requestFocus()
                }
            }
            false
        }

        // The same delete-and-step-back rule, from box six to box five.
        binding.inputSix.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                v.post {
                    binding.inputSix.setText("")
                    v.clearFocus()
                    binding.inputFive.requestFocus()
                }
            }
            false
        }

        // Box one also takes pasted or over-typed text, so it inspects the whole text after each
        // change. Six characters are spread over all boxes, for example "123456" gives one digit
        // per box. Two characters mean a second key was typed into a full box: the first character
        // stays, and the second moves to box two if box two is empty. One character, or three to
        // five, moves focus to box two.
        binding.inputOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val copiedPin = editable.toString()
                if (copiedPin.isNotEmpty() && copiedPin.length == 6) {
                    // setPinDigits puts one character back into box one, which re-enters this
                    // watcher on its one-character branch. The other boxes' watchers then pass
                    // focus along, and the next line ends it on box six.
                    setPinDigits(copiedPin)
                    binding.inputSix.requestFocus()
                } else if (copiedPin.isNotEmpty() && copiedPin.length == 2) {
                    // This setText re-enters the watcher with one character, which requests focus
                    // on box two. The lines below then settle the final focus.
                    binding.inputOne.setText(copiedPin[0].toString())
                    binding.inputOne.setSelection(binding.inputOne.text.toString().length)
                    if (binding.inputTwo.text.toString().isEmpty()) {
                        binding.inputTwo.setText(copiedPin[1].toString())
                        binding.inputTwo.requestFocus()
                    } else binding.inputOne.requestFocus()
                } else if (copiedPin.isEmpty()) {
                    binding.inputOne.requestFocus()
                } else {
                    binding.inputTwo.requestFocus()
                }
                checkCode()
            }
        })

        // Boxes two to five follow one rule: any non-empty change moves focus to the next box.
        // Every change, deletions included, re-runs checkCode.
        binding.inputTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    binding.inputThree.requestFocus()
                }
                checkCode()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.inputThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    binding.inputFour.requestFocus()
                }
                checkCode()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.inputFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    binding.inputFive.requestFocus()
                }
                checkCode()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.inputFive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    binding.inputSix.requestFocus()
                }
                checkCode()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Any change in the last box, clearing included, re-checks the code and hides the
        // keyboard.
        binding.inputSix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkCode()
                with(AppUtils) { view.hideKeyboard() }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // The reset flow re-sends through the forgot-password call with the email argument.
        // Otherwise it uses the registration resend. The outcome arrives through the two resend
        // observers below.
        binding.resend.setOnClickListener {
            with(AppUtils) { view.hideKeyboard() }
            if (requireContext().hasInternetConnection()) {
                if (args.reset) {
                    viewModel.forgotPasswordResend(args.email!!)
                } else {
                    viewModel.resend()
                }
                binding.tvErrorMessage.visibility = View.GONE
                setPinErrorBorderVisibility(false)
            } else {
                binding.tvErrorMessage.text = getString(R.string.connection_error)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        // A non-null response from either resend opens the success bottom sheet. A failed resend
        // shows nothing here.
        viewModel.resetPasswordResendResult.observe(viewLifecycleOwner) { resendResult ->
            if (resendResult.resetPasswordResponse != null) {
                showVerificationCodeSuccessBottomSheet()
            }
        }

        viewModel.resendCodeResult.observe(viewLifecycleOwner) { resendResult ->
            if (resendResult.userRegistrationResendCodeResponse != null) {
                showVerificationCodeSuccessBottomSheet()
            }
        }

        // Finishing the activity after navigating keeps Back from returning to this screen.
        viewModel.loginResponse.observe(viewLifecycleOwner) { loginResponse ->
            if (loginResponse.success != null) {
                Timber.d("Login------------:Success")
                findNavController().navigate(R.id.mainActivity)
                activity?.finish()
            } else {
                Timber.d("Login------------:Error")
            }
        }

        // On a successful reset, a logged-in user goes to the update-user screen. Otherwise the
        // app signs in with the email and password arguments.
        viewModel.resetPasswordResult.observe(viewLifecycleOwner) { resetPasswordResult ->
            if (resetPasswordResult.resetPasswordResponse != null) {
                Timber.d("Reset------------:Success")
                if (args.loggedIn) {
                    defaultSnackbar(getString(R.string.password_reset_success), binding.root)
                    findNavController().safeNavigate(R.id.action_registerVerificationCodeFragment_to_updateUserFragment)
                } else {
                    viewModel.loginToApp(args.email!!, args.password!!)
                }
            } else {
                // setDefaultView leaves Verify disabled until the next box edit runs checkCode.
                setDefaultView()
                binding.tvErrorMessage.visibility = View.VISIBLE
                // Matched ignoring case here, while the registration observer matches "mismatch"
                // case-sensitively.
                if (resetPasswordResult.code?.contains("mismatch", true) == true) {
                    setPinErrorBorderVisibility(true)
                }
                // A message mapped from the error code wins. The server's errorMessage is the
                // fallback.
                val codeText = resetPasswordResult.let { requireContext().getErrorByKey(it.code) }
                if (codeText != null) {
                    binding.tvErrorMessage.text = codeText
                } else {
                    binding.tvErrorMessage.text = resetPasswordResult.errorMessage
                }
            }
        }

        // Loading starts before the request so repeated taps cannot send the code twice.
        binding.btnVerify.setOnClickListener {
            with(AppUtils) { view.hideKeyboard() }
            if (requireContext().hasInternetConnection()) {
                setLoadingView()
                binding.inputSix.clearFocus()
                // Joins the boxes in order, for example 1,2,3,4,5,6 gives "123456". An empty box
                // shortens the string rather than leaving a gap.
                val code: String = binding.inputOne.text.toString() + binding.inputTwo.text + binding.inputThree.text +
                    binding.inputFour.text + binding.inputFive.text + binding.inputSix.text
                // The reset path needs the email and password arguments. confirm relies on the
                // view model fields set earlier from the arguments.
                if (args.reset) {
                    viewModel.forgotPasswordConfirmCode(args.email!!, args.password!!, code)
                } else {
                    viewModel.confirm(code)
                }
            } else {
                binding.tvErrorMessage.text = getString(R.string.connection_error)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        viewModel.registrationResult.observe(viewLifecycleOwner) { registrationResult ->
            if (registrationResult.userConfirmationCodeResponse != null) {
                defaultSnackbar(getString(R.string.account_verified), binding.root)
                trackSignUpSuccess()
                val loginFields = mapOf(
                    "email" to viewModel.fields.email,
                    "password" to viewModel.fields.password,
                )
                // The login fields are handed back under "login", and the app signs in with them,
                // only when a password is known.
                if (viewModel.fields.password != null) {
                    setNavigationResult(key = "login", value = loginFields)
                    viewModel.loginToApp(viewModel.fields.email!!, viewModel.fields.password!!)
                }
            } else {
                // With a null errorMessage, the spinner stops but no error text appears.
                setDefaultView()
                registrationResult.errorMessage?.let {
                    // A mismatch replaces the server text with the local "incorrect code" string
                    // and marks all six boxes.
                    if (it.contains("mismatch")) {
                        binding.tvErrorMessage.text = getString(R.string.incorrect_code_please_try_again)
                        setPinErrorBorderVisibility(true)
                    } else {
                        binding.tvErrorMessage.text = it
                    }
                    binding.tvErrorMessage.visibility = View.VISIBLE
                }
            }
        }

        // Only form3State drives Verify here, through its isDataValid flag.
        viewModel.registerFormState.observe(viewLifecycleOwner) { registerFormState ->
            registerFormState.form3State?.let { state ->
                binding.btnVerify.isEnabled = state.isDataValid
            }
        }

        val support = binding.customerSupportText
        // The second argument must occur inside the resource text, because the span is placed
        // where it is found.
        support.text = buildSpannableString(getString(R.string.having_problems), "1–800–555–0100")
        support.movementMethod = LinkMovementMethod.getInstance()

        // Returning true from onActionItemClicked marks every item as handled. So the standard
        // paste never inserts text into box one; it calls readPinValue, and other menu items do
        // nothing.
        binding.inputOne.customInsertionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                item?.let {
                    if (android.R.id.paste == it.itemId) {
                        readPinValue()
                    }
                }

                return true
            }
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }
            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
    }

    /**
     * Restores the label and hides the spinner, but leaves Verify disabled; checkCode decides when
     * it is enabled again.
     */
    private fun setDefaultView() {
        binding.btnVerify.isEnabled = false
        binding.btnVerify.text = getString(R.string.verify_code)
        binding.progress.visibility = View.GONE
    }

    /**
     * A one-space error puts each layout into its error state with no readable message. Null
     * clears it.
     */
    private fun setPinErrorBorderVisibility(isVisible: Boolean) {
        val errorText = if (isVisible) " " else null
        binding.inputLayoutCharOne.error = errorText
        binding.inputLayoutCharTwo.error = errorText
        binding.inputLayoutCharThree.error = errorText
        binding.inputLayoutCharFour.error = errorText
        binding.inputLayoutCharFive.error = errorText
        binding.inputLayoutCharSix.error = errorText
    }

    /**
     * Only strings of exactly six characters are applied, and they may be any characters. Each
     * setText fires that box's watcher, which moves focus and re-runs checkCode.
     */
    private fun setPinDigits(copiedPin: String) {
        if (copiedPin.length == 6) {
            binding.inputOne.setText(copiedPin[0].toString())
            binding.inputTwo.setText(copiedPin[1].toString())
            binding.inputThree.setText(copiedPin[2].toString())
            binding.inputFour.setText(copiedPin[3].toString())
            binding.inputFive.setText(copiedPin[4].toString())
            binding.inputSix.setText(copiedPin[5].toString())
        }
    }

    /**
     * Uses the text of the first clipboard item only. An empty clip or a non-text item changes
     * nothing, and text not six characters long is dropped by setPinDigits.
     */
    private fun readPinValue() {
        val clipBoard = Utils.getSystemService<Any>(requireContext(), "clipboard") as ClipboardManager
        clipBoard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.let {
            setPinDigits(it)
            binding.inputSix.requestFocus()
        }
    }

    /**
     * Clearing the label leaves the spinner as the button's only content while the request runs.
     */
    private fun setLoadingView() {
        binding.btnVerify.isEnabled = false
        binding.progress.isEnabled = false
        binding.btnVerify.text = null
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Styles the found text bold, not underlined, white in dark mode and blue otherwise. A tap
     * opens the dialer with that text as the number.
     */
    private fun buildSpannableString(body: String, clickableText: String): SpannableString {
        val spannableString = SpannableString(body)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$clickableText")
                    context?.packageManager?.let {
                        // The dialer starts only if some activity resolves the intent. Otherwise
                        // the tap does nothing.
                        resolveActivity(it)?.also {
                            this@RegisterVerificationCodeFragment.startActivity(this)
                        }
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
                // Reads binding during drawing, so this relies on the view still existing.
                ds.color = if (binding.root.isDarkMode()) { ContextCompat.getColor(requireContext(), R.color.white) } else {
                    ContextCompat.getColor(requireContext(), R.color.moenBlue)
                }
            }
        }

        // Uses the first occurrence: body "Call 123" with clickable "123" gives start 5 and end 8.
        val start = body.indexOf(clickableText)
        spannableString.setSpan(clickableSpan, start, start + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Each clear fires that box's watcher, so focus and checkCode run once per box.
     */
    private fun clearInputFields() {
        binding.inputOne.text?.clear()
        binding.inputTwo.text?.clear()
        binding.inputThree.text?.clear()
        binding.inputFour.text?.clear()
        binding.inputFive.text?.clear()
        binding.inputSix.text?.clear()
    }

    /**
     * Any edit hides a shown error and the red borders before the view model re-checks the joined
     * code.
     */
    private fun checkCode() {
        binding.tvErrorMessage.visibility = View.GONE
        setPinErrorBorderVisibility(false)
        val code: String = binding.inputOne.text.toString() + binding.inputTwo.text + binding.inputThree.text +
            binding.inputFour.text + binding.inputFive.text + binding.inputSix.text
        viewModel.toEnableButtonForVerificationFragment(code)
    }

    /**
     * Sent once per successful account confirmation, with provider and location properties.
     */
    private fun trackSignUpSuccess() {
        TrackingManager.trackEvent(
            requireContext(), Event.SIGNUP_SUCCESS,
            Properties()
                .putValue("provider", "native")
                .putValue("location", "create_account"),
        )
    }

    /**
     * Passes the email argument on to the bottom sheet.
     */
    private fun showVerificationCodeSuccessBottomSheet() {
        val bundle = bundleOf(
            "email" to args.email,
        )
        findNavController().safeNavigate(R.id.action_registerVerificationCodeFragment_verificationSuccessBottomModal, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter fails instead of touching a destroyed
        // view.
        _binding = null
    }

    /**
     * Sets the terms-and-conditions flag to true. Nothing in this screen reads it.
     */
    private suspend fun saveTermsAndConditions() {
        dataStore.edit { preference ->
            preference[TERMS_AND_CONDITION_KEY] = true
        }
    }
}
