/*
 * Backs a home settings screen: it exposes the user, the selected location and that location's
 * devices as LiveData, along with link status for Google Assistant, Alexa and a Flo account. A
 * refresh flag and the selected location id read from DataStore drive switchMap chains, which
 * query the repositories again whenever either one emits. The init block launches a coroutine that
 * loads the federated identity and access token and then raises the flag again, so the fetches
 * rerun with credentials. Flo sync status is fetched on creation and after an unlink, and its
 * result rewrites three Flo keys in DataStore.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.data.repositories.VoiceAssistantRepository
import com.brasaren.smartwater.base.extensions.FLO_LINKED_ACCOUNT_ID
import com.brasaren.smartwater.base.extensions.FLO_LINKED_EMAIL
import com.brasaren.smartwater.base.extensions.FLO_LINKED_USER_ID
import com.brasaren.smartwater.base.extensions.SELECTED_LOCATION
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MyHomeViewModel @Inject constructor(
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val floLinkingRepository: FloLinkingRepository,
    val floRepository: FloRepository,
    val dataStore: DataStore<Preferences>,
    private val assistantRepository: VoiceAssistantRepository
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * The flag's value is never read by the user chain; only the emission matters. Every set, even
     * true over true, dispatches again and re-runs the user and device fetches.
     */
    private val _refresh = MutableLiveData<Boolean>(false)
    /**
     * Null until DataStore emits or while the key is absent. Like any asLiveData source, it only
     * collects while something observes it.
     */
    private val _selectedLocationId = dataStore.data.map { it[SELECTED_LOCATION] }.asLiveData()
    /**
     * Starts in the same state that unlinkFloAccount and getFloAccountSyncStatus set while a
     * request is in flight.
     */
    private val _floLinkingUiState = MutableLiveData(MyHomeFloLinkingUiState(true))
    /**
     * Null until a Success result arrives; a Success whose data is null also sets null.
     */
    internal val _isGoogleAccountLinked = MutableLiveData<Boolean>()
    internal val _isAlexaAccountLinked = MutableLiveData<Boolean>()

    val floLinkingUiState: LiveData<MyHomeFloLinkingUiState> get() = _floLinkingUiState
    val isGoogleAccountLinked: LiveData<Boolean> get() = _isGoogleAccountLinked
    val isAlexaAccountLinked: LiveData<Boolean> get() = _isAlexaAccountLinked

    var units = String
    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> = _federatedIdentity
    /**
     * A plain field, not observable, so the switchMap lambdas pick up whatever token is current
     * when they run: empty before the init coroutine sets it.
     */
    private var accessToken: String = ""
    val user: LiveData<Resource<User>>
    var location: LiveData<Location>
    val devices: LiveData<Resource<List<Device>>>

    init {
        viewModelScope.launch {
            // Runs asynchronously. Fetches that fire before these assignments complete get an
            // empty identity and token, so the user and devices are fetched again once they are set.
            _federatedIdentity.value = getFederatedIdentity().orEmpty()
            accessToken = dataStore.getAccessToken().orEmpty()
            // Raising the flag again makes the user and device chains fetch a second time, now
            // with the loaded identity and token.
            _refresh.value = true
        }

        // Trigger user, locations and devices fetching
        _refresh.value = true
        // Called before user, location and devices are assigned; it only touches the Flo linking
        // state and DataStore, so their order does not matter.
        getFloAccountSyncStatus()

        // Reads the identity at trigger time, so a fetch that fires before the init coroutine
        // finishes passes an empty string.
        user = _refresh.switchMap {
            userRepository.get(federatedIdentity.value.orEmpty(), accessToken)
        }

        // A missing selected location becomes an empty id rather than null.
        location = _selectedLocationId.switchMap { locationId ->
            locationRepository.getLocationById(locationId.orEmpty())
        }

        // Combine location id and refresh flag as trigger for device fetching
        val refreshSelectedLocation = MediatorLiveData<Pair<String?, Boolean>>().apply {
            // Each source emits a pair holding the latest value of both sources. A null flag is
            // sent as false.
            addSource(_selectedLocationId) { locationId ->
                value = locationId to (_refresh.value ?: false)
            }
            // The flag is never set back to false, so after the first refresh every pair carries
            // true. For example, a switch from location A to B emits (B, true).
            addSource(_refresh) { refreshResult ->
                value = _selectedLocationId.value to refreshResult
            }
        }

        // The second element of the pair is passed through as the repository's refresh argument,
        // and the first becomes the location filter.
        devices = refreshSelectedLocation.switchMap { pair ->
            val locationId = pair.first
            val forceUpdate = pair.second

            deviceRepository.getDevices(
                federatedIdentity = federatedIdentity.value.orEmpty(),
                refresh = forceUpdate,
                accessToken = accessToken,
                locationId = locationId
            )
        }
    }

    /**
     * Re-runs both the user and the device fetches through the refresh flag.
     */
    fun refresh() {
        _refresh.value = true
    }

    /**
     * Requires the init coroutine to have set the federated identity first; while it is null, the
     * !! throws NullPointerException.
     */
    fun updateUser(temperatureDefinitions: TemperatureDefinitions) =
        userRepository.update(temperatureDefinitions, federatedIdentity.value!!, accessToken)

    /**
     * Same precondition on the federated identity as the other overload.
     */
    fun updateUser(units: String) =
        userRepository.update(units, federatedIdentity.value!!, accessToken)

    /**
     * Only the access token is sent; the federated identity is not used here.
     */
    fun updateLocation(location: Location) =
        locationRepository.updateLocation(location, accessToken)

    /**
     * Returned uncollected; refreshLocations collects it to drive the Flo linking state.
     */
    fun getLocations(): Flow<NetworkResult<List<Location>>> {
        return locationRepository.getLocations()
    }

    fun googleAssistantStatus() {
        viewModelScope.launch {
            // Reads the identity straight from DataStore, so it does not wait for init. It keeps
            // only the second colon-separated segment: "a:b" gives "b", "a:b:c" gives "b", and a
            // null value or one with no colon gives "".
            val claims = dataStore.getFederatedIdentity().let {
                if (it != null) {
                    val parts = it.split(":")
                    if (parts.size > 1) parts[1] else ""
                } else ""
            }
            // Collecting suspends this coroutine until the flow completes. Loading and Error are
            // only logged, so the last linked value stays as it was.
            assistantRepository.googleAssistantStatus(claims).collect { result ->
                if (result is NetworkResult.Success) {
                    _isGoogleAccountLinked.value = result.data?.isLinked
                } else if (result is NetworkResult.Loading) {
                    Timber.d("loading google assistant status")
                } else if (result is NetworkResult.Error) {
                    Timber.e("error fetching google assistant status --- ${result.errorMessage}")
                }
            }
        }
    }

    fun alexaAssistantStatus() {
        viewModelScope.launch {
            // Derives the claims the same way as googleAssistantStatus: the second colon-separated
            // segment, or "".
            val claims = dataStore.getFederatedIdentity().let {
                if (it != null) {
                    val parts = it.split(":")
                    if (parts.size > 1) parts[1] else ""
                } else ""
            }
            assistantRepository.alexaAssistantStatus(claims).collect { result ->
                if (result is NetworkResult.Success) {
                    _isAlexaAccountLinked.value = result.data?.isLinked
                } else if (result is NetworkResult.Loading) {
                    Timber.d("loading alexa status")
                } else if (result is NetworkResult.Error) {
                    Timber.e("error fetching alexa status --- ${result.errorMessage}")
                }
            }
        }
    }

    fun unlinkFloAccount() {
        viewModelScope.launch {
            // On Success, the stored link is cleared before the status is fetched again, so the UI
            // reflects whatever the server now reports.
            floLinkingRepository.unlinkFloAccount().collect { result ->
                if (result is NetworkResult.Success) {
                    // Remove flo details from user preferences and refresh the UI
                    dataStore.edit { preferences ->
                        preferences.remove(FLO_LINKED_ACCOUNT_ID)
                        preferences.remove(FLO_LINKED_USER_ID)
                        preferences.remove(FLO_LINKED_EMAIL)
                    }
                    // Passing true makes an error during this follow-up fetch produce a state
                    // flagged as unlinking.
                    getFloAccountSyncStatus(true)
                } else if (result is NetworkResult.Loading) {
                    _floLinkingUiState.value =
                        MyHomeFloLinkingUiState(true)
                } else if (result is NetworkResult.Error) {
                    _floLinkingUiState.value =
                        MyHomeFloLinkingUiState(errorMessage = result.errorMessage)
                }
            }
        }
    }

    fun getFloAccountSyncStatus(isUnlinking: Boolean = false) {
        viewModelScope.launch {
            // Skips the write when the state is already loading, or null, which avoids a redundant
            // emission.
            if (_floLinkingUiState.value?.isLoading == false) {
                _floLinkingUiState.value = MyHomeFloLinkingUiState(true)
            }

            // The repository call runs on the IO dispatcher, and execution resumes on the
            // ViewModel's dispatcher for the edits and state updates that follow.
            when (val getFloAccountSyncStatusResult = withContext(Dispatchers.IO) {
                floRepository.getSync()
            }) {
                is Result.Success -> {
                    val response = getFloAccountSyncStatusResult.data
                    // The stored link is only changed when both keys are present. Otherwise
                    // nothing is written and the UI state shows no linked account.
                    if (response.has("account") && response.has("email")) {
                        val accountId = response.getAsJsonObject("account").get("id").asString
                        val userId = response.get("id").asString
                        val email = response.get("email").asString
                        // An empty value in any one of the three fields clears all three keys, and
                        // the locations reload with no username to show.
                        if (accountId.isNullOrEmpty() || userId.isNullOrEmpty() || email.isNullOrEmpty()) {
                            dataStore.edit { preferences ->
                                preferences.remove(FLO_LINKED_ACCOUNT_ID)
                                preferences.remove(FLO_LINKED_USER_ID)
                                preferences.remove(FLO_LINKED_EMAIL)
                            }
                            refreshLocations(null)
                        } else {
                            dataStore.edit { preferences ->
                                preferences[FLO_LINKED_ACCOUNT_ID] = accountId
                                preferences[FLO_LINKED_USER_ID] = userId
                                preferences[FLO_LINKED_EMAIL] = email
                            }
                            // The email is shown as the Flo username only after the location
                            // reload succeeds.
                            refreshLocations(email)
                        }
                    } else {
                        _floLinkingUiState.postValue(MyHomeFloLinkingUiState(floUsername = null))
                    }
                }

                is Result.Error -> {
                    // Any failure is treated as unlinked: all three keys are removed from
                    // DataStore.
                    Timber.e("getFloAccountSyncStatus():: ${getFloAccountSyncStatusResult.exception}")
                    dataStore.edit { preferences ->
                        preferences.remove(FLO_LINKED_ACCOUNT_ID)
                        preferences.remove(FLO_LINKED_USER_ID)
                        preferences.remove(FLO_LINKED_EMAIL)
                    }
                    _floLinkingUiState.postValue(MyHomeFloLinkingUiState(isUnlinking = isUnlinking))
                }
            }
        }
    }

    /**
     * Maps each emission of the location flow to a linking UI state. It suspends until that flow
     * completes, which keeps the calling getFloAccountSyncStatus coroutine active. A null email
     * yields a state with no linked username.
     */
    private suspend fun refreshLocations(email: String?) {

        getLocations().collect { result ->
            if (result is NetworkResult.Success) {
                _floLinkingUiState.postValue(MyHomeFloLinkingUiState(floUsername = email))
            } else if (result is NetworkResult.Loading) {
                _floLinkingUiState.postValue(MyHomeFloLinkingUiState(true))
            } else if (result is NetworkResult.Error) {
                _floLinkingUiState.postValue(MyHomeFloLinkingUiState(errorMessage = result.errorMessage))
            }
        }
    }
}
