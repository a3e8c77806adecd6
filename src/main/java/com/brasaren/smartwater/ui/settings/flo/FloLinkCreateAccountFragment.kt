/*
 * Runs a screen where the user either links an existing account or creates a new one, chosen by
 * args.isCreateAccount. Trimmed text from the email and password fields is kept in username and
 * password and passed to LinkCreateFloAccountViewModel. The fragment observes the view model's
 * LiveData (form state, field validation, uiState, token refresh and user response) to enable the
 * button, show field errors, swap the form for the status layout and navigate. A successful link
 * is tracked at most once per fragment, and that flag is kept across recreation in the saved
 * state. Where the user goes after success depends on args.isFromProvisioning and args.isSWS.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.AppUtils.getColorCompat
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.base.utils.AppUtils.toString
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentFloLinkCreateAccountBinding
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.TrackingManager
import com.segment.analytics.Properties
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_FloLinkCreateAccountFragment from this annotation, and the class extends it
 * so the view model and other dependencies can be injected.
 */
@AndroidEntryPoint(Fragment::class)
class FloLinkCreateAccountFragment : Hilt_FloLinkCreateAccountFragment() {

    private var _binding: FragmentFloLinkCreateAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set at inflation and
     * cleared when the view is destroyed; any access outside that window throws.
     */
    private val binding: FragmentFloLinkCreateAccountBinding
        get() = _binding!!

    private val viewModel by viewModels<LinkCreateFloAccountViewModel>()
    private val args: FloLinkCreateAccountFragmentArgs by navArgs()

    /**
     * These mirror the trimmed field text so that each text watcher can pass both values to
     * form1DataChanged, not just the field that changed.
     */
    private var username = ""
    private var password = ""
    /**
     * Stops the success event from being sent again when uiState is delivered a second time to a
     * new view.
     */
    private var isLinkSuccessTracked = false

