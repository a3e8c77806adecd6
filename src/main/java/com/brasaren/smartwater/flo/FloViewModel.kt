/*
 * Holds the state for the screens of one water device and routes their requests to FloRepository.
 * Many fetches launch in viewModelScope and pass the repository Flow to a collector object that is
 * given this instance. Other methods return the repository Flow or LiveData so the caller can
 * collect it. The identifiers clientId, deviceId, macAddress and deviceType are supplied from
 * outside and must be set before the calls that use them. The unit preference is read once from
 * DataStore at construction. The chart series are padded by mapToWaterUsage.
 */
package com.brasaren.smartwater.flo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.api.ApiResponse
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Result
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.WaterUsage
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.FloActionRulesResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettings
import com.brasaren.smartwater.base.data.remote.flo.ConsumptionDto
import com.brasaren.smartwater.base.data.remote.flo.FloDevicePartialUpdateRequest
import com.brasaren.smartwater.base.data.remote.flo.FloRestartDeviceRequest
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.minus
import com.brasaren.smartwater.base.extensions.toDate
import com.brasaren.smartwater.flo.ui.overview.model.MicroLeakTestSmallDripDetectedArgs
import com.brasaren.smartwater.flo.ui.usage.model.WaterUsageSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import timber.log.Timber
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.brasaren.smartwater.flo.turnOnOffAutoShutoff as turnOnOffAutoShutoffBlock
import com.brasaren.smartwater.flo.updateCustomAlertSettings as updateCustomAlertSettingsBlock

/**
 * The repository and most mutable LiveData fields are internal, so other code in the module that
 * is handed this instance can use them directly.
 */
