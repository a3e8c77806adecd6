/*
 * Links an existing water-service account or creates a new one from an email and password, then
 * confirms the link, stores the linked ids and refreshes locations. Control runs from
 * linkOrCreateFloAccount through handleApiResponse into getFloAccountSyncStatus, which stores the
 * ids and then calls refreshLocations. Each step replaces uiState with a fresh
 * LinkFloAccountUiState. Account creation reads name and phone from userResponse, so
 * getUsersPersonalInformation should finish first; otherwise empty strings are sent. The form
 * methods only write LiveData, and refreshAccessTokenToken stores a new access token in the same
 * DataStore and reports the outcome through isRefreshTokenSuccessful.
 */
package com.brasaren.smartwater.ui.settings.flo

import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.toErrorBody
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.data.remote.account.Token
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.ACCESS_TOKEN
import com.brasaren.smartwater.base.extensions.FLO_LINKED_ACCOUNT_ID
import com.brasaren.smartwater.base.extensions.FLO_LINKED_EMAIL
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.extensions.isValidEmail
import com.brasaren.smartwater.extensions.isValidPassword

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Each public LiveData is a read-only view of a mutable holder. Every write uses value, which must
 * run on the main thread; the coroutines launched here start on viewModelScope's main dispatcher
 * and switch to IO only inside withContext.
 */