    /**
     * Always enabled, so this callback replaces the default back behaviour for as long as it is
     * registered.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // After a successful link that started in provisioning, back clears the stack down
                // to and including floLinkCreateSelectorFragment and then opens the device type
                // list. In every other case it just pops this fragment.
                if(viewModel.uiState.value?.isLinkSuccessful == true && args.isFromProvisioning) {
                    findNavController().popBackStack(R.id.floLinkCreateSelectorFragment, true)
                    findNavController().navigate(R.id.deviceTypeListDialogFragment)
                }
                else
                    findNavController().popBackStack()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the tracking flag, so recreating the fragment does not count the same success
        // twice.
        isLinkSuccessTracked = savedInstanceState?.getBoolean(KEY_LINK_SUCCESS_TRACKED) ?: false
        // Registering with the fragment as lifecycle owner means the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloLinkCreateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutFloAuthenticationForm = binding.layoutFloAuthenticationForm
        val layoutFloAccountLinkStatus = binding.layoutFloAccountLinkStatus

        // The same layout serves both modes; only the email hint and the button label change.
        if (args.isCreateAccount) {
            layoutFloAuthenticationForm.inputLayoutEmail.hint =
                getString(R.string.prompt_email_address)
            layoutFloAuthenticationForm.btnLinkOrCreateAccount.text =
                getString(R.string.title_create_account)
        } else {
            layoutFloAuthenticationForm.inputLayoutEmail.hint =
                getString(R.string.prompt_flo_email_address)
            layoutFloAuthenticationForm.btnLinkOrCreateAccount.text =
                getString(R.string.action_link_account)
        }

        // Each keystroke stores the trimmed password and revalidates the whole form. The email
        // watcher below does the same, so the form state always reflects both fields.
        layoutFloAuthenticationForm.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                with(toString(s).trim()) {
                    password = this
                    viewModel.passwordChanged(this)
                    viewModel.form1DataChanged(username, password, args.isCreateAccount, true)
                }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun afterTextChanged(s: Editable?) {
                //no op
            }
        })

        layoutFloAuthenticationForm.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                with(toString(s).trim()) {
                    username = this
                    viewModel.userEmailChanged(this)
                    viewModel.form1DataChanged(username, password, args.isCreateAccount, true)
                }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun afterTextChanged(s: Editable?) {
                //no op
            }
        })

        // A null form1State counts as invalid, so the button stays disabled until the view model
        // reports valid data.
        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            layoutFloAuthenticationForm.btnLinkOrCreateAccount.isEnabled =
                formState.form1State?.isDataValid ?: false
        }

        // The emitted value is a string resource id or null. It is shown only when the email field
        // loses focus and is cleared when the field gains focus. A null id on blur leaves any
        // earlier error in place.
        viewModel.usernameValidation.observe(viewLifecycleOwner) {
            layoutFloAuthenticationForm.apply {
                inputEmail.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) it?.let { id -> inputLayoutEmail.error = getString(id) }
                    else
                        inputLayoutEmail.error = null
                }
            }
        }

        // Only true and false change the indicators. A null value leaves the password error and
        // success icons as they were.
        viewModel.passwordValidation.observe(viewLifecycleOwner) {
            if (it == false) {
                layoutFloAuthenticationForm.apply {
                    tvAlertPassword.visibility = View.GONE
                    icSuccessPw.visibility = View.GONE
                    inputLayoutPassword.error =
                        context?.getString(R.string.invalid_password)
                }
            } else if (it == true) {
                layoutFloAuthenticationForm.apply {
                    inputLayoutPassword.error = null
                    icSuccessPw.visibility = View.VISIBLE
                    tvAlertPassword.visibility = View.VISIBLE
                }
            }

            // Recolours the password error on each focus change (see setInputErrorColors).
            layoutFloAuthenticationForm.inputPassword.setOnFocusChangeListener { _, hasFocus ->
                setInputErrorColors(hasFocus)
            }
        }

        // The email is trimmed before submitting but the password is sent exactly as typed.
        // Offline, nothing is submitted and the user goes to the status screen instead.
        layoutFloAuthenticationForm.btnLinkOrCreateAccount.setOnClickListener {
            if (requireContext().hasInternetConnection())
                viewModel.linkOrCreateFloAccount(
                    args.isCreateAccount,
                    toString(layoutFloAuthenticationForm.inputEmail.text).trim(),
                    toString(layoutFloAuthenticationForm.inputPassword.text)
                )
            else {
                val accountIssueNavDirection =
                    FloLinkCreateAccountFragmentDirections.actionFloLinkCreateAccountToFloLinkCreateAccountStatusFrag()
                // The generated direction's argument bundle gets an extra "title" and is passed
                // together with the raw action id, so the status screen receives that heading.
                val accountIssueArgs = accountIssueNavDirection.arguments
                accountIssueArgs.putString(
                    "title",
                    getString(R.string.flo_by_moen_account_heading)
                )
                findNavController().navigate(accountIssueNavDirection.actionId, accountIssueArgs)
            }
        }

        // Continue is only offered when this screen was opened from provisioning.
        layoutFloAccountLinkStatus.btnContinue.visibility =
            if (args.isFromProvisioning) View.VISIBLE else View.GONE

        layoutFloAccountLinkStatus.btnContinue.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            viewModel.refreshAccessTokenToken()
        }

        // On success this fragment is popped first, and provisioning then continues either in the
        // prov_flo_nav graph with isSWS or through the deep link URI. On failure only a toast is
        // shown.
        viewModel.isRefreshTokenSuccessful.observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE

            if (it) {
                findNavController().popBackStack()
                if (args.isSWS) {
                    val bundle = Bundle().apply {
                        putBoolean("isSWS", args.isSWS)
                    }
                    findNavController().navigate(R.id.prov_flo_nav, bundle)
                } else {
                    findNavController().navigate(Uri.parse("app://prov-flo-qr-scan/" + false))
                }
            } else
                Toast.makeText(
                    requireContext(),
                    R.string.error_something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
        }

        // Loading shows the spinner and locks the inputs and both buttons.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.progress.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            layoutFloAccountLinkStatus.btnContinue.isEnabled = !uiState.isLoading

            // On success the form is hidden and the status layout shown. In create mode the
            // toolbar label and status title are changed to the account-created wording.
            if (uiState.isLinkSuccessful) {
                view.hideKeyboard()
                if (args.isCreateAccount) {
                    findNavController().currentDestination?.label =
                        getString(R.string.flo_by_moen_account_heading)

                    layoutFloAccountLinkStatus.tvTitle.text =
                        getString(R.string.flo_create_successful_title)
                }

                layoutFloAuthenticationForm.root.visibility = View.GONE
                layoutFloAccountLinkStatus.root.visibility = View.VISIBLE
                // LiveData gives the latest uiState to every new observer, so without this check a
                // rotation after success would send the tracking event again.
                if (!isLinkSuccessTracked) {
                    isLinkSuccessTracked = true
                    trackAccountLinkingEvent()
                }
            }

            layoutFloAuthenticationForm.inputEmail.isEnabled = !uiState.isLoading
            layoutFloAuthenticationForm.inputPassword.isEnabled = !uiState.isLoading

            // This is the only place that disables the button for loading. It becomes enabled
            // again only when formState emits valid data.
            if (uiState.isLoading) {
                layoutFloAuthenticationForm.btnLinkOrCreateAccount.isEnabled = false
            }

            // Server errors are shown only when the form is valid, or when the code is
            // ERROR_CODE_ALREADY_REGISTERED, which is shown even for invalid data.
            if (viewModel.formState.value?.form1State?.isDataValid == true ||
                uiState.errorCode == ERROR_CODE_ALREADY_REGISTERED
            ) {
                layoutFloAuthenticationForm.apply {
                    // The email error slot is enabled only if there is a code or a message to
                    // show.
                    inputLayoutEmail.isErrorEnabled =
                        !uiState.errorCode.isNullOrEmpty() || !uiState.errorMessage.isNullOrEmpty()

                    if (uiState.errorCode != null) {
                        when (uiState.errorCode) {
                            // Both duplicate codes map to one message, and its wording depends on
                            // the mode.
                            ERROR_CODE_ALREADY_REGISTERED, ERROR_CODE_EXISTS -> {
                                if (args.isCreateAccount) {
                                    inputLayoutEmail.error =
                                        getString(R.string.error_account_account_already_created)
                                } else {
                                    inputLayoutEmail.error =
                                        getString(R.string.error_account_account_already_linked)
                                }
                            }
                            else -> {
                                // Any other code hides the password success indicators before a
                                // message is chosen. A known message text picks a fixed string,
                                // any other text is shown as is, and a null message falls back to
                                // the generic error.
                                tvAlertPassword.visibility = View.GONE
                                icSuccessPw.visibility = View.GONE

                                if (uiState.errorMessage != null) {
                                    if (uiState.errorMessage == ERROR_MSG_EXISTS)
                                        inputLayoutEmail.error =
                                    getString(R.string.error_account_account_already_linked)
                                    else if (uiState.errorMessage == ERROR_INVALID_USER_PWD) {
                                        inputLayoutEmail.setErrorTextAppearance(R.style.ZeroSizeTextAppearance)
                                        // A single space puts the email field into its error
                                        // state, with its text hidden by the zero-size appearance,
                                        // so both fields are outlined while only the password
                                        // field shows a message. The error appearance is then
                                        // restored for the email field's later messages.
                                        inputLayoutEmail.error = " "
                                        inputLayoutPassword.error =
                                            getString(R.string.error_account_email_password_wrong)
                                        inputLayoutEmail.setErrorTextAppearance(R.style.TextAppearance_Design_Error)
                                    }
                                    else
                                        inputLayoutEmail.error = uiState.errorMessage
                                } else {
                                    inputLayoutEmail.error =
                                        getString(R.string.error_something_went_wrong)
                                }
                            }
                        }
                    }
                }
            }
        }

        // When the user profile loads, its email prefills the field (which also triggers the email
        // watcher) and is then checked by the view model.
        viewModel.userResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                it.email?.let { email ->
                    layoutFloAuthenticationForm.inputEmail.setText(email)
                    viewModel.checkEmail(email)
                }
            }
        }

        // Only create mode prefills from the user's personal information, and only when a
        // connection is available.
        if (args.isCreateAccount) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (requireContext().hasInternetConnection()) {
                    viewModel.getUsersPersonalInformation()
                }
            }
        }
    }

    /**
     * Saves the flag that onCreate restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_LINK_SUCCESS_TRACKED, isLinkSuccessTracked)
    }

    /**
     * Clears the binding so the destroyed view hierarchy is not kept in memory while the fragment
     * object remains.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * While the password field is focused, its error text and outline use black_or_white. Once
     * focus leaves, they use error_red, so the error stands out only after the user moves on.
     */
    private fun setInputErrorColors(hasFocus: Boolean) {
        binding.layoutFloAuthenticationForm.inputLayoutPassword.apply {
            val errorColor =
                if (hasFocus) ColorStateList.valueOf(
                    requireContext().getColorCompat(
                        R.color.black_or_white
                    )
                ) else
                    ColorStateList.valueOf(requireContext().getColorCompat(R.color.error_red))

            setErrorTextColor(errorColor)
            setBoxStrokeErrorColor(errorColor)
        }
    }