class FloViewModel @Inject constructor(
    internal val floRepository: FloRepository,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    /**
     * Nothing in this class reads or writes this flag; only callers set and read it.
     */
    var cameFromHomeAndPopBack: Boolean = false

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var duid: String

    /**
     * Also lateinit; isVMReady checks whether it has been assigned, so isPuck and isValve return
     * false instead of throwing before it is set.
     */
    lateinit var deviceType: String

    /**
     * Stays "imperial" until the DataStore read in init finishes, and also stays "imperial" when
     * that read yields null.
     */
    private var _unitPreference = "imperial"

    init {
        // This runs asynchronously, so isMetric can return false for a short time after
        // construction even when the stored unit is metric.
        MainScope().launch {
            _unitPreference = dataStore.getUnit() ?: "imperial"
        }
    }

    fun isMetric(): Boolean {
        // Only the exact string "metric" counts as metric; any other stored value is treated as
        // imperial.
        return _unitPreference == "metric"
    }

    /**
     * This field is private and only setClientId writes it. refreshData,
     * getLatestDeviceInformation and updateValveState read it.
     */
    private var clientId: String = ""

    /**
     * deviceId is the key for partial updates, micro leak tests, action rules and manual
     * overrides.
     */
    var deviceId: String = ""
    /**
     * waterConsumption does not query anything while this is empty. waterConsumptionCurrentMonth
     * passes it through unchecked.
     */
    var macAddress: String = ""

    /**
     * This loading flag is shared: the LYH update, getList and showLoading all write it, so the
     * last writer wins.
     */
    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    internal val _isAutoShutoffLoading = MutableLiveData<Boolean>()
    val isAutoShutoffLoading: LiveData<Boolean> = _isAutoShutoffLoading

    internal val _device = MutableLiveData<FloDevice>()
    val device: LiveData<FloDevice> = _device

    internal val _location = MutableLiveData<FloLocationResponse>()
    val location: LiveData<FloLocationResponse> = _location

    internal val _deviceUpdated = MutableLiveData<Boolean>()
    val deviceUpdated: LiveData<Boolean> = _deviceUpdated

    internal val _deviceStatus = MutableLiveData<FloDeviceStatus>()
    val deviceStatus: LiveData<FloDeviceStatus> = _deviceStatus

    private val _devicesByLocation = MutableLiveData<List<Device>>()
    val devicesByLocation: LiveData<List<Device>> = _devicesByLocation

    internal val _actionRules = MutableLiveData<FloActionRulesResponse>()
    val actionRules: LiveData<FloActionRulesResponse> = _actionRules

    private val _isDeviceConnected = MutableLiveData<Boolean>()
    val isDeviceConnected: LiveData<Boolean> = _isDeviceConnected

    /**
     * Starts as enabled; only updateSliderView changes it.
     */
    private val _isSliderViewEnable = MutableLiveData(true)
    val isSliderViewEnabled: LiveData<Boolean> = _isSliderViewEnable

    private val _floList = MutableLiveData<FloList>()
    val floList: LiveData<FloList> = _floList

    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * The device type code is compared exactly: "PUK" means a puck and "FLO" means a valve.
     */
    fun isPuck() = isVMReady() && deviceType == "PUK"
    fun isValve() = isVMReady() && deviceType == "FLO"


    /**
     * Starts as true, so observers treat the dialog as already shown until setDialogShown(false)
     * is called.
     */
    private val _isDialogShown = MutableLiveData(true)
    val isDialogShown: LiveData<Boolean> = _isDialogShown

    internal val _waterConsumption = MutableLiveData<Double>()
    val waterConsumption: LiveData<Double> = _waterConsumption

    internal val _updateChart = MutableLiveData(false)
    val updateChart: LiveData<Boolean> = _updateChart

    /**
     * Starts at TODAY; waterConsumptionSelection replaces it.
     */
    private val _waterUsageSelection = MutableLiveData(WaterUsageSelection.TODAY)
    val waterUsageSelection: LiveData<WaterUsageSelection> = _waterUsageSelection

    internal val _gallonsPerDayGoals = MutableLiveData<Double>()
    val gallonsPerDayGoals: LiveData<Double> = _gallonsPerDayGoals


    var occupants: MutableLiveData<Int> = MutableLiveData()



    /**
     * This class never adds keys. waterConsumption only zeroes the entries that are already
     * present.
     */
    var clientIdToUsage: MutableMap<String, WaterUsage> = mutableMapOf()


    internal val _waterConsumptionMonth = MutableLiveData<Double>()
    val waterConsumptionMonth: LiveData<Double> = _waterConsumptionMonth
    internal val _alarmSettings = MutableLiveData<ArrayList<UserAlarmSettings>>()
    val alarmSettings: LiveData<ArrayList<UserAlarmSettings>> = _alarmSettings
    private val _selectedRadioButton = MutableLiveData<FloList.Item>()
    val selectedRadioButton: LiveData<FloList.Item> = _selectedRadioButton

    fun isVMReady(): Boolean {
        return this::deviceType.isInitialized
    }

    /**
     * Setting the id immediately triggers a device refresh, so there is no need to call
     * refreshData separately afterwards.
     */
    fun setClientId(clientId: String) {
        this.clientId = clientId
        refreshData()
    }

    fun setDialogShown(shown: Boolean) {
        _isDialogShown.value = shown
    }

    fun updateSliderView(enabled: Boolean) {
        _isSliderViewEnable.value = enabled
    }

    fun refreshData() {
        // Asks for the FLO_SENSE and PES expansions as one comma-joined value.
        // RefreshDataCollector handles the emitted results.
        viewModelScope.launch {
            floRepository.getDevice(
                clientId,
                "${FloDevice.Expand.FLO_SENSE.expand},${FloDevice.Expand.PES.expand}"
            ).collect(RefreshDataCollector(this@FloViewModel))
        }
    }

    /**
     * Nothing happens until the caller collects the returned Flow. A null expand is passed through
     * to the repository unchanged.
     */
    fun getLatestDeviceInformation(expand: String? = null): Flow<NetworkResult<FloDevice>> {
        return floRepository.getDevice(clientId, expand)
    }


    /**
     * Each check compares against a Boolean literal, so a null device or field makes it false. The
     * exception is isLocked: a null value there passes, because `!= true` only rejects an explicit
     * true.
     */
    fun isSWSReady(): Boolean =
        _device.value?.firmwareProperties?.isFloSenseActive() == true

                && _device.value?.installStatus?.isInstalled == true
                && _device.value?.systemMode?.isLocked != true
                && _device.value?.isValve() == true

    /**
     * Learning mode needs an explicit locked == true, unlike isSWSReady, which only needs the
     * device not to be locked.
     */
    fun isSWSLearningMode(): Boolean =
        _device.value?.firmwareProperties?.isFloSenseNotAvailable() == true
                && _device.value?.systemMode?.isLocked == true
                && _device.value?.isValve() == true

    /**
     * installStatus must be exactly false; a null status or a null isInstalled yields false.
     */
    fun isSWSNeedsInstallMode(): Boolean =
        _device.value?.firmwareProperties?.isFloSenseNotAvailable() == true
                && _device.value?.installStatus?.isInstalled == false
                && _device.value?.isValve() == true

    /**
     * Unlike isSWSNeedsInstallMode, this ignores the firmware state and only checks that the
     * device is not installed and is a valve.
     */
    fun isSWSInstall(): Boolean = _device.value?.installStatus?.isInstalled == false
            && _device.value?.isValve() == true


    suspend fun getSmallDripDetectInformation(
        duration: String, pressure: String,
        endDate: String, dailyWaterLoss: String,
    ): MicroLeakTestSmallDripDetectedArgs {

        // Suspends until the repository returns the location name.
        val floLocation = floRepository.getLocationName()
        // The description joins the nickname and location with ", ". A null nickname becomes
        // empty, so location "Home" yields ", Home".
        return MicroLeakTestSmallDripDetectedArgs(
            description = device.value?.nickname.orEmpty() + ", " + floLocation,
            duration = duration,
            dailyWaterLoss = dailyWaterLoss,
            pressure = pressure,
            endDate = endDate
        )
    }

    fun devicePartialUpdate(request: FloDevicePartialUpdateRequest) {
        // The request is fire-and-forget from the caller's side; DevicePartialUpdateCollector
        // receives the results.
        viewModelScope.launch {
            floRepository
                .devicePartialUpdate(deviceId, request)
                .collect(DevicePartialUpdateCollector(this@FloViewModel))
        }
    }

    fun devicePartialUpdate(
        startTime: String,
        endTime: String,
        numberOfDailyTests: Int = 0,
        isAutomaticTestEnabled: Boolean = false
    ): Flow<NetworkResult<FloDevice>> {

        // Only the micro leak test config is filled in. With the defaults it sends zero daily
        // tests and automatic testing disabled.
        val request = FloDevicePartialUpdateRequest(
            microLeakTestRequest = FloDevicePartialUpdateRequest.MicroLeakTestRequest(
                config = FloDevice.MicroLeakTestConfig(
                    start = startTime,
                    timesPerDay = numberOfDailyTests,
                    end = endTime,
                    isAutomaticMicroLeakTestEnable = isAutomaticTestEnabled
                )
            )
        )

        // The Flow is returned without being collected, so the caller must collect it for the
        // update to run.
        return floRepository.devicePartialUpdate(deviceId, request)
    }

    /**
     * The nickname goes in as the request's first constructor argument.
     */
    fun devicePartialUpdateNickname(nickname: String) =
        floRepository.devicePartialUpdate(
            deviceId,
            FloDevicePartialUpdateRequest(nickname)
        )

    fun devicePartialUpdateAlertSensitivity(shutoffLevel: Int) =
        floRepository.devicePartialUpdate(
            deviceId, FloDevicePartialUpdateRequest(
                floAlertSensitivityRequest = FloDevicePartialUpdateRequest.FloAlertSensitivityRequest(
                    shutoffLevel = shutoffLevel
                )
            )
        )

    /**
     * Each list type maps to exactly one request field. An unknown listType produces null, so no
     * request is sent, and a null key sends that field as null. The function suspends until the
     * update Flow completes.
     */
    suspend fun devicePartialUpdateLYH(listType: String, key: String? = null) {
        when (listType) {
            "irrigation_type" -> FloDevicePartialUpdateRequest(irrigationTypeRequest = key)
            "prv" -> FloDevicePartialUpdateRequest(prvInstallationRequest = key)
            "purchase_location" -> FloDevicePartialUpdateRequest(
                purchaseLocationRequest = key
            )
            else -> null
        }?.let { request ->
            floRepository.devicePartialUpdate(deviceId, request).collect(object : FlowCollector<NetworkResult<FloDevice>> {
                override suspend fun emit(value: NetworkResult<FloDevice>) {
                    // Loading is true only while a Loading result is the latest emission; Success
                    // and Error both clear it.
                    _isLoading.value = (value is NetworkResult.Loading)
                    when (value) {
                        is NetworkResult.Success -> {
                            // A Success with null data leaves both the device and deviceUpdated
                            // unchanged.
                            value.data?.let {
                                _device.value = it
                                _deviceUpdated.value = true
                            }
                        }
                        is NetworkResult.Error -> {
                            if (!(value is NetworkResult.Loading))
                                _deviceUpdated.value = false
                            // The repository's error text is published for observers to display.
                            _errorMessage.value = value.errorMessage
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * Uses the type that getList stamped on each item together with the item's key. When nothing
     * is selected, nothing is sent.
     */
    suspend fun radioButtonDevicePartialUpdateLYH() {
        _selectedRadioButton.value?.let { selectedItem ->
                Timber.d("Flo device has been updated $selectedItem")
                devicePartialUpdateLYH(selectedItem.type, selectedItem.key)

        }
    }

    /**
     * Sends a valve target of "open". The caller must collect the returned Flow.
     */
    fun cancelMicroLeakTest() = floRepository.devicePartialUpdate(
        deviceId, FloDevicePartialUpdateRequest(
            valve = FloDevicePartialUpdateRequest.FloValveRequest(
                target = "open"
            )
        )
    )


    suspend fun getFireStoreToken() = floRepository.getFireStoreToken()

    //Log in to Firebase & set up listener
    internal fun setupFirebase(device: FloDevice) {
        //Firebase auth
        viewModelScope.launch {
            // The Firestore listener is attached only after Firebase authentication succeeds. A
            // failure is only logged and no LiveData changes.
            val resource = floRepository.authenticateWithFirebase()
            if (resource is Result.Success) {
                setupFirestoreListener(device.macAddress)
            } else if (resource is Result.Error) {
                Timber.e(resource.exception)
            }
        }

    }

    private fun setupFirestoreListener(macAddress: String) {
        // Status updates for this MAC address keep arriving for as long as viewModelScope is
        // active.
        viewModelScope.launch {
            floRepository.observeDeviceStatus(macAddress)
                .collect(FirestoreStatusCollector(this@FloViewModel))
        }
    }

    fun updatePresence() {
        // Runs on the IO dispatcher, so the caller is not suspended.
        viewModelScope.launch(Dispatchers.IO) {
            floRepository.updatePresence()
        }
    }

    /**
     * The default timezone converts the system zone id into a kotlinx TimeZone.
     */
    fun getMetrics(
        type: String,
        macAddress: String,
        startDate: String,
        endDate: String,
        interval: String? = null,
        timezone: TimeZone = TimeZone.of(ZoneId.systemDefault().id)
    ) = floRepository.getMetrics(type, macAddress, startDate, endDate, interval, timezone)

    fun deleteDevice(clientId: String) = floRepository.deleteDevice(clientId)

    suspend fun runMicroLeakTest() = floRepository.runMicroLeakTest(deviceId)

    fun restartDevice(clientId: String, body: FloRestartDeviceRequest) =
        floRepository.restartDevice(clientId, body)

    /**
     * Builds the body {"valve":{"target":"open"}} or "closed". It is keyed by clientId, not
     * deviceId.
     */
    fun updateValveState(isOn: Boolean): LiveData<ApiResponse<Void>> {
        val state = if (isOn)
            "open"
        else
            "closed"
        val body = JsonObject().apply {
            val valveParam = JsonObject()
            valveParam.addProperty("target", state)
            add("valve", valveParam)
        }
        return floRepository.updateValveState(clientId, body)
    }

    suspend fun getMicroLeakTestStatus() = floRepository.getMicroLeakTestStatus(deviceId)

    suspend fun getLatestMicroLeakTest() = floRepository.getLatestMicroLeakTest(deviceId)

    fun timeRemaining(countDown: Long, startDate: Long): String {
        // countDown is in seconds and is multiplied by 1000 because Date takes milliseconds.
        // Formatting in UTC keeps the local zone offset out of the "mm:ss" result.
        return SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(
            Date(countDown * 1000).minus(
                Date(startDate)
            )
        )
    }

    fun timeElapsed(startDate: String?): Long {
        // A null startDate, or one that toDate cannot turn into a Date, falls back to now, so the
        // elapsed time is about zero.
        return Date.from(Instant.now()).minus(
            startDate?.toDate()
                ?: Date.from(Instant.now())
        )
    }

    /**
     * Cached user id. getUserId fills it in, and getAlarmSettingsInfo and setAlarmSettingsInfo
     * read it.
     */
    private var userId: String = ""
    private suspend fun getUserId(): String {
        // The sync call runs on the IO dispatcher.
        val syncResponse = withContext(Dispatchers.IO) {
            floRepository.getSync()
        }
        // The id is stored only when the sync succeeds and includes "id". Otherwise the previous
        // value, possibly empty, is returned.
        if (syncResponse is Result.Success) {
            if (syncResponse.data.has("id")) {
                userId = syncResponse.data.get("id").asString
            }
        }
        return userId
    }

    fun getAlarmSettingsInfo() {
        viewModelScope.launch {
            // The sync request is skipped once an id has been cached, so later calls go straight
            // to the user details.
            if (userId.isEmpty()) {
                getUserId()
            }

            floRepository.getUserDetailsByUserId(userId)
                .collect(GetAlarmSettingsInfoCollector(this@FloViewModel))
        }
    }

    /**
     * Relies on userId having been cached by getAlarmSettingsInfo; before that it sends an empty
     * id.
     */
    fun setAlarmSettingsInfo(alarm: AlarmPostItem) =
        floRepository.updateAlarmSetting(userId, alarm)


    /**
     * Fetches the same location data as getLatestLocationInfo but sends it to a different
     * collector.
     */
    fun getGallonsPerDayGoal() {
        viewModelScope.launch {
            floRepository.getLocation().collect(GetGallonsPerDayGoalCollector(this@FloViewModel))
        }
    }

    fun getLatestLocationInfo() {
        viewModelScope.launch {
            getLocation().collect(GetLatestLocationInfoCollector(this@FloViewModel))
        }
    }

    suspend fun getLocation() = floRepository.getLocation()

    fun waterConsumption(interval: Interval) {
        viewModelScope.launch {
            // Existing entries are zeroed before the request, so observers see empty usage even
            // when the fetch is skipped or fails.
            clientIdToUsage.keys.forEach {
                clientIdToUsage[it] = WaterUsage(0, mapOf())
            }

            // With an empty MAC address, nothing is fetched and the zeroed entries remain.
            if (macAddress.isNotEmpty()) {
                floRepository.waterConsumption(macAddress, interval)
                    .collect(WaterConsumptionCollector(this@FloViewModel, interval))
            }
        }
    }

    fun waterConsumptionCurrentMonth() {
        viewModelScope.launch {
            floRepository.waterConsumptionCurrentMonth(macAddress)
                .collect(WaterConsumptionCurrentMonthCollector(this@FloViewModel))
        }
    }

    /**
     * These values match a rule's action and event strings in getShutoffUiList. They are also used
     * to fill placeholder rules.
     */
    companion object {
        private const val SHUTOFF = "shutOff"
        private const val WATER_DETECTED = "waterDetected"
    }

    /**
     * Keys are item indexes as strings. total is truncated by toLong, so 12.9 becomes 12.
     */
    internal fun mapToWaterUsage(total: Double, items: List<ConsumptionDto.ItemsDto>, interval: Interval): WaterUsage {
        (("kjhgf-6>") + ("$items")).also { Timber.d(it) }

        val ret: MutableMap<String, Double> = mutableMapOf()

        items.forEachIndexed { index, itemsDto ->
            ret[index.toString()] = itemsDto.gallonsConsumed
        }

        // This is the highest filled index, which is -1 when items is empty.
        val initialPositions = ret.size - 1
        if (interval == Interval.SEVEN_DAYS) {
            if (initialPositions < 6) {
                var i = 0


                // With SEVEN_DAYS and 3 items, initialPositions is 2 and the loop runs for p =
                // 2..5. That sets keys "3" to "6" to 0.0, giving 7 entries. With no items, the
                // loop writes keys "0" to "6".
                for (p in initialPositions..5) {
                    i++
                    val position = i + initialPositions
                    ("kjhgf-5>" + (i - 1).toString() + "--" + position.toString()).also { Timber.d(it) }
                    ret[position.toString()] = 0.0
                }
            }
        }

        if (interval == Interval.ONE_DAY) {
            if (initialPositions < 24) {
                var i = 0
                // Pads the hourly series the same way, with the loop bound at 23.
                for (p in initialPositions..23) {
                    i++
                    val position = i + initialPositions
                    ret[position.toString()] = 0.0
                }
            }
        }

        return WaterUsage(total.toLong(), ret)
    }


    fun waterConsumptionSelection(selection: WaterUsageSelection) {
        _waterUsageSelection.value = selection
    }

    suspend fun setWaterGoal(goalValue: String) = floRepository.setWaterGoal(goalValue)


    suspend fun getList(listType: String, lang: String? = null) {
        // Each item's type is stamped with listType so that a later radio selection knows which
        // LYH request field to send.
        floRepository.getList(listType, lang).collect(object : FlowCollector<NetworkResult<FloList>> {
                override suspend fun emit(value: NetworkResult<FloList>) {
                    _isLoading.value = (value is NetworkResult.Loading)
                    when (value) {
                        is NetworkResult.Success -> {
                            value.data?.let {
                                it.items.forEach { item ->
                                    item.type = listType
                                }
                                _floList.value = it
                            }
                        }
                        is NetworkResult.Error -> {
                            // An Error replaces errorMessage but leaves the current floList as it
                            // is.
                            if (!(value is NetworkResult.Loading))
                                _errorMessage.value = value.errorMessage
                        }
                        else -> {
                        }
                    }

                }
            })

    }

    /**
     * The override is deleted under the current deviceId; the caller collects the result.
     */
    fun deleteManualOverride(overrideId: String) =
        floRepository.deleteManualOverride(deviceId, overrideId)


    fun addNewManualOverrideItem(pesItem: PesItem) =
        floRepository.addNewManualOverrideItem(deviceId, pesItem)

    /**
     * Replaces the whole list. getShutoffUiList reads it, so this must finish first or that list
     * will be empty.
     */
    fun getDevicesInCurrentLocation() {
        viewModelScope.launch {
            _devicesByLocation.value = floRepository.getDevicesInCurrentLocation()
        }
    }

    fun getActionRules() {
        viewModelScope.launch {
            ("getActionRules():: from: ".plus(deviceId)).also { Timber.d(it) }
            // GetActionRulesCollector handles the rules that come back for the current deviceId.
            floRepository.getActionRules(deviceId).collect(GetActionRulesCollector(this@FloViewModel))
        }
    }

    /**
     * Pairs each FLO device in the location with its shutoff-on-water-detected rule, matched by
     * targetDeviceId == duid. A device without a rule gets a placeholder rule with an empty id and
     * that duid as target; it is dropped if its duid is null. For example, devices A (rule) and B
     * (no rule) give [A with its rule, B with a placeholder].
     */
    fun getShutoffUiList(floActionRules: FloActionRulesResponse): ArrayList<Pair<String, FloActionRulesResponse.ActionRule>> {
        val swsDevices = devicesByLocation.value?.filter {
            (it.isFlo)
        }

        ("SWS Devices found: ".plus(swsDevices)).also { Timber.d(it) }

        // A null actionRules list leaves every device without a match, so every device with a duid
        // gets a placeholder.
        val shutoffEnabledRules = floActionRules.actionRules?.filter { rule ->
            rule.action == SHUTOFF && rule.event == WATER_DETECTED
        }
        ("Rules found: ".plus(shutoffEnabledRules)).also { Timber.d(it) }
        val shutoffList = ArrayList<Pair<String, FloActionRulesResponse.ActionRule>>()

        swsDevices?.forEach { device ->
            val rule = shutoffEnabledRules?.find { rule -> rule.targetDeviceId == device.duid }
            if (rule != null) {
                shutoffList.add(
                    Pair(
                        device.nickname
                            ?: "",
                        rule
                    )
                )
            } else {
                device.duid?.let {
                    Pair(
                        device.nickname
                            ?: "",
                        FloActionRulesResponse.ActionRule("", it, SHUTOFF, WATER_DETECTED, 0, false, "", "")
                    )
                }?.let {
                    shutoffList.add(
                        it
                    )
                }
            }
        }
        ("Shutoff list: ".plus(shutoffList)).also { Timber.d(it) }
        return shutoffList
    }

    fun turnOnOffAutoShutoff(item: Pair<String, FloActionRulesResponse.ActionRule>) {
        viewModelScope.launch {
            // The imported alias points to the top-level function. Calling it without the alias
            // would resolve to this same member.
            turnOnOffAutoShutoffBlock(item)
        }
    }

    fun updateCustomAlertSettings(wholeWaterDeviceId: String, request: FloDevice) {
        viewModelScope.launch {
            // The argument order is swapped here: the request comes first, then the device id.
            updateCustomAlertSettingsBlock(request, wholeWaterDeviceId)
        }
    }

    /**
     * Passing null clears the selection, after which radioButtonDevicePartialUpdateLYH sends
     * nothing.
     */
    fun updateSelectedRadioButton(selected: FloList.Item? = null) {
        _selectedRadioButton.value = selected
    }

    fun syncManualOverrides() {
        // SyncManualOverridesCollector receives the results of the sync for the current deviceId.
        viewModelScope.launch {
            floRepository.syncManualOverrides(deviceId)
                .collect(SyncManualOverridesCollector(this@FloViewModel))
        }
    }

    /**
     * Writes the shared loading flag directly. A later emission from any flow that sets _isLoading
     * will overwrite it.
     */
    fun showLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }
    
}
