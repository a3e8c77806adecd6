/*
 * Home screen that shows the user's devices, a Compose health-status alert panel, flo controls and
 * a WaterSense widget, switching which view groups are visible as data arrives. Device lists flow
 * from homeViewModel LiveData into observers registered once per view, and the flo-device observer
 * does nothing until moenDeviceList has been assigned. Each resume connects MQTT and subscribes to
 * shadow-update topics for every NAB device, and each pause disconnects. A shadow message, a
 * location change or a screen resume leads to the alert lists being fetched again.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.alerts.HealthStatusView
import com.brasaren.smartwater.ui.alerts.HealthStatusViewModel
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * Hilt fills mqttManager and cognitoCachingCredentialsProvider when the fragment attaches, so
 * those lateinit fields must not be read before then.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * mainViewModel is scoped to the activity, so its state is shared with other screens; the
     * other three view models belong to this fragment alone.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    internal val homeViewModel: HomeViewModel by viewModels()
    internal val healthStatusViewModel: HealthStatusViewModel by viewModels()
    internal val waterSenseViewModel: WaterSenseViewModel by viewModels()

    /**
     * lateinit, and showHideGroups reads it without checking, so that method must only run after
     * the list is assigned; the floDevices observer guards this with isInitialized.
     */
    internal lateinit var moenDeviceList: ArrayList<Device>
    /**
     * Null until the first non-null locationChange emission; it decides whether content is blanked
     * and keys the WaterSense onboarding result.
     */
    internal var currentLocationId: String? = null
    internal var isWidgetUpdated: Boolean = false
    /**
     * Kept so the next resume can detach the previous MQTT device observer before adding a fresh
     * one.
     */
    private var mqttDevicesObserver: Observer<Resource<List<Device>>>? = null

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The provider is bound to viewLifecycleOwner, so it is removed with the view and
        // recreating the view adds no duplicate menu item.
        setupMenu()
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // The Compose content reads view-model LiveData through observeAsState, so the alert panel
        // recomposes on its own as alerts or devices change.
        view.findViewById<ComposeView>(R.id.health_status_view)
            .setContent {
                CustomMaterialTheme {
                    HomeHealthStatusView()
                }
            }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(requireContext(), ScreenName.HOME)

        val groupDevices = view.findViewById<Group>(R.id.group_devices)
        val groupEmpty = view.findViewById<Group>(R.id.group_empty)
        val groupAlways = view.findViewById<Group>(R.id.group_always)
        val actionAddDevice = view.findViewById<TextView>(R.id.action_add_device)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        val compose = view.findViewById<ComposeView>(R.id.health_status_view)
        val groupFloDevices = view.findViewById<Group>(R.id.group_home_controls)
        val groupWaterSenseWidget = view.findViewById<Group>(R.id.group_watersense_widget)

        // Observers are attached here, before the location observer and before the first refresh,
        // so the first device results are not missed.
        initDevicesObservers(view)

        waterSenseViewModel.setWaterSenseWidgetStartTime()

        homeViewModel.locationChange.observe(viewLifecycleOwner) { newLocationId ->
            if (newLocationId != null) {
                // For example, emissions "L1", "L1", "L2" blank the content on the first and third
                // only; a repeated id just refetches alerts.
                if (currentLocationId == null || currentLocationId != newLocationId) {
                    currentLocationId = newLocationId

                    // hide content until new location data is loaded
                    groupDevices.isInvisible = true
                    groupEmpty.isGone = true
                    groupFloDevices.isGone = true
                    compose.isGone = true
                    groupWaterSenseWidget.isGone = true

                    waterSenseViewModel.resetDisplayWidget()
                    progressBar.isVisible = true
                }
                healthStatusViewModel.fetchAlerts()
            } else {
                Timber.e("null locationId in HomeFragment - locationChange.observe")
            }
        }
        // Runs once per view creation; MQTT messages call it again later.
        fetchAllAlerts()

        // With no connection no device data will arrive to clear the spinner, so it is hidden here
        // and groupAlways is shown directly.
        if (!requireContext().hasInternetConnection()) {
            progressBar.isGone = true
            groupAlways.isVisible = true
        }
        // The floDevices observer is what sets isRefreshing back to false once new flo data lands.
        swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                homeViewModel.refresh()
            }
        }
        actionAddDevice.setOnClickListener {
            openDeviceTypeListDialogFragment()
        }

        // A true result marks onboarding done for the current location; false is ignored, and with
        // no location yet only an error is logged.
        getNavigationResult<Boolean>(R.id.navigation_home, "enable_watersense_result") { isEnabled ->
            if (isEnabled) {
                currentLocationId?.let { waterSenseViewModel.setWaterSenseOnboardingCompleted(it) }
                    ?: run {
                        Timber.e("currentLocationId is not initialized trying to set WaterSense onboarding completed")
                    }
            }
        }
    }

    /**
     * Network work runs only when online, while the provisioning check runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (requireContext().hasInternetConnection()) {
            healthStatusViewModel.fetchAlerts()
            subscribeMqttTopicAndFetchAlerts()
            mainViewModel.getFloDevicesByMoenApi(true)
        }
        mainViewModel.checkFloProvisioningCompleted()
    }

    /**
     * Every resume opens a new connection through subscribeMqttTopic, so it is closed on each
     * pause to pair the two.
     */
    override fun onPause() {
        mqttManager.disconnect()
        super.onPause()
    }

    private fun initDevicesObservers(view: View) {
        val groupDevices = view.findViewById<Group>(R.id.group_devices)
        val groupEmpty = view.findViewById<Group>(R.id.group_empty)
        val groupAlways = view.findViewById<Group>(R.id.group_always)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        val groupFloDevices = view.findViewById<Group>(R.id.group_home_controls)
        val groupWaterSenseWidget = view.findViewById<Group>(R.id.group_watersense_widget)

        // The bound invoke of a single DevicesResourceObserver receives every Resource emission
        // together with the views and this fragment.
        homeViewModel.devices.observe(
            viewLifecycleOwner,
            DevicesResourceObserver(swipeRefresh, groupDevices, groupFloDevices, groupWaterSenseWidget, groupEmpty, progressBar, groupAlways, this, view)::invoke,
        )

        homeViewModel.floDevices.observe(viewLifecycleOwner) { devices ->
            // If Moen devices aren't fetched return from observer
            if (!::moenDeviceList.isInitialized) return@observe

            swipeRefresh.isRefreshing = false
            showHideGroups(view, devices ?: emptyList())

            progressBar.isGone = true

            // Refresh with retry
            if (devices.isNullOrEmpty() || devices.any { it.hasAPIError }) {
                homeViewModel.refresh()
            }
        }

        // First load of this view; the observers above are already in place to catch its result.
        homeViewModel.refresh()

        // Refreshes only when a flo device in the current location has the status's MAC but a
        // different valve lastKnown, e.g. "open" stored and "closed" reported; a match with the
        // same value, or no MAC match, does nothing.
        mainViewModel.firebaseDeviceStatus.observe(viewLifecycleOwner) {
            if (
                homeViewModel.floDevicesByCurrentLocation.value.orEmpty().firstOrNull { floDevice ->
                    floDevice.macAddress == it.deviceId &&
                        floDevice.valve?.lastKnown != it.valve?.lastKnown
                } != null
            ) {
                Timber.d("FireBase:: Update devices status...")
                homeViewModel.refresh()
            }
        }
        // Null or false hides the widget; true also hides the spinner because widget content is
        // ready to show.
        waterSenseViewModel.shouldDisplayWidget.observe(viewLifecycleOwner) { shouldDisplay ->
            if (shouldDisplay == true) {
                progressBar.isGone = true
            }
            groupWaterSenseWidget.isVisible = shouldDisplay == true
        }
    }

    /**
     * Since any vak device makes the list non-empty, groupDevices shows exactly when
     * moenDeviceList is non-empty. Flo controls need both a flo entry in that list and a non-empty
     * floDevices, so one flo entry with an empty floDevices keeps them hidden.
     */
    internal fun showHideGroups(
        view: View,
        floDevices: List<FloDevice> = emptyList(),
    ) {
        val groupDevices = view.findViewById<Group>(R.id.group_devices)
        val groupEmpty = view.findViewById<Group>(R.id.group_empty)
        val compose = view.findViewById<ComposeView>(R.id.health_status_view)
        val groupFloDevices = view.findViewById<Group>(R.id.group_home_controls)
        val groupWaterSenseWidget = view.findViewById<Group>(R.id.group_watersense_widget)

        val isMoenDevices = moenDeviceList.isEmpty().not()
        val isFloDevices = moenDeviceList.any { it.isFlo } && floDevices.isNotEmpty()

        val isVakDevices = moenDeviceList.any { it.isVak }

        groupDevices.isVisible = isMoenDevices || isVakDevices
        groupEmpty.isVisible = moenDeviceList.isEmpty()

        groupFloDevices.isVisible = isFloDevices
        groupWaterSenseWidget.isVisible = waterSenseViewModel.shouldDisplayWidget.value == true
    }

    /**
     * Keeps active, non-info alerts and, when the device resource is SUCCESS, copies device data
     * onto matching alerts. Alert duid "d1" and device clientId "d1" with nickname "Kitchen" and
     * connected null give product "Kitchen", isConnected false. The alerts are changed in place
     * during composition, and a null alert list shows an empty panel.
     */
    @Composable
    fun HomeHealthStatusView() {
        val activeAlertList by healthStatusViewModel.activeAlertList.observeAsState()
        val devicesResource =
            homeViewModel.devices
                .observeAsState()
        activeAlertList?.let { alertList ->
            // keep only active alerts whose severity is not info
            val filteredAlertList =
                alertList.events.filter {
                    it.containsActiveAlerts() && it.isSeverityNotInfo()
                }
            devicesResource.value?.let {
                if (it.status == Status.SUCCESS) {
                    it.data?.let { deviceList ->
                        filteredAlertList.forEach { deviceAlert ->
                            deviceList.forEach { device ->
                                if (deviceAlert.duid == device.clientId) {
                                    deviceAlert.product = device.nickname
                                    deviceAlert.isConnected = device.connected ?: false
                                }
                            }
                        }
                    }
                }
            }
            DisplayHealthStatusView(filteredAlertList)
        } ?: run {
            DisplayHealthStatusView()
        }
    }

    @Composable
    fun DisplayHealthStatusView(alertList: List<DeviceAlert> = emptyList()) {
        HealthStatusView(
            requireContext(),
            alertList,
            {
                val directions =
                    HomeFragmentDirections.actionNavigationHomeToAlertsCenterFragment()
                findNavController().safeNavigate(directions)
            },
            {
                val directions =
                    HomeFragmentDirections.actionNavigationHomeToAlertDetailsFragment(it, true)
                findNavController().safeNavigate(directions)
            },
            healthStatusViewModel.getShouldExpand(),
            healthStatusViewModel::onExpand,
            healthStatusViewModel::onCollapse,
            {
                healthStatusViewModel.silenceAlert(it.duid, it.id)
            },
            {
                healthStatusViewModel.dismissAlert(it.duid, it.id)
            },
        )
    }

    private fun subscribeMqttTopicAndFetchAlerts() {
        // Subscribing happens on every SUCCESS emission of the device list, not just once. The
        // observer of the last resume is removed first, so resuming again adds no second one.
        mqttDevicesObserver?.let { homeViewModel.devices.removeObserver(it) }
        // Only devices whose deviceType is "NAB" get a topic, and each later SUCCESS emission
        // subscribes them again; the observer lives only as long as the view.
        mqttDevicesObserver = Observer<Resource<List<Device>>> {
            if (it.status == Status.SUCCESS) {
                it.data?.filter { device -> device.deviceType == "NAB" }?.forEach { nabDevice ->
                    subscribeMqttTopic(nabDevice.clientId)
                }
            }
        }.also { homeViewModel.devices.observe(viewLifecycleOwner, it) }
    }

    /**
     * connect is called once per client id. On Connected it subscribes with QoS1 to the shadow
     * accepted topic, e.g. client id "abc" gives "$aws/things/abc/shadow/update/accepted". Other
     * statuses are only logged by name.
     */
    private fun subscribeMqttTopic(clientId: String) {
        try {
            mqttManager.connect(cognitoCachingCredentialsProvider) { status, _ ->
                when (status) {
                    AWSIotMqttClientStatus.Connected -> {
                        val subscribeClientId =
                            "\$aws/things/CLIENT_ID/shadow/update/accepted".replace(
                                "CLIENT_ID",
                                clientId,
                            )
                        mqttManager.subscribeToTopic(
                            subscribeClientId,
                            AWSIotMqttQos.QOS1,
                            object : AWSIotMqttSubscriptionStatusCallback {
                                override fun onSuccess() {
                                    Timber.d("Subscribed to $subscribeClientId")
                                }

                                override fun onFailure(exception: Throwable?) {
                                    Timber.e(exception, "Subscription failed for $subscribeClientId")
                                }
                            },
                        ) { _, data ->
                            val rawData = String(data, Charsets.UTF_8)
                            Timber.d("UPDATE ACCEPTED MESSAGE: $rawData")
                            // Alerts are refetched when the message has no "state" object or when
                            // state holds "reported"; a state without "reported" causes no fetch.
                            val state: JSONObject? = JSONObject(rawData).optJSONObject("state")
                            state?.let {
                                val reported = state.optJSONObject("reported")
                                if (reported != null) {
                                    healthStatusViewModel.fetchAlerts()
                                    fetchAllAlerts()
                                }
                            } ?: run {
                                healthStatusViewModel.fetchAlerts()
                                fetchAllAlerts()
                            }
                        }
                    }
                    else -> {
                        Timber.e(status.name)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("subscribeMqttTopic clientId error: %s", e.message)
        }
    }

    /**
     * The collected values are discarded, so collection only runs the flow; it is cancelled when
     * the fragment's lifecycle, not just its view, is destroyed.
     */
    private fun fetchAllAlerts() {
        // Launch a coroutine in the lifecycle scope
        lifecycleScope.launch {
            healthStatusViewModel.getAllAlerts().collect { }
        }
    }

    private fun setupMenu() {
        val menuHost = requireActivity()

        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.option_menu_add, menu)
                }

                // true is returned for every item id, so each selection counts as handled and goes
                // no further.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_add -> {
                            openAddLocationOrDeviceBottomSheet()
                        }
                    }
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun openAddLocationOrDeviceBottomSheet() {
        findNavController()
            .safeNavigate(R.id.action_navigation_home_to_addDeviceOrLocationBottomSheet)
    }

    /**
     * The destination receives isFromQuickAdd as false for this entry point, unlike the menu path
     * which opens a different bottom sheet.
     */
    private fun openDeviceTypeListDialogFragment() {
        val bundle =
            bundleOf(
                "isFromQuickAdd" to false,
            )

        findNavController()
            .safeNavigate(
                R.id.action_navigation_home_to_deviceTypeListDialogFragment,
                bundle,
            )
    }
}
