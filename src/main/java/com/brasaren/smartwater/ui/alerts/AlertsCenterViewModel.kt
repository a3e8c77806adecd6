/*
 * Holds the state of the alerts center: a map of filter groups keyed by id, plus LiveData and
 * Compose state for active alerts, device logs, one detailed alert, and silence or dismiss
 * results. Callers first call initializeFilters, and may then add a device group and read or
 * update the filters. fetchAlerts and fetchDeviceLogs then use the checked filter items to decide
 * whether to query the repository or to publish an empty list. Network work runs in viewModelScope
 * and reports through repository flows or LiveData. Loading flags are cleared on success or error.
 */
package com.brasaren.smartwater.ui.alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper
import com.brasaren.smartwater.base.data.model.AlertFilterItem
import com.brasaren.smartwater.base.data.model.AlertFilterModel
import com.brasaren.smartwater.base.data.model.AlertFilterSubModel
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceLogs
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.data.model.flo.FloAlertDismissRequest
import com.brasaren.smartwater.base.data.repositories.AlertRepository
import com.brasaren.smartwater.base.data.repositories.FloRepository
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The numeric prefixes make the string sort in getFilters put the notification group first, status
 * second and device third.
 */
private const val NOTIFICATION_KEY = "1_notification"
private const val STATUS_KEY = "2_status"
private const val DEVICE_KEY = "3_device"

