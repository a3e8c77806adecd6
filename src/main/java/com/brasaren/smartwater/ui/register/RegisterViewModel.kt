/*
 * Handles account creation, email confirmation, password reset and login for the registration
 * screens, turning each user action into a background request and publishing the outcome through
 * LiveData. The input handlers only validate text locally and post a RegisterFormState or
 * per-field flags, with no network call. register() needs email, password and both names in the
 * shared RegisterFields. confirm() and resend() fall back to the email that
 * saveUserEnteredDetails() writes to DataStore when fields.email is not set. Every request runs on
 * Dispatchers.IO inside viewModelScope and becomes a response object holding either the data or an
 * error message parsed from the error body. Login stores the tokens, decodes the ID token payload,
 * then looks up a federated identity, and only that lookup's success posts a successful
 * LoginResult.
 */
package com.brasaren.smartwater.ui.register

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.toErrorBody
import com.brasaren.smartwater.base.data.remote.UserLocation
import com.brasaren.smartwater.base.data.remote.account.JwtTokenResponse
import com.brasaren.smartwater.base.data.remote.account.RegisterNewUserResponse
import com.brasaren.smartwater.base.data.remote.account.RegisterResendCodeResponse
import com.brasaren.smartwater.base.data.remote.account.ResetPasswordResult
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.repositories.CognitoRepository
import com.brasaren.smartwater.base.data.repositories.RegisterRepository
import com.brasaren.smartwater.base.extensions.accessToken
import com.brasaren.smartwater.base.extensions.toSingleEvent
import com.brasaren.smartwater.base.utils.JsonErrorMessageHandler
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidPassword
import com.brasaren.smartwater.ui.login.LoginResult
import java.util.Base64
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * ViewModel for the Register screen.
 *
 * Handles the registration flow:
 *   - email, password and terms agreement
 *   - first & last name
 *   - 6-digit email confirmation code
 *
 * Also handles:
 *   - Login after successful verification
 *   - Forgot password / reset password flow
 *
 * Partial registration state is kept in [RegisterFields] and DataStore.
 *
 * All network calls are made on [Dispatchers.IO].
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    internal val registerRepository: RegisterRepository,
    private val dataStore: DataStore<Preferences>,
    private val sharedPreferences: SharedPreferences,
    internal val cognitoRepository: CognitoRepository
) : ViewModel(), JsonErrorMessageHandler {

    // Holds the values the user entered during registration
    internal val _fields = RegisterFields()
    /**
     * Returns the same instance as _fields, not a copy, so values written through either are the
     * ones read later by register(), saveUserEnteredDetails(), resend() and confirm().
     */
    val fields: RegisterFields get() = _fields

    // ── Registration Flow State ───────────────────────────────────────────────
    private val _registerForm = MutableLiveData<RegisterFormState>()
    /**
     * Each post passes only one of form1State, form2State or form3State, depending on which
     * toEnableButton method ran; the other arguments keep their defaults.
     */
    val registerFormState: LiveData<RegisterFormState> = _registerForm.toSingleEvent()

    // Result of register() and confirm(); errors carry the server's error message.
    private val _registrationResult = MutableLiveData<RegisterNewUserResponse>()
    /**
     * confirm() also posts here, with errorMessage "email empty", when no email is available from
     * memory or DataStore, so observers handle that case like a server error.
     */
    val registrationResult: LiveData<RegisterNewUserResponse> = _registrationResult.toSingleEvent()

    // Result of resending the registration confirmation code.
    // NOT wrapped in toSingleEvent().
    private val _resendCodeResult = MutableLiveData<RegisterResendCodeResponse>()
    val resendCodeResult: LiveData<RegisterResendCodeResponse> = _resendCodeResult

    // ── Login State ───────────────────────────────────────────────────────────

    private val _loginResponse = MutableLiveData<LoginResult>()
    /**
     * Errors are posted here by both loginToApp and getFederatedIdentity, while success is posted
     * only by getFederatedIdentity; unlike the registration results, this is exposed without
     * toSingleEvent().
     */
    val loginResponse: LiveData<LoginResult> = _loginResponse

    private val _codeResult = MutableLiveData<RegisterResult>()
    val codeResult: LiveData<RegisterResult> = _codeResult

    /**
     * Holds a string resource id for the email error, or null when the email is valid, so
     * observing null lets the view clear the error.
     */
    private val _usernameValidation = MutableLiveData<Int?>()
    val usernameValidation: LiveData<Int?> = _usernameValidation

    /**
     * True when the current password passes isValidPassword(); updated on every passwordChanged()
     * call.
     */
    private val _passwordValidation = MutableLiveData<Boolean>()
    val passwordValidation: LiveData<Boolean> = _passwordValidation

    // ── Reset Password State ──────────────────────────────────────────────────

    private val _resetPasswordResult = MutableLiveData<ResetPasswordResult>()
    /**
     * Result of submitting the reset code together with the new password; the resend result below
     * is exposed without toSingleEvent().
     */
    val resetPasswordResult: LiveData<ResetPasswordResult> = _resetPasswordResult.toSingleEvent()

    private val _resetPasswordResendResult = MutableLiveData<ResetPasswordResult>()
    val resetPasswordResendResult: LiveData<ResetPasswordResult> = _resetPasswordResendResult

    /**
     * Sends one default location named "My Home" with country "us" and the given time zone, which
     * is empty with the default argument. If any required field is null, nothing is posted to
     * observers and only a log line is written.
     */
    fun register(timeZone: String = "") {
        val userLocations = mutableListOf<UserLocation>()
        userLocations.add(UserLocation("My Home", "", "us", timeZone))
        if ((fields.email != null) && (fields.password != null) && (fields.firstName != null) && (fields.lastName != null)) {
            viewModelScope.launch {

                // The request runs on the IO dispatcher, and the when-branches resume on
                // viewModelScope's main dispatcher, so LiveData can be set with value rather than
                // postValue.
                when (val result = withContext(Dispatchers.IO) {
                    registerUserResult(userLocations)
                }) {
                    is Result.Success -> {
                        Timber.d("Result------------:Success")

                        _registrationResult.value = (
                                RegisterNewUserResponse(
                                    userRegistrationResponse = result.data,
                                    errorMessage = null,
                                    userConfirmationCodeResponse = null
                                )
                                )
                    }

                    is Result.Error -> {
                        // The localized exception message goes to handleErrorMessage, while
                        // observers receive the error text and code that toErrorBody() parses from
                        // the error body.
                        handleErrorMessage(result.exception.localizedMessage)
                        val errorBody = result.toErrorBody()
                        _registrationResult.value = (
                                RegisterNewUserResponse(
                                    userRegistrationResponse = null,
                                    errorMessage = errorBody.error,
                                    userConfirmationCodeResponse = null,
                                    code = errorBody.code
                                )
                                )
                    }
                }
            }
        } else {
            Timber.e("Register Error------------:Field email | password | firstName | lastName is null")
        }
    }

    /**
     * Saves the full name, first name and email to DataStore in two edit transactions. Each edit
     * assigns the matching in-memory variable first and then stores that same value, so the
     * variable and the preference stay equal.
     */
    fun saveUserEnteredDetails() {
        if ((fields.firstName != null) && (fields.lastName != null)) {
            viewModelScope.launch {
                // First and last name are joined by one space, e.g. "Jane" and "Doe" are stored as
                // "Jane Doe".
                dataStore.edit { preferences ->
                    NAME_OF_USER_GIVING_FIRST = fields.firstName!! + " " + fields.lastName!!
                    preferences[NAME_OF_USER_GIVING_FIRST_KEY] =
                        NAME_OF_USER_GIVING_FIRST
                }
                // Runs only after the first edit returns, because dataStore.edit suspends until
                // its write is committed.
                dataStore.edit { preferences ->
                    NAME_OF_USER_GIVING_LAST = fields.firstName!!
                    USERNAME_OF_USER = fields.email!!
                    preferences[NAME_OF_USER_GIVING_LAST_KEY] =
                        NAME_OF_USER_GIVING_LAST
                    preferences[USERNAME_OF_USER_KEY] = USERNAME_OF_USER
                }

            }
        } else {
            Timber.e("SaveUser Error------------:Field firstName | lastName is null")
        }
    }

    /**
     * Resends the registration confirmation code. If neither fields.email nor DataStore holds an
     * email, the coroutine returns without posting anything, so observers see no result.
     */
    fun resend() {
        viewModelScope.launch {
            // Gets email to send the verification code:
            // fields.email if it is set, otherwise the one saved in DataStore
            val email = fields.email ?: dataStore.data.map { it[USERNAME_OF_USER_KEY] }.first()
                ?: return@launch

            when (val result =
                withContext(Dispatchers.IO) { resendCodeResult(email) }) {
                is Result.Success -> {
                    _resendCodeResult.value =
                        RegisterResendCodeResponse(
                            userRegistrationResendCodeResponse = result.data,
                            errorMessage = null
                        )
                }

                is Result.Error -> {
                    handleErrorMessage(result.exception.localizedMessage)
                    val errorBody = result.toErrorBody()
                    _resendCodeResult.value =
                        RegisterResendCodeResponse(
                            userRegistrationResendCodeResponse = null,
                            errorMessage = errorBody.error
                        )
                }
            }
        }
    }

    /**
     * Confirms registration with the code the user typed, posting success or failure to
     * registrationResult.
     */
    fun confirm(code: String) {
        viewModelScope.launch {
            // Unlike resend(), an empty in-memory email counts as missing through ifEmpty, so ""
            // still falls back to the email stored in DataStore.
            val email =
                fields.email?.ifEmpty { null }
                    ?: dataStore.data.map { it[USERNAME_OF_USER_KEY] }.first()
            // Covers both a missing DataStore entry and an empty stored value, and stops before
            // any request is sent.
            if (email.isNullOrEmpty()) {
                _registrationResult.value =
                    RegisterNewUserResponse(null, "email empty", null)
                return@launch
            }
            when (val result = withContext(Dispatchers.IO) { requestConfirm(email, code) }) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    // The confirmed flag is persisted before success is posted, so an observer
                    // reacting to success can already read it from DataStore.
                    dataStore.edit { preferences ->
                        EMAIL_CONFIRMED = true
                        preferences[EMAIL_CONFIRMED_KEY] =
                            EMAIL_CONFIRMED
                    }
                    // Positional arguments: registration response null, error null, confirmation
                    // response set to the server data.
                    _registrationResult.value = RegisterNewUserResponse(
                        null, null, result.data
                    )
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    handleErrorMessage(result.exception?.localizedMessage)
                    val errorBody = result.toErrorBody()
                    _registrationResult.value = RegisterNewUserResponse(
                        null,
                        errorBody.error,
                        null
                    )
                }
            }
        }
    }

    /**
     * Asks the server to resend the password-reset code for the given username; on failure the
     * posted result also carries the error code from the body.
     */
    fun forgotPasswordResend(username: String) {
        viewModelScope.launch {
            when (val result =
                withContext(Dispatchers.IO) { resendResetPassword(username) }) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _resetPasswordResendResult.value = ResetPasswordResult(
                        resetPasswordResponse = result.data,
                        errorMessage = null
                    )
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    handleErrorMessage(result.exception.localizedMessage)
                    val errorBody = result.toErrorBody()
                    _resetPasswordResendResult.value = ResetPasswordResult(
                        resetPasswordResponse = null,
                        errorMessage = errorBody.error,
                        code = errorBody.code
                    )
                }
            }
        }
    }

    /**
     * Submits the reset code and the new password. The helper takes them in the order username,
     * code, password, which differs from this method's parameter order.
     */
    fun forgotPasswordConfirmCode(username: String, password: String, code: String) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                resetPasswordWithCode(username, code, password)
            }) {
                is Result.Success -> {
                    Timber.d("Result.Success")
                    _resetPasswordResult.value = ResetPasswordResult(
                        resetPasswordResponse = result.data,
                        errorMessage = null,
                    )
                }
                is Result.Error -> {
                    Timber.d("Result.Error")
                    handleErrorMessage(result.exception.localizedMessage)
                    val errorBody = result.toErrorBody()
                    _resetPasswordResult.value = ResetPasswordResult(
                        resetPasswordResponse = null,
                        errorMessage = errorBody.error,
                        code = errorBody.code
                    )
                }
            }
        }
    }

    /**
     * Logs in with username and password. On success the tokens are stored first; the ID token's
     * payload is then decoded into a JwtTokenResponse that is used by both the federated identity
     * lookup and the Cognito login.
     */
    fun loginToApp(username: String, password: String) {
        viewModelScope.launch {
            when (val result =
                withContext(Dispatchers.IO) { requestLogin(username, password) }) {
                is Result.Success -> {
                    Timber.d("Login Result.Success")

                    val token = result.data.token
                    // A JWT has three dot-separated segments, header.payload.signature; for
                    // "aaa.bbb.ccc" the parts are ["aaa", "bbb", "ccc"] and parts[1] is the
                    // payload.
                    val parts = token.idToken.split(".")
                    //Store response values
                    storeTokenValues(token)

                    if (parts.isNotEmpty()) {
                        // The payload is base64url-encoded JSON; Java's URL decoder does not
                        // require the '=' padding that JWT segments usually leave out.
                        val decodedBytes = Base64.getUrlDecoder().decode(parts[1])
                        val decodedString = String(decodedBytes, Charsets.UTF_8)
                        val jwtTokenResponse = com.google.gson.Gson()
                            .fromJson(decodedString, JwtTokenResponse::class.java)
                        // getFederatedIdentity launches its own coroutine and returns at once, so
                        // loginWithCognito below starts without waiting for the identity request
                        // to finish.
                        getFederatedIdentity(
                            idToken = token.idToken,
                            jwtResponse = jwtTokenResponse
                        )
                        loginWithCognito(idToken = token.idToken, jwtResponse = jwtTokenResponse)
                    }
                }

                is Result.Error -> {
                    Timber.e("Login Result.Error")
                    handleErrorMessage(result.exception?.localizedMessage)
                    val errorBody = result.toErrorBody()
                    _loginResponse.value =
                        LoginResult(
                            success = null,
                            error = errorBody.error,
                        )
                }
            }
        }
    }

    /**
     * Exchanges the ID token for a federated identity id and saves it to DataStore before posting
     * the LoginResult, which carries both the decoded JWT and that id.
     */
    private fun getFederatedIdentity(idToken: String, jwtResponse: JwtTokenResponse) {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                fetchFederatedIdentity(idToken)
            }) {
                is Result.Success -> {
                    Timber.d("Success getFederatedIdentity******************* ${result.data.id}")
                    dataStore.edit { preferences ->
                        COGNITO_IDENTITY = result.data.id
                        preferences[COGNITO_IDENTITY_KEY] = COGNITO_IDENTITY

                    }
                    // A successful login posts to loginResponse only here, so if this
                    // request fails, observers receive an error result instead.
                    _loginResponse.value =
                        LoginResult(
                            success = jwtResponse,
                            federatedIdentity = result.data.id,
                            null,
                        )
                }
                is Result.Error -> {
                    handleErrorMessage(result.exception?.localizedMessage)
                    val errorBody = result.toErrorBody()
                    Timber.d("Error getFederatedIdentity *******************" + errorBody.error)
                    _loginResponse.value =
                        LoginResult(
                            success = null,
                            error = errorBody.error,
                        )
                }
            }
        }
    }

    /**
     * Persists the login token to DataStore and copies the access token into SharedPreferences
     * through the accessToken extension. The refresh token is written only when the response
     * includes one; otherwise any stored refresh token stays in place. Each write also sets its
     * matching in-memory variable.
     */
    private suspend fun storeTokenValues(token: Token) {
        //store values
        dataStore.edit { preferences ->
            ACCESSTOKEN = token.accessToken
            preferences[ACCESSTOKEN_KEY] =
                ACCESSTOKEN
        }
        sharedPreferences.accessToken = token.accessToken

        if (token.refreshToken != null) {
            dataStore.edit { preferences ->
                REFRESHTOKEN = token.refreshToken

                preferences[REFRESHTOKEN_KEY] =
                    REFRESHTOKEN

            }
        }
        // expiresIn and tokenType are required to be non-null; if either is null the !! throws and
        // none of the four values in this edit is stored. Each login also generates a new device
        // token and sets the token state to true.
        dataStore.edit { preferences ->
            EXPIRESIN = token.expiresIn!!
            TOKEN_TYPE = token.tokenType!!
            DEVICE_TOKEN = generateUUID()
            TOKEN_STATE = true

            preferences[EXPIRESIN_KEY] =
                EXPIRESIN
            preferences[TOKEN_TYPE_KEY] =
                TOKEN_TYPE
            preferences[DEVICE_TOKEN_KEY] =
                DEVICE_TOKEN
            preferences[TOKEN_STATE_KEY] =
                TOKEN_STATE
        }
    }

    /**
     * Form1 is valid only when all three checks pass: the email passes isValidEmail, the password
     * passes isValidPassword and the terms are agreed. Any single failure posts an invalid Form1.
     */
    fun toEnableButtonForEmailPasswordFragment(
        username: String,
        password: String,
        isTermsAgreed: Boolean
    ) {
        if ((username.isValidEmail()) && (password.isValidPassword()) && (isTermsAgreed)) {
            _registerForm.value = RegisterFormState(form1State = Form1(isDataValid = true))
        } else {
            _registerForm.value = RegisterFormState(form1State = Form1(isDataValid = false))
        }
    }

    /**
     * Each name needs at least one non-whitespace character; e.g. "Jane" with "  " posts an
     * invalid Form2.
     */
    fun toEnableButtonForNamesFragment(firstName: String, lastName: String) {
        if ((firstName.isNameValid() && lastName.isNameValid())) {
            _registerForm.value = RegisterFormState(form2State = Form2(isDataValid = true))
        } else {
            _registerForm.value = RegisterFormState(form2State = Form2(isDataValid = false))
        }
    }

    /**
     * A code of exactly six characters enables the button and clears the error. Any other length,
     * such as "12345", sets the incorrect-code message. Only the length is checked, not whether
     * the characters are digits.
     */
    fun toEnableButtonForVerificationFragment(code: String) {
        if ((code.isCodeValid())) {
            _registerForm.value = RegisterFormState(form3State = Form3(codeError = null, isDataValid = true))
        } else {
            _registerForm.value =
                RegisterFormState(
                    form3State =
                    Form3(
                        codeError = R.string.incorrect_code_please_try_again,
                        isDataValid = false)
                )
        }
    }

    /**
     * Sets or clears the email error first, then recomputes the whole first form, so the button
     * state follows every change in the email field.
     */
    fun userNameChanged(username: String, password: String, isTermsAgreed: Boolean) {

        if (username.isValidEmail()) {
            _usernameValidation.value = null
        } else {
            _usernameValidation.value = R.string.invalid_username
        }

        toEnableButtonForEmailPasswordFragment(username, password, isTermsAgreed)
    }

    /**
     * Updates the password flag, then recomputes the first form with the current email and terms
     * value, so the button state follows password edits too.
     */
    fun passwordChanged(username: String, password: String, isTermsAgreed: Boolean) {

        if (password.isValidPassword()) {
            _passwordValidation.value = true
        } else {
            _passwordValidation.value = false
        }

        toEnableButtonForEmailPasswordFragment(username, password, isTermsAgreed)
    }

    private fun String.isNameValid(): Boolean {
        return this.isNotBlank()
    }

    // Confirmation codes are 6 characters long
    private fun String.isCodeValid(): Boolean {
        return this.length == 6
    }

    /**
     * Runs loginWithCognitoToken on the IO dispatcher and suspends until it returns; nothing from
     * it is posted to LiveData here.
     */
    private suspend fun loginWithCognito(idToken: String, jwtResponse: JwtTokenResponse) {
        withContext(Dispatchers.IO) {
            loginWithCognitoToken(jwtResponse, idToken)
        }
    }
}
