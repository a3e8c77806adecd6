/*
 * Runs a faucet at a requested temperature through its device shadow, then returns the final
 * reported temperature to the previous screen. On resume it sends a run command and connects the
 * injected MQTT manager. Once the status is Connected, it subscribes to the shadow's
 * update/accepted topic. An accepted update whose reported state is idle hands temperatureLast
 * back under args.key and pops the screen. The stop button and every onPause send a stop command
 * and start the view model's countdown; a successful stop disables the button and reads the shadow
 * to return temperatureLast the same way. When shouldShowBottomSheet turns true a timeout sheet is
 * shown, and the connected flag links subscribe to onPause, which disconnects and clears it.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.remote.ShadowRequest
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.base.utils.toGestureModeSelection
import com.brasaren.smartwater.databinding.FragmentTemperatureMqtt2Binding
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_TemperatureMqttFragment as the superclass, and the three lateinit fields are
 * filled by injection before the lifecycle callbacks below use them.
 */
@AndroidEntryPoint(Fragment::class)
class TemperatureMqttFragment : Hilt_TemperatureMqttFragment() {

    private var _binding: FragmentTemperatureMqtt2Binding? = null
    /**
     * Throws while no view is bound, so callbacks that may arrive after the view is gone use
     * _binding or a try block instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    private val viewModel: DeviceListSelectionViewModel by viewModels()

    private val args: TemperatureMqttFragmentArgs by navArgs()

    /**
     * Set by subscribe and cleared by onPause right after the MQTT manager disconnects.
     */
    var connected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentTemperatureMqtt2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a SUCCESS result changes the layout; any other status leaves the views as inflated.
        val shadow = viewModel.getShadow(args.clientId)
        shadow.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val shadowData = it.data!!

                    val shadow = Gson().fromJson(shadowData, VakShadowResponse::class.java)

                    val handlelessFaucet = shadow.state.isHandlelessFaucet

                    // A missing reported block or gestureMode falls back to SIMPLE, so a faucet
                    // that has not reported a mode gets the simple-mode hints.
                    val gestureMode =
                        shadow.state.reported?.gestureMode ?: GestureModeSelection.SIMPLE.toString()

