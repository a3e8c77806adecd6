/*
 * Backs a settings screen by exposing read-only LiveData views over private or internal
 * MutableLiveData fields for the user profile, burst and health protect states, locations,
 * Flo-linked locations and devices, and toast text. The access token and selected location id come
 * from DataStore flows turned into LiveData. The federated identity is loaded once at start, and
 * `user` and `devices` are MediatorLiveData chains whose switchMap calls the repositories again
 * whenever their inputs change. One-shot actions launch in viewModelScope, run the repository call
 * on Dispatchers.IO, then assign results back on the main thread. The isFirstItem, isSecondItem
 * and isThirdItem flags route a result into one of four LiveData slots, tested in that order.
 */
package com.brasaren.smartwater.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.toErrorBody
import com.brasaren.smartwater.base.data.model.BurstProtectResponse
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.HealthProtectResponse
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloUserRequest
import com.brasaren.smartwater.base.data.remote.account.UserLogoutRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.floLinkedEmail
import com.brasaren.smartwater.base.extensions.floLinkedUserId
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects every constructor dependency. userRepository, repository and floRepository are
 * internal, as are many underscore fields below, so other code in the same module can read and
 * write them.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
     cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
     internal val userRepository: UserRepository,
     private val deviceRepository: DeviceRepository,
     internal val repository: LocationRepository,
     private val floLinkingRepository: FloLinkingRepository,
     internal val floRepository: FloRepository,
     private val dataStore: DataStore<Preferences>
) : BaseViewModel(cognitoCachingCredentialsProvider,dataStore) {

    /**
     * Holds the last profile fetched by getUsersPersonalInformation; null means the last fetch
     * returned Result.Error.
     */
    private val _userResponse = MutableLiveData<UserPersonalInformationResponse?>()
    val userResponse :LiveData<UserPersonalInformationResponse?> get() = _userResponse


    /**
     * Set by updateUsersPersonalInformation, either directly or after updateFloUser finishes; null
     * after a failed update.
     */
    private val _updateUserResponse = MutableLiveData<UserPersonalInformationResponse?>()
    val updateUserResponse :LiveData<UserPersonalInformationResponse?> get() = _updateUserResponse


    /**
     * The un-suffixed field and its Initial, Secondary and Third siblings are four slots for burst
     * protect status, chosen by the same three flags that getBurstProtectStatus passes on.
     */
    internal val _burstProtectResponse = MutableLiveData<BurstProtectResponse?>()
    val burstProtectResponse :LiveData<BurstProtectResponse?> get() = _burstProtectResponse

    internal val _burstProtectInitialResponse = MutableLiveData<BurstProtectResponse?>()
    val burstProtectInitialResponse : LiveData<BurstProtectResponse?> get() = _burstProtectInitialResponse

    internal val _burstProtectSecondaryResponse = MutableLiveData<BurstProtectResponse?>()
    val burstProtectSecondaryResponse : LiveData<BurstProtectResponse?> get() = _burstProtectSecondaryResponse

    internal val _burstProtectThirdResponse = MutableLiveData<BurstProtectResponse?>()
    val burstProtectThirdResponse : LiveData<BurstProtectResponse?> get() = _burstProtectThirdResponse

    /**
     * Health protect status slots, laid out the same way as the burst protect slots above.
     */
    internal val _healthProtectInitialResponse = MutableLiveData<HealthProtectResponse?>()
    val healthProtectInitialResponse : LiveData<HealthProtectResponse?> get() = _healthProtectInitialResponse

    internal val _healthProtectSecondaryResponse = MutableLiveData<HealthProtectResponse?>()
    val healthProtectSecondaryResponse : LiveData<HealthProtectResponse?> get() = _healthProtectSecondaryResponse

    internal val _healthProtectThirdResponse = MutableLiveData<HealthProtectResponse?>()
    val healthProtectThirdResponse : LiveData<HealthProtectResponse?> get() = _healthProtectThirdResponse


    /**
     * These private slots are written only by setBurstProtect: the server's response on success,
     * or null on Result.Error.
     */
    private val _userBurstProtectResponse = MutableLiveData<BurstProtectResponse?>()
    val userBurstProtectResponse :LiveData<BurstProtectResponse?> get() = _userBurstProtectResponse

    private val _userBurstProtectInitialResponse = MutableLiveData<BurstProtectResponse?>()
    val userBurstProtectInitialResponse : LiveData<BurstProtectResponse?> get() = _userBurstProtectInitialResponse

    private val _userBurstProtectSecondaryResponse = MutableLiveData<BurstProtectResponse?>()
    val userBurstProtectSecondaryResponse : LiveData<BurstProtectResponse?> get() = _userBurstProtectSecondaryResponse

    private val _userBurstProtectThirdResponse = MutableLiveData<BurstProtectResponse?>()
    val userBurstProtectThirdResponse : LiveData<BurstProtectResponse?> get() = _userBurstProtectThirdResponse

    internal val _healthProtectResponse = MutableLiveData<HealthProtectResponse?>()
    val healthProtectResponse :LiveData<HealthProtectResponse?> get() = _healthProtectResponse

    /**
     * These private slots are written only by setHealthProtect, with the same success and
     * null-on-error rule as the burst slots.
     */
    private val _userHealthProtectResponse = MutableLiveData<HealthProtectResponse?>()
    val userHealthProtectResponse :LiveData<HealthProtectResponse?> get() = _userHealthProtectResponse

    private val _userHealthProtectInitialResponse = MutableLiveData<HealthProtectResponse?>()
    val userHealthProtectInitialResponse : LiveData<HealthProtectResponse?> get() = _userHealthProtectInitialResponse

    private val _userHealthProtectSecondaryResponse = MutableLiveData<HealthProtectResponse?>()
    val userHealthProtectSecondaryResponse : LiveData<HealthProtectResponse?> get() = _userHealthProtectSecondaryResponse

    private val _userHealthProtectThirdResponse = MutableLiveData<HealthProtectResponse?>()
    val userHealthProtectThirdResponse : LiveData<HealthProtectResponse?> get() = _userHealthProtectThirdResponse


    /**
     * A non-empty list here stops fetchLocationsIfEmpty from querying again.
     */
    internal val _locations = MutableLiveData<List<Location>?>()
    val locations: LiveData<List<Location>?> get() = _locations

    /**
     * Set to an empty list when no Flo user is linked, or to the response items, which may be
     * null, by getFloLocations. getFLOProtectLocations filters it.
     */
    internal val _floLocations = MutableLiveData<List<FloLocationResponse>?>()
    val floLocations: LiveData<List<FloLocationResponse>?> get() = _floLocations


    /**
     * The boolean is passed to deviceRepository.getDevices as the third member of the devices
     * triple. Starts false.
     */
    internal val _refresh = MutableLiveData(false)

    /**
     * asLiveData collects the DataStore flow only while observed, so both values stay null and
     * isInitialized stays false until the first emission.
     */
    internal val _accessToken = SettingsViewModelAccessTokenFlow(dataStore.data).asLiveData()
    internal val _selectedLocationId = SettingsViewModelSelectedLocationFlow(dataStore.data).asLiveData()

    /**
     * Written once by the first init block and never changed afterwards in this class.
     */
    private val _federatedIdentity = MutableLiveData<String>()
    val federatedIdentity: LiveData<String> get() = _federatedIdentity

    internal val _floDevices = MutableLiveData<List<FloDevice>>()
    val floDevices: LiveData<List<FloDevice>> get() = _floDevices

    /**
     * Written by getFloDevicesByCurrentLocation with the subset of a given Flo device list that
     * matches devices at the selected location.
     */
    private val _floDevicesByCurrentLocation = MutableLiveData<List<FloDevice>>()
    val floDevicesByCurrentLocation: LiveData<List<FloDevice>> get() = _floDevicesByCurrentLocation

    /**
     * Both toast fields take ENABLED or DISABLED from the flag the server returns, not from the
     * value that was requested.
     */
    private val _healthProtectToastMessage = MutableLiveData<String?>()
    val healthProtectToastMessage: LiveData<String?> get() = _healthProtectToastMessage


    private val _burstProtectToastMessage = MutableLiveData<String?>()
    val burstProtectToastMessage: LiveData<String?> get() = _burstProtectToastMessage

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading


    internal val _floLoading = MutableLiveData<Boolean>()
    val floLoading: LiveData<Boolean> get() = _floLoading

    init {
        viewModelScope.launch {
            // The !! throws if no identity is available. devicesList and deleteAccount read
            // federatedIdentity with !!, so they rely on this having completed first; user and
            // devices ask with an empty identity until it is loaded (the DataStore read suspends),
            // so the devices are asked for again once it is.
            _federatedIdentity.value = getFederatedIdentity()!!
            // LiveData.setValue notifies observers even when the value is unchanged, so writing
            // false over false still fires the _refresh source of the devices mediator.
            _refresh.value = _refresh.value
        }
    }

    /**
     * A plain pass-through to the repository. The caller must be in a coroutine.
     */
    suspend fun getAllLocalDevices():List<Device>{
        return deviceRepository.getAllDevices()
    }

    /**
     * Each call builds a new LiveData, so callers should observe one instance rather than call
     * again. A null token becomes an empty string, and the refresh argument is always false here.
     */
    fun devicesList(locationId:String) = _accessToken.switchMap(){
        deviceRepository.getDevices(_federatedIdentity.value!!, false,it ?: "", locationId)
    }


    /**
     * The network call runs on IO. The assignment after withContext is back on viewModelScope's
     * main dispatcher, so .value is used instead of postValue. Any result other than Success or
     * Error leaves the field untouched.
     */
    fun getUsersPersonalInformation(accessToken: String) {
        viewModelScope.launch {

            val userResponse = withContext(Dispatchers.IO) {
                return@withContext getUsersPersonalInformationResult(accessToken)
            }

            if (userResponse is Result.Success)
            {
                Timber.d("Success - SettingsViewModel: getUsersPersonalInformation *******************")
                _userResponse.value = userResponse.data
            }
            else if (userResponse is Result.Error){
                _userResponse.value = null
               Timber.tag("Error - SettingsViewModel: getUsersPersonalInformation").e("error Message: %s", userResponse.exception.localizedMessage)
            }
        }
    }

    /**
     * The flags are passed before locationId, in the reverse order of this method's own
     * parameters.
     */
    fun getBurstProtectStatus(locationId:String,isFirstItem: Boolean = false,isSecondItem: Boolean = false,isThirdItem: Boolean = false) {
        viewModelScope.launch {
           loadBurstProtectStatus(isFirstItem,isSecondItem,isThirdItem,locationId)
        }
    }


    fun getHealthProtectStatus(locationId:String,isFirstItem: Boolean = false,isSecondItem: Boolean = false,isThirdItem: Boolean = false) {

        viewModelScope.launch {
            loadHealthProtectStatus(isFirstItem,isSecondItem,isThirdItem,locationId)
        }
    }

    /**
     * Example: setHealthProtect(true, "L1", isSecondItem = true), where the server returns
     * healthProtect = true, gives the toast "Enabled" and fills
     * _userHealthProtectSecondaryResponse. If both isFirstItem and isSecondItem are true, only the
     * Initial slot is written.
     */
    fun setHealthProtect(value: Boolean,locationId: String,isFirstItem: Boolean = false,isSecondItem: Boolean = false,isThirdItem: Boolean = false) {

        viewModelScope.launch {


            val healthProtectResponse = withContext(Dispatchers.IO) {
                return@withContext setHealthProtectResult(value,locationId)
            }

            if (healthProtectResponse is Result.Success)
            {
                // The !! throws if a Success carries null data.
                _healthProtectToastMessage.value = if(healthProtectResponse.data!!.healthProtect) ENABLED else DISABLED
                if(isFirstItem) _userHealthProtectInitialResponse.value = healthProtectResponse.data
                else if(isSecondItem) _userHealthProtectSecondaryResponse.value = healthProtectResponse.data
                else if(isThirdItem) _userHealthProtectThirdResponse.value = healthProtectResponse.data
                else _userHealthProtectResponse.value = healthProtectResponse.data
            }else if (healthProtectResponse is Result.Error){
                // On Result.Error only the chosen slot is cleared. The toast keeps its previous
                // text.
                if(isFirstItem) _userHealthProtectInitialResponse.value = null
                else if(isSecondItem) _userHealthProtectSecondaryResponse.value = null
                else if(isThirdItem) _userHealthProtectThirdResponse.value = null
                else _userHealthProtectResponse.value = null
            }
        }
    }

    /**
     * Mirrors setHealthProtect for burst protect, with the same slot selection and the same
     * null-on-error rule.
     */
    fun setBurstProtect(value: Boolean,locationId: String,isFirstItem: Boolean = false,isSecondItem: Boolean = false,isThirdItem: Boolean = false) {

        viewModelScope.launch {

            val burstProtectResponse = withContext(Dispatchers.IO) {
                return@withContext setBurstProtectResult(value,locationId)
            }

            if (burstProtectResponse is Result.Success)
            {
                _burstProtectToastMessage.value = if(burstProtectResponse.data!!.burstProtect) ENABLED else DISABLED
                if(isFirstItem) _userBurstProtectInitialResponse.value = burstProtectResponse.data
                else if(isSecondItem) _userBurstProtectSecondaryResponse.value = burstProtectResponse.data
                else if(isThirdItem) _userBurstProtectThirdResponse.value = burstProtectResponse.data
                else _userBurstProtectResponse.value = burstProtectResponse.data
            }else if (burstProtectResponse is Result.Error){
                if(isFirstItem) _userBurstProtectInitialResponse.value = null
                else if(isSecondItem) _userBurstProtectSecondaryResponse.value = null
                else if(isThirdItem) _userBurstProtectThirdResponse.value = null
                else _userBurstProtectResponse.value = null
            }
        }
    }
    /**
     * Both properties are assigned in the init block below. Kotlin runs initializers in
     * declaration order, so the token, location and refresh LiveData already exist when it runs.
     */
    val devices: LiveData<Resource<List<Device>>>
    val user: LiveData<Resource<User>>
    init {
        // When the identity arrives after the token, the current token is emitted again so
        // switchMap runs with the real identity. Example: token "t" arrives first and triggers
        // get("", "t"); identity "id1" arrives next and triggers get("id1", "t"). If the token has
        // not loaded yet, the identity alone emits nothing.
        user = MediatorLiveData<String?>().apply {
            addSource(_accessToken) { value = it }
            addSource(_federatedIdentity) { if (_accessToken.isInitialized) value = _accessToken.value }
        }.switchMap {
            // orEmpty sends an empty identity while the first init block is still loading it.
            userRepository.get(_federatedIdentity.value.orEmpty(),it?:"")
        }
        // Reload the devices whenever the token, the selected location or the refresh flag changes
        devices = MediatorLiveData<Triple<String?, String?, Boolean>>().apply {
            addSource(_accessToken) { value = Triple(it, _selectedLocationId.value, _refresh.value ?: false) }
            addSource(_selectedLocationId) { value = Triple(_accessToken.value, it, _refresh.value ?: false) }
            addSource(_refresh) { value = Triple(_accessToken.value, _selectedLocationId.value, it) }
        }.switchMap{
            deviceRepository.getDevices(_federatedIdentity.value.orEmpty(), it.third, it.first ?: "", it.second)
        }

    }

    /**
     * An empty list from a successful response leaves the guard open, so the next call fetches
     * again. Two calls made before the first result arrives both start a collection.
     */
    fun fetchLocationsIfEmpty()
    {
        if (_locations.value.isNullOrEmpty())
        {
            viewModelScope.launch {
                repository.getLocations().collect { result ->
                    when (result) {
                        //data will be sent when api is success
                        is NetworkResult.Success -> _locations.value = result.data
                        //display error message from API
                        is NetworkResult.Error -> Timber.tag("Error:").e(result.errorMessage)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * expand is handed to the repository unchanged. The linked user id is read from DataStore on
     * every call.
     */
    fun getFloLocations(expand: String? = null) {
        viewModelScope.launch {
            val user = dataStore.floLinkedUserId()

            // With no linked account there are no locations to show.
            if (user.isNullOrEmpty()) {
                Timber.d("No linked FLO account found.")
                _floLocations.value = emptyList()
                return@launch
            }
            floRepository.getAllFloLocations(user,expand = expand).collect { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        Timber.d("Success - SettingsViewModel : getFloLocations :: ${result.data}")
                        // postValue delivers on a later main-thread pass, unlike the direct .value
                        // used for the empty case. A Result.Error leaves the previous list in
                        // place.
                        _floLocations.postValue(result.data?.items)
                    }
                    is NetworkResult.Error -> {
                        Timber.e("Error - SettingsViewModel : getFloLocations :: ${result.errorMessage}")
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Loading - SettingsViewModel : getFloLocations")
                    }
                }
            }
        }
    }

    /**
     * Reads the current value synchronously and returns null if the locations have not loaded yet.
     * Locations with null devices are dropped. Example: for [A, B, C], where B has an installed
     * valve and C has an uninstalled one, true gives [C, B] and false gives [B].
     */
    fun getFLOProtectLocations(bySWSOnly: Boolean): List<FloLocationResponse>? {
        var sortedList = floLocations.value?.reversed()  // REVERSED THE LIST

        sortedList = sortedList?.filter { location ->
            location.devices?.any { device ->
                // KEEP LOCATIONS WITH A VALVE DEVICE; UNLESS bySWSOnly, THE VALVE MUST ALSO BE INSTALLED
                if (bySWSOnly)
                    device.isValve()
                else
                    device.isValve() && device.isValveInstalled()
            } ?: false
        }
        return sortedList   // RETURNING THIS NEW UPDATED SORTED LIST
    }

    /**
     * The given list is used only when nothing is loaded yet, and an empty list counts as nothing.
     * Otherwise the stored value is written back to itself, which re-notifies observers.
     */
    fun getFlowDevice(list: List<Device>) {
        if (floDevices.value.isNullOrEmpty()) {
            viewModelScope.launch {
                loadFlowDevices(list)
            }
        } else {
            this._floDevices.value = floDevices.value
        }
    }

    /**
     * Keeps the Flo devices whose id equals the duid of a device tied to the selected location.
     * Example: duids ["a", "b"] and Flo ids ["b", "c"] give the device with id "b". With no
     * selected location, or no associated devices, the result is an empty list.
     */
    internal fun getFloDevicesByCurrentLocation(floDeviceList: List<FloDevice>) {
        viewModelScope.launch {
            val swsDeviceList = dataStore.getSelectedLocation()?.let { deviceRepository.getDevicesListAssociatedToLocation(it) }?.map { it.duid }
            val filteredFloDevices = if(swsDeviceList.isNullOrEmpty()) listOf() else floDeviceList.filter { swsDeviceList.contains(it.id) }
            _floDevicesByCurrentLocation.value = filteredFloDevices
        }

    }


    /**
     * On success, when a Flo user id, a Flo email and a non-empty new phone number are all
     * present, the phone is pushed to the Flo user first, and _updateUserResponse is set only once
     * that call reports back. In every other success case it is set at once.
     */
    fun updateUsersPersonalInformation(accessToken: String, request: UserPersonalInformationRequest) {

        viewModelScope.launch {
            val userResponse = withContext(Dispatchers.IO) {
                return@withContext updateUsersPersonalInformationResult(accessToken, request)
            }

            when (userResponse) {
                is Result.Success -> {
                    Timber.d( "Success - SettingsViewModel: updateUsersPersonalInformation *******************")


                    // To update the Phone Number for FLO
                    val user = dataStore.floLinkedUserId()
                    val mail = dataStore.floLinkedEmail()
                    val newPhoneNumber =  userResponse.data.phoneNumber
                    // Only a null phone number is logged. An empty string skips the Flo update
                    // without logging.
                    if(user.isNullOrEmpty() || mail.isNullOrEmpty() || newPhoneNumber.isNullOrEmpty()) {
                        if (newPhoneNumber == null) {
                            Timber.e("The phone number is empty/null.")
                        }
                        _updateUserResponse.value = userResponse.data
                    } else updateFloUser(user,userResponse.data)
                }

                is Result.Error -> {
                    val bodyObj = userResponse.toErrorBody()
                    _updateUserResponse.value = null
                    Timber.d( "Error - SettingsViewModel: updateUsersPersonalInformation *******************" + bodyObj.error)
                }
            }
        }
    }

    /**
     * Runs inside the caller's coroutine on the main dispatcher. Both Success and Error publish
     * the saved profile, so the screen sees the profile update whatever the Flo result. Loading is
     * ignored, and if the flow emits neither result the field is never set.
     */
    private suspend fun updateFloUser(floUserId: String, userInfo: UserPersonalInformationResponse) {

        floLinkingRepository.updateFloUser(floUserId,FloUserRequest(phoneMobile = userInfo.phoneNumber ?: "")).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    Timber.d("Success - SettingsViewModel : updateFloUser :: ${result.data}")
                    _updateUserResponse.value = userInfo
                }
                is NetworkResult.Error -> {
                    Timber.e("Error - SettingsViewModel : updateFloUser :: ${result.errorMessage}")
                    _updateUserResponse.value = userInfo
                }
                else -> {

                }
            }
        }

    }

    /**
     * The builder block runs on IO when the LiveData becomes active. It emits loading first, then
     * the repository's result, with the token sent as a Bearer value.
     */
    fun logout(token: String,refreshToken:String): LiveData<Resource<Void>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(userRepository.logout(token = "Bearer $token", UserLogoutRequest(refreshToken = refreshToken)))
    }

    /**
     * Sends the same Bearer token form as logout, together with the federated identity as the
     * account id.
     */
    fun deleteAccount(token: String): LiveData<Resource<Void>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(userRepository.deleteAccount(token = "Bearer $token",id = _federatedIdentity.value!!))
    }

    /**
     * Texts posted to the burst and health protect toast LiveData.
     */
    companion object {
        const val DISABLED = "Disabled"
        const val ENABLED = "Enabled"
    }
}
