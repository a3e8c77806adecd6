/*
 * Runs the sign-in screen for account migration: the user types email and password, ticks the
 * terms box, and the screen passes the credentials to MigrationViewModel.migrate along with the
 * shared LoginViewModel. Results come back on two channels: LoginViewModel.loginResponse, and a
 * Map<String, String> navigation result under the key "login" that carries a login state plus
 * error code, message and statusCode. Both channels lead to one of four outcomes: opening the main
 * activity, opening the verification-code screen, or showing an error on the password field, in a
 * snackbar or in a dialog. args.loginType switches the texts, the social buttons and the tracking
 * event names. Social-login args can open the screen directly into an error, a loading dialog or a
 * sign-out.
 */
package com.brasaren.smartwater.ui.migration

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.material.snackbar.Snackbar
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.extensions.dpToPx
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.removeKey
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.FragmentFloMigrationLoginBinding
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.login.LoginFragment
import com.brasaren.smartwater.ui.login.LoginViewModel
import com.segment.analytics.Properties
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class FloMigrationLoginFragment : Hilt_FloMigrationLoginFragment() {

    private val args: FloMigrationLoginFragmentArgs by navArgs()
    /**
     * Scoped to the auth_navigation graph, so every destination in that graph that asks for it
     * gets the same instance and its form and migration state.
     */
    private val viewModel: MigrationViewModel by navGraphViewModels(R.id.auth_navigation)

    /**
     * Shares the graph-scoped LoginViewModel and is handed to viewModel.migrate, so loginResponse
     * and cognitoSuccessData observed here carry the outcome of that call.
     */
    internal val loginViewModel: LoginViewModel by navGraphViewModels(R.id.auth_navigation) { defaultViewModelProviderFactory }

    private var _binding: FragmentFloMigrationLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws, which
     * is why the text watchers check _binding first.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Enabled from the start, so it handles every back press while the fragment is active and
     * sends it to handleBackPress instead of the default pop.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed and it never outlives this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloMigrationLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the Moen path the copy, hints and visibility are swapped: social buttons are shown
        // and the terms group is hidden.
        if (isMoenLoginFlow()) {
            binding.textviewTitle.text =
                resources.getString(R.string.good_news_you_have_moen_account)
            binding.textviewSubTitle.text =
                resources.getString(R.string.login_with_your_moen_account_for_flo_migration)
            binding.inputLayoutEmailAddress.hint =
                resources.getString(R.string.moen_email_address_hint)
            binding.inputLayoutPassword.hint =
                resources.getString(R.string.moen_password_hint)
            binding.socialLoginGroup.visibility = View.VISIBLE
            binding.termsGroup.visibility = View.GONE
            trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND)
        }
        // The callback receives the map published for key "login". The work runs in MainScope on
        // the main thread, so the snackbar and navigation calls touch views from the UI thread.
        getNavigationResult<Map<String, String>>(
            R.id.loginFragment,
            "login"
        ) { result ->
            MainScope().launch {
                // An empty map means there is no state to read, so it gets the generic snackbar
                // with code 062 in the else branch.
                if (result.isNotEmpty()) {
                    when (result[SimpleCognito.KEY_LOGIN_STATE]) {
                        SimpleCognito.SUCCESS -> {
                            // Without a CLIENT_ID extra this is null and the main activity gets a
                            // null "deepLinkUri". It is finished right after navigating so that
                            // back does not return to this login.
                            val deepLinkUri = buildGoogleAssistantUrl()
                            trackLoginSuccess("Sendbird")
                            findNavController().navigate(R.id.mainActivity, bundleOf("deepLinkUri" to deepLinkUri))
                            activity?.finish()
                        }

                        SimpleCognito.ERROR -> {
                            // The root view's tag picks the error handling. Only PASSWORD gets the
                            // code-by-code mapping. Any other tag, including none, passes the raw
                            // message to showErrorView.
                            val tokenSource = view.tag as? LoginTokenSource
                            if (tokenSource == LoginTokenSource.PASSWORD) {
                                // Branch order matters because several branches test the same
                                // code. The locked-account check must come before the generic
                                // statusCode "400" check. Any NotAuthorizedException left over
                                // after the specific cases falls to the 062 snackbar.
                                when {
                                    result[ErrorKeys.CODE] == LoginError.NotAuthorizedException.errorCode &&
                                            result[ErrorKeys.MESSAGE] == ErrorMessageKeys.ACCOUNT_LOCKED -> {
                                        showErrorView(message = result[ErrorKeys.MESSAGE])
                                    }

                                    result[ErrorKeys.CODE] == LoginError.ELEVEN_RETRIES_EXCEEDED_EXCEPTION.errorCode &&
                                            result["statusCode"] == "400" -> {
                                        // This text equals DELETED_ACCOUNT_UNCAUGHT_ERROR, so
                                        // showErrorView opens the deleted-account dialog instead
                                        // of mapping it to a field message.
                                        showErrorView(message = "Sorry, you must wait 24 hours before creating a new account.")
                                    }

                                    result[ErrorKeys.CODE] == LoginError.UserNotConfirmedException.errorCode &&
                                            result["statusCode"] == "400" -> {
                                        navigateToRegisterVerificationCodeFragment()
                                    }

                                    result[ErrorKeys.CODE] == LoginError.NotAuthorizedException.errorCode &&
                                            result["statusCode"] == "400" -> {
                                        showErrorView(message = result[ErrorKeys.MESSAGE])
                                    }

                                    result[ErrorKeys.CODE] == LoginError.NotAuthorizedException.errorCode &&
                                            result[ErrorKeys.MESSAGE] == ErrorMessageKeys.NOT_AUTHORIZED -> {
                                        showErrorView(message = result[ErrorKeys.MESSAGE])
                                    }

                                    result[ErrorKeys.CODE] == LoginError.NotAuthorizedException.errorCode -> {
                                        Snackbar
                                            .make(
                                                requireView(),
                                                requireContext().getString(
                                                    R.string.error_please_try_again_error,
                                                    "062"
                                                ),
                                                Snackbar.LENGTH_LONG
                                            )
                                            .setBackgroundTint(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.color_error_snack_burnt_sienna
                                                )
                                            )
                                            .apply {
                                                // Adds 16 dp of bottom padding inside the snackbar's
                                                // own view.
                                                this.view.setPadding(0, 0, 0, dpToPx(16f).toInt())
                                            }
                                            .show()
                                    }

                                    // Reached only when no code branch matched. If the message is
                                    // also null, nothing is shown.
                                    result[ErrorKeys.MESSAGE] != null -> {
                                        showErrorView(message = result[ErrorKeys.MESSAGE])
                                    }
                                }
                            } else {
                                showErrorView(message = result[ErrorKeys.MESSAGE])
                            }
                        }

                        else -> Unit
                    }
                } else {
                    Snackbar
                        .make(
                            requireView(),
                            requireContext().getString(R.string.error_please_try_again_error, "062"),
                            Snackbar.LENGTH_LONG
                        )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_error_snack_burnt_sienna
                            )
                        )
                        .apply {
                            this.view.setPadding(0, 0, 0, dpToPx(16f).toInt())
                        }
                        .show()

                }
            }
        }

        // The create-account button follows MigrationViewModel's validation, which the watchers
        // and checkbox below feed.
        viewModel.loginFormState.observe(viewLifecycleOwner) { loginFormState ->
            binding.btnCreateAccount.isEnabled = loginFormState.isDataValid
        }
        // The email is prefilled before the TextWatchers are attached, so this setText does not
        // trigger a validation call.
        binding.inputEmail.setText(args.userEmail)
        loginViewModel.loginResponse.observe(viewLifecycleOwner) {
            if (it.success != null) {
                // Prefers the CLIENT_ID-based URL and otherwise forwards the activity's own intent
                // data, converted to a string.
                val deepLinkUri = buildGoogleAssistantUrl() ?: requireActivity().intent.data
                findNavController().navigate(R.id.mainActivity, bundleOf("deepLinkUri" to deepLinkUri?.toString()))
                activity?.finish()
            } else {
                when {
                    // Accounts that must use a social provider get a dialog naming that provider;
                    // each dialog has its own fragment tag.
                    it.errorResponse?.code == "UserLoginUseGoogle" -> {
                        showSocialLoginRespectiveErrorMessage(
                            requireContext().getString(R.string.error_use_google_to_login),
                            "social-login-google-account-error"
                        )
                    }

                    it.errorResponse?.code == "UserLoginUseFacebook" -> {
                        showSocialLoginRespectiveErrorMessage(
                            requireContext().getString(R.string.error_use_facebook_to_login),
                            "social-login-facebook-account-error"
                        )
                    }

                    it.errorResponse?.code == "UserLoginUseSignInWithApple" -> {
                        showSocialLoginRespectiveErrorMessage(
                            requireContext().getString(R.string.error_use_apple_to_login),
                            "social-login-apple-account-error"
                        )
                    }

                    // Unconfirmed accounts are sent to code verification with the typed email and
                    // password.
                    loginViewModel.isAccountNotConfirmed(it.errorResponse) -> {
                        navigateToRegisterVerificationCodeFragment()
                    }

                    else -> {
                        // Hides the progress overlay before showErrorView, which then disables the
                        // button while the error is visible.
                        setDefaultView()
                        showErrorView(it.error)
                    }
                }
            }
        }

        binding.ivClose.setOnClickListener { handleBackPress() }
        binding.ivLearnMore.setOnClickListener {
            // Removes every double quote in the resource, not only the surrounding ones: a value
            // stored as "abc" with quotes opens as abc.
            val url = getString(R.string.migration_faq_url).let { url ->
                if (url.contains("\""))
                    url.replace("\"", "")
                else url
            }
            val action =
                WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            val url = getString(R.string.privacy_policy_url).let { url ->
                if (url.contains("\""))
                    url.replace("\"", "")
                else url
            }
            val action =
                WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().navigate(action)
        }
        // Each input change re-runs validation with all three current values (trimmed email, raw
        // password, checkbox), so the button state never depends on which field changed last.
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val password = binding.inputPassword.text.toString()
            val username = binding.inputEmail.text.toString().trim()
            viewModel.migrationFloLoginDataChanged(username, password, isChecked)
        }
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
                // Guards against a late text event after onDestroyView, when the binding getter
                // would throw.
                if (_binding != null) {
                    val password = binding.inputPassword.text.toString()
                    // Any error shown on the password field is cleared as soon as the user edits
                    // either field.
                    binding.inputLayoutPassword.error = null
                    viewModel.migrationFloLoginDataChanged(
                        text.toString().trim(),
                        password,
                        binding.termsCheckbox.isChecked
                    )
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (_binding != null) {
                    val username = binding.inputEmail.text.toString().trim()
                    binding.inputLayoutPassword.error = null
                    // Only the password is left untrimmed; the email is trimmed in both watchers.
                    viewModel.migrationFloLoginDataChanged(
                        username,
                        text.toString(),
                        binding.termsCheckbox.isChecked
                    )
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.termsUse.setOnClickListener {
            val action = FloMigrationLoginFragmentDirections
                .actionFloMigrationLoginFragmentToTermsAndConditions()
            findNavController().navigate(action)
            trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_VIEWTERMS)
        }
        binding.tvForgotPassword.setOnClickListener {
            if (isMoenLoginFlow()) {
                trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND_FORGOTPASSWORD)
            } else {
                trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_FORGOTPASSWORD)
            }
            // isFloAccount is the inverse of isMoenLoginFlow(): it is true on the Flo path.
            val action =
                FloMigrationLoginFragmentDirections.actionFloMigrationLoginFragmentToForgotPasswordFragment(
                    null,
                    isFloAccount = !isMoenLoginFlow()
                )
            findNavController().navigate(action)
        }
        binding.btnCreateAccount.setOnClickListener {
            // Shows the progress overlay, records the attempt under the event name for the
            // current login type and signs the typed account in.
            showProgressState()
            if (isMoenLoginFlow()) {
                trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_EXISTINGACCOUNTFOUND_LOGIN_ATTEMPT)
            } else {
                trackEvent(FirebaseTrackerEvent.MIGRATION_WORKFLOW_LOGIN_ATTEMPT)
            }
            // The email is passed untrimmed here, although validation used the trimmed value.
            viewModel.migrate(binding.inputEmail.text.toString(), binding.inputPassword.text.toString(), loginViewModel)
        }
        // Each social card records an attempt with its lowercase provider name and then asks for
        // confirmation before opening the provider page.
        binding.cardFacebook.setOnClickListener {
            trackLoginAttempt("facebook")
            showSocialLoginPopup(LoginFragment.SocialLoginProvider.FACEBOOK)
        }

        binding.cardGoogle.setOnClickListener {
            trackLoginAttempt("google")
            showSocialLoginPopup(LoginFragment.SocialLoginProvider.GOOGLE)
        }

        binding.cardApple.setOnClickListener {
            trackLoginAttempt("apple")
            showSocialLoginPopup(LoginFragment.SocialLoginProvider.APPLE)
        }
        // Social-login args take precedence in this order: a passed error message, then a
        // pending-and-cancelled agreement that triggers sign-out, then otherwise a loading dialog
        // while the social sign-in completes.
        if (args.isSocialLogin) {
            if (args.isSocialLoginError != null) {
                showErrorView(message = args.isSocialLoginError)
            } else if (args.isSocialAgreementPending && args.isSocialAgreementCancel) {
                Timber.d("Opening AgreeToTermsBottomModal()...")
                signOut()
            } else {
                showSocialLoginDialogBox()
                loginViewModel.cognitoSuccessData.observe(viewLifecycleOwner) {
                }
            }
        }
    }

    /**
     * The DataStore edit runs in the view's lifecycle scope and is not awaited, so navigation
     * starts before the preferences are written.
     */
    private fun navigateToRegisterVerificationCodeFragment() {
        viewLifecycleOwner.lifecycleScope.launch {
            dataStore.edit {
                it.editRegisterVerificationPreferences(context = this@FloMigrationLoginFragment)
            }
        }
        // Both fields are read as typed, untrimmed, and handed to the code screen with the
        // verify-account title.
        val username = binding.inputEmail.text.toString()
        val password = binding.inputPassword.text.toString()
        val title = getString(R.string.title_verify_account)
        val action =
            FloMigrationLoginFragmentDirections.actionFloMigrationLoginFragmentToRegisterCodeFragment(
                null, null,
                email = username, password = password,
                title = title
            )
        findNavController().navigate(action)
    }

    private fun buildGoogleAssistantUrl(): String? {
        var url: String? = null
        if (requireActivity().intent.getStringExtra("CLIENT_ID") != null) {
            val clientId =
                requireActivity().intent.getStringExtra("CLIENT_ID")
            val redirectUri =
                requireActivity().intent.getStringExtra("REDIRECT_URI")
            url = redirectUri + "clientId=" + clientId
        }
        return url
    }

    /**
     * Non-cancelable, so the loading dialog stays until code elsewhere dismisses it.
     */
    private fun showSocialLoginDialogBox() {
        val modal = MoenDialogModal.Builder(TYPE.LOADING)
            .message(getString(R.string.loading_social_login))
            .cancelable(false)
            .build()
        modal.show(childFragmentManager, "social-login")
    }

    /**
     * Titles the dialog with the provider's site name. Only the Continue action navigates, opening
     * the provider's login URL in the web-view destination. Cancel just closes the dialog.
     */
    private fun showSocialLoginPopup(provider: LoginFragment.SocialLoginProvider) {
        val modal = MoenDialogModal.Builder(TYPE.DEFAULT)
            .title(
                String.format(
                    getString(
                        R.string.social_login_title,
                        getString(provider.webSiteResource)
                    )
                )
            )
            .message(getString(R.string.social_login_message))
            .primary(
                getString(R.string.action_continue)
            ) {
                val directions =
                    FloMigrationLoginFragmentDirections.actionFloMigrationLoginFragmentToWebViewFragmentLogin(
                        loginViewModel.getUrlForSocialLogin(provider.providerName), true
                    )
                Timber.d("showSocialLoginPopup: *************************${loginViewModel.getUrlForSocialLogin(provider.providerName)}")
                findNavController().navigate(directions)
            }
            .secondary(getString(R.string.action_cancel))
            .build()
        // Uses the same "social-login" tag as the loading dialog.
        modal.show(childFragmentManager, "social-login")

    }

    /**
     * Resets the screen first so the progress overlay is hidden behind the dialog.
     */
    private fun showSocialLoginRespectiveErrorMessage(message: String, tag: String) {
        setDefaultView()
        val modal =
            MoenDialogModal.Builder(TYPE.DEFAULT).title(requireContext().getString(R.string.login_error))
                .message(message).primary(requireContext().getString(R.string.ok)).build()
        modal.show(childFragmentManager, tag)
    }

    /**
     * Restores the button from LoginViewModel's form state, not MigrationViewModel's. When that
     * state is null, the button is left as it was.
     */
    private fun setDefaultView() {
        loginViewModel.loginFormState.value?.let { loginFormState ->
            binding.btnCreateAccount.isEnabled = loginFormState.isDataValid
        }
        binding.progress.root.visibility = View.GONE
    }

    /**
     * Maps known server messages to localized text and shows it as the password field's error.
     * Only APPLE_ID_MATCH is matched by substring; the others need an exact match. For example,
     * "Invalid" and the service-provider message both become invalid_credentials, and unknown text
     * becomes the network error. A null message clears the field error, and the button is disabled
     * in every case.
     */
    internal fun showErrorView(message: String?) {
        val errorValue = message?.let {
            when {
                message == USE_SIGN_IN_WITH_APPLE -> {
                    requireContext().getString(R.string.error_signinwithapple)
                }

                message.contains(APPLE_ID_MATCH) -> {
                    requireContext().getString(R.string.moen_login)
                }

                message == USER_LOCKED -> {
                    requireContext().getString(R.string.user_is_temporarily_locked)
                }

                message == INVALID_CREDENTIALS -> {
                    requireContext().getString(R.string.invalid_credentials)
                }

                message == INVALID -> {
                    requireContext().getString(R.string.invalid_credentials)
                }

                message == SERVICE_PROVIDER_ERROR -> {
                    requireContext().getString(R.string.invalid_credentials)
                }

                message == DELETED_ACCOUNT_UNCAUGHT_ERROR -> {
                    val modal =
                        MoenDialogModal.Builder(TYPE.DEFAULT)
                            .title(requireContext().getString(R.string.login_error))
                            .message(
                                requireContext()
                                    .getString(R.string.error_deleted_acount_uncaught_error)
                            )
                            .primary(requireContext().getString(R.string.ok))
                            .build()
                    modal.show(childFragmentManager, "social-login-delete-account-error")
                    // For the deleted-account text, a dialog is shown and the raw message is also
                    // set as the field error.
                    return@let message
                }

                else -> {
                    requireContext().getString(R.string.error_network_exception)
                }

            }
        }
        binding.inputLayoutPassword.error = errorValue
        binding.btnCreateAccount.isEnabled = false
    }

    /**
     * Only this method shows the overlay. setDefaultView is what hides it again.
     */
    internal fun showProgressState() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun handleBackPress() {
        // When the screen was opened from the splash there may be nothing useful to pop to, so it
        // goes forward to the normal login screen instead.
        if (args.fromSplash) {
            val action =
                FloMigrationLoginFragmentDirections.actionFloMigrationLoginFragmentToLoginFragment()
            findNavController().navigate(action)
        } else {
            findNavController().popBackStack()
        }
    }


    /**
     * Any loginType other than "moen" is handled as the Flo path.
     */
    private fun isMoenLoginFlow() = args.loginType == LOGIN_TYPE_MOEN

    private fun trackEvent(name: FirebaseTrackerEvent) {
        FirebaseTracker().trackEvent(name)
    }

    private fun signOut() {
        Timber.d("signOut()")

        // The DataStore clearing runs in a coroutine, while the Cognito sign-out and credential
        // clearing below run straight away, so they may finish before the stored preferences are
        // cleared.
        lifecycleScope.launch {
            deleteRefreshToken()
            dataStore.edit { it.editNull() }
            dataStore.edit { it.updateUserAttributesNotGiven() }
            dataStore.edit { it.editUpdatedAttributes() }

        }

        cognitoUserPool.currentUser.signOut()
        cognitoCachingCredentialsProvider.clear()
        cognitoCachingCredentialsProvider.clearCredentials()

    }

    /**
     * Each edit is a separate DataStore transaction, applied one after another in sequence. The
     * access token is then removed from SharedPreferences and all WebView cookies are cleared; the
     * cookie result only arrives later in the callback.
     */
    private suspend fun deleteRefreshToken() {
        Timber.d("deleteRefreshToken()")
        dataStore.edit { it.editNull() }
        dataStore.edit { it.userDetailsEditNull() }
        dataStore.edit { it.deleteRefreshToken() }
        dataStore.edit { it.editMandatoryPreferences() }


        sharedPreferences.removeKey("ACCESS_TOKEN")
        CookieManager.getInstance().removeAllCookies { isCleared ->
            Timber.d("All cookies callback, isCleared %s", isCleared)
        }
    }

    /**
     * The provider is lowercased, so "Sendbird" is recorded as "sendbird"; location is always
     * "login".
     */
    private fun trackLoginSuccess(provider: String) {
        TrackingManager.trackEvent(
            context = requireContext(),
            event = Event.LOGIN_SUCCESS,
            properties = Properties().putValue("provider", provider.lowercase())
                .putValue("location", "login")
        )
    }

    /**
     * The provider is sent as given; the social card listeners already pass lowercase names.
     */
    private fun trackLoginAttempt(provider: String) {
        TrackingManager.trackEvent(
            context = requireContext(),
            event = Event.LOGIN_ATTEMPT,
            properties = Properties().putValue("provider", provider).putValue("location", "login")
        )
    }

    /**
     * The message constants are compared against server error messages in showErrorView, and
     * LOGIN_TYPE_MOEN against args.loginType.
     */
    companion object {
        const val LOGIN_TYPE_FLO = "flo"
        const val LOGIN_TYPE_MOEN = "moen"
        private const val USE_SIGN_IN_WITH_APPLE = "Use SignInWithApple to log in."
        private const val APPLE_ID_MATCH = "Please sign in with the correct provider"
        private const val USER_LOCKED = "User is temporarily locked"
        private const val INVALID_CREDENTIALS = "Invalid credentials"
        private const val INVALID = "Invalid"
        private const val DELETED_ACCOUNT_UNCAUGHT_ERROR =
            "Sorry, you must wait 24 hours before creating a new account."
        private const val SERVICE_PROVIDER_ERROR =
            "Sorry, we encountered a problem with our service provider. Please try again in a few minutes"
    }
}