@HiltViewModel
class AlertsCenterViewModel @Inject constructor(
    private val alertRepository: AlertRepository,
    private val floRepository: FloRepository,
    cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>,
    private val mapper: AlertFilterDeviceLogsMapper
) : BaseViewModel(cognitoCachingCredentialsProvider, dataStore) {
    /**
     * Set by initializeFilters. Because it is lateinit, any use of filteredList before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var defaultFilterList: HashMap<String, AlertFilterSubModel>

    /**
     * Backing LiveData for the read-only getters below; only this class writes to them.
     */
    private val _activeAlertList = MutableLiveData<DeviceLogs>()
    private val _deviceLogs = MutableLiveData<DeviceLogs>()
    private val _floDeviceLogs = MutableLiveData<FloAlert>()
    /**
     * Compose state flags set by getActiveAlerts and getDeviceLogs while their requests run.
     */
    val isLoadingActiveAlerts: MutableState<Boolean> = mutableStateOf(false)
    val isLoadingDeviceLogs: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Both start as false. silenceAlert sets the silence flag, and dismissAlert and
     * dismissFloAlert set the dismiss flag to true on success.
     */
    private val _isSilenceAlertSuccessful = MutableLiveData(false)
    private val _isDismissAlertSuccessful = MutableLiveData(false)
    /**
     * Shared by silenceAlert and dismissAlert. It is cleared at once on error and one second after
     * success.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    val activeAlertList: LiveData<DeviceLogs>
        get() = _activeAlertList

    val deviceLogs: LiveData<DeviceLogs>
        get() = _deviceLogs

    val floDeviceLogs: LiveData<FloAlert>
        get() = _floDeviceLogs

    val isSilenceAlertSuccessful: LiveData<Boolean>
        get() = _isSilenceAlertSuccessful

    val isDismissAlertSuccessful: LiveData<Boolean>
        get() = _isDismissAlertSuccessful

    /**
     * Initialize the filters with the provided notification and statuses
     */
    fun initializeFilters(
        notification: Pair<String, Map<String, String>>,
        statuses: Pair<String, Map<String, String>>
    ) {
        // filteredList captures this map on its first read. A later call replaces
        // defaultFilterList but does not change the map that filteredList already holds.
        defaultFilterList = createParentList(notification, statuses)
    }

    /**
     * Create the parent list with the provided notification and statuses
     */
    private fun createParentList(
        notification: Pair<String, Map<String, String>>,
        statuses: Pair<String, Map<String, String>>
    ): HashMap<String, AlertFilterSubModel> {
        // Group ids equal the map keys, so updateModel can find a stored group by subModel.id.
        val firstSubModel = AlertFilterSubModel(
            id = "1_notification",
            title = notification.first,
            items = getAlertItems(notification.second)
        )

        val secondSubModel = AlertFilterSubModel(
            id = "2_status",
            title = statuses.first,
            items = getAlertItems(statuses.second)
        )

        // The map holds only these two groups until addDevicesToList adds the device group.
        return hashMapOf(
            "1_notification" to firstSubModel,
            "2_status" to secondSubModel
        )
    }

    /**
     * Get the alert items from the provided map of descriptions
     */
    private fun getAlertItems(descriptions: Map<String, String>): List<AlertFilterItem> {
        // Builds one item per key and value pair, in the map's iteration order. An empty map gives
        // a group with no items.
        return descriptions.map { AlertFilterItem(it.key, it.value) }
    }

    /**
     * Map the devices to a subModel
     */
    fun mapResponseToDevices(
        devices: List<Device>,
        description: String
    ): AlertFilterSubModel {
        // Builds one item per device from clientId and nickname, in list order. An empty device
        // list still yields a device group, with no items.
        val items = ArrayList<AlertFilterItem>()
        devices.forEach { device ->
            items.add(AlertFilterItem(device.clientId, device.nickname))
        }
        return AlertFilterSubModel(
            id = "3_device",
            title = description,
            items = items
        )
    }

    /**
     * Add the devices to an existing list of filters
     */
    fun addDevicesToList(device: AlertFilterSubModel) {
        // If the key already exists, do nothing
        if (filteredList.containsKey("3_device")) {
            // The first device group added stays. Later calls cannot replace it, even with a
            // different device list.
            return
        }

        // If the key does not exist, add the subModel to the map
        filteredList["3_device"] = device
    }

    /**
     * A list of grouped filters
     */
    private val filteredList by lazy {
        // This is the same map object as defaultFilterList at first access, so the device group
        // and checked flags written through it change that map.
        defaultFilterList
    }

    /**
     * We return an AlertFilterModel which is an object
     * of all the items we want to expose in our expandable list
     *
     * A parent list item
     * A more complex child list item
     */
    fun getFilters(): AlertFilterModel {
        // Only the device group, when present, gets sortDevices called before the groups are
        // ordered.
        filteredList["3_device"]?.sortDevices()
        // Keys compare as strings, so the order is 1_notification, 2_status, 3_device whatever
        // order the HashMap holds them in.
        val sortedList = filteredList.toSortedMap(compareBy { it })
        // Empty groups are kept, so the model has one entry per stored group.
        val values = sortedList.values.toList()
        return AlertFilterModel(values)
    }

    /**
     * Copies checked states from an edited filter list back into the stored groups. Submodels
     * whose id is not a stored group are skipped.
     */
    fun updateModel(filters: List<AlertFilterSubModel>) {
        val matchingFilters: ArrayList<AlertFilterSubModel> = ArrayList()
        filters.forEach { subModel ->
            val item = filteredList[subModel.id]
            if (item != null) {
                matchingFilters.add(subModel)
            }
        }

        // A stored item changes only when its id matches and both status checks agree. This keeps
        // items that share an id but differ in active or inactive status apart. Stored items with
        // no match keep their flags.
        matchingFilters.forEach { sub ->
            sub.items?.forEach { item ->
                filteredList[sub.id]?.items?.forEach { i ->
                    if (item.id == i.id && (i.isActiveStatus() == item.isActiveStatus() && i.isInactiveStatus() == item.isInactiveStatus())) {
                        i.isChecked = item.isChecked
                    }
                }
            }
        }
    }

    fun isFilterSelected(): Boolean {
        // True when checkItems returns anything for any group.
        return getCheckedValues().isNotEmpty()
    }

    private fun getCheckedValues(): List<AlertFilterItem?> {
        // Flattens the checkItems result of each group into one list. The order follows the
        // HashMap, not the sort used by getFilters.
        return this.filteredList.flatMap {
            it.value.checkItems()
        }
    }



    /**
     * Get active alerts, if there is any selected items
     */
    fun fetchAlerts() {
        // Example: with no status item checked, active alerts are fetched and device logs are left
        // alone. With only active checked, active alerts are fetched and device logs are set
        // empty. With only inactive checked, nothing happens here. With both checked, only active
        // alerts are fetched.
        viewModelScope.launch {
            // Always fetch all active alerts as long as there is no inactive only filter
            if (shouldFetchActiveAlerts()) {
                // getActiveAlerts starts its own coroutine, so the check below runs without
                // waiting for the request.
                getActiveAlerts(getCheckedValues())
            }

            // Means there is statuses filter and are not inactive. Return empty device logs
            if (!isStatusTypeAlertFilterEmpty() && !isInactiveAlertFilter()) {
                setDeviceValues(DeviceLogs(emptyList()))
            }
        }
    }

    /**
     * True when no status item is checked or when the active status is checked.
     */
    private fun shouldFetchActiveAlerts(): Boolean {
        // Always fetch all active alerts as long as there is no inactive only filter
        return isStatusTypeAlertFilterEmpty() || isActiveAlertFilter()
    }

    private fun shouldFetchInactiveAlerts(): Boolean {
        // Always fetch inactive alerts as long as there is no active only filter
        return isStatusTypeAlertFilterEmpty() || isInactiveAlertFilter()
    }

    private fun isStatusTypeAlertFilterEmpty(): Boolean{
        // The !! expects checkItems to yield no null entries; a null entry throws
        // NullPointerException here.
        return getCheckedValues().none { it!!.isActiveStatus() || it.isInactiveStatus() }
    }

    private fun isActiveAlertFilter(): Boolean {
        return getCheckedValues().any { it!!.isActiveStatus() }
    }

    private fun isInactiveAlertFilter(): Boolean {
        return getCheckedValues().any { it!!.isInactiveStatus() }
    }

    /**
     * Get device logs, if there is any selected items
     */
    fun fetchDeviceLogs() {
        // Example: with no status item checked, logs are fetched and active alerts are left alone.
        // With only inactive checked, logs are fetched and active alerts are set empty. With only
        // active checked, nothing happens here. With both checked, logs are fetched.
        viewModelScope.launch {
            if (shouldFetchInactiveAlerts()) {
                getDeviceLogs(getCheckedValues())
            }
            if (!shouldFetchActiveAlerts()) {
                // If only the inactive status is selected, active should return empty list
                setActiveLogs(DeviceLogs(emptyList()))
            }
        }
    }

    private fun getActiveAlerts(filters: List<AlertFilterItem?>) {
        viewModelScope.launch {
            // The flag is set before collecting. A Success with null data leaves it true, because
            // only a non-null body clears it.
            isLoadingActiveAlerts.value = true
            // Null filter entries are dropped before the request.
            alertRepository.getActiveAlerts(filters.filterNotNull()).collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.data?.let { it ->
                            _activeAlertList.value = mapper.mapFrom(it)
                            isLoadingActiveAlerts.value = false
                        }
                    }

                    is NetworkResult.Error -> {
                        Timber.d("${this.javaClass}:getActiveAlerts:state:error:${networkResult.errorMessage}")
                        isLoadingActiveAlerts.value = false
                    }

                    is NetworkResult.Loading -> {
                        // Loading is only logged, because the flag was already set above.
                        Timber.d("${this.javaClass}:getActiveAlerts:state:loading")
                    }
                }
            }
        }
    }

    /**
     * Uses setValue, so callers must be on the main thread. fetchAlerts and fetchDeviceLogs use
     * this and setActiveLogs for their empty cases.
     */
    fun setDeviceValues(deviceLogs: DeviceLogs) {
        _deviceLogs.value = deviceLogs
    }

    fun setActiveLogs(activeDevices: DeviceLogs) {
        _activeAlertList.value = activeDevices
    }

    /**
     * When given an [alertId] it will retrieve a single alert
     * with a [FloAlert] model containing all relevant info
     */
    fun getFloAlertById(alertId: String) {
        // Fetches one alert, then makes a second request to enrich it. It uses the micro leak test
        // round when the alert has one, and otherwise the alarm looked up by eventId. Only the
        // enriched copy is published, so if the second request does not succeed, floDeviceLogs is
        // not updated.
        viewModelScope.launch {
            alertRepository.getFloAlertsById(alertId).collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        networkResult.data?.let { floAlert ->
                            if (floAlert.microLeakTest != null) {
                                floAlert.microLeakTest?.let { microLeakTest ->
                                    floRepository.getMicroLeakTestByRoundId(
                                        floAlert.deviceId,
                                        microLeakTest.roundId
                                    ).collect { roundIdResult ->
                                        if (roundIdResult is NetworkResult.Success) {
                                            val microLeakTestResponse = roundIdResult.data

                                            // The unit preference is read when the result is
                                            // published, and any value other than metric gives
                                            // false.
                                            val isMetric = dataStore.getUnit() == "metric"

                                            _floDeviceLogs.value = floAlert.copy(
                                                metric = isMetric,
                                                floMicroLeakTestAlert = microLeakTestResponse
                                            )
                                        }
                                    }
                                }
                            } else {
                                // eventId is turned into a string to form the alarm lookup key.
                                alertRepository.getAlarmById(floAlert.eventId.toString())
                                    .collect { alarmResult ->
                                        if (alarmResult is NetworkResult.Success) {
                                            val alarm = alarmResult.data

                                            val isMetric = dataStore.getUnit() == "metric"

                                            _floDeviceLogs.value = floAlert.copy(
                                                metric = isMetric,
                                                alarmDetails = alarm
                                            )
                                        }
                                    }
                            }
                        }
                    }

                    is NetworkResult.Error -> {
                        // An error on the first request is only logged, and floDeviceLogs keeps
                        // its previous value.
                        Timber.d("${this.javaClass}:getFloAlertById:state:error:${networkResult.errorMessage}")
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("${this.javaClass}:getFloAlertById:state:loading")
                    }
                }
            }
        }
    }

    private suspend fun invokeAlarmById(floAlert: FloAlert) {

    }

    private suspend fun invokeMicroLeakTestById(floAlert: FloAlert) {

    }

    private fun getDeviceLogs(filters: List<AlertFilterItem?>) {
        viewModelScope.launch {
            isLoadingDeviceLogs.value = true
            // Null filter entries are dropped, as in getActiveAlerts.
            alertRepository.getUserDeviceLogs(filters.filterNotNull()).collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // A Success must carry data. A null body throws at the !! before the
                        // loading flag is cleared.
                        _deviceLogs.value = mapper.mapFrom(networkResult.data!!)
                        isLoadingDeviceLogs.value = false
                    }

                    is NetworkResult.Error -> {
                        Timber.d("${this.javaClass}:getDeviceLogs:state:error:${networkResult.errorMessage}")
                        isLoadingDeviceLogs.value = false
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("${this.javaClass}:getDeviceLogs:state:loading")
                    }
                }
            }
        }
    }

    /**
     * A fire-and-forget API to dismiss a specific, existing FloAlert
     */
    fun dismissFloAlert(deviceId: String, alarmId: Int, snoozeSeconds: Long) {
        // Sends a dismiss for a single alarm id with the given snooze. Success sets
        // isDismissAlertSuccessful, and errors are only logged, leaving it unchanged.
        viewModelScope.launch {
            val request = FloAlertDismissRequest(
                deviceId = deviceId,
                alarmIds = listOf(alarmId),
                snoozeSeconds = snoozeSeconds
            )
            val result = alertRepository.dismissFloAlert(request)
            // Collecting suspends this coroutine until the repository flow completes.
            result.collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.Success -> {
                        _isDismissAlertSuccessful.value = true
                    }

                    is NetworkResult.Error -> {
                        Timber.e(networkResult.errorMessage)
                    }

                    else -> {
                        // Loading. We don't do anything here
                    }
                }
            }
        }
    }

    /**
     * Dismiss the specific, existing FloAlert and return a NetworkResult flow
     */
    fun dismissFloAlertFlow(deviceId: String, alarmId: Int, snoozeSeconds: Long): Flow<NetworkResult<Unit>> {
            val request = FloAlertDismissRequest(
                deviceId = deviceId,
                alarmIds = listOf(alarmId),
                snoozeSeconds = snoozeSeconds
            )
            // Returns the flow without collecting it. The request runs only when the caller
            // collects, and this view model's state is not touched.
            return alertRepository.dismissFloAlert(request)
    }

    /**
     * Silence the connected alert with the given [duid] and [alertEventId]
     */
    fun silenceAlert(duid: String, alertEventId: String) {
        viewModelScope.launch {
            // A missing access token falls back to an empty string.
            val token = dataStore.getAccessToken() ?: ""

            isLoading.value = true

            alertRepository.silenceAlert(duid, alertEventId, token)
                .observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Timber.d("SilenceAlert Success")
                            // The delay runs in a new coroutine, so observers see success and the
                            // cleared loading flag one second after the status arrives.
                            viewModelScope.launch {
                                delay(1000)
                                _isSilenceAlertSuccessful.value = true
                                isLoading.value = false
                            }
                        }

                        // Error resets success to false and clears loading at once. Any other
                        // status only logs its name.
                        Status.ERROR -> {
                            _isSilenceAlertSuccessful.value = false
                            isLoading.value = false
                        }

                        else -> Timber.d(it.status.name)
                    }
                }
        }
    }

    /**
     * Dismiss the connected alert with the given [duid] and [alertEventId]
     */
    fun dismissAlert(duid: String, alertEventId: String) {
        // Same steps as silenceAlert, but it acknowledges the alert and reports through
        // isDismissAlertSuccessful, which dismissFloAlert also sets.
        viewModelScope.launch {
            val token = dataStore.getAccessToken() ?: ""

            isLoading.value = true

            alertRepository.acknowledgeAlert(duid, alertEventId, token)
                .observeForever {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Timber.d("DismissAlert Success")
                            viewModelScope.launch {
                                delay(1000)
                                _isDismissAlertSuccessful.value = true
                                isLoading.value = false
                            }
                        }

                        Status.ERROR -> {
                            _isDismissAlertSuccessful.value = false
                            isLoading.value = false
                        }

                        else -> Timber.d(it.status.name)
                    }
                }
        }
    }
}
