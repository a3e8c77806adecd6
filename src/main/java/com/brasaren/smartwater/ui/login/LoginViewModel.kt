/*
 * Runs the login screen's work: checking the form, password login, finishing the OAuth
 * authorization-code redirect for social login, the terms-of-use status check, and recording the
 * user's agreement. Results go out through LiveData. loginResponse serves password login and is
 * exposed through toSingleEvent(). cognitoSuccessData serves the redirect and user-info checks,
 * and termsAndConditionsResult serves consent. Tokens are saved through credentialsUtil, and the
 * federated identity, social-login flag and ToS user id are written to the shared DataStore, where
 * saveTermsAndConditionsConsent and isSocialLogin later read them. All async work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.brasaren.smartwater.ui.login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.JwtTokenResponse
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.remote.account.UserCognitoResult
import com.brasaren.smartwater.base.data.remote.account.UserLoginRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.LoginRepository
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.extensions.isInstalledLogin
import com.brasaren.smartwater.base.extensions.toSingleEvent
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.COGNITO_BASE_URL
import com.brasaren.smartwater.base.utils.COGNITO_CLIENT_SECRET
import com.brasaren.smartwater.base.utils.COGNITO_REDIRECT_URL
import com.brasaren.smartwater.base.utils.KEY_COGNITO_IDP_TOKEN
import com.brasaren.smartwater.base.utils.KEY_EMAIL_CONSENT
import com.brasaren.smartwater.base.utils.KEY_FEDERATED_IDENTITY
import com.brasaren.smartwater.base.utils.KEY_SOCIAL_LOGIN
import com.brasaren.smartwater.base.utils.KEY_TOS_USER_ID
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.utils.CredentialsUtil
import java.util.Base64
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

val ID_TOKEN = stringPreferencesKey("ID_TOKEN")

/**
 * Hilt supplies the repositories, DataStore and CredentialsUtil. loginRepository and
 * credentialsUtil are internal so that same-module extensions such as requestLogin can reach them.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    private val dataStore: DataStore<Preferences>,
    internal val credentialsUtil: CredentialsUtil,
    private val termsOfUseRepository: TermsOfUseRepository,
) : ViewModel() {

    // Set only by loginDataChanged, which posts one error, or the valid flag, per call.
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    private val _loginResponse = MutableLiveData<LoginResult>()
    val loginResponse: LiveData<LoginResult> = _loginResponse.toSingleEvent()

    internal val _refreshTokenResponse = MutableLiveData<RefreshTokenResult>()
    val refreshTokenResponse: LiveData<RefreshTokenResult> = _refreshTokenResponse

    // Written only by setCognitoLogin. saveSocialTokens later reads its token.
    private val _cognitoSuccessData = MutableLiveData<UserCognitoResult>()
    val cognitoSuccessData: LiveData<UserCognitoResult> = _cognitoSuccessData

    private val _termsAndConditionsResult = MutableLiveData<Boolean>()
    val termsAndConditionsResult: LiveData<Boolean> = _termsAndConditionsResult

    private val _isInstalledLogin = MutableLiveData<Boolean>()
    val isInstalledLogin: LiveData<Boolean> = _isInstalledLogin

    fun login(username: String, password: String, firstName: String?, lastName: String?) {
        // Password login is sent with the CLIENT_CREDENTIALS grant type and the app's CLIENT_ID.
        val requestModel =
            UserLoginRequest(username, password, CLIENT_CREDENTIALS, CLIENT_ID)
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher. The rest of the coroutine resumes on
            // viewModelScope's main dispatcher, so the LiveData values can be set directly.
            val result = withContext(Dispatchers.IO) {
                loginRepository.login(requestModel)
            }

            if (result is Result.Success) {
                Timber.d("Internal Login: Login Success.")
                val userLoginResponse = result.data
                val token: Token = userLoginResponse.token

                // Tokens are stored before the id token is decoded, so they are kept even when
                // decoding yields null and the coroutine returns early.
                credentialsUtil.storeTokenValues(token)
                val jwtResponse = getJwtResponse(token.idToken)
                // When the payload cannot be read as a JwtTokenResponse, the coroutine ends here
                // and loginResponse receives no value for this attempt.
                if (jwtResponse == null) return@launch
                val federatedId = jwtResponse.customLegacyId
                // A customLegacyId inside the id token is used as the federated identity directly.
                // Without one, the identity is fetched from the backend.
                if (federatedId != null) {
                    Timber.d("Internal Login: federatedId found, calling loginWithCognito()...")
                    // The DataStore write completes before loginWithCognito runs, because edit
                    // suspends until the value is persisted.
                    dataStore.edit { preferences ->
                        preferences[KEY_FEDERATED_IDENTITY] = federatedId
                    }
                    credentialsUtil.loginWithCognito(token.idToken, jwtResponse)
                    _loginResponse.value = LoginResult(jwtResponse, federatedId, null)
                } else {
                    Timber.d("Internal Login: federatedId not found, calling getFederatedIdentity()...")
                    val federatedIdentityResult = getFederatedIdentity(token.idToken, jwtResponse)
                    // The Cognito login runs only when the fetched result carries a success value.
                    // The result is posted in either case, so the UI still sees the error.
                    if (federatedIdentityResult.success != null) {
                        credentialsUtil.loginWithCognito(token.idToken, jwtResponse)
                    }
                    _loginResponse.value = federatedIdentityResult
                }
            } else if (result is Result.Error) {
                Timber.e("Internal Login: Login Failure.")
                // The exception's localized message is expected to hold an ErrorResponse JSON
                // body. If parsing fails or gives no object, the catch posts the exception's own
                // message instead.
                try {
                    // Parse the error message with Gson
                    val error = Gson().fromJson(
                        result.exception.localizedMessage,
                        ErrorResponse::class.java
                    )
                    _loginResponse.value =
                        LoginResult(error = error.error, errorResponse = error)

                } catch (e: Exception) {
                    Timber.e("Error Parsing error loginViewModel - $e")
                    _loginResponse.value = LoginResult(error = e.message)
                }
            }
        }
    }

    /**
     * Gets user data by calling federatedIdentity request which accepts idToken as a param
     *
     */
    private suspend fun getFederatedIdentity(
        idToken: String,
        jwtResponse: JwtTokenResponse?
    ): LoginResult {
        // The lookup runs on IO. Success stores the returned id and returns it with jwtResponse.
        // An error returns an error LoginResult and is never thrown on to the caller.
        val result = withContext(Dispatchers.IO) {
            loginRepository.getFederatedIdentity(idToken)
        }

        when (result) {
            is Result.Success -> {
                Timber.d("Success getFederatedIdentity(): ${result.data}")
                // The id is stored under KEY_FEDERATED_IDENTITY, the same key login() writes when
                // the token already carries a legacy id.
                dataStore.edit { preferences ->
                    preferences[KEY_FEDERATED_IDENTITY] = result.data.id
                }
                return LoginResult(jwtResponse, result.data.id)
            }

            is Result.Error -> {
                try {
                    // Parse the error message with Gson
                    val error = Gson().fromJson(
                        result.exception.localizedMessage,
                        ErrorResponse::class.java
                    )
                    Timber.e("Error getFederatedIdentity(): ${error.error}")
                    return LoginResult(error = error.error, errorResponse = error)

                } catch (e: Exception) {
                    Timber.e("Error Parsing getFederatedIdentity() result - $e")
                    return LoginResult(error = e.message)
                }
            }
        }
    }

    /**
     * Parses JWT token -> getting the 2nd piece of the JWT token compared it to the JwtResponse
     */
    internal fun getJwtResponse(idToken: String): JwtTokenResponse? {
        // A JWT has the form header.payload.signature. For "aaa.bbb.ccc", part 1 is "bbb". A
        // string without a dot splits into one part and returns null.
        val idpTokenParts = idToken.split(".")
        return if (idpTokenParts.size > 1) {
            val encodedPayload = idpTokenParts[1]
            // The payload is base64url text. Java's URL decoder takes it without '=' padding,
            // which JWTs omit.
            val decodedPayload = Base64.getUrlDecoder().decode(encodedPayload)
            val decodedBodyString = String(decodedPayload)
            Gson().fromJson(decodedBodyString, JwtTokenResponse::class.java)
        } else {
            null
        }
    }

    /**
     * Gets cognito JWT token from datastore
     *
     * @return String
     */
    private suspend fun getIdToken(): String? {
        // Takes the first DataStore emission. The result is null when no Cognito id token has been
        // stored.
        return dataStore.data.map { preferences ->
            preferences[KEY_COGNITO_IDP_TOKEN]
        }.firstOrNull()
    }

    /**
     * Retrieves new access token using the refresh token
     *
     * @param refreshToken the refresh token used for the request
     */
    fun getAccessToken(
        refreshToken: String,
        isCognitoToken: Boolean
    ) {
        viewModelScope.launch {
            refreshAccessToken(isCognitoToken, refreshToken)
        }
    }

    /**
     * Returns the social login url to be loaded in the web view
     *
     * @param identityProvider - can be "Google", or "Facebook"
     * @return String - the url
     */
    fun getUrlForSocialLogin(identityProvider: String): String {
        // Builds the hosted-UI authorize URL with response_type CODE. The code returned to
        // COGNITO_REDIRECT_URL is what postUrlForRedirectAuth expects. The '+' signs in scope
        // encode the spaces between scopes, and identityProvider is inserted as given.
        return String.format(
            COGNITO_BASE_URL + "oauth2/authorize?" +
                    "response_type=CODE&" +
                    "client_id=" + CLIENT_ID + "&" +
                    "redirect_uri=" + COGNITO_REDIRECT_URL + "&" +
                    "identity_provider=" + identityProvider + "&" +
                    "scope=email+phone+profile+aws.cognito.signin.user.admin+openid"
        )
    }

    /**
     * Retrieves the cognito access token by calling cognitoUserRedirect
     *
     * @param code Code result (CODE) from Cognito redirect url (home page)
     */
    fun postUrlForRedirectAuth(code: String) {
        Timber.d("******************************** postUrlForRedirectAuth")

        // Client authentication for the token endpoint is HTTP Basic over "clientId:secret".
        // NO_WRAP keeps the base64 output on one line, so the header value has no newline.
        val userPass = "$CLIENT_ID:$COGNITO_CLIENT_SECRET"
        val authHeader = "Basic " + android.util.Base64.encodeToString(
            userPass.toByteArray(),
            android.util.Base64.NO_WRAP
        )
        val headers = mapOf(
            "Content-Type" to "application/x-www-form-urlencoded",
            "Authorization" to authHeader
        )
        // These are the form fields of an OAuth authorization_code exchange. redirect_uri must
        // equal the one sent in getUrlForSocialLogin, or the server rejects the code.
        val requestMap = ImmutableMap.of(
            "grant_type", "authorization_code",
            "client_id", CLIENT_ID,
            "code", code,
            "redirect_uri", COGNITO_REDIRECT_URL
        )
        viewModelScope.launch {
            val result = loginRepository.cognitoUserRedirect(headers, requestMap)
            when (result) {
                is Result.Success -> {
                    val accessToken = result.data.accessToken
                    // The new access token is used at once to fetch the user's profile. That
                    // profile decides which id the ToS check uses.
                    val responseUser = loginRepository.getUser(accessToken)
                    when (responseUser) {
                        is Result.Success -> {
                            Timber.d("postUrlForRedirectAuth():: Success: ${responseUser.data}")

                            // Tokens are saved once the profile is known. getTosStatus saves them
                            // again on its own success path.
                            credentialsUtil.storeTokenValues(result.data)
                            val legacyId = responseUser.data.legacyId
                            // A profile legacyId goes straight to the ToS check. Otherwise the
                            // federated identity is resolved from the id token. If that fails, the
                            // profile id is used as a fallback.
                            if (legacyId != null) {
                                getTosStatus(legacyId ?: responseUser.data.id, accessToken, result.data)
                            } else {
                                val jwtResponse = getJwtResponse(result.data.idToken)
                                if (jwtResponse == null) {
                                    Timber.e("postUrlForRedirectAuth():: error gettingJwtResponse.")
                                    // Every failure in this redirect flow reports isSocialLogin
                                    // true, since only social sign-in reaches it, with success and
                                    // agreement false and no token.
                                    setCognitoLogin(
                                        false,
                                        true,
                                        false,
                                        null,
                                        "error gettingJwtResponse"
                                    )
                                } else {
                                    Timber.d("postUrlForRedirectAuth():: JwtResponse: $jwtResponse")
                                    val federatedIdentityResult =
                                        getFederatedIdentity(result.data.idToken, jwtResponse)
                                    getTosStatus(
                                        federatedIdentityResult.federatedIdentity ?: responseUser.data.id,
                                        accessToken,
                                        result.data
                                    )
                                }
                            }
                        }

                        is Result.Error -> {
                            Timber.e("postUrlForRedirectAuth(): ${responseUser.exception.message}")
                            setCognitoLogin(
                                false,
                                true,
                                false,
                                null,
                                responseUser.exception.message
                            )
                        }
                    }
                }

                is Result.Error -> {
                    Timber.e("postUrlForRedirectAuth(): ${result.exception.message}")
                    setCognitoLogin(false, true, false, null, result.exception.message)
                }
            }
        }
    }

    /**
     * Requests the terms of use status of the user and updates the cognito login state
     */
    private suspend fun getTosStatus(
        userId: String,
        accessToken: String,
        redirectResult: Token?
    ) {
        // result.data is a list of JSON objects. The first element's userId is stored, and
        // agreement counts as accepted if any element has status "accepted".
        val result = loginRepository.getTosStatus(userId, accessToken)

        when (result) {
            is Result.Success -> {
                Timber.d("getTosStatus(): ${result.data}")
                // redirectResult is null when called from checkUserInformation, so tokens are
                // stored here only on the redirect path.
                redirectResult?.let {
                    Timber.d("getTosStatus():: Storing tokens.")
                    credentialsUtil.storeTokenValues(it)
                }

                // Example: [{"userId":"u1","status":"pending"},{"status":"accepted"}] stores "u1"
                // and gives accepted = true. An empty list stores nothing and gives false.
                result.data.firstOrNull()?.get("userId")
                    ?.let { userId ->
                        dataStore.edit { preferences ->
                            preferences[KEY_TOS_USER_ID] = userId.asString
                        }
                    }

                val isAgreementAccepted =
                    result.data.any { value ->
                        value.has(AGREEMENT_STATUS_TAG) && value[AGREEMENT_STATUS_TAG].asString == AGREEMENT_STATUS_ACCEPTED
                    }

                // Passing redirectResult as the token is what later lets saveSocialTokens find a
                // token in cognitoSuccessData.
                setCognitoLogin(
                    true,
                    true,
                    isAgreementAccepted,
                    redirectResult,
                    null
                )
            }

            is Result.Error -> {
                Timber.e("getTosStatus(): ${result.exception.message}")
                setCognitoLogin(false, true, false, null, result.exception.message)
            }
        }
    }

    /**
     * Agrees to the terms and conditions being presented to the user forcing them to either agree
     * or disagree.
     */
    fun saveTermsAndConditionsConsent() {
        viewModelScope.launch {
            // A federated identity already stored by an earlier login lets agreement go ahead at
            // once. Otherwise one is resolved from the stored Cognito id token, and each missing
            // piece posts false.
            val cognitoFederatedIdentity = dataStore.getFederatedIdentity()
            if (!cognitoFederatedIdentity.isNullOrEmpty()) {
                agreedTermsAndConditions()
            } else {
                val idToken = getIdToken()
                if (idToken == null) {
                    _termsAndConditionsResult.value = false
                    return@launch
                }
                val jwtTokenResponse = getJwtResponse(idToken)
                if (jwtTokenResponse == null) {
                    _termsAndConditionsResult.value = false
                    return@launch
                }
                val federatedIdentityResult = getFederatedIdentity(idToken, jwtTokenResponse)
                if (federatedIdentityResult.success != null) {
                    agreedTermsAndConditions()
                } else {
                    _termsAndConditionsResult.value = false
                }
            }
        }
    }

    /**
     * Agrees to the terms and conditions through the terms of use repository
     */
    private suspend fun agreedTermsAndConditions() {
        // collect suspends until the repository flow completes. Loading emissions are only logged,
        // and each Success or Error emission sets the result.
        termsOfUseRepository.agreeToTermsOfUse().collect {
            when (it) {
                is NetworkResult.Success -> {
                    Timber.d("Success: agreed to terms and conditions.")
                    _termsAndConditionsResult.value = true
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading: agreeing to terms and conditions.")
                }

                is NetworkResult.Error -> {
                    Timber.e("Failed: agree to terms and conditions.")
                    _termsAndConditionsResult.value = false
                }
            }
        }
    }

    /**
     * Requests the current user information with the access token to determine if the user has an external provider
     *
     * @param accessToken String for the Authorization/Bearer token
     */
    fun checkUserInformation(accessToken: String) {
        viewModelScope.launch {
            // Runs the profile request on IO. The result then chooses between the ToS check and an
            // immediate non-social success.
            val result = withContext(Dispatchers.IO) {
                loginRepository.getUser(accessToken)
            }

            when (result) {
                is Result.Success -> {
                    Timber.d("checkUserInformation(): ${result.data}")
                    val personalInfo = result.data
                    if (isSocialProvider(personalInfo)) {
                        getTosStatus(personalInfo.legacyId ?: personalInfo.id, accessToken, null)
                    } else {
                        // A non-social account is reported as successful with agreement treated as
                        // accepted. No ToS request is made for it.
                        setCognitoLogin(true, false, true, null, null)
                    }
                }

                is Result.Error -> {
                    // The parsed ErrorResponse is only logged. The value posted is the raw
                    // exception message, with isSocialLogin false.
                    try {
                        // Parse the error message with Gson
                        val error = Gson().fromJson(
                            result.exception.localizedMessage,
                            ErrorResponse::class.java
                        )
                        Timber.e("checkUserInformation(): ${error.error}")
                    } catch (e: Exception) {
                        Timber.e("checkUserInformation(): Error Parsing result - $e")
                    }
                    setCognitoLogin(false, false, false, null, result.exception.message)
                }
            }
        }
    }

    /**
     * Checks the values of the user to determine if the account is a social login by checking values:
     * - status
     * - identityProvider (google or facebook)
     *
     * @param personalInfo - UserPersonalInformationResponse the object to verify.
     * @return - Boolean - true if the account is a social login else false
     */
    private fun isSocialProvider(personalInfo: UserPersonalInformationResponse): Boolean {
        // The matches are exact and case-sensitive, and any one of them is enough. Status
        // "CONFIRMED" with provider "Google" gives true. Provider "google" alone gives false.
        return personalInfo.status == "EXTERNAL_PROVIDER" ||
                personalInfo.identityProvider == "Google" ||
                personalInfo.identityProvider == "Facebook"
    }

    // Username is checked first, so a password error appears only once the email is valid. Errors
    // are string resource ids for the view to resolve.
    fun loginDataChanged(username: String, password: String) {
        if (!username.isValidEmail()) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!password.isValidPassword()) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }

    /**
     * Extracts token data contained in the loginCognitoResponse, then sets them in the datastore.
     */
    fun saveSocialTokens() {
        // Must be called only after setCognitoLogin has posted a non-null token. Only the redirect
        // flow's successful ToS check posts one.
        viewModelScope.launch {
            val token = _cognitoSuccessData.value?.token
            // A null cognitoSuccessData value or token makes the !! throw inside this coroutine.
            credentialsUtil.storeTokenValues(token!!)
        }
    }

    /**
     * Updates the cognito login state observed through cognitoSuccessData and stores
     * whether the login is a social login.
     *
     * @param isLoginSuccess - Boolean if the login was a success
     * @param isSocialLogin - Boolean if login was a social login
     * @param isAgreementAccepted - Boolean if user agreed to the terms and conditions or not
     * @param token - Token instance
     * @param error - String? if any error occurred
     */
    private suspend fun setCognitoLogin(
        isLoginSuccess: Boolean,
        isSocialLogin: Boolean,
        isAgreementAccepted: Boolean,
        token: Token? = null,
        error: String? = null
    ) {
        // KEY_SOCIAL_LOGIN is persisted before cognitoSuccessData changes. Observers reacting to
        // the LiveData can therefore rely on isSocialLogin() already returning the new flag.
        Timber.d("setCognitoLogin():: isLoginSuccess: $isLoginSuccess - isSocialLogin: $isSocialLogin - isAgreementAccepted: $isAgreementAccepted - error: $error")
        dataStore.edit { preferences ->
            preferences[KEY_SOCIAL_LOGIN] = isSocialLogin
        }
        _cognitoSuccessData.value = UserCognitoResult(
            isLoginSuccess = isLoginSuccess,
            isSocialLogin = isSocialLogin,
            isAgreementAccepted = isAgreementAccepted,
            token = token,
            error = error
        )
    }

    /**
     * Checks the data store for the social login key value pair
     *
     * @return Boolean - if the user social login is true or false
     */
    internal suspend fun isSocialLogin(): Boolean {
        // Suspends for the first DataStore emission and treats a missing key as false.
        return dataStore.data.map { preferences ->
            preferences[KEY_SOCIAL_LOGIN]
        }.first()
            ?: false // if preference not found -> return false by default
    }

    /**
     * Stores the email consent preference in the data store.
     *
     * @param isRegisteredForUpdates - Boolean indicating whether the user wants to receive email updates or not
     */
    suspend fun saveEmailConsent(isRegisteredForUpdates: Boolean) {
        // Uses KEY_EMAIL_CONSENT. The setMarketingUpdateConsent extension writes the different
        // constant MARKETING_UPDATE_CONSENT.
        dataStore.edit { preferences ->
            preferences[KEY_EMAIL_CONSENT] = isRegisteredForUpdates
        }
    }

    fun isInstalledLogin() {
        viewModelScope.launch {
            val isInstalledLogin = dataStore.isInstalledLogin()
            _isInstalledLogin.value = isInstalledLogin
        }
    }

    // True only when the error code equals "UserNotConfirmedException". A null response or a null
    // code gives false.
    fun isAccountNotConfirmed(errorResponse: ErrorResponse?): Boolean {
        return errorResponse?.let {
            it.code.equals("UserNotConfirmedException")
        } ?: false
    }

    companion object {
        private const val CLIENT_CREDENTIALS = "client_credentials"
        const val REFRESH_TOKEN_REQUEST = "refresh_token"
        /**
         * These are the JSON field and value that getTosStatus matches when deciding whether the
         * terms were accepted.
         */
        const val AGREEMENT_STATUS_TAG = "status"
        const val AGREEMENT_STATUS_ACCEPTED = "accepted"
    }
}
