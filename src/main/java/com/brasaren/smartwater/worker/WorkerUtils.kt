/*
 * Refreshes the signed-in user's tokens and AWS identity credentials in the background, without
 * returning a result to the caller. The path starts by reading a stored refresh token from the
 * DataStore. If one is present, it goes to registrationApiService for new tokens, which
 * credentialsUtil stores and uses for a Cognito login. If none is present, the Cognito pool's
 * current user is asked for a session. That session's refresh token takes the same exchange path,
 * or, when it has none, its id token is handed to the caching credentials provider. Work hops
 * between main-scope coroutines, Cognito's background callback and the networkIO executor, and
 * failures are only logged.
 */
package com.brasaren.smartwater.worker

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.utils.CredentialsUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no mutable state of its own: every collaborator is injected, and the tokens live in the
 * DataStore, credentialsUtil and the Cognito credentials provider.
 */
class WorkerUtils(
    private val appContext: Context,
    private val googleSignInClient: GoogleSignInClient,
    private val cognitoUserPool: CognitoUserPool,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>,
    private val registrationApiService: RegistrationApiService,
    private val credentialsUtil: CredentialsUtil
) {

    /**
     * Returns immediately; the refresh finishes later on other threads, so callers cannot wait on
     * it or learn whether it succeeded.
     */
    fun refreshCredentials() {
        refreshAccessToken()
    }

    private fun refreshAccessToken() {
        // A coroutine is needed because the DataStore read suspends; it runs on the main
        // dispatcher, and the network call later happens in its own coroutine.
        MainScope().launch {
            val refreshToken = dataStore.getRefreshToken()
            getSession(refreshToken)
        }
    }

    private fun getSession(refreshToken: String?) {
        // A stored refresh token takes priority; Cognito's cached user session is consulted only
        // when the DataStore has none.
        if (refreshToken != null) {
            getNewAccessToken(refreshToken, false)
        } else {
            val currentUser = cognitoUserPool.currentUser
            Timber.d("getSession - refresh session with currentUser: $currentUser")
            // Requires the pool to report a current user; a null here throws a
            // NullPointerException inside the coroutine instead of being logged.
            refreshSession(currentUser!!)
        }
    }

    /**
     * cognitoToken is true only when the token came from a Cognito session, so that token is
     * persisted before the exchange; tokens already read from the DataStore are not saved again.
     */
    private fun getNewAccessToken(refreshToken: String, cognitoToken: Boolean) {
        MainScope().launch {
            if (cognitoToken) {
                credentialsUtil.saveCognitoRefreshToken(refreshToken)
            }
            // Builds a standard refresh grant: the literal grant type, the app's CLIENT_ID and the
            // refresh token.
            val request = RefreshTokenRequest("refresh_token", CLIENT_ID, refreshToken)
            // runCatching turns thrown network or parsing errors into a failed Result, which is
            // only logged with no retry.
            val result = runCatching { registrationApiService.getAccessToken(request) }
            if (result.isFailure) {
                Timber.d("Failure RefreshToken after an hr*******************")
            } else {
                val response = result.getOrNull()
                // A null response ends the attempt without any log line.
                if (response != null) {
                    val refreshTokenResponse = response.body()
                    if (refreshTokenResponse != null) {
                        val tokens = refreshTokenResponse.token
                        // The new tokens are stored before the id token is decoded, so they stay
                        // saved even when decoding returns null and the Cognito login is skipped.
                        credentialsUtil.storeTokenValues(tokens)
                        val jwtResponse = credentialsUtil.getJwtResponse(tokens.idToken)
                        if (jwtResponse != null) {
                            credentialsUtil.loginWithCognito(tokens.idToken, jwtResponse)
                            Timber.d("Success RefreshToken after an hr*******************")
                        }
                    } else {
                        Timber.d("Failure RefreshToken after an hr*******************")
                    }
                }
            }
        }
    }

    private fun refreshSession(cognitoUser: CognitoUser) {
        // Only onSuccess acts; the detail, MFA and challenge callbacks just log without answering
        // their continuations, and onFailure logs the exception.
        val authenticationHandler: AuthenticationHandler = object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession?, device: CognitoDevice?) {
                val region = appContext.getString(R.string.region)
                val userPoolId = appContext.getString(R.string.user_pool_id)
                // For region us-east-1 and pool id us-east-1_X this yields
                // cognito-idp.us-east-1.amazonaws.com/us-east-1_X, the login key the credentials
                // provider expects for user-pool tokens.
                val providerIdentifier = "cognito-idp.$region.amazonaws.com/$userPoolId"
                val idToken = userSession!!.idToken.jwtToken
                Timber.d("refresh session **************************")
                // A session refresh token is preferred and sent through the same exchange as a
                // stored one; the id token goes directly to the provider only when that token is
                // null.
                if (userSession.refreshToken.token != null) {
                    Timber.d("Previously logged in with Cognito session **************************")
                    Timber.e("Refresh token ********************")
                    val refreshToken = userSession.refreshToken.token
                    getNewAccessToken(refreshToken, true)
                } else {
                    Timber.d("onSuccess - userPoolId: $userPoolId, providerIdentifier: $providerIdentifier")
                    refreshCredentials(providerIdentifier, idToken!!)
                    Timber.d("refresh session **************************")
                }
            }

            override fun getAuthenticationDetails(
                authenticationContinuation: AuthenticationContinuation?, userId: String?
            ) {
                Timber.d("getAuthenticationDetails - $userId")
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                Timber.d("getMFACode")
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                Timber.d("authenticationChallenge")
            }

            override fun onFailure(exception: Exception?) {
                Timber.e(exception)
            }
        }
        cognitoUser.getSessionInBackground(authenticationHandler)
    }

    /**
     * Runs on the networkIO executor because refresh() makes a blocking network call.
     */
    fun refreshCredentials(providerIdentifier: String, token: String) {
        val executors = AppExecutors()
        executors.networkIO().execute {
            try {
                // The cached identity and credentials are cleared first, then the new login map is
                // set, so refresh() obtains credentials for this token rather than reusing stale
                // ones.
                cognitoCachingCredentialsProvider.clear()
                cognitoCachingCredentialsProvider.clearCredentials()
                cognitoCachingCredentialsProvider.withLogins(mapOf(providerIdentifier to token))
                cognitoCachingCredentialsProvider.refresh()
                val federatedIdentity = cognitoCachingCredentialsProvider.identityId
                Timber.d("federatedIdentity - $federatedIdentity")
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }
    }

    companion object {
        const val REFRESH_CREDENTIALS_WORK_NAME = "refresh_credentials_work"
        const val TAG_OUTPUT = "OUTPUT"
    }

    /**
     * Reads only the locally cached Google account, with no network call, and returns its id token
     * or null when no account is signed in.
     */
    private fun isGoogleSignIn(): String? {
        var googleIdToken: String? = null
        val googleAccount = GoogleSignIn.getLastSignedInAccount(appContext)
        if (googleAccount != null) {
            googleIdToken = googleAccount.idToken
            val googleUserId = googleAccount.id
            FirebaseCrashlytics.getInstance().log("googleAccount valid...trying silent login")
            Timber.i("googleAccount valid...trying silent login")
            Timber.d("googleIdToken received")
            Timber.d("googleUserId: $googleUserId")
        }
        return googleIdToken
    }

    /**
     * Asks Google for a silent sign-in and feeds any id token it yields into the Cognito provider;
     * a null id token is ignored.
     */
    private fun googleSignIn() {
        Timber.e("attempting googleSignIn")
        val task = googleSignInClient.silentSignIn()
        task.addOnSuccessListener { googleSignInAccount ->
            val idToken = googleSignInAccount.idToken
            Timber.i("googleAccount valid...trying silent login")
            Timber.d("googleIdToken received")
            if (idToken != null) {
                googleSignIn(idToken)
            }
        }
        task.addOnFailureListener {
            try {
                // In this failure listener the task has failed, so getResult throws its exception,
                // the catch records it and the Google client is signed out.
                val googleSignInAccount = task.getResult(ApiException::class.java)
                val idToken = googleSignInAccount.idToken
                Timber.d("googleIdToken received")
                if (idToken != null) {
                    googleSignIn(idToken)
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                googleSignInClient.signOut()
            }
        }
    }

    private fun googleSignIn(idToken: String) {
        FirebaseCrashlytics.getInstance().log("google login with token")
        Timber.e("google login with token")
        val logins = hashMapOf<String, String>()
        logins["accounts.google.com"] = idToken
        // Replaces the whole login map with only the Google entry before refreshing, so no other
        // identity-provider login remains on the provider.
        cognitoCachingCredentialsProvider.logins = logins
        val executors = AppExecutors()
        executors.networkIO().execute { cognitoCachingCredentialsProvider.refresh() }
    }
}
