/*
 * Decides where the app goes at launch: to the main activity, the login screen or the flo
 * migration login. onViewCreated reads the stored refresh token from DataStore. If a token is
 * stored it is exchanged through the shared LoginViewModel; otherwise the cached Cognito session
 * is used. Results come back on LiveData observers that are registered in onViewCreated. When
 * Cognito asks for credentials, the view model's isInstalledLogin result can start a Branch
 * referral check. That check combines JSON from two Branch session callbacks, one from onStart and
 * one from checkForFloReferralLink, through the shared flag and the two JSON fields.
 */
package com.brasaren.smartwater.ui.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.extensions.getTokenCreatedTime
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentSplashScreenBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SplashScreenFragment : Hilt_SplashScreenFragment() {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentSplashScreenBinding? = null
    /**
     * Throws if read outside that window. Callbacks that can arrive late check _binding or isAdded
     * before touching the view.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the auth_navigation graph, so every fragment in that graph that uses the same
     * scope shares this instance and its LiveData.
     */
    private val loginViewModel: LoginViewModel by navGraphViewModels(R.id.auth_navigation) { defaultViewModelProviderFactory }

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var dataStore: DataStore<Preferences>


    /**
     * Stays false until isInstalledLogin emits a non-false value. Until then parseReferralResponse
     * ignores the onStart Branch callback.
     */
    private var isReferralCheckRequired:Boolean=false
    /**
     * Written by the onStart Branch callback. The field is never cleared.
     */
    private var sessionParamsJSONObject:JSONObject?=null
    /**
     * Written by the Branch callback in checkForFloReferralLink.
     */
    private var latestParamsJSONObject:JSONObject?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("Credentials Expire ${cognitoCachingCredentialsProvider.sessionCredentitalsExpiration}")

        // The DataStore reads suspend, so they run in lifecycleScope, which cancels them if the
        // fragment is destroyed.
        lifecycleScope.launch {
            checkForValidToken()
        }
        loginViewModel.refreshTokenResponse.observe(viewLifecycleOwner,
            Observer { result ->
                Timber.d("refreshTokenResponse: ${result.success}")
                if (result.success != null) {
                    // A successful exchange only passes the access token on. The routing decision
                    // arrives later through cognitoSuccessData.
                    loginViewModel.checkUserInformation(result.success.token.accessToken)
                } else {
                    showLoginScreen()
                }
            })

        loginViewModel.cognitoSuccessData.observe(viewLifecycleOwner,
            Observer { result ->
                Timber.d("cognitoSuccessData:: isLoginSuccess: ${result?.isLoginSuccess} - isSocialLogin: ${result.isSocialLogin} - isAgreementAccepted: ${result.isAgreementAccepted}")
                // Both conditions are required. For example, a successful social login with the
                // agreement not accepted opens the login screen with isSocialAgreementPending set
                // to true.
                if (result?.isLoginSuccess == true && result.isAgreementAccepted) {
                    // The Google Assistant URL, when CLIENT_ID is present, takes priority over the
                    // launching intent's data URI. Either value may be null and is passed on as a
                    // nullable string.
                    val url = buildGoogleAssistantUrl()
                        ?: requireActivity().intent.data
                    val action =
                        SplashScreenFragmentDirections.actionSplashScreenFragmentToMainActivity(
                            url?.toString()
                        )
                    findNavController().navigate(action)
                    // The activity is finished so that Back does not return to the splash screen.
                    activity?.finish()
                } else {
                    showLoginScreen(result.isSocialLogin, !result.isAgreementAccepted)
                }
            })

        observeInstalledLogin()
    }

    /**
     * Starts a second Branch session and keeps the latest referring params when they contain
     * $deeplink_path. Otherwise it keeps the universal object's JSON, or an empty object when that
     * is null.
     */
    private fun checkForFloReferralLink() {
        Branch.sessionBuilder(requireActivity())
            .withCallback { branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, error: BranchError? ->
                var latestReferringParams: JSONObject? = Branch.getInstance().latestReferringParams
                if (!latestReferringParams!!.has("\$deeplink_path")) {
                    latestReferringParams = branchUniversalObject?.convertToJson() ?: JSONObject("{}")
                }

                latestParamsJSONObject = latestReferringParams
                parseReferralResponse()
            }
            .withData(requireActivity().intent.data)
            .init()
    }

    /**
     * Called from both Branch callbacks. It does nothing until the flag is set and both JSON
     * objects exist, so the call that finds all three in place does the navigation.
     */
    private fun parseReferralResponse() {
        if (isReferralCheckRequired) {
            val referringParamsJson = sessionParamsJSONObject
            val latestReferringParameters = latestParamsJSONObject
            if (latestReferringParameters == null || referringParamsJson == null) return

            var deepLinkPath: String? = null
            // If the session params hold $deeplink_path "floMigration", they are used. If their
            // path is anything else or missing, the latest params are used instead.
            val processedParams =
                if (referringParamsJson.has("\$deeplink_path")) {
                    deepLinkPath = referringParamsJson.getString("\$deeplink_path")
                    if (deepLinkPath == "floMigration") {
                        //It is flo referral link
                        referringParamsJson
                    } else {
                        latestReferringParameters
                    }
                } else {
                    latestReferringParameters
                }


            try {
                // getString throws when userEmail is absent. That exception, like any other here,
                // is caught and leads to the login screen.
                if (processedParams.has("\$deeplink_path") && processedParams.getString("\$deeplink_path") == "floMigration") {
                    val userEmail = processedParams.getString("userEmail")
                    val action =
                        SplashScreenFragmentDirections.actionSplashScreenFragmentToFloMigrationLoginFragment(
                            userEmail = userEmail
                        )
                    safeNavigate(action)
                } else {
                    showLoginScreen()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showLoginScreen()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and stores the universal object's JSON, or an empty object when it
        // is null. Whether it leads to navigation depends on isReferralCheckRequired.
        Branch.sessionBuilder(requireActivity())
            .withCallback { branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, error: BranchError? ->
                sessionParamsJSONObject = branchUniversalObject?.convertToJson() ?: JSONObject("{}")
                parseReferralResponse()
            }
            .withData(requireActivity().intent.data)
            .init()
    }

    private fun buildGoogleAssistantUrl(): String? {
        var url: String? = null
        if (requireActivity().intent.getStringExtra("CLIENT_ID") != null) {
            val clientId = requireActivity().intent.getStringExtra("CLIENT_ID")
            val redirectUrl = requireActivity().intent.getStringExtra("REDIRECT_URI")
            url = StringBuilder().append(redirectUrl).append("clientId=").append(clientId)
                .toString()
        }
        return url
    }

    /**
     * The token's age is only logged. An age of 3600 seconds or more counts as expired, so a token
     * created two hours ago gives 7200 and true. getSession runs either way.
     */
    private suspend fun checkForValidToken() {
        val refreshToken = dataStore.getRefreshToken()
        val tokenCreatedTime = dataStore.getTokenCreatedTime()
        if (tokenCreatedTime != null) {
            val elapsedInSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - tokenCreatedTime)
            val isTokenExpired = if (elapsedInSeconds >= 3600) {
                true
            } else {
                false
            }
            Timber.d("************************** $isTokenExpired")
        }
        getSession(refreshToken)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showLoginScreen(
        isSocialLogin: Boolean = false,
        isSocialAgreementPending: Boolean = false,
    ) {
        // The third navigation argument is always true from this fragment. The two flags default
        // to false.
        val action = SplashScreenFragmentDirections.actionSplashScreenFragmentToLoginFragment(
            isSocialLogin, isSocialAgreementPending, true
        )
        safeNavigate(action)
    }

    /**
     * A non-empty stored token is exchanged as a non-Cognito token. Without one, both branches of
     * the userId check call refreshSession.
     */
    private fun getSession(refreshToken: String?) {
        if (!refreshToken.isNullOrEmpty()) {
            getNewAccessToken(refreshToken, false)
            Timber.d("getSession - has Token**************************")
        } else {
            val cognitoUser = cognitoUserPool.currentUser

            if (cognitoUser.userId == null) {
                refreshSession(cognitoUser)
            } else {
                refreshSession(cognitoUser)

                Timber.d("getSession - refresh session**************************")
            }
        }
    }

    private fun refreshSession(cognitoUser: CognitoUser) {
        // The SDK reports back through this handler, possibly after the fragment has been
        // detached. This is why onSuccess and onFailure check isAdded before using resources or
        // navigation.
        cognitoUser.getSessionInBackground(object : AuthenticationHandler {
            override fun onSuccess(
                userSession: CognitoUserSession?,
                newDevice: CognitoDevice?,
            ) {
                if (!isAdded) return
                val region = getString(R.string.region)
                val userPoolId = getString(R.string.user_pool_id)

                val jwtToken = userSession!!.idToken.jwtToken
                Timber.d("refresh session ************************** ")

                // When a Cognito refresh token exists, it is exchanged through the view model.
                // Otherwise the ID token is used to obtain federated credentials directly.
                if (userSession.refreshToken.token != null) {
                    Timber.d("Previously logged in with Cognito session **************************")
                    Timber.e("Refresh token ********************   ")
                    getNewAccessToken(userSession.refreshToken.token, isCognitoToken = true)
                } else {
                    // Builds the login key for the Cognito identity pool from the region and pool
                    // id string resources, e.g. cognito-idp.<region>.amazonaws.com/<poolId>.
                    val providerName = "cognito-idp.$region.amazonaws.com/$userPoolId"
                    Timber.d("onSuccess $userPoolId")
                    Timber.d("onSuccess $providerName")

                    refreshCredentials(providerName, jwtToken)
                    Timber.d("refresh session **************************")
                }
            }

            override fun getAuthenticationDetails(
                authenticationContinuation: AuthenticationContinuation?,
                userId: String?,
            ) {
                Timber.d("getAuthenticationDetails - $userId")
                // The continuation is never resumed. Instead the view model is asked whether this
                // is an installed login, and observeInstalledLogin handles the answer.
                loginViewModel.isInstalledLogin()
                Timber.d("getAuthenticationDetails **************************")
            }

            // MFA and challenge requests are only logged, so neither leads to any navigation.
            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                Timber.d("getMFACode")
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                Timber.d("authenticationChallenge")
            }

            override fun onFailure(exception: java.lang.Exception?) {
                Timber.e(exception)
                if (isAdded) showLoginScreen()
            }

        })
    }

    private fun getNewAccessToken(token: String, isCognitoToken: Boolean) {
        // When offline, the token exchange is skipped and the app goes straight to the main
        // activity. The banner is hidden only while the view still exists.
        if (requireContext().hasInternetConnection()) {
            _binding?.let {
                binding.banner.visibility = View.GONE
            }
            Timber.e("getNewAccessToken token ********************   $isCognitoToken")
            loginViewModel.getAccessToken(token, isCognitoToken)
        } else {
            findNavController().navigate(R.id.mainActivity)
            activity?.finish()
        }
    }

    private fun observeInstalledLogin() {
        // Only an explicit false opens the login screen. True or null sets the flag and starts the
        // Branch referral check.
        loginViewModel.isInstalledLogin.observe(viewLifecycleOwner, { result ->

            if (result == false) {
                showLoginScreen()
            } else {
                isReferralCheckRequired=true
                checkForFloReferralLink()
            }
        })
    }


    /**
     * Runs on the network executor because refresh performs a blocking network call. The cached
     * identity and credentials are cleared first, so the refresh uses only the new login map.
     */
    fun refreshCredentials(providerIdentifier: String, token: String) {
        AppExecutors().networkIO().execute {
            try {
                val previousAwsCredentialsProvider =
                    cognitoCachingCredentialsProvider

                previousAwsCredentialsProvider.clear()
                previousAwsCredentialsProvider.clearCredentials()

                previousAwsCredentialsProvider.withLogins(
                    mapOf(
                        providerIdentifier to token
                    )
                )

                previousAwsCredentialsProvider.refresh()

                val federatedIdentity = cognitoCachingCredentialsProvider.identityId
                Timber.d("federatedIdentity - $federatedIdentity")


                // Navigation must happen on the UI thread and only while the fragment is still
                // attached.
                ThreadUtils.runOnUiThread {
                    if (isAdded) {
                        findNavController().navigate(R.id.mainActivity)
                        activity?.finish()
                    }
                }

            } catch (e: java.lang.Exception) {
                Timber.e(e)
                // Any failure during the clear, login or refresh steps sends the user to the login
                // screen, posted to the UI thread.
                ThreadUtils.runOnUiThread { showLoginScreen() }
            }
        }
    }
}
