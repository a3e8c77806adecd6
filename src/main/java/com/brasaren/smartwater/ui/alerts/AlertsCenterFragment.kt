/*
 * Shows device alerts in a Compose screen hosted by this fragment, split into an "active" section
 * and an "activity log" section. Both sections are built from the alerts view model's two log
 * streams. Each alert is then filled in with its device's nickname, type and connection state from
 * the home view model's device list. Each resume fetches logs and alerts and watches the device
 * list. On a successful device list it connects MQTT and subscribes each NAB device's shadow
 * update-accepted topic, so that later updates refetch alerts; pause disconnects. The filter menu
 * opens a bottom sheet, and its result clears both logs and refetches with the new filters.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.AlertFilterModel
import com.brasaren.smartwater.base.data.model.AlertFilterSubModel
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.DeviceLogs
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.home.HomeViewModel
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.alertTextQuaternary
import com.brasaren.smartwater.ui.theme.cardStrokeColor
import com.brasaren.smartwater.ui.theme.progressBarColor
import com.brasaren.smartwater.ui.theme.white35OrWhite10
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class AlertsCenterFragment : Hilt_AlertsCenterFragment()
{

    /**
     * Both view models are obtained with viewModels(), so they are scoped to this fragment rather
     * than shared with the activity.
     */
    private val homeViewModel by viewModels<HomeViewModel>()
    internal val alertsCenterViewModel by viewModels<AlertsCenterViewModel>()

    @Inject lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
    @Inject lateinit var mqttManager: AWSIotMqttManager
    var currentTimestamp: Long = 0L
    /**
     * Holds the observer currently attached to homeViewModel.devices so that the next resume can
     * remove it before adding a new one.
     */
    private var devicesObserver: Observer<Resource<List<Device>>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists. Each pair gives a section title
        // and a map of filter key to display label, which the filter sheet later receives through
        // getFilters.
        alertsCenterViewModel.initializeFilters(
            createsNotificationType(),
            createStatuses()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The menu provider is tied to the view lifecycle at RESUMED, so the filter item shows
        // only while resumed and is removed with the view.
        setupMenu()
        return ComposeView(requireContext()).apply {
            setContent {
                CustomMaterialTheme {
                    AlertsCenterScreen(this@AlertsCenterFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackingManager.trackScreen(requireContext(), ScreenName.ALERT_CENTER)
        // Handles the value the filter sheet sends back under "filter-value". The menu is
        // invalidated so onCreateMenu runs again and can switch to the active filter icon. Both
        // logs are emptied before refetching, so old results do not stay on screen and the empty
        // sections can show their loading state.
        getNavigationResult(R.id.alertsCenterFragment, key = "filter-value") { deviceAlertFilter: AlertFilterModel ->
            requireActivity().invalidateOptionsMenu()
            alertsCenterViewModel.updateModel(deviceAlertFilter.filters)
            alertsCenterViewModel.setDeviceValues(DeviceLogs(listOf()))
            alertsCenterViewModel.setActiveLogs(DeviceLogs(listOf()))
            alertsCenterViewModel.fetchDeviceLogs()
            alertsCenterViewModel.fetchAlerts()
        }
        homeViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        alertsCenterViewModel.fetchDeviceLogs()
        alertsCenterViewModel.fetchAlerts()
        // Runs after the fetches so that MQTT messages trigger further fetchAlerts calls on top of
        // the initial ones.
        subscribeMqttTopicAndFetchAlerts()
    }

    override fun onPause() {
        // Disconnects before the superclass pause, matching the connect calls made from the resume
        // path.
        mqttManager.disconnect()
        super.onPause()
    }

    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.options_menu_alerts_center, menu)
                // Inflation always restores the default icon, so the active icon is set again on
                // each menu rebuild while a filter is selected.
                if (alertsCenterViewModel.isFilterSelected()) {
                    menu.findItem(R.id.filter).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_active))
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.filter -> {
                        // Tapping filter does nothing until devicesByLocation has been set, which
                        // happens in the devices observer on the first SUCCESS emission.
                        if (homeViewModel.hasDeviceByLocationsInitialized()) {
                            // Order matters here: the device sub-filter must be added before
                            // getFilters reads the model passed to the sheet.
                            handleFilter(homeViewModel.devicesByLocation)
                            alertsCenterViewModel.getFilters().let { navigateToAlertFilterSheet(it) }
                        }
                    }
                }
                // Only the filter item is reported as handled; other items go to other handlers.
                return menuItem.itemId == R.id.filter
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Composable
    fun AlertsCenterView() {
        // A new map is built on every recomposition. mutableMapOf keeps insertion order, and
        // reassigning a key keeps its place, so Active always lists before Activity log. Both
        // start empty so the no-alerts row or spinner can show.
        val deviceAlertList: MutableMap<String, List<DeviceAlert>> = mutableMapOf()
        deviceAlertList[getString(R.string.active)] = listOf()
        deviceAlertList[getString(R.string.activity_log)] = listOf()

        val activeLogsObserver = alertsCenterViewModel.activeAlertList.observeAsState()
        val deviceListState = homeViewModel.devices.observeAsState()

        activeLogsObserver.value?.let { deviceLogs ->
            val updatedAlertsList = deviceLogs.events.filter { it.containsActiveAlerts() }
            updateAlerts(deviceListState, updatedAlertsList)
            deviceAlertList[getString(R.string.active)] = updatedAlertsList
        }

        val deviceLogObserver = alertsCenterViewModel.deviceLogs.observeAsState()
        deviceLogObserver.value?.let { deviceLogs ->
            val updatedAlertsList = deviceLogs.events.filter { !it.title.isNullOrEmpty() }.toMutableList()
            activeLogsObserver.value?.let { activeLogs ->
                val activityLogAlerts = activeLogs.events.filter { it.containsActiveAlerts() && !it.dismiss && !it.hasActiveAlert}
                updateAlerts(deviceListState, activityLogAlerts)
                updatedAlertsList.addAll(activityLogAlerts)
            }
            updateAlerts(deviceListState, updatedAlertsList)
            deviceAlertList[getString(R.string.activity_log)] = updatedAlertsList
        }
        AlertList(deviceAlertList)
    }

    /**
     * Changes the given alerts in place, matching alert.duid against device.clientId. Nothing
     * happens unless the device list is a SUCCESS, and a null data list matches nothing. If two
     * devices share a clientId, the later one in the list wins.
     */
    private fun updateAlerts(
        deviceListState: State<Resource<List<Device>>?>,
        alertList: List<DeviceAlert>
    ) {
        deviceListState.value?.let { resource ->
            if (resource.status == Status.SUCCESS) {
                val devices = resource.data ?: listOf()
                alertList.forEach { alert ->
                    devices.forEach { device ->
                        if (alert.duid == device.clientId) {
                            alert.product = device.nickname
                            alert.deviceType = device.deviceType.lowercase()
                            alert.isConnected = device.connected ?: false
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun CircularIndeterminateProgressBar(isDisplay: Boolean) {
        // Emits nothing at all when isDisplay is false.
        if (isDisplay) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colors.progressBarColor)
            }
        }
    }

    @Composable
    fun AlertList(grouped: Map<String, List<DeviceAlert>>) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    alertGroupItems(grouped)
                }
            )
        }
    }

    // A header per group (index counts every group), then its alerts or one no-alerts row.
    private fun LazyListScope.alertGroupItems(grouped: Map<String, List<DeviceAlert>>) {
        // With the two groups built above, the headers get layout ids text_view_0 for Active and
        // text_view_1 for Activity log.
        var index = 0
        grouped.entries.forEach { (key, value) ->
            val currentIndex = index++
            item { AlertHeader(key, currentIndex) }
            if (value.isNotEmpty()) {
                // Each row gets its own details-click handler bound to the alert at that position.
                items(value.size) { AlertListItem(value[it], AlertDetailsClick(this@AlertsCenterFragment, value[it])) }
            } else {
                item { DisplayNoAlertsView(key) }
            }
        }
    }

    @Composable
    fun DisplayNoAlertsView(header: String) {
        // Chooses by comparing with the localized Active title. Any other header is treated as the
        // activity log and uses that log's loading flag.
        if (header == getString(R.string.active)) {
            val isLoading = alertsCenterViewModel.isLoadingActiveAlerts.value
            if (isLoading) {
                CircularIndeterminateProgressBar(isDisplay = isLoading)
            } else {
                NoActiveAlertsView()
            }
        } else {
            val isLoading = alertsCenterViewModel.isLoadingDeviceLogs.value
            if (isLoading) {
                CircularIndeterminateProgressBar(isDisplay = isLoading)
            } else {
                NoActivityLogsView()
            }
        }
    }

    @Composable
    fun AlertHeader(header: String, index: Int) {
        // The header layoutId carries the group index, so each group's header has a different id.
        Text(
            text = header,
            modifier = Modifier
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp)
                .fillMaxWidth()
                .layoutId("text_view_$index"),
            color = MaterialTheme.colors.alertTextQuaternary,
            style = MaterialTheme.typography.body2
        )
    }

    @Composable
    fun AlertListItem(alert: DeviceAlert, onClick: () -> Unit) {
        // A bordered, flat button whose zero content padding leaves all inner spacing to
        // DeviceAlertRow's 11dp padding.
        Button(
            onClick = onClick,
            modifier = Modifier.border(
                1.dp,
                MaterialTheme.colors.cardStrokeColor,
                RoundedCornerShape(8.dp)
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.white35OrWhite10
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The row also carries silence and acknowledge handlers, each bound to the same alert
            // as the card's click.
            DeviceAlertRow(
                context = requireContext(),
                alert = alert,
                product = alert.product,
                modifier = Modifier.padding(11.dp),
                silenceClickListener = SilenceAlertClick(this@AlertsCenterFragment, alert),
                dismissClickListener = AcknowledgeAlertClick(this@AlertsCenterFragment, alert)
            )
        }
    }

    private fun subscribeMqttTopicAndFetchAlerts() {
        // This runs from onResume, so each resume replaces the previous observer tied to the view
        // lifecycle. Every SUCCESS emission stores the devices for the filter sheet and subscribes
        // each device whose deviceType is exactly "NAB", which is case-sensitive.
        devicesObserver?.let { homeViewModel.devices.removeObserver(it) }
        devicesObserver = Observer<Resource<List<Device>>> { resourceResult ->
            if (resourceResult.status == Status.SUCCESS) {
                resourceResult.data?.let { devices ->
                    homeViewModel.devicesByLocation = devices
                    val devicesByNab = devices.filter { it.deviceType == "NAB" }
                    // Every SUCCESS emission calls connect again for each NAB device. For example,
                    // two NAB devices mean two connect calls, each subscribing its own device's
                    // topic once Connected is reported.
                    devicesByNab.forEach { device  ->
                        subscribeMqttTopic(device.clientId)
                    }
                }
            }
        }.also { homeViewModel.devices.observe(viewLifecycleOwner, it) }
    }

    private fun subscribeMqttTopic(clientId: String) {
        // The status callback can fire several times over a connection. Each time it reports
        // Connected, the topic is subscribed again.
        mqttManager.connect(
            cognitoCachingCredentialsProvider,
            { status, throwable ->
                when(status) {
                    AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                        // The backslash keeps "$aws" literal instead of a Kotlin template. For
                        // clientId "abc" this gives "$aws/things/abc/shadow/update/accepted", the
                        // AWS IoT device shadow accepted-update topic.
                        val mqttUpdateAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", clientId)
                        mqttManager.subscribeToTopic(
                            mqttUpdateAcceptedTopic, AWSIotMqttQos.QOS1,
                            object : AWSIotMqttSubscriptionStatusCallback {
                                override fun onSuccess() {
                                    Timber.d("Subscribed to $mqttUpdateAcceptedTopic")
                                }

                                override fun onFailure(exception: Throwable?) {
                                    Timber.e(exception, "Failed to subscribe to $mqttUpdateAcceptedTopic")
                                }
                            }
                        ) { _, data ->
                            val message = String(data)
                            Timber.d("UPDATE ACCEPTED MESSAGE: $message")
                            // Refetch alerts when the shadow update carries no state or a reported state
                            val state = JSONObject(message).optJSONObject("state")
                            if (state != null) {
                                // A state with only desired values, such as
                                // {"state":{"desired":{}}}, does not refetch. One with
                                // {"state":{"reported":{...}}} does.
                                if (state.optJSONObject("reported") != null) {
                                    alertsCenterViewModel.fetchAlerts()
                                }
                            } else {
                                alertsCenterViewModel.fetchAlerts()
                            }
                        }
                    }
                    else -> {
                        // Any status other than Connected, such as Connecting, Reconnecting or
                        // ConnectionLost, is only logged by its name.
                        Timber.e(status.name)
                    }
                }
            }
        )
    }

    private fun navigateToAlertFilterSheet(model: AlertFilterModel) {
        // Any exception from building the action or navigating is caught and logged, and the
        // screen stays as it was.
        try {
            val action = AlertsCenterFragmentDirections.actionAlertsCenterFragmentToDeviceAlertFilterDialogFragment(model)
            findNavController().safeNavigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("***** Error navigating to bottom sheet filter ${Unit} *****")
        }
    }

    private fun handleFilter(devices: List<Device>) {
        // Builds the devices section of the filter model from the given device list, titled with
        // the localized devices label.
        val alertFilterModel: AlertFilterSubModel = alertsCenterViewModel.mapResponseToDevices(
            devices = devices,
            description = getString(R.string.alert_filter_devices)
        )
        alertsCenterViewModel.addDevicesToList(alertFilterModel)
    }

    /**
     * The keys "active" and "inactive" are the stored filter values, and the values are their
     * localized labels. The pair's first element is the section title.
     */
    private fun createStatuses(): Pair<String, Map<String, String>> {
        val notificationTypes: Map<String, String> = mapOf(
            "active" to getString(R.string.alert_filter_status_active),
            "inactive" to getString(R.string.alert_filter_status_inactive),
        )
        return  Pair(getString(R.string.alert_filter_status), notificationTypes)
    }

    /**
     * Same shape as createStatuses, with three notification-type keys in the order critical,
     * warning, info.
     */
    private fun createsNotificationType(): Pair<String, Map<String, String>> {
        val notificationTypes: Map<String, String> = mapOf(
            "critical" to getString(R.string.alert_filter_notification_type_critical),
            "warning" to getString(R.string.alert_filter_notification_type_warning),
            "info" to getString(R.string.alert_filter_notification_type_informative),
        )
        return  Pair(getString(R.string.alert_filter_notification_type), notificationTypes)
    }

}
