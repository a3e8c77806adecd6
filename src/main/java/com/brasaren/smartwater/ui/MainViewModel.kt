/*
 * Holds the main screen's shared state as a Hilt view model: the user's identity and token, the
 * Flo device list, live valve status, mode events, errors and a newly provisioned device nickname,
 * each exposed read-only over a mutable backing field. On creation it loads the federated identity
 * and access token from the preferences DataStore, tags Crashlytics with the identity and
 * registers a listener for the Firebase Messaging token. Fetched devices are merged into the
 * device list, and each valve added for the first time triggers a Firebase sign-in and a Firestore
 * status listener keyed by its MAC address. onResumeCalled decodes the stored JWT and, once it has
 * expired, trades the refresh token for a new access token and saves it. Nearly all work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.brasaren.smartwater.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.toErrorBody
import com.brasaren.smartwater.base.data.model.AccessTokenResponse
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.Room
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.data.remote.account.RefreshTokenRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.MainRepository
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.extensions.isFromFloProvisioningComplete
import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.util.Base64
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt supplies every constructor argument; the credentials provider and the DataStore are also
 * handed to BaseViewModel.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val mainRepository: MainRepository,
    internal val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val termsOfUseRepository: TermsOfUseRepository,
    private val registrationApiService: RegistrationApiService,
    internal val dataStore: DataStore<Preferences>,
    private val floRepository: FloRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> get() = _federatedIdentity

    /**
     * Empty until init has read the stored token; getFloDevicesByMoenApi reads the store itself
     * while this is still empty.
     */
    internal var accessToken: String = ""

    private val _userResponse = MutableLiveData<UserPersonalInformationResponse>()
    val userResponse: LiveData<UserPersonalInformationResponse> get() = _userResponse

    private val _floDevices = MutableLiveData<ArrayList<FloDevice>>()
    val floDevices: LiveData<ArrayList<FloDevice>> get() = _floDevices

    /**
     * Internal rather than private, so code elsewhere in the module can post valve status here.
     */
    internal val _firebaseDeviceStatus = MutableLiveData<FloDeviceStatus>()
    val firebaseDeviceStatus: LiveData<FloDeviceStatus> get() = _firebaseDeviceStatus

    /**
     * Built with the default SharedFlow settings, so there is no replay: an event emitted while
     * nothing collects is dropped, and late collectors see only later events.
     */
    private val _floControlModeEvent = MutableSharedFlow<FloControlModeEvent>()
    val floControlModeEvent: SharedFlow<FloControlModeEvent> get() = _floControlModeEvent

    /**
     * Each error is carried as a pair of two strings.
     */
    private val _error = MutableLiveData<Pair<String, String>>()
    val error: LiveData<Pair<String, String>> get() = _error

    internal var _awayModeEnabled = MutableLiveData<Boolean>()
    val overrideModeEnabled: LiveData<Boolean> get() = _awayModeEnabled

    private val _newFloDeviceNickName = MutableLiveData<String>()
    val newFloDeviceNickName: LiveData<String> get() = _newFloDeviceNickName

    /**
     * The steps run in order inside one coroutine, so Crashlytics and the token field are set only
     * after the identity lookup has returned.
     */
    init {
        viewModelScope.launch {
            val identity = getFederatedIdentity()
            _federatedIdentity.value = identity
            FirebaseCrashlytics.getInstance().setUserId(identity)
            accessToken = dataStore.getAccessToken() ?: ""

            // The handler is given this view model, so it can reach its repositories and state
            // once Firebase reports the messaging token.
            FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenRegistrationHandler(this@MainViewModel))
        }
    }

    /**
     * Delegates to the base class's away-mode observation in viewModelScope; the flag is passed
     * through unchanged.
     */
    fun startAwayModeObservation(deletePreference: Boolean = false) {
        viewModelScope.launch { awayModeObservation(deletePreference) }
    }

    fun getFloDevicesByMoenApi(refresh: Boolean) {
        viewModelScope.launch {
            // Before init has loaded the identity and token, they are read from the store here
            // (a call made that early asked nothing, and the valves' live status never started).
            (_federatedIdentity.value ?: getFederatedIdentity().ifEmpty { null })?.let { identity ->
                deviceRepository.getDevices(
                    identity,
                    refresh = refresh,
                    accessToken.ifEmpty { dataStore.getAccessToken() ?: "" },
                ).asFlow()
                    .collect(FloDevicesCollector(this@MainViewModel))
            }
        }
    }

    /**
     * Upserts a device by id: with a list holding ids 1 and 2, a device with id 2 replaces the
     * entry at index 1, while id 3 is appended. Firebase setup runs only when a valve is first
     * added, so re-fetching a known valve does not sign in again. Writing LiveData.value needs the
     * main thread, so this must be collected there.
     */
    internal suspend fun getFloDevice(deviceId: String, expand: String? = null) {
        floRepository.getDevice(deviceId, expand).collect { networkResult ->
            when (networkResult) {
                is NetworkResult.Success -> {
                    networkResult.data?.let { device ->
                        Timber.d("**** Success Retrieving flo device on the MainViewModel **** ${networkResult.data}")

                        // The current list is changed in place and then assigned back; the
                        // assignment is what notifies observers, because LiveData dispatches on
                        // every set, even of the same instance.
                        _floDevices.value.let { floDevicesList ->
                            val floDevice = device
                            if (!floDevicesList.isNullOrEmpty()) {
                                val index = floDevicesList.indexOfFirst { it.id == floDevice.id }
                                if (index != -1) {
                                    floDevicesList[index] = floDevice // update Flo device item
                                } else {
                                    floDevicesList.add(floDevice) // add new Flo device to the list
                                    if (floDevice.isValve()) {
                                        Timber.d("Setup Flo Device in firebase: $floDevice")

                                        setupFirebase(floDevice)
                                    }
                                }
                                _floDevices.value = floDevicesList
                            } else {
                                // A null or empty list is replaced by a new one-element list
                                // rather than changed.
                                _floDevices.value = arrayListOf(device)

                                if (floDevice.isValve()) {
                                    Timber.d("Setup Flo Device in firebase: $floDevice")
                                    setupFirebase(floDevice)
                                }
                            }
                        }
                    }
                }
                is NetworkResult.Loading -> {
                }
                is NetworkResult.Error -> {
                    // Loading is ignored and errors are only logged, so the list keeps its
                    // previous contents on failure.
                    Timber.e("**** Error Retrieving flo device on the MainViewModel **** ${networkResult.errorMessage}")
                }
            }
        }
    }

    /**
     * Stores the Flo account id, user id and email only when all three are non-empty; if any is
     * empty the saved values are cleared, and a failed request clears them too.
     */
    suspend fun getFloAccountSyncStatus() {
        // The sync request runs on the IO dispatcher and the result is handled back on the
        // caller's context.
        val syncStatus = withContext(Dispatchers.IO) { floRepository.getSync() }
        when (syncStatus) {
            is Result.Success -> {
                Timber.d("getFloAccountSyncStatus():: ${syncStatus.data}")

                // When the response lacks either the account or the email key, neither branch runs
                // and the stored values are left untouched.
                if (syncStatus.data.has("account") && syncStatus.data.has("email")) {
                    val floAccountId = syncStatus.data
                        .getAsJsonObject("account")
                        .get("id").asString

                    val floUserId = syncStatus.data.get("id").asString
                    val floEmail = syncStatus.data.get("email").asString

                    if (!floAccountId.isNullOrEmpty() && !floUserId.isNullOrEmpty() && !floEmail.isNullOrEmpty()) {
                        dataStore.edit(SaveFloAccountSyncStatus(floAccountId, floUserId, floEmail))
                    } else {
                        dataStore.edit(ClearFloAccountSyncStatusA())
                    }
                }
            }

            is Result.Error -> {
                Timber.e("getFloAccountSyncStatus():: ${syncStatus.exception}")

                dataStore.edit(ClearFloAccountSyncStatusB())
            }
        }
    }

    /**
     * Compares by MAC address, not id: it returns false when any device in the list shares the
     * address, and true when none does or when the list is null.
     */
    private fun isNewFloDevice(floDevice: FloDevice): Boolean {
        _floDevices.value?.filter {
            it.macAddress == floDevice.macAddress
        }?.let {
            return it.isEmpty()
        }

        return true
    }

    /**
     * Signing out first makes each valve start from a fresh Firebase session; the Firestore
     * listener is attached only if authentication succeeds.
     */
    private fun setupFirebase(floDevice: FloDevice) {
        viewModelScope.launch {
            floRepository.signOutFirebase() // sign out before authenticating again
            when (val token = floRepository.authenticateWithFirebase()) {
                is Result.Success -> {
                    setupFireStoreListener(floDevice.macAddress)
                }

                is Result.Error -> {
                    Timber.e(token.exception)
                }
            }
        }
    }

    /**
     * Each call starts its own long-lived collection, so every valve has its own listener until
     * viewModelScope is cancelled.
     */
    private fun setupFireStoreListener(macAddress: String) {
        viewModelScope.launch {
            floRepository.observeDeviceStatus(macAddress).collect(
                FirestoreDeviceStatusCollector(this@MainViewModel),
            )
        }
    }

    /**
     * Reads the token from the DataStore on every call instead of using the cached field; with no
     * stored token an empty string is sent.
     */
    suspend fun getUser(federatedIdentity: String): LiveData<Resource<User>> {
        Timber.d("setupObservers : $federatedIdentity")
        val accessTokenInfo = dataStore.getAccessToken()
        return mainRepository.getUser(federatedIdentity, accessTokenInfo ?: "")
    }

    /**
     * Returns the repository flow unchanged; nothing is requested until a caller collects it.
     */
    fun getLocations(): Flow<NetworkResult<List<Location>>> {
        return locationRepository.getLocations()
    }

    suspend fun getRooms(federatedIdentity: String): LiveData<Resource<List<Room>>> {
        val accessTokenResponse = dataStore.getAccessToken()
        return mainRepository.getRooms(federatedIdentity, accessTokenResponse ?: "")
    }

    @Suppress("detekt.LongMethod")
    fun getUserInfo(accessToken: String) {
        viewModelScope.launch {
            // The request object runs as the coroutine body on the IO dispatcher; a success is
            // published and then written back through updatePersonalInfo.
            when (val userResponse = withContext(Dispatchers.IO, UserPersonalInfoRequest(this@MainViewModel, accessToken))) {
                is Result.Success -> {
                    _userResponse.value = userResponse.data

                    updatePersonalInfo(accessToken, userResponse.data)
                }
                is Result.Error -> {
                    // On error the parsed error body is only logged; userResponse keeps its
                    // previous value.
                    val errorBody = userResponse.toErrorBody()
                    Timber.d("Error: getUsersPersonalInformation *******************${errorBody.error}")
                }
            }
        }
    }

    fun onResumeCalled() {
        viewModelScope.launch {
            // The elvis branch logs and ends the coroutine when no token is stored.
            val accessToken = dataStore.getAccessToken() ?: return@launch Timber.d("***Unable to retrieve access token***")

            // Step 1. Get the encoded payload part from JWT and parse the json
            val tokenList = accessToken.split(".")
            // A JWT is three dot-separated parts, header, payload and signature; at least two are
            // needed for index 1 to exist, so "a.b.c" yields payload "b".
            if (tokenList.isEmpty() || tokenList.size < MIN_TOKEN_LIST_SIZE) return@launch

            // Step 2. Get the payload and decode it based on Base64 decoding
            val encodedPayloadPart = tokenList[1]
            // JWT parts use unpadded Base64URL, hence the URL decoder rather than the basic one.
            val decodedBytes = Base64.getUrlDecoder().decode(encodedPayloadPart)
            val decodedString = String(decodedBytes, Charsets.UTF_8)

            val accessTokenResponse = Gson().fromJson(decodedString, AccessTokenResponse::class.java)

            // Refresh only when the token has expired
            val now = Date.from(Instant.now())
            // exp is in seconds since the epoch, so an exp of 1700000000 becomes that instant and
            // is compared with the current time.
            val expAt = Date.from(Instant.ofEpochSecond(accessTokenResponse.exp))

            // Refreshes only once now is strictly after the expiry; a token expiring at this exact
            // second is left alone.
            if (!now.after(expAt)) return@launch
            Timber.d("--------------------------- called access token now from onResume")

            val refreshToken = dataStore.getRefreshToken() ?: return@launch

            val refreshTokenRequest = RefreshTokenRequest(
                grantType = "refresh_token",
                clientId = CLIENT_ID,
                refreshToken = refreshToken,
            )

            // runCatching turns any exception from the network call into a failure, which is
            // logged and ends the refresh without saving anything.
            val accessTokenResult = runCatching { registrationApiService.getAccessToken(refreshTokenRequest) }
            if (accessTokenResult.isFailure) {
                Timber.e("Failure RefreshToken from onResume*******************")
                return@launch
            }

            // A response with no body or no token gives null, which is logged as a failure as
            // well.
            val userLoginInfo = (accessTokenResult.getOrNull())?.body()?.token
            if (userLoginInfo == null) {
                Timber.e("Failure RefreshToken from onResume*******************")
            } else {
                // Only the new access token is saved; the stored refresh token is not replaced.
                dataStore.edit(SaveAccessTokenAction(userLoginInfo))
                Timber.d("Success RefreshToken from onResume*******************")
            }
        }
    }

    fun agreedTermsAndConditions() {
        viewModelScope.launch {
            // The collector receives every emission from the agreement request.
            termsOfUseRepository.agreeToTermsOfUse().collect(AgreedTermsCollector)
        }
    }

    /**
     * Sends a body shaped as {"emailConsent": {"consent": true}} when emailConsent is true.
     */
    fun updateMarketingConsent(
        emailConsent: Boolean,
        federatedIdentity: String,
        accessToken: String,
    ): LiveData<Resource<String>> {
        return userRepository.updateMarketingConsents(
            hashMapOf(
                "emailConsent" to hashMapOf(
                    "consent" to emailConsent,
                ),
            ),
            federatedIdentity,
            accessToken,
        )
    }

    fun getDefaultVakDevice(): Flow<NetworkResult<Device>> {
        return deviceRepository.getDefaultVakDevice()
    }

    /**
     * Only the language is sent; the identity and token come from the caller, not from stored
     * state.
     */
    fun updateUser(accessToken: String, federatedIdentity: String, language: String): LiveData<Resource<User>> {
        return userRepository.updateLanguage(language, federatedIdentity, accessToken)
    }

    /**
     * Sends the fetched personal information back, replacing null first name, last name or email
     * with empty strings and passing the phone number as it is.
     */
    private fun updatePersonalInfo(accessToken: String, personalInfo: UserPersonalInformationResponse) {
        viewModelScope.launch {
            when (
                val updateUserInfoResult =
                    userRepository.updateUsersPersonalInformation(
                        personalInfo.id,
                        accessToken,
                        UserPersonalInformationRequest(
                            firstName = personalInfo.firstName ?: "",
                            lastName = personalInfo.lastName ?: "",
                            phoneNumber = personalInfo.phoneNumber,
                            email = personalInfo.email ?: "",
                        ),
                    )
            ) {
                is Result.Success -> {
                    Timber.d("Success: updatePersonalInfo")
                }
                is Result.Error -> {
                    Timber.d("Error: getUsersPersonalInformation *******************${updateUserInfoResult.exception}")
                }
            }
        }
    }

    /**
     * Emitting on IO keeps callers from blocking while emit suspends for collectors.
     */
    fun setFloMode(floMode: FloControlModeEvent) {
        viewModelScope.launch(Dispatchers.IO) { _floControlModeEvent.emit(floMode) }
    }

    /**
     * postValue is used, so the nickname reaches observers on the main thread; a null or empty
     * nickname publishes nothing.
     */
    fun checkFloProvisioningCompleted() {
        viewModelScope.launch {
            val nickName = dataStore.isFromFloProvisioningComplete()

            if (nickName?.isNotEmpty() == true) {
                _newFloDeviceNickName.postValue(nickName)
            }
        }
    }

    /**
     * The modes the Flo control UI can switch to; only AwayEvent carries data, a flag that
     * defaults to false.
     */
    sealed class FloControlModeEvent {
        object InitialEvent : FloControlModeEvent()
        data class AwayEvent(val withOverrides: Boolean = false) : FloControlModeEvent()
        object HomeEvent : FloControlModeEvent()
        object SleepEvent : FloControlModeEvent()
        object WinterizeEvent : FloControlModeEvent()
        object UnWinterizeEvent : FloControlModeEvent()
    }

    companion object {
        private const val MIN_TOKEN_LIST_SIZE = 2
    }
}
