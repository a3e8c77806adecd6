/*
 * Shows one device alert, passed in as a navigation argument, as a Compose screen. Alerts that are
 * neither FLO nor PUK get a generic view with silence and dismiss. FLO and PUK alerts get a view
 * built from device logs that the alerts-center view model loads. The home view model supplies the
 * device record, which enables device navigation and a one-time viewed event, and a successful
 * dismiss or silence pops the screen. While resumed, the fragment connects to AWS IoT MQTT after
 * one second and leaves when the device shadow reports this alert; onPause cancels that pending
 * connect and disconnects.
 */
package com.brasaren.smartwater.ui.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.DeviceAlert
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.alertAction
import com.brasaren.smartwater.tracking.alertViewed
import com.brasaren.smartwater.tracking.deviceAction
import com.brasaren.smartwater.ui.alerts.model.AlertSnoozeArgs
import com.brasaren.smartwater.ui.home.HomeViewModel
import com.brasaren.smartwater.ui.theme.CustomMaterialTheme
import com.brasaren.smartwater.ui.theme.progressBarColor
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint(BaseComposeFragment::class)
class AlertDetailsFragment : Hilt_AlertDetailsFragment() {
    /**
     * Scoped to this fragment by viewModels() and used only by getDevice to look up the alert's
     * device.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * deviceAlert drives the whole screen; fromHome is only forwarded to the snooze and feedback
     * destinations.
     */
    private val args: AlertDetailsFragmentArgs by navArgs()

    /**
     * Holds the loading flag, the dismiss and silence results, and the FLO/PUK device logs that
     * FloOrPukFlow renders.
     */
    private val alertsCenterViewModel: AlertsCenterViewModel by viewModels()

    /**
     * Passed to mqttManager.connect as the credentials for the MQTT connection.
     */
    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * Connected in subscribeMqttTopic and disconnected in onPause, so a connection exists at most
     * between resume and pause.
     */
    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    /**
     * Holds the delayed connect started in onResume, so that a pause within the first second
     * cancels it before any connection is attempted.
     */
    private var mqttConnectJob: Job? = null

    /**
     * Ensures that repeated accepted messages listing this alert cause a single back press; it is
     * never reset, so it holds for the life of this fragment instance.
     */
    private var isLeavingOnShadowUpdate = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            CustomMaterialTheme {
                // This call is made inside the composition, so it runs on first composition and
                // again on every recomposition of this block; floDeviceLogs is filled from it.
                if (args.deviceAlert.isFlo() || args.deviceAlert.isPuk())
                    alertsCenterViewModel.getFloAlertById(args.deviceAlert.id)

                DetailsView(args.deviceAlert)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is reported as ALERT_CENTER, while the dismiss tracking in DetailsView uses
        // ALERT_DETAILS for alertAction.
        TrackingManager.trackScreen(requireContext(), ScreenName.ALERT_CENTER)
    }