    /**
     * Sends the success event with provider "flo" and a location value of CREATE_FLO_ACCOUNT_TAG
     * or LINK_FLO_ACCOUNT_TAG, depending on the mode.
     */
    private fun trackAccountLinkingEvent() {
        val location = if (args.isCreateAccount) CREATE_FLO_ACCOUNT_TAG else LINK_FLO_ACCOUNT_TAG
        TrackingManager.trackEvent(
            requireContext(),
            Event.ACCOUNT_LINKING_SUCCESS,
            Properties()
                .putValue("provider", "flo")
                .putValue("location", location)
        )
    }

    companion object {
        /**
         * The only public constant here. The other error values are compared against uiState only
         * inside this fragment.
         */
        const val ERROR_CODE_ALREADY_REGISTERED = "0001"
        private const val ERROR_CODE_EXISTS = "409"
        private const val ERROR_INVALID_USER_PWD = "Invalid username/password."
        private const val ERROR_MSG_EXISTS = "Import action failed 409 with initial state of 409"
        private const val CREATE_FLO_ACCOUNT_TAG = "create_flo_account"
        private const val LINK_FLO_ACCOUNT_TAG = "link_flo_account"
        private const val KEY_LINK_SUCCESS_TRACKED = "isLinkSuccessTracked"
    }
}