@HiltViewModel
class LinkCreateFloAccountViewModel @Inject constructor(
    internal val floLinkingRepository: FloLinkingRepository,
    internal val floRepository: FloRepository,
    private val locationRepository: LocationRepository,
    private val dataStore: DataStore<Preferences>,
    internal val userRepository: UserRepository,
    internal val floByMoenRepository: FloByMoenRepository,
    private val registrationApiService: RegistrationApiService,
) : ViewModel() {

    private val _formState = MutableLiveData<LinkFloFormState>()
    val formState: LiveData<LinkFloFormState> = _formState

    /**
     * Every write builds a whole new state object, so any field not passed falls back to its
     * default; for example, a Loading emission wipes an earlier error.
     */
    internal val _uiState = MutableLiveData<LinkFloAccountUiState>()
    val uiState: LiveData<LinkFloAccountUiState> = _uiState

    /**
     * Stays null until personal information loads, and is reset to null when that request fails.
     */
    internal val _userResponse = MutableLiveData<UserPersonalInformationResponse?>()
    val userResponse: LiveData<UserPersonalInformationResponse?> = _userResponse

    /**
     * Holds a string resource id for the message to show, or null when the email passes
     * validation.
     */
    private val _usernameValidation = MutableLiveData<Int?>()
    val usernameValidation: LiveData<Int?> = _usernameValidation

    private val _passwordValidation = MutableLiveData<Boolean>()
    val passwordValidation: LiveData<Boolean> = _passwordValidation

    private val _refreshTokenSuccessful = MutableLiveData<Boolean>()
    val isRefreshTokenSuccessful: LiveData<Boolean> = _refreshTokenSuccessful

    fun linkOrCreateFloAccount(isCreateAccount: Boolean, email: String, password: String) {
        viewModelScope.launch {
            if (isCreateAccount) {
                // If personal information has not loaded or has failed, the orEmpty calls send
                // empty strings for first name, last name and phone.
                val user = _userResponse.value
                // The country is lowercased with Locale.ROOT so the result doesn't depend on
                // locale casing rules; a default locale of en_US gives "us".
                val country = Locale.getDefault().country.lowercase(Locale.ROOT)
                floByMoenRepository.createFloAccount(
                    user?.firstName.orEmpty(),
                    user?.lastName.orEmpty(),
                    user?.phoneNumber.orEmpty(),
                    email, country, password
                ).collect { handleApiResponse(it) }
            } else {
                // Both branches send every emission through handleApiResponse, so linking and
                // creating share the same follow-up steps.
                floLinkingRepository.linkFloAccount(email, password).collect { handleApiResponse(it) }
            }
        }
    }

    fun userEmailChanged(username: String) {
        if (!username.isValidEmail()) {
            _usernameValidation.value = R.string.invalid_username
        } else {
            _usernameValidation.value = null
        }
    }

    fun passwordChanged(password: String) {
        _passwordValidation.value = password.isValidPassword()
    }

    /**
     * Success does not yet mark the link as done. The loading state stays on and the sync check
     * writes the final state later.
     */
    internal fun handleApiResponse(response: NetworkResult<Void?>) {
        when (response) {
            is NetworkResult.Success -> {
                _uiState.value = LinkFloAccountUiState(isLoading = true)
                getFloAccountSyncStatus()
            }

            is NetworkResult.Loading -> {
                _uiState.value = LinkFloAccountUiState(isLoading = true)
            }

            is NetworkResult.Error -> {
                _uiState.value = LinkFloAccountUiState(
                    errorCode = response.errorCode,
                    errorMessage = response.errorMessage
                )
            }
        }
    }

    /**
     * Only a registered email changes state, and it sets errorCode "0001" with no message.
     * Loading, errors and an unregistered result leave uiState unchanged.
     */
    fun checkEmail(email: String) {
        viewModelScope.launch {
            floLinkingRepository.checkEmail(email)
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            if (result.data?.isRegistered == true) {
                                _uiState.value = LinkFloAccountUiState(
                                    errorCode = "0001"
                                )
                            }
                        }

                        is NetworkResult.Loading -> {}

                        is NetworkResult.Error -> {}
                    }
                }
        }
    }

    /**
     * In create mode both fields must pass format checks; in link mode any non-empty pair is
     * enough. For example, email "x" and password "y" give Form1(true) when linking, while
     * creating depends on isValidEmail and isValidPassword.
     */
    fun form1DataChanged(
        email: String,
        password: String,
        isCreateAccount: Boolean,
        isEmailChange: Boolean,
    ) {
        if (isCreateAccount) {
            if (!email.isValidEmail() || !password.isValidPassword()) {
                _formState.value = LinkFloFormState(Form1(false))
            } else {
                _formState.value = LinkFloFormState(Form1(true))
            }
        } else {
            if (email.isNotEmpty() && password.isNotEmpty()) {
                _formState.value = LinkFloFormState(Form1(true))
            } else {
                _formState.value = LinkFloFormState(Form1(false))
            }
        }

        // Editing the email clears everything, including an errorCode set by checkEmail. Other
        // edits keep only the errorCode and drop any message or loading flag.
        if (isEmailChange) {
            _uiState.value = LinkFloAccountUiState()
        } else {
            _uiState.value = LinkFloAccountUiState(errorCode = _uiState.value?.errorCode)
        }
    }

    /**
     * All three keys are written in one edit transaction, so readers see either the whole set or
     * none of it.
     */
    private suspend fun setFloLinkedData(accountId: String, email: String, floUserId: String) {
        dataStore.edit { preferences ->
            preferences[FLO_LINKED_ACCOUNT_ID] = accountId
            preferences[FLO_LINKED_USER_ID] = floUserId
            preferences[FLO_LINKED_EMAIL] = email
        }
    }

    private fun getFloAccountSyncStatus() {
        viewModelScope.launch {
            // The sync request runs on the IO dispatcher, and its result returns to the main
            // thread before any LiveData is set.
            val flowState = withContext(Dispatchers.IO) {
                floRepository.getSync()
            }
            when (flowState) {
                is Result.Success -> {
                    // The result is read by key; an "account" object with an "id", plus top-level
                    // "id" and "email", are all expected.
                    val result = flowState.data
                    // When either key is missing, nothing is stored and uiState is left as
                    // handleApiResponse set it.
                    if (result.has("account") && result.has("email")) {
                        val accountId = result.getAsJsonObject("account").get("id").asString
                        val floUserId = result.get("id").asString
                        val email = result.get("email").asString
                        _uiState.value = LinkFloAccountUiState(
                            isLoading = true
                        )
                        // This suspends until the ids are committed, so they are stored before the
                        // location fetch starts.
                        setFloLinkedData(accountId, email, floUserId)

                        refreshLocations()
                    }
                }
                is Result.Error -> {
                    Timber.e("getFloAccountSyncStatus()" + ":: ${flowState.exception}")
                    // The linked keys are removed on failure so that no earlier link stays stored
                    // after a failed sync.
                    dataStore.edit { preferences ->
                        preferences.remove(FLO_LINKED_ACCOUNT_ID)
                        preferences.remove(FLO_LINKED_USER_ID)
                        preferences.remove(FLO_LINKED_EMAIL)
                    }
                    _uiState.value = LinkFloAccountUiState(
                        errorMessage = flowState.exception.localizedMessage
                    )
                }
            }
        }
    }

    /**
     * Collects until the flow completes and maps each emission to a state. Only a Success emission
     * sets isLinkSuccessful.
     */
    private suspend fun refreshLocations() {
        locationRepository.getLocations().collect { result ->
            when(result) {
                is NetworkResult.Success -> {
                    _uiState.value = LinkFloAccountUiState(isLinkSuccessful = true)
                }
                is NetworkResult.Loading -> {
                    _uiState.value = LinkFloAccountUiState(isLoading = true)
                }
                is NetworkResult.Error -> {
                    Timber.e("getLocations()" + ":: ${result.errorMessage}")
                    _uiState.value = LinkFloAccountUiState(errorMessage = result.errorMessage)
                }
            }
        }
    }

    /**
     * With no stored access token, this returns at once and leaves uiState unchanged.
     */
    fun getUsersPersonalInformation() {
        viewModelScope.launch {
            val accessToken = dataStore.getAccessToken() ?: return@launch
            _uiState.value = LinkFloAccountUiState(isLoading = true)
            when (val response = withContext(Dispatchers.IO) {
                userRepository.getUsersPersonalInformation(accessToken)
            }) {
                is Result.Success -> {
                    Timber.d("Success - SettingsViewModel: getUsersPersonalInformation *******************")
                    _userResponse.value = response.data
                    _uiState.value = LinkFloAccountUiState(isLoading = false)
                }
                is Result.Error -> {
                    // The error body is used only for logging. Either outcome clears the loading
                    // flag, and a failure also clears userResponse.
                    val error = response.toErrorBody()
                    _userResponse.value = null
                    Timber.d(
                        "Error - SettingsViewModel: getUsersPersonalInformation *******************" +
                                error.error
                    )
                    _uiState.value = LinkFloAccountUiState(isLoading = false)
                }
            }
        }
    }

    /**
     * Returns the Job so callers can join or cancel it. With no stored refresh token it returns
     * early and never sets isRefreshTokenSuccessful, so observers receive no value.
     */
    fun refreshAccessTokenToken(): Job = viewModelScope.launch {
        val refreshToken = dataStore.getRefreshToken() ?: return@launch
        val request = RefreshTokenRequest(
            grantType = "refresh_token",
            clientId = CLIENT_ID,
            refreshToken = refreshToken
        )
        // Exceptions from the request are handled in onFailure. A response with no body or no
        // token reaches onSuccess but still counts as a failure there.
        runCatching {
            registrationApiService.getAccessToken(request)
        }.onSuccess { result ->
            val response: Token? = result.body()?.token
            if (response != null) {
                dataStore.edit { preferences ->
                    preferences[ACCESS_TOKEN] = response.accessToken
                }
                Timber.d("Success RefreshToken *******************")
            } else {
                Timber.e("Failure RefreshToken *******************")
            }
            // Reports true only when a new access token came back and was stored.
            _refreshTokenSuccessful.value = response != null
        }.onFailure {
            Timber.e("Failure RefreshToken *******************")
            _refreshTokenSuccessful.value = false
        }
    }
}
