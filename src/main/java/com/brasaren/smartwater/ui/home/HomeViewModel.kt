/*
 * Backs the home screen: it turns stored preferences and repository calls into LiveData for
 * devices, presets, the user, winterize status and Flo locations and devices. DataStore supplies
 * the access token and selected location. MediatorLiveData merges them with the `_request`
 * trigger, and `switchMap` re-runs repository calls whenever any input changes. Winterizing runs
 * as a chain: `saveUserPreference` sends the choice, `checkWinterizeStatus` polls the action, and
 * `updateResponse` persists the outcome. Several fields are internal rather than private, so
 * module code such as the loader, collector and task objects handed `this@HomeViewModel` can reach
 * them.
 */
package com.brasaren.smartwater.ui.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.PresetResponse
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.WaterLineErrorItem
import com.brasaren.smartwater.base.data.remote.GetWinterizeResponse
import com.brasaren.smartwater.base.data.remote.MainWaterLineRequest
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.data.remote.WinterizeResponse
import com.brasaren.smartwater.base.data.remote.WinterizeResponseCheck
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.data.remote.account.WinterizeRequest
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.base.data.repositories.UserRepository
import com.brasaren.smartwater.base.extensions.floLinkedUserId
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getFederatedIdentity
import com.brasaren.smartwater.base.extensions.getSelectedLocation
import com.brasaren.smartwater.base.extensions.isWinterizedSelected
import com.brasaren.smartwater.base.utils.EventHandler
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import com.brasaren.smartwater.ui.home.model.FloLocationUpdateState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Hilt injects the repositories, DAO and DataStore. The credentials provider and DataStore are
 * also passed to BaseViewModel, whose helpers such as `getFederatedIdentity` are called below.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val deviceRepository: DeviceRepository,
    private val presetRepository: PresetRepository,
    private val userRepository: UserRepository,
    internal val locationRepository: LocationRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val deviceDao: DeviceDao,
    internal val dataStore: DataStore<Preferences>,
    internal val floRepository: FloRepository
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {

    /**
     * Refresh trigger that starts false. `refresh()` sets it to true, and because `setValue`
     * dispatches even an unchanged value, each call re-runs every `switchMap` built on it.
     */
    internal val _request = MutableLiveData(false)

    /**
     * Empty string when no token is stored. It is collected in init through `asFlow`, which keeps
     * it observed for the life of that coroutine.
     */
    internal val _accessToken: LiveData<String> =
        dataStore.data.map { preferences -> preferences[Constants.ACCESS_TOKEN] ?: "" }.asLiveData()

    /**
     * Empty string when no location has been chosen. It is exposed unchanged as `locationChange`.
     */
    internal val _selectedLocationId: LiveData<String> =
        dataStore.data.map { preferences -> preferences[Constants.SELECTED_LOCATION] ?: "" }.asLiveData()

    /**
     * Set once in init. Both `devices` and the lazy `presets` and `user` wait for it.
     */
    private val _federatedIdentity = MutableLiveData<String?>()
    val federatedIdentity get() = _federatedIdentity as LiveData<String?>

    private val _winterizeToggleState = MutableLiveData<WinterizeFragment.SwitchStatus>()
    val winterizeToggleState get() = _winterizeToggleState as LiveData<WinterizeFragment.SwitchStatus>

    /**
     * Null means the winterize request was skipped for lack of a location or ended in an error.
     * Otherwise it holds the server's response.
     */
    private val _isWinterizeUpdated = MutableLiveData<WinterizeResponse?>()
    val isWinterizeUpdated get() = _isWinterizeUpdated as LiveData<WinterizeResponse?>

    /**
     * Written on every poll in `checkWinterizeStatus`, and reset to null when a poll fails.
     */
    internal val _isWinterizeStatusUpdated = MutableLiveData<WinterizeResponseCheck?>()
    val isWinterizeStatusUpdated get() = _isWinterizeStatusUpdated as LiveData<WinterizeResponseCheck?>

    private val _winterizeResponse = MutableLiveData<GetWinterizeResponse?>()
    val winterizeResponse get() = _winterizeResponse as LiveData<GetWinterizeResponse?>

    /**
     * The chip, winterize and SWS card flags start with no value until one of the
     * `setControl…Enable` methods runs.
     */
    private val _enableWholeControlsChip = MutableLiveData<Boolean>()
    var enableWholeControlsChip = _enableWholeControlsChip as LiveData<Boolean>

    private val _enableWinterizeControl = MutableLiveData<Boolean>()
    var enableWinterizeControl = _enableWinterizeControl as LiveData<Boolean>

    private val _enableSwsCard = MutableLiveData<Boolean>()
    var enableSwsCard = _enableSwsCard as LiveData<Boolean>

    /**
     * Plain copy of the token for calls that are not reactive. Init sets it and keeps it in sync,
     * and it stays "" until then, so earlier calls that read it send an empty token.
     */
    internal var accessToken = ""

    /**
     * Starts false. Init replaces it with the stored value, and `updateResponse` sets it later.
     */
    private val _isWinterizedSelected = MutableLiveData<Boolean>(false)
    var isWinterizedSelected = _isWinterizedSelected

    private val _currentDevices = MutableLiveData<List<Device>>()

    /**
     * Merged into `combinedHomeData` and filtered by `getFloDevicesByCurrentLocation`. A null
     * value there yields a null result.
     */
    internal val _floDevices = MutableLiveData<ArrayList<FloDevice>>()

    internal val _currentFloLocation: MutableLiveData<Pair<Status, FloLocationResponse?>> =
        MutableLiveData()

    /**
     * Holds at most one entry per Flo location id, because `setFloLocationUpdateState` replaces
     * any match before adding.
     */
    private val _floLocationUpdateState: MutableLiveData<ArrayList<FloLocationUpdateState>?> =
        MutableLiveData()

    private val _floDevicesByCurrentLocation: MutableLiveData<List<FloDevice>?> =
        MutableLiveData()

    internal val _waterLineUpdateCall: MutableLiveData<EventHandler<String>?> = MutableLiveData()
    val waterLineUpdateCall get() = _waterLineUpdateCall as LiveData<EventHandler<String>?>

    internal val _error: MutableLiveData<EventHandler<WaterLineErrorItem>> = MutableLiveData()

    /**
     * Emits whenever either source changes and fills a missing side with an empty list. For
     * example, setting 3 devices before any Flo devices exist gives Pair(3 devices, []).
     */
    private val _combinedHomeData = MediatorLiveData<Pair<List<Device>, List<FloDevice>>>()
    val combinedHomeData: LiveData<Pair<List<Device>, List<FloDevice>>> get() = _combinedHomeData

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so check
     * `hasDeviceByLocationsInitialized()` first.
     */
    lateinit var devicesByLocation : List<Device>

    init {
        _combinedHomeData.addSource(_currentDevices) { deviceList ->
            _combinedHomeData.value = Pair(deviceList, _floDevices.value ?: listOf())
        }

        _combinedHomeData.addSource(_floDevices) { floDeviceList ->
            _combinedHomeData.value = Pair(_currentDevices.value ?: listOf(), floDeviceList)
        }

        viewModelScope.launch {
            // The !! throws when no identity is stored, and then none of the later steps in this
            // block run.
            _federatedIdentity.value = getFederatedIdentity()!!
            _isWinterizedSelected.value = dataStore.isWinterizedSelected()
            accessToken = dataStore.getAccessToken() ?: ""
            // `collect` does not return while the scope is active, so any step placed after it in
            // this block would never run.
            _accessToken.asFlow().collect { token ->
                accessToken = token ?: ""
            }
        }
    }

    // Rebuild the triple whenever any of the three live data sources changes
    val devices = MediatorLiveData<Triple<String, String, Boolean>>()
        .apply {
            // Each source rebuilds the whole triple from the latest values. For example, token
            // "t1" arriving before a location gives Triple("t1", "", false).
            addSource(_accessToken) { token ->
                value = Triple(token, _selectedLocationId.value ?: "", _request.value ?: false)
            }
            addSource(_selectedLocationId) { locationId ->
                value = Triple(_accessToken.value ?: "", locationId, _request.value ?: false)
            }
            addSource(_request) { request ->
                value = Triple(_accessToken.value ?: "", _selectedLocationId.value ?: "", request)
            }
            // The identity value itself is unused here. Its arrival just re-emits the triple so
            // the `switchMap` below can get past its null check.
            addSource(federatedIdentity) {
                value = Triple(_accessToken.value ?: "", _selectedLocationId.value ?: "", _request.value ?: false)
            }
        }
        .switchMap { params ->
            val token = params.first
            val locId = params.second
            val request = params.third
            // Until init has set federatedIdentity, this returns null and nothing is emitted for
            // that triple. Loading the identity, or the next change to the token, location or _request, retries.
            federatedIdentity.value?.let { federatedId ->
                deviceRepository.getDevices(federatedId, request, token, locId)
            }
        }

    /**
     * Reads the identity with !!. Built on first use, and only follows _request once
     * federatedIdentity has been loaded by init.
     */
    val presets by lazy {
        // Each new identity replaces the inner `switchMap`, and every `_request` emission calls
        // `list` with the token held at that moment. `request!!` holds because `_request` starts
        // as false.
        federatedIdentity.switchMap { federatedId ->
            _request.switchMap { request ->
                presetRepository.list(federatedId!!, request!!, accessToken)
            }
        }
    }

    /**
     * Like presets, only follows _request once the identity has been loaded.
     */
    val user by lazy {
        federatedIdentity.switchMap { federatedId ->
            _request.switchMap {
                // The `_request` value is ignored. Any emission refetches the user with the
                // current token.
                userRepository.get(federatedId!!, accessToken)
            }
        }
    }

    /**
     * Returns the same LiveData as `_selectedLocationId`, so it emits "" until a location is
     * stored.
     */
    val locationChange: LiveData<String> get() = _selectedLocationId

    val currentDevices: LiveData<List<Device>> get() = _currentDevices

    val floDevices: LiveData<ArrayList<FloDevice>> get() = _floDevices

    val currentFloLocation: LiveData<Pair<Status, FloLocationResponse?>> get() = _currentFloLocation

    val floLocationUpdateState: LiveData<ArrayList<FloLocationUpdateState>?> get() = _floLocationUpdateState

    val floDevicesByCurrentLocation: LiveData<List<FloDevice>?> get() = _floDevicesByCurrentLocation

    val error: LiveData<EventHandler<WaterLineErrorItem>> get() = _error


    fun setWinterizeToggleStatus(toggleStatus: WinterizeFragment.SwitchStatus) {
        _winterizeToggleState.value = toggleStatus
    }

    /**
     * Setting this also pushes a new pair through `combinedHomeData`.
     */
    fun setCurrentDevices(devices: List<Device>) {
        _currentDevices.value = devices
    }


    /**
     * Reads the cached devices for the stored identity ("" when none is stored) and keeps those
     * flagged `isFlo` or `isPuk`. It then hands them to `getFlowDevices`, which starts its own
     * coroutine.
     */
    fun refreshFloDevices() {
        viewModelScope.launch {
            Timber.d("Calling refreshFloDevices() to get SWS and SWD status...")
            val floDevicesByMoen =
                deviceDao.getAllDevices(dataStore.getFederatedIdentity() ?: "").filter { it.isFlo || it.isPuk }
            getFlowDevices(floDevicesByMoen)
        }
    }

    /**
     * Only the exact string "Winterize" sets the winterize flags. Any other value clears them
     * along with the stored action id.
     */
    fun saveUserPreference(value: String) {
        viewModelScope.launch {
            val locationId = dataStore.getSelectedLocation()
            // With no location nothing is sent. The controls are re-enabled and a null result is
            // posted.
            if (locationId == null) {
                setControlChipEnable(enable = true)
                setControlSWSEnable(true)
                _isWinterizeUpdated.value = null
                return@launch
            }

            val request = WinterizeRequest(value, locationId)
            val result = withContext(Dispatchers.IO) {
                locationRepository.sendWinterizeStatus(request)
            }

            when (result) {
                is Result.Success -> {
                    Timber.d("Success - $value : updated *******************")

                    if (value == "Winterize") {
                        dataStore.edit { settings ->
                            settings[Constants.IS_WINTERIZE_STATUS_WINTERIZE] = true
                            // Winterizing is stored as true only when the returned routine equals
                            // `WINTERIZE_STATUS_WINTERIZE`, ignoring case.
                            settings[Constants.IS_WINTERIZE_STATUS_WINTERIZING] =
                                result.data.routine.equals(Constants.WINTERIZE_STATUS_WINTERIZE, ignoreCase = true)
                        }
                    } else {
                        dataStore.edit { settings ->
                            settings[Constants.IS_WINTERIZE_STATUS_WINTERIZE] = false
                            settings[Constants.IS_WINTERIZE_STATUS_WINTERIZING] = false
                            settings[Constants.IS_WINTERIZE_STATUS_ACTION_ID] = ""
                        }
                    }
                    _isWinterizeUpdated.value = result.data
                }

                is Result.Error -> {
                    try {
                        // The error message is parsed as a JSON `ErrorResponse` for logging only.
                        // A parse failure is caught, and either way the posted result is null.
                        val errorState =
                            Gson().fromJson(result.exception.localizedMessage, ErrorResponse::class.java)
                        Timber.e("Error - - $value : updated ******************* ${errorState.error}")
                    } catch (e: Exception) {
                        Timber.e("Error - saveUserPreference() : ${e.message}")
                    }
                    _isWinterizeUpdated.value = null
                }

                else -> {}
            }
        }
    }

    /**
     * Turning the chips on or off also applies the same value to the SWS card.
     * `setControlSWSEnable` changes only the card.
     */
    fun setControlChipEnable(enable: Boolean) {
        Timber.d("setControlChipEnable:: $enable")
        _enableWholeControlsChip.value = enable
        setControlSWSEnable(enable)
    }

    fun setControlSWSEnable(enable: Boolean) {
        Timber.d("setControlSWSEnable:: $enable")
        _enableSwsCard.value = enable
    }

    fun setControlWinterizeEnable(enable: Boolean) {
        Timber.d("setControlWinterizeEnable:: $enable")
        _enableWinterizeControl.value = enable
    }

    /**
     * Polls forever and waits `API_CALL_DELAY` before every call, including the first. A second
     * call starts a separate loop, because nothing here cancels an earlier one.
     */
    fun checkWinterizeStatus(actionId: String, latestRoutine: String) {
        viewModelScope.launch {
            while (true) {
                delay(Constants.API_CALL_DELAY)

                try {
                    val result =
                        withContext(Dispatchers.IO) {
                            locationRepository.checkWinterizeStatus(actionId)
                        }
                    when (result) {
                        is Result.Success -> {
                            Timber.d("Success - checkWinterize : updated *******************")
                            _isWinterizeStatusUpdated.value = result.data

                            // The status is lowercased so that values such as "SUCCEEDED" or
                            // "Failed" still match the checks below.
                            val status = result.data.status.lowercase()

                            // Stop polling once the action has finished
                            when {
                                status == "succeeded" -> {
                                    // Persists whether the routine that was just run was a
                                    // winterize, then leaves the loop.
                                    updateResponse(latestRoutine.lowercase().contains(Constants.WINTERIZE_STATUS_WINTERIZE))
                                    return@launch
                                }
                                // Matches "failed" or any status containing "error", such as
                                // "error_timeout". Both end polling.
                                status == "failed" || status.contains("error") -> {
                                    // Changes the status field on the object already posted,
                                    // without posting it again.
                                    _isWinterizeStatusUpdated.value?.status = Constants.STATUS_ERROR
                                    return@launch
                                }
                                // "running" and any unrecognised status keep the loop going, as do
                                // `Result.Error` and thrown exceptions.
                                status == "running" -> {
                                    _isWinterizeStatusUpdated.value?.status = Constants.STATUS_RUNNING
                                }
                            }

                        }
                        is Result.Error -> {
                            Timber.e("Error - checkWinterizeStatus")
                            _isWinterizeStatusUpdated.value = null
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    Timber.e("Error - checkWinterizeStatus")
                    _isWinterizeStatusUpdated.value = null
                }
            }
        }
    }

    /**
     * Without a selected location, a null response is posted and no request is made.
     */
    fun getWinterizeStatus() {
        viewModelScope.launch {
            val locationId = dataStore.getSelectedLocation()
            if (locationId == null) {
                _winterizeResponse.value = null
                return@launch
            }

            val result = withContext(Dispatchers.IO) {
                locationRepository.getWinterizeStatus(locationId)
            }

            when (result) {
                is Result.Success -> {
                    Timber.d("Success - getWinterize : updated *******************")
                    _winterizeResponse.value = result.data
                    val routine = result.data.routine.lowercase()
                    // Counts as winterized only when both hold. For example, routine "Winterize"
                    // with `winterize` false gives `updateResponse(false)`.
                    updateResponse(
                        routine == "winterize" && result.data.winterize
                    )
                }

                is Result.Error -> {
                    _winterizeResponse.value = null
                    Timber.e("Error - getWinterize")
                }

                else -> {}
            }
        }
    }

    fun getFlowDevices(floDevicesByMoen: List<Device>) {
        viewModelScope.launch {
            // Runs in `viewModelScope`, so loading stops when the ViewModel is cleared.
            FlowDevicesLoader(floDevicesByMoen, this@HomeViewModel).load()
        }
    }

    fun floLocationSystemModeUpdate(
        floLocationId: String,
        request: FloLocationPartialUpdateRequest.SystemMode,
        withOverrides: Boolean = false
    ) {
        viewModelScope.launch {
            // Each value the repository flow emits goes to the collector. It receives the location
            // id, the request and `withOverrides` so it can record the outcome.
            floRepository.updateFloLocationSystemMode(
                floLocationId,
                request
            ).collect(SystemModeUpdateCollector(this@HomeViewModel, floLocationId, request, withOverrides))
        }
    }

    fun setFloLocationUpdateState(
        floLocationId: String,
        type: String,
        status: Status,
        response: FloLocationResponse?,
        withOverrides: Boolean = false
    ) {
        // The existing ArrayList is changed in place and then set again, so observers receive the
        // same list instance. Updating A in [A, B] gives [B, A'], which moves the entry to the
        // end.
        FloLocationUpdateState(floLocationId, type, status.name, response, withOverrides).also { state ->
            val prevState = _floLocationUpdateState.value ?: arrayListOf()

            val existingState = prevState.firstOrNull { it.floLocationId == floLocationId }
            if (existingState != null) {
                prevState.remove(existingState)
            }

            prevState.add(state)
            _floLocationUpdateState.value = prevState
        }
    }

    fun getCurrentFloLocation() {
        viewModelScope.launch {
            // The linked id is only checked: when it is null or empty the location is never
            // fetched.
            val floLinkedUserId = dataStore.floLinkedUserId()?.takeIf { it.isNotEmpty() } ?: return@launch

            floRepository.getLocation().collect(CurrentFloLocationCollector(this@HomeViewModel))
        }
    }

    fun getFloDevicesByCurrentLocation() {
        viewModelScope.launch {
            val currentLocationId = dataStore.getSelectedLocation()

            // No selected location, or no associated devices, gives an empty id list. The filter
            // below then returns an empty list, or null if `_floDevices` has no value.
            val devicesByLocation = when (currentLocationId) {
                null -> listOf()
                else ->
                    deviceRepository.getDevicesListAssociatedToLocation(currentLocationId)?.map { it.duid }
                        ?: listOf()
            }

            _floDevicesByCurrentLocation.value =
                _floDevices.value?.filter {
                    // Flo device ids are matched against the `duid` of each device linked to the
                    // location.
                    devicesByLocation.contains(it.id)
                }
        }
    }

    /**
     * The LiveData changes at once, while the DataStore write finishes later in its own coroutine.
     * Winterizing is always cleared.
     */
    fun updateResponse(isWinterize: Boolean) {
        viewModelScope.launch {
            dataStore.edit { settings ->
                settings[Constants.IS_WINTERIZE_STATUS_WINTERIZE] = isWinterize
                settings[Constants.IS_WINTERIZE_STATUS_WINTERIZING] = false
            }
        }
        _isWinterizedSelected.value = isWinterize
    }

    suspend fun getAllDevices(): List<Device> = deviceRepository.getAllDevices()

    fun getAllLocations(): Flow<NetworkResult<List<Location>>> =
        locationRepository.getLocations()

    /**
     * Guard to call before reading `devicesByLocation`.
     */
    fun hasDeviceByLocationsInitialized() = this::devicesByLocation.isInitialized

    /**
     * Uses the token held when called.
     */
    fun updateDefaultDevice(clientId: String, deviceType: String) =
        deviceRepository.updateDefaultDevice(clientId, deviceType, accessToken)

    /**
     * Re-runs `devices`, `presets`, `user` and every LiveData returned by `getDevice`.
     */
    fun refresh() {
        _request.value = true
    }

    fun updateDevices(devices: List<Device>) {
        deviceRepository.updateDevices(devices)
    }

    /**
     * Both preset calls send the token held when called.
     */
    fun run(id: String, clientId: String) = presetRepository.run(id, clientId, accessToken)

    fun updateShadow(clientId: String, params: HashMap<String, Any>) =
        presetRepository.updateShadow(ShadowRequest(clientId, params), accessToken)

    /**
     * Each call builds a new LiveData that fetches once per `_request` emission. It always passes
     * true, whatever `_request` holds.
     */
    fun getDevice(id: String) = _request.switchMap {
        deviceRepository.getDevice(id, true, accessToken)
    }

    /**
     * Its values are paired with responses in `currentFloLocation`, and its names are stored as
     * text in `FloLocationUpdateState`.
     */
    enum class Status {
        NONE,
        LOADING,
        SUCCESS,
        ERROR
    }

    fun updateMainWaterLine(wholeWaterDeviceId: String, request: MainWaterLineRequest) {
        viewModelScope.launch {
            // Results are wrapped in EventHandler so each one is handled once.
            UpdateMainWaterLineTask(request, wholeWaterDeviceId, this@HomeViewModel).run()
        }
    }
}