    @Composable
    fun DetailsView(alert: DeviceAlert) {
        // getDevice starts from Resource.loading(null), so device is null until HomeViewModel
        // delivers a record; until then the view-device clicks do nothing and the viewed event is
        // not sent.
        val device = getDevice(alert.duid).value.data

        // For FLO and PUK, isShutoff is true only for FLO; for example, a PUK alert goes to
        // FloOrPukFlow with isShutoff false.
        if (alert.isFlo().not() && alert.isPuk().not())
            // On dismiss, the alert is dismissed first and then reported to both alertAction and
            // deviceAction with the same call-to-action text. That text becomes
            // "acknowledge_alert" when it is null or blank, and deviceType is "" while the device
            // is still unloaded.
            AlertDetailsView(
                context = requireContext(),
                alert = alert,
                onTroubleshootingClick = {
                    val uri = if (alert.troubleshootingUri?.isNotEmpty() == true) {
                        // The non-empty check makes the !! safe here; a null or "" URI falls back
                        // to solution_guide_url.
                        alert.troubleshootingUri!!
                    } else {
                        getString(R.string.solution_guide_url)
                    }

                    findNavController().navigate(WebViewFragmentDirections.actionGlobalWebViewFragment(uri))
                },
                onViewDeviceClick = { device?.let { navigateToDestination(it) } },
                silenceClickListener = {
                    alertsCenterViewModel.silenceAlert(alert.duid, alert.eventId.toString())
                },
                dismissClickListener = {
                    alertsCenterViewModel.dismissAlert(
                        alert.duid,
                        alert.eventId.toString()
                    )

                    val action = alert.callToAction?.text
                        ?.takeIf { it.isNotBlank() }
                        ?: "acknowledge_alert"

                    TrackingManager.alertAction(
                        context = requireContext(),
                        screen = ScreenName.ALERT_DETAILS,
                        deviceType = device?.deviceType ?: "",
                        name = alert.text ?: "",
                        category = alert.severity.toString(),
                        callToAction = action
                    )

                    TrackingManager.deviceAction(
                        context = requireContext(),
                        screen = ScreenName.ALERT_CENTER,
                        deviceType = device?.deviceType ?: "",
                        serialNumber = alert.duid,
                        callToAction = action
                    )
                },
            )
        else
            FloOrPukFlow(alert = alert, device = device, isShutoff = alert.isFlo())

        // The spinner shows only while alertsCenterViewModel.isLoading is true.
        CircularIndeterminateProgressBar(isDisplay = alertsCenterViewModel.isLoading.value)

        // A null value (no result yet) and false both keep the screen open. Keying LaunchedEffect
        // on Unit runs the back press once while this branch stays composed, rather than on every
        // recomposition.
        alertsCenterViewModel.isDismissAlertSuccessful.observeAsState().value?.let {
            if (it) {
                LaunchedEffect(Unit){
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // Same rule as for dismiss: only a true silence result pops the screen, once.
        alertsCenterViewModel.isSilenceAlertSuccessful.observeAsState().value?.let {
            if (it) {
                LaunchedEffect(Unit){
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Sent once when the device first becomes non-null in the composition. The device type is
        // lowercased here, unlike in the dismiss tracking.
        device?.let {
            LaunchedEffect(Unit) {
                TrackingManager.alertViewed(
                    context = requireContext(),
                    name = alert.text,
                    deviceType = it.deviceType.lowercase(),
                    category = alert.severity.toString(),
                )
            }
        }
    }

    @Composable
    private fun FloOrPukFlow(alert: DeviceAlert, device: Device?, isShutoff: Boolean) {
        // The loaded logs take the nickname and time of the alert from navigation. The value stays
        // null until getFloAlertById delivers, and nothing is shown until then.
        val floAlert = alertsCenterViewModel.floDeviceLogs.observeAsState().value
            ?.copy(nickname = alert.nickname, time = alert.time)
        floAlert?.let {
            AlertFloDetailsView(
                context = requireContext(),
                alert = it,
                isShutoff = isShutoff,
                onTroubleshootingClick = {
                    val uri = if (alert.troubleshootingUri?.isNotEmpty() == true) {
                        // Same null-or-empty fallback as the generic view. The Firebase event is
                        // tagged "FLO" for PUK alerts as well.
                        alert.troubleshootingUri!!
                    } else {
                        getString(R.string.solution_guide_url)
                    }

                    val action = WebViewFragmentDirections.actionGlobalWebViewFragment(uri)
                    FirebaseTracker().trackEvent(
                        FirebaseTrackerEvent.SOLUTIONS_GUIDE_LINK_CLICKED,
                        Bundle().apply { putString("device_type", "FLO") }
                    )

                    findNavController().safeNavigate(action)
                },
                onFindServiceProLink = {
                    val uri = getString(R.string.find_a_service_professional_url)
                    val action = WebViewFragmentDirections.actionGlobalWebViewFragment(uri)
                    FirebaseTracker().trackEvent(
                        FirebaseTrackerEvent.PRO_FINDER_LINK_CLICKED,
                        Bundle().apply { putString("device_type", "FLO") }
                    )

                    findNavController().safeNavigate(action)
                },
                onViewDeviceClick = { device?.let { navigateToDestination(it) } },
                dismissFloAlertClickListener = {
                    if (it.alarmDetails?.userFeedbackFlow == null && !it.alarmDetails?.actions?.actions.isNullOrEmpty()) {
                        // There are three outcomes. With no feedback flow and a non-empty action
                        // list, the snooze screen opens with those actions. With any feedback
                        // flow, the feedback screen opens. Otherwise the alert is dismissed
                        // directly. For example, a null alarmDetails fails the first test (its
                        // actions are null) and the second, so it ends in dismissFloAlert.
                        it.alarmDetails?.let { alarmDetails ->
                            val dir = AlertDetailsFragmentDirections.actionAlertDetailsFragmentToFloAlertSnoozeFragment(
                                AlertSnoozeArgs(
                                    alertType = it.alarm.severity,
                                    deviceNickname = device?.nickname ?: "",
                                    deviceId = it.deviceId,
                                    eventId = it.eventId,
                                    alertId = alert.id,
                                    userActions = alarmDetails.actions,
                                    deviceType = alert.alertDeviceType
                                ),
                                fromHome = args.fromHome
                            )

                            // The snooze arguments use the alarm's severity, and the device
                            // nickname or "" while the device is unloaded.
                            findNavController().safeNavigate(dir)
                        }
                    }
                    else if (it.alarmDetails?.userFeedbackFlow != null) {
                        // When a feedback flow is present, any actions are ignored, because the
                        // first branch requires the feedback flow to be null.
                        val dir = AlertDetailsFragmentDirections.actionAlertDetailsFragmentToFeedback(
                            fromHome = args.fromHome,
                            floAlert = it,
                            alertId = alert.id
                        )
                        findNavController().safeNavigate(dir)
                    }
                    else {
                        alertsCenterViewModel.dismissFloAlert(it.deviceId, it.alarm.eventId, 0L)
                    }
                },
                editFeedbackFloAlertClickListener = {
                    val dir = AlertDetailsFragmentDirections.actionAlertDetailsFragmentToFeedback(
                        fromHome = args.fromHome,
                        floAlert = it,
                        alertId = alert.id
                    )
                    findNavController().safeNavigate(dir)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // MainScope is not tied to the fragment lifecycle, which is why the job is kept and
        // cancelled in onPause.
        mqttConnectJob = MainScope().launch {
            delay(1000L)
            subscribeMqttTopic(args.deviceAlert.duid)
        }
    }

    override fun onPause() {
        mqttConnectJob?.cancel()
        // This runs even when the delayed connect was cancelled before it started.
        mqttManager.disconnect()
        super.onPause()
    }

    @Composable
    fun CircularIndeterminateProgressBar(isDisplay: Boolean) {
        if (isDisplay) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colors.progressBarColor)
            }
        }

    }

    @Composable
    private fun getDevice(id: String): State<Resource<Device>> {
        // The observer is bound to viewLifecycleOwner. Statuses other than SUCCESS and LOADING are
        // only logged and keep the previous value, so the device stays at its last loaded record
        // or null.
        return produceState<Resource<Device>>(initialValue = Resource.loading(null)) {
            homeViewModel.getDevice(id).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        value = it
                    }
                    Status.LOADING -> {
                        value = it
                    }
                    else -> Timber.e(it.status.name)
                }
            }
        }
    }

    private fun subscribeMqttTopic(clientId: String) {
        // The status callback can fire more than once; each Connected status subscribes again, and
        // every other status is only logged.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, _ ->
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    // This builds the shadow update/accepted topic for the thing named by the
                    // alert's duid; for example, duid "abc" gives
                    // $aws/things/abc/shadow/update/accepted. The backslash keeps "$aws" from
                    // being read as a Kotlin string template.
                    val updateAcceptedTopic =
                        "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", clientId)

                    mqttManager.subscribeToTopic(
                        updateAcceptedTopic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() = Timber.e("Successfully subscribed to $updateAcceptedTopic")
                            override fun onFailure(exception: Throwable) =
                                Timber.e("Failed to subscribe to $updateAcceptedTopic")
                        }) { _, data ->
                        val json = String(data, StandardCharsets.UTF_8)
                        // Each message is parsed as JSON. A missing state, reported or alerts
                        // object yields null through the opt calls, so the message is ignored; a
                        // match requires the alert's id to be a key of the alerts object.
                        Timber.d("UPDATE ACCEPTED MESSAGE: $json")

                        // Leave the screen once the reported shadow alerts contain this alert
                        JSONObject(json)
                            .optJSONObject("state")
                            ?.optJSONObject("reported")
                            ?.optJSONObject("alerts")?.let { alerts ->
                                if (alerts.has(args.deviceAlert.id)) {
                                    // The message handler is not assumed to run on the main
                                    // thread, so the fragment checks are made on the UI thread. A
                                    // null activity (fragment detached) drops the message.
                                    activity?.runOnUiThread {
                                        // isAdded is checked again on the UI thread, and the flag
                                        // is set before navigating so that queued messages cannot
                                        // pop a second screen.
                                        if (isAdded && !isLeavingOnShadowUpdate) {
                                            isLeavingOnShadowUpdate = true
                                            requireActivity().onBackPressed()
                                        }
                                    }
                                }
                            }
                    }
                }
                else -> Timber.e(status.name)
            }
        }
    }
     /**
      * Maps deviceType to a details destination, passing the nickname and clientId to each; FLO
      * and PUK share one destination and also pass the type.
      */
     fun navigateToDestination(device: Device) {
        when (device.deviceType) {
            "FLO", "PUK" -> {
                findNavController().navigate(
                    AlertDetailsFragmentDirections.actionNavigationAlertDetailsToFloFragment(
                        device.nickname,
                        device.clientId,
                        device.deviceType
                    )
                )
            }
            "NAB" -> {
                findNavController().navigate(
                    AlertDetailsFragmentDirections.actionNavigationAlertDetailsToNabFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            "UBM" -> {
                findNavController().navigate(
                    AlertDetailsFragmentDirections.actionNavigationAlertDetailsToUbmFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            "VAK" -> {
                findNavController().navigate(
                    AlertDetailsFragmentDirections.actionNavigationAlertDetailsToVakFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            "HYD" -> {
                // HYD also passes duid (or clientId when duid is null) and a connected flag that
                // defaults to false.
                findNavController().navigate(
                    AlertDetailsFragmentDirections.actionNavigationAlertDetailsToHydFragment(
                        device.nickname,
                        device.duid ?: device.clientId,
                        device.clientId,
                        device.connected ?: false
                    )
                )
            }
            else -> {
                // Unknown types show a toast with the type capitalized; for example, "abc" is
                // shown as "Abc".
                requireContext().toast(
                    getString(
                        R.string.device_type_has_not_implemented,
                        device.deviceType.capitalize(Locale.ROOT)
                    )
                )
            }
        }
    }
}