                    updateUI(handlelessFaucet, gestureMode.toGestureModeSelection())
                }

                else -> {

                }

            }
        }

        (activity as AppCompatActivity).supportActionBar?.title =
            Html.fromHtml(getString(R.string.try_temperature))

        // MainScope runs on the main dispatcher, so the binding can be written right after the
        // unit is read from the DataStore.
        MainScope().launch {
            // The named extremes carry no number: the label gets the word itself with an empty
            // unit, and tvTemperatureGoal keeps its layout text.
            when (args.temperature) {
                "hottest", "coldest" -> {
                    binding.tvTemperatureLabel.text =
                        getString(R.string.when_led_solid_temp_reached, args.temperature, getString(R.string.empty))
                }

                else -> {
                    // The numeric text is read as Celsius and truncated, not rounded, so "38.9"
                    // shows as 38 under metric, while any other unit value is converted to
                    // Fahrenheit first and then truncated.
                    when (dataStore.getUnit()) {
                        "metric" -> {
                            binding.tvTemperatureGoal.text =
                                getString(
                                    R.string.running_to_reach, args.temperature.toDouble().toInt()
                                        .toString(),
                                    getString(R.string.celsius)
                                )
                            binding.tvTemperatureLabel.text =
                                getString(
                                    R.string.when_led_solid_temp_reached,
                                    args.temperature.toDouble().toInt().toString(),
                                    getString(R.string.celsius)
                                )
                        }
                        else -> {
                            binding.tvTemperatureGoal.text =
                                getString(
                                    R.string.running_to_reach, args.temperature.toDouble().toFahrenheit().toInt()
                                        .toString(),
                                    getString(R.string.fahrenheit)
                                )
                            binding.tvTemperatureLabel.text =
                                getString(
                                    R.string.when_led_solid_temp_reached,
                                    args.temperature.toDouble().toFahrenheit().toInt().toString(),
                                    getString(R.string.fahrenheit)
                                )
                        }
                    }
                }
            }
        }

        binding.btnStop.setOnClickListener {
            stopFaucet()
        }

        binding.btnMotionControl.setOnClickListener {
            // A missing nickname is passed as an empty string, with DESTINATION_GESTURE_MODE_VIEW
            // as the destination argument.
            val directions =
                TemperatureMqttFragmentDirections.actionTemperatureMqttFragmentToVakFragment(
                    args.nickname ?: "", args.clientId, DESTINATION_GESTURE_MODE_VIEW
                )
            findNavController().navigate(directions)
        }

        // Shows the sheet on each true value; the sheet's dismiss handler resets the flag through
        // hideCountDownBottomSheet.
        viewModel.shouldShowBottomSheet.observe(viewLifecycleOwner) {
            if (it) {
                showTimeoutBottomSheet()
            }
        }
    }

    /**
     * Handleless faucets show the hot/cold image instead of the card, and offer the motion-control
     * button only in SIMPLE mode; for example, handleless in another mode hides the button and
     * shows the swipe hint.
     */
    private fun updateUI(isHandleless: Boolean, gestureMode: GestureModeSelection) {
        val isSimpleGestureMode = gestureMode == GestureModeSelection.SIMPLE

        binding.cardContainer.isVisible = !isHandleless
        binding.ivHotCold.isVisible = isHandleless
        binding.btnMotionControl.isVisible = isHandleless && isSimpleGestureMode
        binding.tvHotColdLabel.text =
            if (isHandleless) {
                if (isSimpleGestureMode)  {
                    Html.fromHtml(
                        getString(
                            R.string.to_try_temperature_info_handleless_on_off
                        )
                    )
                } else {
                    getString(
                        R.string.swipe_to_the_left_for_hot_or_to_the_right_for_cold_water
                    )
                }
            } else {
                if (isSimpleGestureMode)  {
                    getString(R.string.adjust_the_temperature_then_open_and_close_the_handle)
                } else {
                    getString(R.string.adjust_the_temperature_then_open_and_close_the_handle)
                }
            }
    }

    /**
     * The first four values equal AWSIotMqttClientStatus constant names and are matched against
     * status.name in onResume; the last two are destination arguments for the VakFragment action.
     */
    companion object {
        const val RECONNECTING = "Reconnecting"
        const val CONNECTED = "Connected"
        const val CONNECTING = "Connecting"
        const val CONNECTION_LOST = "ConnectionLost"
        const val DESTINATION_SETTINGS = "settings"
        const val DESTINATION_GESTURE_MODE_VIEW = "gesture"
    }

    /**
     * Called on every onResume. The hottest and coldest keywords are sent as strings and any other
     * value as a Double, so "40" goes out as 40.0, while non-numeric text throws
     * NumberFormatException here.
     */
    private fun runFaucet() {
        val map = hashMapOf(
            "command" to "run",
            "commandSrc" to "app",
            "temperature" to if (args.temperature == "hottest" || args.temperature == "coldest") {
                args.temperature
            } else {
                args.temperature.toDouble()
            }
        )

        val request = ShadowRequest(args.clientId, map)

        val data = viewModel.updateShadow(request)

        // Each emission is logged, and only a success reaches the user, as a toast.
        data.observe(viewLifecycleOwner) { resource ->
            Timber.e(resource.status.name)

            when (resource.status) {
                Status.SUCCESS -> {
                    requireContext().toast(getString(R.string.running_faucet))
                }

                else -> {
                    Timber.e(resource.status.name)
                }
            }
        }
    }

    /**
     * Second way back with a result, used after a stop command succeeds; a shadow without a
     * reported temperatureLast returns early and the screen stays open.
     */
    private fun getShadow() {
        // Captured so the callback below calls setNavigationResult on the fragment itself.
        val localHandler = this

        viewModel.getShadow(args.clientId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val shadow =
                        Gson().fromJson(it.data!!, VakShadowResponse::class.java)

                    val temperatureLast = shadow.state.reported?.temperatureLast ?: return@observe

                    Timber.e("TEMPERATURE LAST IS ${temperatureLast.toFahrenheit()}")

                    // Result and navigation are posted to the UI thread.
                    ThreadUtils.runOnUiThread {
                        Timber.d("Key => ${args.key} TemperatureLast => $temperatureLast (getShadow)")

                        localHandler.setNavigationResult(args.key, temperatureLast)

                        findNavController().popBackStack()
                    }
                }

                else -> {
                    Timber.e(it.status.name)
                }
            }
        }
    }

    private fun showTimeoutBottomSheet() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(getString(R.string.faucet_not_responding))
            .message(
                getString(
                    R.string.please_wait_couple_of_minutes_and_try_again,
                )
            )
            .primary(getString(R.string.close))
            .displayCloseButton(true)
            .onDismiss {
                // Clears the flag so the sheet does not reappear, and pops only while resumed, so
                // a dismissal during or after a pause does not navigate.
                viewModel.hideCountDownBottomSheet()

                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    findNavController().popBackStack()
                }
            }
            .build()
            .show(requireActivity().supportFragmentManager, "stop-faucet-request-timeout")
    }

    /**
     * The countdown started here is stopped by an idle update in subscribe or by onDestroy.
     */
    private fun stopFaucet() {
        viewModel.startCountDownTimer()

        val map = hashMapOf(
            "command" to "stop",
        )

        val request = ShadowRequest(args.clientId, map)

        val data = viewModel.updateShadow(request)

        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Disabled after a successful stop so it cannot be pressed twice; a later
                    // successful subscription enables it again.
                    binding.btnStop.isEnabled = false
                    getShadow()
                }

                else -> {
                    Timber.e(resource.status.name)
                }
            }
        }
    }

    private fun subscribe() {
        // The flag is set before subscribing, so repeated Connected callbacks (for example after a
        // reconnect) do not add a second subscription; onPause clears it after disconnecting.
        if (connected) return

        connected = true

        val localHandler = this

        // With clientId "abc" the topic becomes "$aws/things/abc/shadow/update/accepted"; the
        // backslash keeps Kotlin from reading $aws as a template.
        val topic = "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", args.clientId)

        mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS0, object : AWSIotMqttSubscriptionStatusCallback {
            override fun onSuccess() {
                Timber.e("Subscribed to $topic")
                ThreadUtils.runOnUiThread {
                    // _binding is null-checked because the subscription can complete after the
                    // view is gone.
                    _binding?.btnStop?.isEnabled = true
                }
            }

            override fun onFailure(exception: Throwable?) {
                Timber.e("Failed to subscribe to $topic")
            }
        }, { topic, data ->
            val str = String(data, StandardCharsets.UTF_8)

            val state = Gson().fromJson(str, JsonObject::class.java).getAsJsonObject("state")

            // Accepted updates without a reported block, such as desired-only changes, are
            // dropped.
            if (!state.has("reported")) return@subscribeToTopic

            val reported = state.getAsJsonObject("reported")

            // A missing "state" is read as null; an update without "temperatureLast" is ignored,
            // since there is no temperature to return.
            val faucetState = reported.get("state")?.asString
            val temperatureLast = reported.get("temperatureLast")?.asDouble ?: return@subscribeToTopic

            // Only the idle state ends the screen; any other reported state, for example running,
            // is ignored.
            if (faucetState == "idle") {
                ThreadUtils.runOnUiThread {
                    // We received an update from stop faucet and no longer need the countdown timer
                    viewModel.stopCountDownTimer()

                    Timber.d("Key => ${args.key} TemperatureLast => $temperatureLast (subscribe)")

                    // The countdown is stopped regardless, but the result is set and the screen
                    // popped only while resumed.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        localHandler.setNavigationResult(args.key, temperatureLast)

                        findNavController().popBackStack()
                    }
                }
            }
        })
    }


    /**
     * Each resume sends a fresh run command and reconnects, undoing the stop and disconnect done
     * by the previous onPause.
     */
    override fun onResume() {
        super.onResume()

        val localHandler = this

        runFaucet()

        mqttManager.connect(cognitoCachingCredentialsProvider) { status, t ->
            ThreadUtils.runOnUiThread {
                try {
                    // Maps the enum name to localized text; names without a mapping are shown as
                    // they are.
                    binding.tvStatus.text = when (status.name) {
                        RECONNECTING -> getString(R.string.reconnecting)
                        CONNECTION_LOST -> getString(R.string.connection_lost)
                        CONNECTING -> getString(R.string.connecting)
                        CONNECTED -> getString(R.string.connected)
                        else -> status.name
                    }
                } catch (e: Exception) {
                    // binding throws if the view is gone by the time this runs, and that case is
                    // only logged.
                    Timber.e("This is probably fine")
                }
            }

            // Only Connected leads to a subscription; every other status is just logged.
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    localHandler.subscribe()
                }

                else -> {
                    Timber.e("Subscription was unsuccessful")
                }
            }
        }
    }

    override fun onPause() {
        // Leaving the screen always sends a stop command and restarts the countdown, including
        // when a result has just popped it.
        stopFaucet()

        mqttManager.disconnect()

        connected = false

        super.onPause()
    }

    override fun onDestroy() {
        // Stops any countdown still running, since no idle update can stop it once the fragment is
        // destroyed.
        viewModel.stopCountDownTimer()

        super.onDestroy()
    }
}
