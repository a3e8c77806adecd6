/*
 * Backs the FLO device provisioning and settings screens, holding the form input, Wi-Fi state,
 * location links and home traits that successive screens read and write. Location work runs in a
 * fixed order: callLocations loads MOEN locations, then getMatchingFloLocation waits for that load
 * and matches the result against the FLO user's locations. Create, fetch and update results pass
 * through handleFloLocationResult, which links the MOEN location to the FLO one and reports
 * progress on updateFLOLocation. Pairing goes to the SWS or SWD helper chosen by isSWS(), and
 * initProvisioningHelper must run with secrets set for helper status to reach pairingState.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesRequest
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.base.data.remote.location.ExtraLocationInfoRequest
import com.brasaren.smartwater.base.data.remote.location.GeoLocation
import com.brasaren.smartwater.base.data.remote.location.LinkedFloInfo
import com.brasaren.smartwater.base.data.remote.location.LinkedLocations
import com.brasaren.smartwater.base.data.remote.location.LocationResponse
import com.brasaren.smartwater.base.data.repositories.DeviceRepository
import com.brasaren.smartwater.base.data.repositories.FloProvRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.extensions.floLinkedAccountId
import com.brasaren.smartwater.base.extensions.floLinkedUserId
import com.brasaren.smartwater.base.extensions.getCustomAlertCheckedState
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWDProvisioningHelper
import com.brasaren.smartwater.ui.provisioning.flo.utils.SWSProvisioningHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

@HiltViewModel
class FloProvisioningViewModel @Inject constructor(
    internal val repository: FloProvRepository,
    internal val floRepository: FloRepository,
    internal val moenLocationRepository: LocationRepository,
    private val dataStore: DataStore<Preferences>,
    private val deviceRepository: DeviceRepository,
    private val swsProvisioning: SWSProvisioningHelper,
    private val swdProvisioning: SWDProvisioningHelper
) : ViewModel(), LifecycleObserver {

    // Variables
    private val _moenLocations: MutableLiveData<List<LocationResponse>> = MutableLiveData()
    /**
     * Replaced with the full location list on each successful callLocations; an error leaves the
     * previous list in place.
     */
    val moenLocations: LiveData<List<LocationResponse>>
        get() = _moenLocations

    // MOEN locations linked to a FLO location
    private var allFloLinkedLocations = listOf<LocationResponse>()

    /**
     * Mutable screen state shared across the flow. These vars are read by the pairing and location
     * methods below, so they must be filled before those methods are called.
     */
    var currentFloLocation: FloLocationResponse? = null
    var currentMOENLocation: LocationResponse? = null
    var deviceType: String? = null
    var isFromSettings = false
    var isFromHomeTraitsFlow = false
    var isFloSwsSSID = false
    var isFloSwdSSID = false
    var restart = false
    var nickname: String? = null

    /**
     * Holds the pairing secrets. When the secret for the current device kind is null,
     * initProvisioningHelper skips helper setup and startPairing does nothing.
     */
    var swsSecrets: FloValvePairInitResponse? = null
    var swdSecrets: FloDetectorPairInitResponse? = null

    var deviceModel: String? = null

    var isManualAddressSelected = false

    // FLO - Location Help

    // Location
    enum class LocationStatus {
        /**
         * PENDING is both the reset value and the "linked location not resolved yet" result of
         * getMatchingFloLocation.
         */
        PENDING,
        LOADING,
        SUCCESS,
        ERROR,
    }

    /**
     * Written only by getMatchingFloLocation: SUCCESS, PENDING or ERROR.
     */
    internal val _fetchFloLocation = MutableLiveData<LocationStatus>()
    val fetchFloLocation: LiveData<LocationStatus>
        get() = _fetchFloLocation

    // Flo Location - PUT
    enum class LocationRequest { CREATE, UPDATE }

    /**
     * Reports progress of create, fetch and update plus the MOEN link. SUCCESS comes only from a
     * successful MOEN location update.
     */
    internal val _updateFLOLocation = MutableLiveData<LocationStatus>()
    val updateFLOLocation: LiveData<LocationStatus>
        get() = _updateFLOLocation

    // WiFi
    enum class WiFiState {
        /**
         * The state reported by the platform callback; UNKNOWN is used when no state has been
         * reported yet.
         */
        AVAILABLE,
        LOST,
        UNKNOWN
    }

    /**
     * The first value is the last known Wi-Fi state; the second tells whether the phone is on a
     * FLO SWS or SWD access point.
     */
    private val _wifiState = MutableLiveData<Pair<WiFiState, Boolean>>()
    val wifiState: LiveData<Pair<WiFiState, Boolean>>
        get() = _wifiState

    // Valid FLO SSID
    var isValidFloSSID = false

    // All MOEN devices + FLO
    private val _allDevices: MutableLiveData<List<Device>> = MutableLiveData()
    /**
     * Filled only by getAllDevices; the nickname helpers read its current value and treat null as
     * no devices.
     */
    val allDevices: LiveData<List<Device>>
        get() = _allDevices

    // Devices under current location
    private val _devicesByLocation: MutableLiveData<List<Device>> = MutableLiveData()
    /**
     * Source for getShutoffUiList, which reads only its FLO devices.
     */
    val devicesByLocation: LiveData<List<Device>>
        get() = _devicesByLocation

    // FLO Device
    internal val _device: MutableLiveData<FloDevice> = MutableLiveData()
    /**
     * Updated only on a successful getFloDevice; a failure keeps the last device.
     */
    val device: LiveData<FloDevice>
        get() = _device

    // Action Rules
    internal val _actionRules: MutableLiveData<FloActionRulesResponse> = MutableLiveData()
    val actionRules: LiveData<FloActionRulesResponse>
        get() = _actionRules

    // Loading indicator
    internal val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set by callLocations around the locations request, and by setLoading from callers.
     */
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    // Error Message - FLO related
    internal var errorMsg: String = ""

    // Provisioning Checks
    private val _formCredentials = MutableLiveData<Boolean>()
    /**
     * Emits true only when the fields required by the last formDataChanged overload are non-empty.
     */
    private val formState: LiveData<Boolean> = _formCredentials
    fun getFormState(): LiveData<Boolean> {
        return formState
    }

    // SWS handler
    fun isSWS(): Boolean {
        // Only "flo_device_v2" selects the SWS path. Every other value, null included, sends every
        // device branch below to SWD.
        return deviceType.equals("flo_device_v2")
    }

    /**
     * The password-only overload leaves ssid and networkEncryption as they were, so the form
     * counts as valid as soon as the password is non-empty.
     */
    fun formDataChanged(password: String) {
        networkPassword = password
        _formCredentials.value = password.isNotEmpty()
    }

    fun formDataChanged(ssid: String, password: String, secType: String) {
        this.ssid = ssid
        networkPassword = password
        // Any security type other than "None" is sent as PSK2. "None" stores an empty encryption,
        // which isValidData rejects.
        networkEncryption = if (secType == "None") "" else ENCRYPTION_PSK2
        val ssidCheck = ssid.isNotEmpty()
        val credentialCheck = password.isNotEmpty()
        _formCredentials.value = ssidCheck && credentialCheck
    }

    /**
     * From settings, only ssid and encryption are checked. A new device also needs the MOEN
     * location id, model, type and nickname. The password is never checked here.
     */
    private fun isValidData(): Boolean {
        var validData = false

        if (isFromSettings) {
            validData =
                !(ssid.isNullOrEmpty() || networkEncryption.isNullOrEmpty())
        } else {
            when {
                ssid.isNullOrEmpty() -> validData = false
                networkEncryption.isNullOrEmpty() -> validData = false
                currentMOENLocation?.id.isNullOrEmpty() -> validData = false
                deviceModel.isNullOrEmpty() -> validData = false
                deviceType.isNullOrEmpty() -> validData = false
                nickname.isNullOrEmpty() -> validData = false
                else -> validData = true
            }
        }
        return validData
    }

    // Unit Preferences
    private var _unitPreference: String = "imperial"

    /**
     * Read straight from DataStore on each call; nothing is cached.
     */
    suspend fun getFloAccountId(): String? {
        return dataStore.floLinkedAccountId()
    }

    private suspend fun getFloUserId(): String? {
        return dataStore.floLinkedUserId()
    }

    /**
     * Any stored unit other than exactly "metric" counts as imperial.
     */
    fun isMetric(): Boolean {
        return _unitPreference == "metric"
    }

    // Network credentials
    var ssid: String? = null
    var networkEncryption: String? = null
    var networkPassword: String? = null

    // Common Data
    var qrCodeData: String? = null

    /**
     * Runs in its own MainScope rather than viewModelScope. isMetric reports imperial until this
     * read finishes, and also when no unit is stored.
     */
    init {
        // Unit Preference >> imperial, metric
        MainScope().launch { _unitPreference = dataStore.getUnit() ?: "imperial" }
    }

    // Firmware update / retry flags
    var isFirmwareUpdateDuringProvisioning: Boolean = false
    var isRetryFirmwareUpdateFlow: Boolean = false
    var isSWSRetryFlow: Boolean = false
    var isFirmwareUpdateFromSettings: Boolean = false

    // Home Traits - Variables to update
    var deviceId = ""
    var lyhHomeType = ""
    var lyhHomeUse = ""
    var lyhHomeSize = ""
    var lyhNumPeople = 3f
    var lyhShowerBathCount = 2f
    var lyhHomeFloors = ""
    var lyhNumBathrooms = 2f
    var lyhAppliances = listOf<FloList.Item>()
    var lyhIndoor = listOf<String>()
    var lyhOutdoor = listOf<String>()
    var lyhPlumbingAppliances = listOf<String>()
    var waterGoal = ""

    // Pairing state
    internal val _pairingState: MutableLiveData<FloPairingState> = MutableLiveData()
    /**
     * Fed by updatePairingState, by the helper status collectors started in
     * initProvisioningHelper, and by updateFirmware, so the latest write from any of them wins.
     */
    val pairingState: LiveData<FloPairingState>
        get() = _pairingState

    // Cancel Pairing Checks
    private val _cancel: MutableLiveData<Boolean> = MutableLiveData()
    val cancel: LiveData<Boolean>
        get() = _cancel

    // Specific Location
    private val _isSpecificLocation: MutableLiveData<Boolean> = MutableLiveData()
    val isSpecificLocation: LiveData<Boolean>
        get() = _isSpecificLocation

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    // Set initial values for FLO Home Traits
    fun updateCurrentFloLocation(floLocationResponse: FloLocationResponse?) {
        // currentFloLocation is replaced even by null, in which case the traits keep their old
        // values. MOEN locations are reloaded at the end in every case.
        currentFloLocation = floLocationResponse
        floLocationResponse?.let { location ->
            lyhHomeType = location.locationType ?: ""
            lyhHomeUse = location.residenceType ?: ""
            lyhHomeSize = location.locationSize ?: ""
            lyhNumPeople = location.occupants.toFloat()
            lyhHomeFloors = location.stories.toString()
            // The bathroom count is the mean of toilets and shower or bath count. For example, 3
            // toilets and 2 showers give (3 + 2) / 2 = 2.5.
            lyhNumBathrooms =
                ((location.toiletCount.toDouble() + location.showerBathCount) / 2.0).toFloat()
            lyhShowerBathCount = location.showerBathCount.toFloat()
            lyhIndoor = location.indoorAmenities.orEmpty()
            lyhOutdoor = location.outdoorAmenities.orEmpty()
            lyhPlumbingAppliances = location.plumbingAppliances.orEmpty()
            // The appliance list is cleared rather than copied from the location.
            lyhAppliances = listOf()
            waterGoal = location.gallonsPerDayGoal?.toString() ?: ""
        }

        // Refresh MOEN locations
        callLocations()
    }

    // Add Devices - All || Current Location
    suspend fun getAllDevices() {
        // Assigns the value directly, so it has to be resumed on the main thread.
        _allDevices.value = deviceRepository.getAllDevices()
    }

    suspend fun getDevicesInCurrentLocation() {
        // Without a current MOEN location id, the list becomes empty instead of keeping old
        // devices.
        currentMOENLocation?.id?.let { id ->
            _devicesByLocation.value = deviceRepository.getDevicesInCurrentLocation(id)
        } ?: run {
            _devicesByLocation.value = mutableListOf()
        }
    }

    // Custom Alerts
    suspend fun getCustomAlertToggleState(): Boolean {
        // A missing value reads as unchecked.
        return dataStore.getCustomAlertCheckedState() ?: false
    }

    suspend fun setCustomAlertToggleState(isChecked: Boolean) {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey("custom_alert_checked")] = isChecked
        }
    }

    // Provisioning
    internal fun updatePairingState(state: FloPairingState) {
        // Launching on viewModelScope sets the value on the main thread, so it can be called from
        // helper callbacks.
        viewModelScope.launch { _pairingState.value = state }
    }

    // Nickname helpers
    fun getPukNickname(prefix: String, deviceType: String): String {
        // Counts the devices of this type in the current MOEN location and numbers the next one
        // after them. For example, two matches with prefix "PUK" give "PUK 3". Ids are compared as
        // text, so a null device location and a null current location both render "null" and
        // match.
        var nameCount = 0
        allDevices.value?.let { devices ->
            devices.forEach { device ->
                if (device.deviceType == deviceType && "${device.locationId}" == "${currentMOENLocation?.id}") {
                    nameCount++
                }
            }
        }
        return "$prefix ${++nameCount}"
    }

    /**
     * Only devices in the current MOEN location are checked. The stored nickname is trimmed and
     * compared ignoring case, but the argument is not trimmed. A null device list gives false.
     */
    fun isNickNameExisted(nickName: String): Boolean {
        val devices = allDevices.value?.filter {
            ("${it.locationId}" == "${currentMOENLocation?.id}") &&
                it.nickname.trim()
                    .equals(
                        nickName,
                        true
                    )
        }
        return devices?.isNotEmpty() ?: false
    }

    // 1. Check if nickname contains default nickname ==> "PUK 1"
    // 2. check the nickname length
    // 3. trim the default nick name and try to get the enumerated value
    fun getEnumeratedNickname(prefix: String): String {
        // Only nicknames that start with the prefix followed by a space and a number are considered.
        val highestEnumeratedNickName = allDevices.value?.filter {
            // Picks the device with the highest numeric suffix. For example, "PUK 2", "PUK 7" and
            // "PUK x" yield "PUK 8". The prefix match is case-sensitive.
            it.nickname.startsWith("$prefix ") && it.nickname.removePrefix("$prefix ").toIntOrNull() != null
        }?.maxByOrNull { device -> device.nickname.removePrefix("$prefix ").toInt() }
        val nickNameSubSequence =
            highestEnumeratedNickName?.nickname?.replace("$prefix ", "", true)
        // If no device carries an enumerated nickname, start at 1
        return if (highestEnumeratedNickName?.nickname.isNullOrEmpty() || nickNameSubSequence.isNullOrEmpty()) {
            "$prefix 1"
        } else {
            // Increment value of the highest nick name using trimmed default nickname
            "$prefix ${nickNameSubSequence.toInt() + 1}"
        }
    }

    // The MOEN locations fetch last started: getMatchingFloLocation matches against its result
    private var locationsFetch: Job? = null

    // Fetch MOEN locations and keep the FLO linked ones
    fun callLocations() {
        // Each call stores its own job, replacing the previous reference without cancelling it;
        // getMatchingFloLocation joins the latest one.
        locationsFetch = viewModelScope.launch {
            _isLoading.value = true
            // The selected id is read before the request, so the matches below use the selection
            // as it was when the call started.
            val currentLocationId = moenLocationRepository.getSelectedLocationId()
            when (val response = withContext(Dispatchers.IO) { moenLocationRepository.getLocationsFromService() }) {
                is Result.Success -> {
                    val locationResponse = response.data
                    Timber.d("getSpecificLocation(): ${locationResponse.locations}")
                    // True only when the selected location is in the response and its geolocation
                    // precision is SPECIFIC; false otherwise.
                    _isSpecificLocation.value = locationResponse.locations.firstOrNull {
                        it.id == currentLocationId && it.geolocation?.precision == GeoLocation.Precision.SPECIFIC
                    }?.let {
                        true
                    } ?: false
                    // Becomes null when the selected id is not in the response.
                    currentMOENLocation =
                        locationResponse.locations.firstOrNull { it.id == currentLocationId }
                    // Locations w/ FLO devices
                    allFloLinkedLocations =
                        locationResponse.locations.filter { it.linkedFloLocation?.flo?.id != null }
                    _moenLocations.value = response.data.locations
                    _isLoading.value = false
                }
                is Result.Error -> {
                    // On error, currentMOENLocation, the linked list and moenLocations keep their
                    // previous values.
                    Timber.e("getSpecificLocation(): Error.")
                    _isSpecificLocation.value = false
                    _isLoading.value = false
                }
            }
        }
    }

    // Find the FLO location linked to the current MOEN location
    fun getMatchingFloLocation() {
        // Passing a new SupervisorJob makes it the parent of this coroutine in place of the
        // scope's own job.
        viewModelScope.launch(SupervisorJob()) {
            // Waits for the latest callLocations, so the linked list and currentMOENLocation are
            // filled; if callLocations was never called, whatever they already hold is used.
            locationsFetch?.join()
            val floUserId = getFloUserId()
            if (!floUserId.isNullOrEmpty()) {
                // Every emission is handled. A non-Success emission, or one without items, sets
                // ERROR and clears currentFloLocation, and a later Success overwrites that.
                repository.getFloLocationsByUserId(floUserId).collect {
                    (it as? NetworkResult.Success)?.data?.items?.let { floLocationList ->
                        Timber.d("getMatchingFloLocation():: ${floLocationList.size}")
                        // Loop through all linked Flo systems, but, break as soon as we find a match
                        // floSystem'locationId' == MoenLocation.id' >> Start the correct pairing sequence
                        if (allFloLinkedLocations.isNotEmpty())
                            // Only links of the current MOEN location are checked. Traced: with
                            // linked id A and FLO systems [B, A], B clears currentFloLocation,
                            // then A sets it and the inner loop stops. If no system has id A, the
                            // last mismatch leaves it null. An empty FLO list leaves it unchanged.
                            for (location in allFloLinkedLocations.filter { it.id == currentMOENLocation?.id }) {
                                for (floSystem in floLocationList) {
                                    if (location.linkedFloLocation?.flo?.id == currentFloLocation?.id)
                                        currentFloLocation = null

                                    if (floSystem.id == location.linkedFloLocation?.flo?.id) {
                                        if (floSystem.id == currentFloLocation?.id) continue
                                        currentFloLocation = floSystem
                                        break
                                    } else {
                                        currentFloLocation = null
                                    }
                                }
                            }

                        // Clear current flo location when the MOEN location isn't linked
                        if (currentMOENLocation?.linkedFloLocation == null)
                            // A MOEN location without a link never keeps a FLO location, whatever
                            // the loop found.
                            currentFloLocation = null

                        // Current flo location if MOEN matches FLO locationId
                        if (currentFloLocation != null ||
                            currentMOENLocation?.linkedFloLocation == null
                        ) {
                            // SUCCESS covers both a found FLO location and an unlinked MOEN
                            // location. PENDING means the MOEN location is linked but no FLO
                            // system matched.
                            _fetchFloLocation.value = LocationStatus.SUCCESS
                        } else {
                            _fetchFloLocation.value = LocationStatus.PENDING
                        }
                    } ?: run {
                        Timber.e("getMatchingFloLocation():: (error)")
                        currentFloLocation = null
                        _fetchFloLocation.value = LocationStatus.ERROR
                    }
                }
            } else {
                // A missing FLO user id is reported as ERROR, and no FLO request is made.
                Timber.e("getMatchingFloLocation():: (error)")
                currentFloLocation = null
                _fetchFloLocation.value = LocationStatus.ERROR
            }
        }
    }

    fun getFloLocation(floLocationId: String) {
        // Fetch results go through the CREATE path, so a successful fetch also links the MOEN
        // location.
        viewModelScope.launch(SupervisorJob()) {
            repository.getFloLocation(floLocationId).collect { locationRes ->
                handleFloLocationResult(LocationRequest.CREATE, locationRes)
            }
        }
    }

    // Create a new flo location
    fun createLocation(floLocationRequest: FloLocationPartialUpdateRequest) {
        // On success the new location becomes currentFloLocation and is linked to the current MOEN
        // location; updateFLOLocation tracks both steps.
        viewModelScope.launch {
            repository.createFloLocation(floLocationRequest).collect {
                handleFloLocationResult(LocationRequest.CREATE, it)
            }
        }
    }

    // Update FLO location
    fun updateFloLocation(floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest) {
        viewModelScope.launch(SupervisorJob()) {
            // Without a current FLO location id, nothing is sent and no status is emitted.
            currentFloLocation?.id?.let { floLocationId ->
                repository.updateFloLocation(floLocationId, floLocationPartialUpdateRequest)
                    .collect {
                        handleFloLocationResult(LocationRequest.UPDATE, it)
                    }
            }
        }
    }

    // Update FLO location without handling the result
    fun updateFloLocation(
        locationId: String,
        floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest
    ) {
        // Targets the given id. Results are collected but ignored, so updateFLOLocation and
        // currentFloLocation stay unchanged.
        viewModelScope.launch {
            repository.updateFloLocation(locationId, floLocationPartialUpdateRequest).collect {
                // NO OP'ing
            }
        }
    }

    fun updateFloHomeTraits(
        floLocationPartialUpdateRequest: FloLocationPartialUpdateRequest
    ) {
        viewModelScope.launch {
            // Same request and result handling as the single-argument updateFloLocation, but
            // launched on the scope's own job.
            currentFloLocation?.id?.let { floLocationId ->
                repository.updateFloLocation(floLocationId, floLocationPartialUpdateRequest)
                    .collect {
                        handleFloLocationResult(LocationRequest.UPDATE, it)
                    }
            }
        }
    }

    // Handle Result
    internal fun handleFloLocationResult(
        requestType: LocationRequest,
        locationRes: NetworkResult<FloLocationResponse>
    ) {
        // requestType only changes the log text. Success stores the location and then needs a MOEN
        // location id to finish the link; without one, or with null data, the status is ERROR. An
        // Error clears currentFloLocation.
        when (locationRes) {
            is NetworkResult.Success -> {
                Timber.d("$requestType FLO Location:: (success)")
                currentFloLocation = locationRes.data

                // MOEN Location Update
                currentFloLocation?.let {
                    if (currentMOENLocation?.id != null) {
                        updateMOENLocation(it)
                    } else {
                        _updateFLOLocation.value = LocationStatus.ERROR
                    }
                } ?: run {
                    _updateFLOLocation.value = LocationStatus.ERROR
                }
            }
            is NetworkResult.Loading -> {
                Timber.d("$requestType FLO Location:: (loading)")
                _updateFLOLocation.value = LocationStatus.LOADING
            }
            is NetworkResult.Error -> {
                Timber.e("$requestType FLO Location:: ${locationRes.errorMessage}")
                currentFloLocation = null
                _updateFLOLocation.value = LocationStatus.ERROR
            }
            else -> {}
        }
    }

    // Link the MOEN location to the FLO location
    private fun updateMOENLocation(currentFloLocation: FloLocationResponse) {
        // The address comes from the FLO location, and missing parts become empty strings. The
        // time zone is the phone's default, not the FLO location's. parent carries the MOEN
        // location id.
        val locationId = currentMOENLocation?.id

        // Address from the FLO location
        val street = currentFloLocation.address ?: ""
        val city = currentFloLocation.city ?: ""
        val state = currentFloLocation.state ?: ""
        val country = currentFloLocation.country ?: ""
        val postalCode = currentFloLocation.postalCode ?: ""
        val timeZone = TimeZone.getDefault().id
        val floId = currentFloLocation.id

        val floInfo = LinkedFloInfo(floId)
        val linkedLocations = LinkedLocations(floInfo)

        val locationRequestUpdate = ExtraLocationInfoRequest(
            parent = locationId,
            country = country,
            address = street,
            city = city,
            postalCode = postalCode,
            timeZone = timeZone,
            linkedLocations = linkedLocations,
            state = state,
        )

        updateMOENLocation(locationRequestUpdate)
    }

    // Update MOEN Location
    private fun updateMOENLocation(moenUpdateRequest: ExtraLocationInfoRequest) {
        // The non-null parent comes from currentMOENLocation.id, which handleFloLocationResult
        // checked just before this call.
        viewModelScope.launch(SupervisorJob()) {
            moenLocationRepository.updateLocation(
                moenUpdateRequest.parent!!,
                moenUpdateRequest
            ).collect {
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Update MOEN Location:: (success)")
                        _updateFLOLocation.value = LocationStatus.SUCCESS
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("Update MOEN Location:: (loading)")
                        _updateFLOLocation.value = LocationStatus.LOADING
                    }
                    is NetworkResult.Error -> {
                        Timber.e("Update MOEN Location:: (error)")
                        _updateFLOLocation.value = LocationStatus.ERROR
                        // A failed link also drops the FLO location from state, even though the
                        // FLO side already succeeded.
                        currentFloLocation = null
                    }
                }
            }
        }
    }

    // Reset Location Status
    fun resetFloLocationStatus() {
        // Observers see PENDING instead of the last SUCCESS or ERROR until the next request
        // reports.
        _updateFLOLocation.value = LocationStatus.PENDING
    }

    // FLO repo ops
    fun valvePairInit(data: String): Flow<NetworkResult<FloValvePairInitResponse>> =
        repository.valvePairInit(data)

    fun detectorPairInit(): Flow<NetworkResult<FloDetectorPairInitResponse>> =
        repository.detectorPairInit()

    // Provisioning helpers
    fun initProvisioningHelper(lifecycleOwner: LifecycleOwner) {
        // The helper is added as a lifecycle observer even without secrets. With secrets, each
        // call starts another status collector, so repeated calls forward status more than once.
        if (isSWS()) {
            lifecycleOwner.lifecycle.addObserver(
                swsProvisioning
            )
            swsSecrets?.let {
                swsProvisioning.initialize(it, viewModelScope, isFromSettings)
                viewModelScope.launch {
                    swsProvisioning.status.collect { status ->
                        _pairingState.value = status
                    }
                }
            }
        } else {
            lifecycleOwner.lifecycle.addObserver(
                swdProvisioning
            )
            swdSecrets?.let {
                swdProvisioning.initialize(it, viewModelScope, isFromSettings)
                viewModelScope.launch {
                    swdProvisioning.status.collect { status ->
                        _pairingState.value = status
                    }
                }
            }
        }
    }

    // Connect to the FLO device
    fun sendConnectionRequest() {
        // Clears restart, then acts only when the connected SSID matches the device kind, as set
        // by wifiState; otherwise it does nothing.
        restart = false
        if (isSWS() && isFloSwsSSID) {
            swsProvisioning.connectToSocket()
        } else if (!isSWS() && isFloSwdSSID) {
            Timber.d("SWD sending connection request for swd with firmware file")
            swdProvisioning.getSWDProperties(
                isProvisioningFirmwareUpdate = isFirmwareUpdateDuringProvisioning,
                isFirmwareUpdateFromSettings = isFirmwareUpdateFromSettings
            )
        }
    }

    /**
     * Always goes through the SWD helper, whatever deviceType says. isDuringProvisioning is the
     * inverse of the settings flag.
     */
    fun updateFirmware(file: File) {
        // Loading first: the update can report its end before readyForFirmwareUpdate returns.
        _pairingState.value =
            FloPairingState.FirmwareUpdateLoading(
                isDuringProvisioning = !isFirmwareUpdateFromSettings
            )
        swdProvisioning.readyForFirmwareUpdate(file, isFirmwareUpdateFromSettings)
    }

    fun sendScanWifiRequest() {
        // Same SSID gating as sendConnectionRequest; on a mismatched access point no scan is
        // requested.
        if (isSWS() && isFloSwsSSID) {
            Timber.d("Call sendSocketScanWifiRequest() from FLO SWS.")
            swsProvisioning.sendSocketScanWifiRequest()
        } else if (!isSWS() && isFloSwdSSID) {
            Timber.d("Call getSWDScanList() from FLO SWD.")
            viewModelScope.launch {
                swdProvisioning.getSWDScanList()
            }
        }
    }

    fun restartSWSConnection() {
        // Queued socket work is cancelled before reconnecting, so nothing from the old connection
        // is still pending.
        swsProvisioning.cancelSocketQueue()
        swsProvisioning.connectToSocket()
    }

    fun disconnectFromDevice() {
        // Unlike connecting, disconnecting is not gated on the SSID flags.
        if (isSWS()) {
            Timber.d("disconnectFromDevice(): $deviceType - MAC: ${swsSecrets?.macAddress}")
            swsProvisioning.disconnectFromSocket()
            swsProvisioning.cancelSocketQueue()
        } else {
            Timber.d("disconnectFromDevice(): $deviceType - S/N: ${swdSecrets?.serialNumber}")
            viewModelScope.launch { swdProvisioning.disconnectSWD() }
        }
    }

    // Start Provisioning -- for SWS/SWD devices only
    fun startPairing() {
        // Fails silently when secrets are null or the data is invalid: nothing is posted to
        // pairingState. Nulls become empty strings; only the password can actually be empty after
        // isValidData.
        if (isSWS() && isFloSwsSSID) {
            swsSecrets?.let {
                if (isValidData()) {
                    Timber.d("startParing().... SWS valid data")
                    // SWS pairing sends the MOEN location id.
                    swsProvisioning.startPairing(
                        ssid = ssid ?: "",
                        password = networkPassword ?: "",
                        encryption = networkEncryption ?: "",
                        locationId = currentMOENLocation?.id ?: "",
                        deviceModel = deviceModel ?: "",
                        deviceType = deviceType ?: "",
                        nickname = nickname ?: "",
                        swsSecrets = it,
                        isFromSettings = isFromSettings
                    )
                } else {
                    Timber.d("startParing().... SWS invalid data error")
                }
            }
        } else if (!isSWS() && isFloSwdSSID) {
            swdSecrets?.let {
                if (isValidData()) {
                    Timber.d("startParing().... SWD valid data")
                    // SWD pairing sends currentFloLocation's id as locationId, or an empty string
                    // when none is set.
                    swdProvisioning.startPairing(
                        ssid = ssid ?: "",
                        password = networkPassword ?: "",
                        encryption = networkEncryption ?: "",
                        locationId = currentFloLocation?.id ?: "",
                        deviceModel = deviceModel ?: "",
                        deviceType = deviceType ?: "",
                        nickname = nickname ?: "",
                        swdSecrets = it,
                        isFromSettings = isFromSettings
                    )
                } else {
                    Timber.d("startParing().... SWD invalid data error")
                }
            }
        }
    }

    fun wifiState(
        wifiState: WiFiState?,
        isFloSwsSSID: Boolean,
        isFloSwdSSID: Boolean,
    ) {
        Timber.d("wifiState()")
        // Read before posting, so a null state can fall back to the previous one.
        val previousWifiState = _wifiState.value

        // The SSID flags are stored for the send and pairing methods, which gate on them.
        isValidFloSSID = isFloSwsSSID || isFloSwdSSID
        this.isFloSwsSSID = isFloSwsSSID
        this.isFloSwdSSID = isFloSwdSSID

        wifiState?.let {
            // postValue allows calls from any thread; observers get the value later, on the main
            // thread.
            _wifiState.postValue(Pair(wifiState, isValidFloSSID))
        } ?: run {
            _wifiState.postValue(
                Pair(
                    previousWifiState?.first ?: WiFiState.UNKNOWN,
                    isValidFloSSID
                )
            )
        }

        Timber.d("wifiState() Connection status: ${_wifiState.value?.first} - info: ${_wifiState.value?.second}")

        // Uses the argument, not the stored pair. AVAILABLE and LOST on a non-FLO access point
        // tell the current helper the device is gone; null or UNKNOWN does nothing.
        when (wifiState) {
            WiFiState.AVAILABLE -> {
                if (isValidFloSSID) {
                    Timber.d("wifiState() Connected to a FLO AP.")
                } else {
                    // Notify; SWS or SWD..
                    Timber.d("wifiState() Device disconnected...")
                    if (isSWS()) {
                        swsProvisioning.onDeviceDisconnected()
                    } else {
                        swdProvisioning.onDeviceDisconnected()
                    }
                }
            }
            WiFiState.LOST -> {
                if (isValidFloSSID) {
                    Timber.d("wifiState() Connected to a FLO AP.")
                } else {
                    // Notify; SWS or SWD..
                    Timber.d("wifiState() Device disconnected...")
                    if (isSWS()) {
                        swsProvisioning.onDeviceDisconnected()
                    } else {
                        swdProvisioning.onDeviceDisconnected()
                    }
                }
            }
            else -> {}
        }
    }

    // FLO REPO
    fun getList(
        listType: String,
        lang: String? = null,
    ): Flow<NetworkResult<FloList>> =
        repository.getList(listType, lang)

    fun getList(
        filters: Map<String, String>,
    ): Flow<NetworkResult<FloQueryList>> =
        repository.getList(filters)

    fun setWaterGoal(goalValue: Number): Flow<NetworkResult<FloLocationResponse>> =
        repository.setWaterGoal(goalValue)

    // Retrieve action rules for the device
    fun getActionRules(deviceId: String) {
        // The stored deviceId is what turnOnOffAutoShutoff later sends to, so this must run first.
        // A failure leaves actionRules unchanged.
        this.deviceId = deviceId
        viewModelScope.launch {
            floRepository.getActionRules(deviceId).collect {
                when (it) {
                    is NetworkResult.Success -> _actionRules.value = it.data
                    is NetworkResult.Error -> {
                        errorMsg = it.errorMessage ?: ""
                        Timber.e("getActionRules():: ${it.errorMessage}")
                    }
                    else -> {}
                }
            }
        }
    }

    // Returns List<Flo devices, associated action rule>
    fun getShutoffUiList(floActionRules: FloActionRulesResponse):
            ArrayList<Pair<String, FloActionRulesResponse.ActionRule>> {
        // All devices associated w/ the current location
        val devices = devicesByLocation.value?.filter {
            it.isFlo
        }

        Timber.d("SWS Devices found: $devices")

        // Only rules that shut off on water detection are shown.
        val rules = floActionRules.actionRules?.filter {
            it.action == SHUTOFF && it.event == WATER_DETECTED
        }

        Timber.d("Rules found: $rules")
        val uiList = arrayListOf<Pair<String, FloActionRulesResponse.ActionRule>>()

        // Each device is paired with its rule, matched on duid. A device without a rule but with a
        // duid gets a placeholder rule; a device with neither is left out. For example, devices X
        // with a rule and Y without give [(X, rule), (Y, placeholder)].
        devices?.forEach { device ->
            val actionRule = rules?.firstOrNull {
                it.targetDeviceId == device.duid // flo duid
            }
            if (actionRule != null) {
                uiList.add(Pair(device.nickname, actionRule))
            } else {
                device.duid?.let {
                    // Disabled shutoff rule for a device without one
                    uiList.add(
                        Pair(
                            device.nickname,
                            FloActionRulesResponse.ActionRule("", it, SHUTOFF, WATER_DETECTED, 0, false, "", "")
                        )
                    )
                }
            }
        }

        Timber.d("Shutoff list: $uiList")
        return uiList
    }

    /**
     * Sends one rule to the deviceId from the last getActionRules; an empty id is sent if that was
     * never called. The rule's enabled value is sent as given. Success does not refresh
     * actionRules; only errors are recorded.
     */
    fun turnOnOffAutoShutoff(item: Pair<String, FloActionRulesResponse.ActionRule>) {
        viewModelScope.launch {
            floRepository.updateActionRules(deviceId, FloActionRulesRequest(listOf(item.second.let {
                FloActionRulesRequest.ActionRule(it.event, it.action, it.targetDeviceId, it.order, it.enabled)
            }))).collect {
                if (it is NetworkResult.Error) {
                    errorMsg = it.errorMessage ?: ""
                    Timber.e("turnOnOffAutoShutoff():: ${it.errorMessage}")
                }
            }
        }
    }

    // Get FLO device
    fun getFloDevice(deviceId: String) {
        // Requests the FLO_SENSE and PES expansions as one comma-joined value. A failure keeps the
        // last device and sets a fallback message when the error has none.
        viewModelScope.launch {
            floRepository.getDevice(
                deviceId,
                "${FloDevice.Expand.FLO_SENSE.expand},${FloDevice.Expand.PES.expand}"
            ).collect { floDeviceRes ->
                when (floDeviceRes) {
                    is NetworkResult.Success -> {
                        val device = floDeviceRes.data
                        _device.value = device
                        Timber.d("getFloDevice():: $device")
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("getFloDevice():: loading(")
                    }
                    is NetworkResult.Error -> {
                        errorMsg =
                            floDeviceRes.errorMessage ?: "Device data currently unavailable."
                        Timber.e("getFloDevice():: ${floDeviceRes.errorMessage}")
                    }
                }
            }
        }
    }

    // Custom Alerts
    fun updateCustomAlertSettings(
        wholeWaterDeviceId: String,
        request: FloDevice
    ) {
        // hardwareThresholds must be non-null. On success the device is fetched again, so device
        // shows the saved thresholds.
        viewModelScope.launch {
            floRepository.updateCustomAlertSettings(wholeWaterDeviceId, request.hardwareThresholds!!).collect {

                when (it) {
                    is NetworkResult.Success -> {
                        getFloDevice(wholeWaterDeviceId)
                        Timber.d("updateCustomAlertSettings():: (success)")
                    }
                    is NetworkResult.Loading -> {
                        Timber.d("updateCustomAlertSettings():: (loading)")

                    }
                    is NetworkResult.Error -> {
                        errorMsg = it.errorMessage ?: "Device data currently unavailable."
                        Timber.e("updateCustomAlertSettings():: ${it.errorMessage}")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used both to filter rules in getShutoffUiList and to build its placeholder rules, so the
         * two must stay in step.
         */
        private const val SHUTOFF = "shutOff"
        private const val WATER_DETECTED = "waterDetected"
        /**
         * Public because formDataChanged stores it as the encryption for every secured network.
         */
        const val ENCRYPTION_PSK2 = "psk2"
    }
}
