/*
 * The login screen: it sends every username and password edit to the shared LoginViewModel, which
 * publishes form validity and login responses that this fragment observes. A success opens the
 * main activity and finishes the current one. Error codes become either a provider-specific
 * dialog, a redirect to account verification, or an error on the password field. Social login goes
 * through a confirmation popup and then a web view. When the screen is shown again afterwards, its
 * navigation arguments decide whether to show an error, sign out, or wait on cognitoSuccessData
 * behind a loading dialog.
 */
package com.brasaren.smartwater.ui.login

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.removeKey
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentLoginBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.segment.analytics.Properties
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The text watchers go through
     * _binding?.let so that callbacks arriving after the view is gone do nothing.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime.
     */
    internal val binding get() = _binding!!
    private val args by navArgs<LoginFragmentArgs>()
    /**
     * Scoped to the auth_navigation graph, so every destination in that graph shares one
     * LoginViewModel instance while the graph is on the back stack.
     */
    internal val loginViewModel: LoginViewModel by navGraphViewModels(
        R.id.auth_navigation
    ) { defaultViewModelProviderFactory }

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingManager.trackScreen(requireContext(), ScreenName.LOGIN)
        getNavigationResult<Map<String, String>>(R.id.loginFragment, "login") {
            MainScope().launch {
            }
        }

        // The "toc" result moves on to registration only for the exact value "register"; any other
        // value just restores the idle login view.
        getNavigationResult<String>(R.id.loginFragment, "toc") {
            if (it == "register") {
                register()
            } else {
                setDefaultView()
            }
        }
        binding.tvVersion.text = "3.20.0k"

        // Each username edit re-validates the pair using the trimmed username and the current,
        // untrimmed password, and clears any error left on the password field.
        binding.inputUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                _binding?.let { binding ->
                    val password: String = binding.inputPassword.text.toString()
                    binding.inputLayoutPassword.error = null
                    loginViewModel.loginDataChanged(
                        s.toString().trim(),
                        password
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                _binding?.let { binding ->
                    val username: String = binding.inputUsername.text.toString().trim()
                    binding.inputLayoutPassword.error = null
                    loginViewModel.loginDataChanged(
                        username,
                        s.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The button's enabled state follows form validity. setLoadingView and showErrorView
        // disable it again until the next form-state emission.
        loginViewModel.loginFormState.observe(viewLifecycleOwner) { loginFormState ->
            Timber.e("LoginFormState: ${loginFormState.isDataValid}")
            binding.btnLogin.isEnabled = loginFormState.isDataValid
        }

        // The checks run in a fixed order: success first, then the three social-provider error
        // codes, then the unconfirmed-account case, and otherwise the generic error path.
        loginViewModel.loginResponse.observe(viewLifecycleOwner) { loginResponse ->
            if (loginResponse.success != null) {
                trackLoginSuccess("client_credentials")
                // MainActivity receives the assistant URL if the launching intent carried
                // CLIENT_ID, else the intent's data URI as a string, else null.
                findNavController().navigate(
                    LoginFragmentDirections.actionLoginFragmentToMainActivity(
                        buildGoogleAssistantUrl() ?: requireActivity().intent.data?.toString()
                    )
                )
                // Finishing the activity keeps Back from returning to the login screen after a
                // successful login.
                activity?.finish()
            } else if (loginResponse.errorResponse?.code == "UserLoginUseGoogle") {
                showSocialLoginRespectiveErrorMessage(
                    requireContext().getString(R.string.error_use_google_to_login),
                    "social-login-google-account-error"
                )
            } else if (loginResponse.errorResponse?.code == "UserLoginUseFacebook") {
                showSocialLoginRespectiveErrorMessage(
                    requireContext().getString(R.string.error_use_facebook_to_login),
                    "social-login-facebook-account-error"
                )
            } else if (loginResponse.errorResponse?.code == "UserLoginUseSignInWithApple") {
                showSocialLoginRespectiveErrorMessage(
                    requireContext().getString(R.string.error_use_apple_to_login),
                    "social-login-apple-account-error"
                )
            } else {
                // An unconfirmed account is sent to code verification with the typed credentials
                // instead of being shown an error.
                if (loginViewModel.isAccountNotConfirmed(loginResponse.errorResponse)) {
                    navigateToRegisterVerificationCodeFragment()
                } else {
                    setDefaultView()
                    showErrorView(loginResponse.error)
                }
            }
        }

        // Pre-fills the forgot-password screen with the username exactly as typed, neither
        // lowercased nor trimmed.
        binding.tvForgotPassword.setOnClickListener {
            findNavController().navigate(
                LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment(binding.inputUsername.text.toString())
            )
        }

        // The binding field is nullable because this view exists only in some layout variants;
        // without it the click listener is simply not set.
        binding.newUserCreateAccountLine?.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.actionLoginfragmentToRegisternamesfragment())
        }

        binding.btnLogin.setOnClickListener {
            with(AppUtils) { view.hideKeyboard() }
            setLoadingView()
            trackLoginAttempt("cognito")
            val bundle = Bundle()
            bundle.putString("method", "cognito")
            FirebaseAnalytics.getInstance(requireContext()).logEvent("login", bundle)

            val username = binding.inputUsername.text.toString().lowercase().trim()
            val password = binding.inputPassword.text.toString()
            val networkStatus: Boolean = requireContext().hasInternetConnection()
            // Offline, no request is made. The error is shown, the spinner is hidden and the label
            // restored, while showErrorView leaves the button disabled until the form state
            // changes.
            if (networkStatus) {
                loginViewModel.login(
                    username,
                    password,
                    null,
                    null
                )
            } else {
                showErrorView(
                    context?.getString(R.string.connection_error)
                )
                binding.progress.visibility = View.GONE
                binding.btnLogin.text = getString(R.string.action_log_in)
            }
        }

        // Each social card records an attempt and then shows a confirmation popup. The web flow
        // starts only if the user taps Continue.
        binding.cardFacebook.setOnClickListener {
            trackLoginAttempt("facebook")
            showSocialLoginPopup(SocialLoginProvider.FACEBOOK)
        }
        binding.cardGoogle.setOnClickListener {
            trackLoginAttempt("google")
            showSocialLoginPopup(SocialLoginProvider.GOOGLE)
        }
        binding.cardApple.setOnClickListener {
            trackLoginAttempt("apple")
            showSocialLoginPopup(SocialLoginProvider.APPLE)
        }

        Timber.d("SOCIAL LOGIN: socialLogin: ${args.isSocialLogin} - socialAgreementPending: ${args.isSocialAgreementPending} - socialAgreementCancel: ${args.isSocialAgreementCancel} - socialError: ${args.isSocialLoginError}")
        // These arguments describe a return from the social web flow. An error message is shown.
        // Pending plus cancelled agreement clears the stored session. Any other case shows a
        // loading dialog and waits for the Cognito result.
        if (args.isSocialLogin) {
            if (args.isSocialLoginError != null) {
                showErrorView(args.isSocialLoginError)
            } else if (args.isSocialAgreementPending && args.isSocialAgreementCancel) {
                Timber.d("Opening AgreeToTermsBottomModal()...")
                signOut()
            } else {
                showSocialLoginDialogBox()

                // This observer is registered only in the social-login branch, and emissions with
                // a null token are ignored. If the agreement was accepted, the main activity
                // opens. Otherwise the "social-login" loading dialog is dismissed by its tag
                // before the terms modal opens.
                loginViewModel.cognitoSuccessData.observe(viewLifecycleOwner) { success ->
                    if (success.token != null) {
                        Timber.d("LOGIN Fragment: ************************* $success")
                        if (success.isAgreementAccepted) {
                            Timber.d("Opening mainActivity...")
                            findNavController().navigate(R.id.mainActivity)
                            activity?.finish()
                        } else {
                            Timber.d("Opening AgreeToTermsBottomModal()...")
                            MoenDialogModal.dismissDialog("social-login", childFragmentManager)
                            findNavController().safeNavigate(LoginFragmentDirections.actionLoginFragmentToAgreeToTermsBottomModal())
                        }
                    }
                }
            }
        }

        // Remote config is read once per view creation, so a change in the flag shows only the
        // next time the view is built.
        val isMigrationAvailable =
            firebaseRemoteConfigUtils.isMigrationAvailable()
        // The view is nullable in the binding, so visibility and click handling apply only to
        // layouts that contain it.
        binding.floMigrationView?.let {
            it.visibility = if (isMigrationAvailable) View.VISIBLE else View.GONE
            it.setOnClickListener {
                TrackingManager.trackEvent(
                    requireContext(),
                    Event.MIGRATION_WORKFLOW_LOGIN_SCREEN_START,
                )
                safeNavigate(LoginFragmentDirections.actionLoginFragmentToFloMigrationLoginFragment())
            }
        }
    }

    /**
     * The DataStore resets run in a coroutine on lifecycleScope, while the Cognito sign-out and
     * credential clearing below run synchronously. The Cognito calls can therefore complete before
     * the stored values are reset.
     */
    private fun signOut() {
        Timber.d("signOut()")
        lifecycleScope.launch {
            deleteRefreshToken()
            dataStore.edit {
                it[PreferenceKeys.SOCIAL_LOGIN_AGREEMENT_ID_KEY] = ""
            }
            dataStore.edit {
                it[PreferenceKeys.AGREEMENT_PENDING_KEY] = false
            }
            dataStore.edit {
                it[PreferenceKeys.SHOW_AGREEMENTS_VIEW_KEY] = false
            }
        }

        cognitoUserPool.currentUser.signOut()
        cognitoCachingCredentialsProvider.clear()
        cognitoCachingCredentialsProvider.clearCredentials()
    }

    /**
     * Token fields are overwritten with "" and 0L rather than removed. Each field is its own edit
     * transaction, applied in sequence. ACCESS_TOKEN is then dropped from SharedPreferences. All
     * WebView cookies are cleared asynchronously, and the callback only logs the result.
     */
    private suspend fun deleteRefreshToken() {
        Timber.d("deleteRefreshToken()")
        dataStore.edit {
            it[PreferenceKeys.REFRESH_TOKEN_KEY] = ""
        }
        dataStore.edit {
            it[PreferenceKeys.EXPIRATION_TIME_KEY] = 0L
        }
        dataStore.edit {
            it[PreferenceKeys.SCOPE_KEY] = ""
        }
        dataStore.edit {
            it[PreferenceKeys.TOKEN_TYPE_KEY] = ""
        }

        sharedPreferences.removeKey("ACCESS_TOKEN")
        CookieManager.getInstance()
            .removeAllCookies { isCleared: Boolean ->
                Timber.d(
                    "All cookies callback, isCleared %s",
                    isCleared
                )
            }
    }

    /**
     * The view is reset first so the spinner stops and the button follows the form state again.
     * The dialog tag differs per provider, which keeps each error dialog distinct in the fragment
     * manager.
     */
    private fun showSocialLoginRespectiveErrorMessage(
        message: String,
        tag: String
    ) {
        setDefaultView()
        MoenDialogModal.Builder(TYPE.DEFAULT)
            .title(requireContext().getString(R.string.login_error)).message(message)
            .primary(requireContext().getString(R.string.ok))
            .build()
            .show(childFragmentManager, tag)
    }

    /**
     * The result is REDIRECT_URI with "clientId=" and the value appended directly. For example,
     * REDIRECT_URI "x?" and CLIENT_ID "abc" give "x?clientId=abc". Without CLIENT_ID the result is
     * null and the caller falls back to the intent data.
     */
    private fun buildGoogleAssistantUrl(): String? {
        return if (requireActivity().intent.getStringExtra("CLIENT_ID") != null) {
            val clientId = requireActivity().intent.getStringExtra("CLIENT_ID")
            "${
                requireActivity().intent.getStringExtra(
                    "REDIRECT_URI"
                )
            }clientId=$clientId"
        } else {
            null
        }
    }

    /**
     * This dialog cannot be cancelled and is tagged "social-login", the same tag the
     * cognitoSuccessData observer uses to dismiss it.
     */
    private fun showSocialLoginDialogBox() {
        MoenDialogModal.Builder(TYPE.LOADING)
            .message(getString(R.string.loading_social_login))
            .cancelable(false)
            .build()
            .show(childFragmentManager, "social-login")
    }

    /**
     * The verification flag is written asynchronously on the view lifecycle scope, and navigation
     * does not wait for it. The raw username is passed as the email.
     */
    private fun navigateToRegisterVerificationCodeFragment() {
        viewLifecycleOwner.lifecycleScope.launch {
            dataStore.edit {
                it[PreferenceKeys.REGISTER_VERIFICATION_KEY] = true
            }
        }
        val username = binding.inputUsername.text.toString()
        val password = binding.inputPassword.text.toString()
        val title = getString(R.string.title_verify_account)
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToRegisterVerificationCodeFragment(
                firstName = null,
                lastName = null,
                email = username,
                password = password,
                title = title
            )
        )
    }

    /**
     * The title inserts the provider's website string. Continue builds the web view URL from
     * providerName. This popup also uses the "social-login" tag.
     */
    private fun showSocialLoginPopup(socialLoginProvider: SocialLoginProvider) {
        MoenDialogModal.Builder(TYPE.DEFAULT)
            .title(String.format(getString(R.string.social_login_title, getString(socialLoginProvider.webSiteResource))))
            .message(getString(R.string.social_login_message))
            .primary(getString(R.string.action_continue)) {
                val directions =
                    LoginFragmentDirections.actionLoginFragmentToWebView(loginViewModel.getUrlForSocialLogin(socialLoginProvider.providerName))
                Timber.d("showSocialLoginPopup: *************************${loginViewModel.getUrlForSocialLogin(socialLoginProvider.providerName)}")
                findNavController().navigate(directions)
            }
            .secondary(getString(R.string.action_cancel))
            .build()
            .show(childFragmentManager, "social-login")
    }

    private fun register() {
        Timber.e("register")
        findNavController().navigate(R.id.action_loginfragment_to_registernamesfragment)
    }

    /**
     * Restores the idle look. The button's enabled state is restored only if the form state has
     * already emitted a value; otherwise it keeps its current state.
     */
    private fun setDefaultView() {
        loginViewModel.loginFormState.value?.let {
            binding.btnLogin.isEnabled = it.isDataValid
        }
        binding.btnLogin.text = getString(R.string.action_log_in)
        binding.progress.visibility = View.GONE
        binding.inputLayoutPassword.error = null
    }

    /**
     * Disables the button and blanks its label so the progress indicator appears in its place.
     */
    internal fun setLoadingView() {
        binding.btnLogin.isEnabled = false
        binding.btnLogin.text = null
        binding.progress.visibility = View.VISIBLE
        binding.inputLayoutPassword.error = null
    }

    /**
     * Maps a raw error message to the text shown on the password field and always disables the
     * button. APPLE_ID_MATCH is a substring match checked first; the others are exact. For
     * example, "Invalid credentials" and "Invalid" both show invalid_credentials, unknown text
     * shows the network error, and null clears the field.
     */
    internal fun showErrorView(error: String?) {
        val errorString: String? = when {
            error == null -> {
                null
            }
            error.contains(APPLE_ID_MATCH) -> {
                requireContext().getString(R.string.moen_login)
            }
            else -> {
                when (error) {
                    INVALID_CREDENTIALS -> {
                        requireContext().getString(R.string.invalid_credentials)
                    }
                    SERVICE_PROVIDER_ERROR -> {
                        requireContext().getString(R.string.invalid_credentials)
                    }
                    DELETED_ACCOUNT_UNCAUGHT_ERROR -> {
                        // For this message a dialog is shown as well, and the raw message itself
                        // becomes the field error.
                        MoenDialogModal.Builder(TYPE.DEFAULT)
                            .title(requireContext().getString(R.string.login_error))
                            .message(requireContext().getString(R.string.error_deleted_acount_uncaught_error))
                            .primary(requireContext().getString(R.string.ok))
                            .build()
                            .show(childFragmentManager, "social-login-delete-account-error")
                        error
                    }
                    INVALID -> {
                        requireContext().getString(R.string.invalid_credentials)
                    }
                    USER_LOCKED -> {
                        requireContext().getString(R.string.user_is_temporarily_locked)
                    }
                    USE_SIGN_IN_WITH_APPLE -> {
                        requireContext().getString(R.string.error_signinwithapple)
                    }
                    else -> {
                        requireContext().getString(R.string.error_network_exception)
                    }
                }
            }
        }
        binding.inputLayoutPassword.error = errorString
        binding.btnLogin.isEnabled = false
    }

    /**
     * The provider is lowercased here but not in trackLoginAttempt. Both events carry the location
     * "login".
     */
    private fun trackLoginSuccess(provider: String) {
        val properties =
            Properties().putValue("provider", provider.lowercase()).putValue("location", "login")

        TrackingManager.trackEvent(requireContext(), Event.LOGIN_SUCCESS, properties)
    }

    private fun trackLoginAttempt(provider: String) {
        val properties =
            Properties().putValue("provider", provider).putValue("location", "login")

        TrackingManager.trackEvent(requireContext(), Event.LOGIN_ATTEMPT, properties)
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy. Any later access through binding
     * will throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Exact server message texts that showErrorView compares against the error string; any change
     * in the wording breaks the mapping.
     */
    companion object {
        private const val USE_SIGN_IN_WITH_APPLE = "Use SignInWithApple to log in."
        private const val USER_LOCKED = "User is temporarily locked"
        private const val INVALID = "Invalid"
        private const val NETWORK_EXCEPTION =
            "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path \$"
        private const val DELETED_ACCOUNT_UNCAUGHT_ERROR =
            "Sorry, you must wait 24 hours before creating a new account."
        private const val SERVICE_PROVIDER_ERROR =
            "Sorry, we encountered a problem with our service provider. Please try again in a few minutes"
        private const val INVALID_CREDENTIALS = "Invalid credentials"
        private const val APPLE_ID_MATCH = "Please sign in with the correct provider"
    }

    /**
     * providerName is passed to getUrlForSocialLogin to build the web view URL, and
     * webSiteResource is the string resource formatted into the popup title. Note that APPLE's
     * providerName is "SignInWithApple", not "Apple".
     */
    enum class SocialLoginProvider(val providerName: String, val webSiteResource: Int) {
        FACEBOOK("Facebook", R.string.facebook_com),
        GOOGLE("Google", R.string.google_com),
        APPLE("SignInWithApple", R.string.apple_com),
    }
}
