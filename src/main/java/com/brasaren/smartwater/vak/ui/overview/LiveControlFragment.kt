/*
 * Shows a live-control screen for a faucet: a switch starts and stops water flow, and a slider
 * picks the water temperature. Both are sent as shadow update commands through the shared
 * VakViewModel. The view model's shadow LiveData supplies the safety temperature limit and the
 * running state, which reaches the switch through isFaucetRunning. While the fragment is resumed,
 * an AWS IoT MQTT connection listens on the device shadow's accepted topics and sets the switch
 * when a reported state arrives. The isSwitchSetFromCode flag keeps these code-driven switch
 * changes from sending commands. Slider range and labels follow the unit preference, and moves
 * above the limit are rejected with a dialog.
 */
package com.brasaren.smartwater.vak.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils.fromJson
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceAction
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentLiveControlVakBinding
import dagger.hilt.android.EntryPointAccessors
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveControlFragment : Fragment() {

    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentLiveControlVakBinding? = null

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * Safety limit in the user's display unit (Celsius or Fahrenheit), which the slider is checked
     * against. It starts at 0.0 and is replaced each time a successful shadow with a reported
     * section is observed.
     */
    private var temperatureLimit = 0.0

    /**
     * True while the switch is being set from code, so its listener does not send a command.
     */
    private var isSwitchSetFromCode = false

    /**
     * Injected in onCreate; it is connected in onResume and disconnected in onPause, so the MQTT
     * session only lives while this screen is resumed.
     */
    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    /**
     * Scoped to vak_nav_graph, so every destination in that graph shares this instance. It is
     * created lazily with the injected factory, so it must not be touched before onCreate has run
     * the injection.
     */
    private val parentViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }

    /**
     * Throws if read outside the view's lifetime, which is why the MQTT callback checks _binding
     * instead.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject lateinit fields from the application's DfmModuleDependencies entry
        // point. Every later callback reads them, so skipping this ends in
        // UninitializedPropertyAccessException.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(), DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveControlVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mirrors the shared running flag onto the switch without letting the switch listener send
        // a command back.
        parentViewModel.isFaucetRunning.observe(viewLifecycleOwner) {
            Timber.d("observed isRunning: $it")
            setSwitchCheckedFromCode(it == true)
        }

        // Only successful shadow resources are parsed. Loading or error states leave
        // temperatureLimit and the running flag as they were.
        parentViewModel.shadow.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                resource.data?.let { data ->
                    val vakShadowResponse =
                        fromJson<VakShadowResponse>(data)

                    vakShadowResponse.let { it ->
                        // the reported state holds the temperature limit value
                        it.state.reported?.let { reported ->

                            temperatureLimit = getTemperatureLimit(reported.safetyLimitTemp)

                            // Only "running" changes anything here. "idle" and any other state
                            // leave the shared running flag untouched rather than setting it to
                            // false.
                            val currentState = reported.state
                            if (currentState != "idle") {
                                when (currentState) {
                                    "running" -> {
                                        parentViewModel.setFaucetRunning(true)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        // Winterized mode dims the card to half opacity and disables the switch and slider, so the
        // user cannot start water.
        if (parentViewModel.isWinterizedSelected) {
            binding.layoutLiveControlVak.isEnabled = false
            binding.clLiveControlVak.alpha = 0.5f
            binding.layoutLiveControlVak.isClickable = false
            binding.swLiveControl.isEnabled = false
            binding.swLiveControl.setOnCheckedChangeListener(null)
            binding.sliderTemperature.isEnabled = false
        } else {
            binding.layoutLiveControlVak.isEnabled = true
            binding.clLiveControlVak.alpha = 1.0f
            binding.layoutLiveControlVak.isClickable = true
            binding.swLiveControl.isEnabled = true
            binding.sliderTemperature.isEnabled = true
        }


        // initSlider sets the range and label, setSliderListener keeps the text label in step with
        // drags, and the touch listener sends commands when a drag ends.
        initSlider()
        setSliderListener()
        invokeApiWhenUserPressOrModifySlider()

        // Each switch change updates the shared running flag first. Only changes made by the user
        // go on to tracking and a shadow update.
        binding.swLiveControl.setOnCheckedChangeListener { _, active ->
            parentViewModel.setFaucetRunning(active)
            // Returning here skips tracking and the command for changes made through
            // setSwitchCheckedFromCode, so echoes from the device do not loop back to it.
            if (isSwitchSetFromCode) return@setOnCheckedChangeListener
            TrackingManager.deviceAction(
                requireContext(),
                ScreenName.DEVICE_LIVE_CONTROL,
                "vak",
                parentViewModel.clientId,
                if (active) "Live Control ON" else "Live Control OFF"
            )
            // The update result LiveData is observed with the view lifecycle, so its observer is
            // dropped when the view is destroyed. The outcome is only logged.
            lifecycleScope.launch {
                val payloadMap = getRequestBody(active, "run")
                Timber.d("setOnCheckedChangeListener payload: $payloadMap")

                val result = parentViewModel.updateShadow(payloadMap)
                result.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            Timber.d(resource.data)
                        }

                        else -> Timber.d(resource.status.name)
                    }
                }
            }
        }

    }

    /**
     * Gets temperature limit based on unit preference
     *
     * @param safetyLimitTemp Temperature limit in Celsius
     * @return Temperature limit, in Fahrenheit or Celsius
     */
    private fun getTemperatureLimit(safetyLimitTemp: Double?): Double {
        // A missing limit falls back to the slider maximum of the current unit, so the dialog
        // check cannot trigger above the range. The metric fallback is 49 and the imperial
        // fallback is 120.
        return if (parentViewModel.unitPreference == "metric") {
            safetyLimitTemp?.round(2) ?: SLIDER_TEMP_MAX_VALUE_METRIC.toDouble()
        } else {
            safetyLimitTemp?.toFahrenheit()?.round(2) ?: SLIDER_TEMP_MAX_VALUE_IMPERIAL.toDouble()
        }
    }

    /**
     * CompoundButton calls its change listener synchronously inside isChecked, so the flag is set
     * only for the length of that call. Setting the same value as before fires no listener at all.
     */
    private fun setSwitchCheckedFromCode(checked: Boolean) {
        isSwitchSetFromCode = true
        binding.swLiveControl.isChecked = checked
        isSwitchSetFromCode = false
    }

    /**
     * Builds the shadow command map. An active switch sends the given command with flowRate 100
     * and a temperature, and an inactive one sends just a stop command with no temperature.
     */
    private fun getRequestBody(active: Boolean, command: String): HashMap<String, Any> {
        val selectedTempCelsiusValue = if (parentViewModel.unitPreference == "metric") {
            binding.sliderTemperature.value.toDouble()
                .round(2)
        } else {
            // if the value inside slider is in Fahrenheit then we need to convert that to Celsius and only then call API
            binding.sliderTemperature.value.toDouble()
                .toCelsius()
                .round(2)
        }

        val temp = binding.sliderTemperature.value

        var degree: Any = selectedTempCelsiusValue

        // The range ends are sent as words instead of numbers. In metric, a slider at 10
        // (valueFrom) sends "coldest" and at 49 sends "hottest", while 30 sends the Celsius value
        // 30.0.
        if (temp == binding.sliderTemperature.valueFrom) {
            degree = "coldest"
        } else if (temp == binding.sliderTemperature.valueTo) {
            degree = "hottest"
        }

        if (active) {
            return hashMapOf(
                "command" to command,
                "commandSrc" to "app",
                "flowRate" to 100,
                "temperature" to degree
            )
        } else {
            return hashMapOf("command" to "stop", "commandSrc" to "app")
        }
    }

    /**
     * Commands for temperature changes are sent only when a drag ends, not on every step, so a
     * single drag produces at most one shadow update.
     */
    private fun invokeApiWhenUserPressOrModifySlider() {
        binding.sliderTemperature.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {


            override fun onStartTrackingTouch(slider: Slider) {
            }


            override fun onStopTrackingTouch(slider: Slider) {
                val selectedTemperature = binding.sliderTemperature.value.toDouble()
                val doesTemperatureExceedLimit = shouldDisplayTempLimitExceedDialog(selectedTemperature)
                // A rejected value is not sent. initSlider resets the slider to the range minimum,
                // which is its default value.
                if (doesTemperatureExceedLimit) {
                    displayTempLimitExceedDialog()
                    initSlider()
                } else {
                    // With the switch off, nothing is sent; the chosen temperature is picked up by
                    // getRequestBody when the user turns the switch on.
                    if (binding.swLiveControl.isChecked) {
                        lifecycleScope.launch {
                            val selectedTempCelsiusValue =
                                if (parentViewModel.unitPreference == "metric") {
                                    binding.sliderTemperature.value.toDouble()
                                        .round(2)
                                } else {
                                    // if the value inside slider is in Fahrenheit then we need to convert that to Celsius and only then call API
                                    binding.sliderTemperature.value.toDouble()
                                        .toCelsius()
                                        .round(2)
                                }

                            // This repeats the mapping in getRequestBody, using the slider's end
                            // points to send "coldest" or "hottest" and otherwise the value
                            // converted to Celsius.
                            val temp = slider.value
                            var degree: Any = selectedTempCelsiusValue
                            if (temp == slider.valueFrom) {
                                degree = "coldest"
                            } else if (temp == slider.valueTo) {
                                degree = "hottest"
                            }

                            val body = hashMapOf(
                                "command" to "run",
                                "commandSrc" to "app",
                                "flowRate" to 100,
                                "temperature" to degree
                            )

                            val result = parentViewModel.updateShadow(body)
                            result.observe(viewLifecycleOwner) { resource ->
                                when (resource.status) {
                                    Status.SUCCESS -> {
                                        Timber.d(resource.data)
                                    }

                                    else -> Timber.d(resource.status.name)
                                }
                            }
                        }
                    }

                }

            }

        })
    }

    private fun initSlider() {
        // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed while
        // waiting.
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for the view model's stored values to be read, so unitPreference is set before
            // the unit and range are chosen.
            parentViewModel.storedValuesRead.join()
            val isImperialTemperatureSelected =
                parentViewModel.unitPreference == "imperial"
            Timber.d(parentViewModel.unitPreference)
            // The range must be set first, because the label and formatter compare values against
            // the new valueFrom and valueTo.
            setSliderTemperature(isImperialTemperatureSelected)
            setDefaultTemperatureLabel(isImperialTemperatureSelected)
            setupLabelFormatter(isImperialTemperatureSelected)

        }


    }

    /**
     * Writes the text label under the slider. With no value given it uses the range minimum, so
     * the label starts as the coldest tag.
     */
    private fun setDefaultTemperatureLabel(
        isImperialTemperature: Boolean,
        value: Double = binding.sliderTemperature.valueFrom.toDouble()
    ) {
        // Exact float matches on the end points pick the tag strings. Any other value is truncated
        // to an integer and shown with the unit's degree string, for example 36.8 shows as 36.
        binding.tvTemperature.text = when (value) {
            binding.sliderTemperature.valueFrom.toDouble() -> {
                getString(R.string.tag_coldest)
            }

            binding.sliderTemperature.valueTo.toDouble() -> {
                getString(R.string.tag_hottest)
            }

            else -> {
                when (isImperialTemperature) {
                    true -> getString(
                        com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                        value.toInt().toString()
                    )

                    false -> getString(
                        com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                        value.toInt().toString()
                    )
                }
            }
        }
    }

    /**
     * The slider starts at the minimum of the chosen unit's range, which is 10 in metric and 40 in
     * imperial.
     */
    private fun setSliderTemperature(isImperialTemperature: Boolean) {
        when (isImperialTemperature) {
            true -> {
                binding.sliderTemperature.value = SLIDER_TEMP_DEFAULT_VALUE_IMPERIAL
                binding.sliderTemperature.valueFrom = SLIDER_TEMP_MIN_VALUE_IMPERIAL
                binding.sliderTemperature.valueTo = SLIDER_TEMP_MAX_VALUE_IMPERIAL
            }

            false -> {
                binding.sliderTemperature.value = SLIDER_TEMP_DEFAULT_VALUE_METRIC
                binding.sliderTemperature.valueFrom = SLIDER_TEMP_MIN_VALUE_METRIC
                binding.sliderTemperature.valueTo = SLIDER_TEMP_MAX_VALUE_METRIC
            }
        }
    }

    /**
     * Every value change, whether from a drag or from code, refreshes the text label using the
     * current unit preference.
     */
    private fun setSliderListener() {
        binding.sliderTemperature.addOnChangeListener { _, value, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                val isImperialTemperatureSelected =
                    parentViewModel.unitPreference == "imperial"

                setDefaultTemperatureLabel(
                    isImperialTemperature = isImperialTemperatureSelected,
                    value = value.toDouble(),
                )
            }
        }
    }

    /**
     * Sets the floating value bubble text. The formatter is only installed when the device is not
     * winterized.
     */
    private fun setupLabelFormatter(isImperialTemperature: Boolean) {
        if (!parentViewModel.isWinterizedSelected) {
            binding.sliderTemperature.setLabelFormatter { value: Float ->
                when (value) {
                    binding.sliderTemperature.valueTo -> {
                        getString(R.string.tag_hottest)
                    }

                    binding.sliderTemperature.valueFrom -> {
                        getString(R.string.tag_coldest)
                    }

                    else -> {
                        when (isImperialTemperature) {
                            true -> getString(
                                com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol, value.toInt().toString()
                            )

                            false -> getString(
                                com.brasaren.smartwater.R.string.celsius_with_degree_symbol, value.toInt().toString()
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads clientId once; the topic names below insert it in place of CLIENT_ID.
     */
    override fun onResume() {
        super.onResume()
        val uuid = parentViewModel.clientId

        // The connection signs in with the injected Cognito credentials provider. The status
        // callback may run more than once, and the topics are subscribed each time it reports
        // Connected.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, _ ->
            Timber.d(status.name)
            when (status) {
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                    // below is get topic.
                    val getAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/get/accepted"
                        .replace("CLIENT_ID", uuid)
                    // Following the device-shadow topic convention, the get/accepted subscription
                    // has to be in place before the get request is published, or the reply could
                    // be missed. Replies on this topic are only logged.
                    mqttManager.subscribeToTopic(
                        getAcceptedTopic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                val getTopic =
                                    "\$aws/things/CLIENT_ID/shadow/get".replace("CLIENT_ID", uuid)
                                val message = ""
                                // Publishing to the shadow get topic asks the service for the
                                // current shadow document, which answers on get/accepted.
                                mqttManager.publishString(message, getTopic, AWSIotMqttQos.QOS1)
                            }

                            override fun onFailure(exception: Throwable?) {
                                Timber.d("Failed to subscribe to $getAcceptedTopic")
                            }
                        },
                        { _, _ ->
                            Timber.d("GET ACCEPTED MESSAGE")
                        }
                    )


                    // below is update topic
                    val updateAcceptedTopic =
                        "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", uuid)
                    // Accepted shadow updates carry the device's reported state, which drives the
                    // switch.
                    mqttManager.subscribeToTopic(
                        updateAcceptedTopic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                Timber.e("Successfully subscribed to $updateAcceptedTopic")
                            }

                            override fun onFailure(exception: Throwable?) {
                                Timber.e("Failed to subscribe to $updateAcceptedTopic")
                            }
                        },
                        { _, data ->
                            val updateDeviceShadowResponse = String(data, StandardCharsets.UTF_8)
                            val json = fromJson<JsonObject>(updateDeviceShadowResponse)
                            // Messages without state.reported.state are ignored.
                            val state = json
                                .getAsJsonObject("state")
                                ?.getAsJsonObject("reported")
                                ?.get("state")
                                ?.asString ?: return@subscribeToTopic

                            Timber.d("UPDATE ACCEPTED MESSAGE")
                            // The SDK delivers messages off the main thread, so the switch change
                            // is posted to the UI thread. The null check covers a message arriving
                            // after onDestroyView.
                            activity?.runOnUiThread {
                                if (_binding == null) return@runOnUiThread
                                // Only "running" checks the switch; "idle" and every other state
                                // uncheck it. All of these go through the flag, so no command is
                                // sent back.
                                when (state) {
                                    "idle" -> setSwitchCheckedFromCode(false)

                                    "running" -> setSwitchCheckedFromCode(true)

                                    else -> setSwitchCheckedFromCode(false)
                                }
                            }

                        }
                    )

                }

                else -> Timber.d("")
            }

        }
    }


    private fun shouldDisplayTempLimitExceedDialog(selectedTemperature: Double): Boolean {
        // The limit is rounded to a whole degree before comparing. With a limit of 45.5, rounding
        // gives 46, so a selection of 46 passes and 47 shows the dialog.
        return selectedTemperature > temperatureLimit.roundToInt()
    }

    /**
     * Shows the rounded limit and the unit name from unitPreference in a bottom sheet whose only
     * button closes it.
     */
    private fun displayTempLimitExceedDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(
                title = getString(R.string.temperature_limit_exceed_dialog_title)
            )
            .message(
                message = getString(
                    R.string.temperature_limit_exceed_dialog_message,
                    temperatureLimit.roundToInt().toString(),
                    if (parentViewModel.unitPreference == "imperial")
                        getString(com.brasaren.smartwater.R.string.fahrenheit) else getString(com.brasaren.smartwater.R.string.celsius)
                )
            )
            .primary(
                primary = getString(com.brasaren.smartwater.R.string.ok),
                primaryClick = {
                    it.dismiss()
                }
            )
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "temperature-limit-exceed")
    }

    /**
     * Disconnecting before super.onPause pairs with the connect in onResume, so each resume opens
     * exactly one connection.
     */
    override fun onPause() {
        mqttManager.disconnect()
        super.onPause()
    }

    /**
     * Clears the binding so the destroyed view is not held. Callbacks that may still fire check
     * _binding before use.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The metric range is 10 to 49 and the imperial range is 40 to 120, and each unit defaults to
     * its minimum, which the code labels as coldest.
     */
    companion object {
        private const val SLIDER_TEMP_MIN_VALUE_METRIC = 10f//50°F
        private const val SLIDER_TEMP_MAX_VALUE_METRIC = 49f
        private const val SLIDER_TEMP_DEFAULT_VALUE_METRIC = SLIDER_TEMP_MIN_VALUE_METRIC
        private const val SLIDER_TEMP_MIN_VALUE_IMPERIAL = 40f//40°F
        private const val SLIDER_TEMP_MAX_VALUE_IMPERIAL = 120f//120°F
        private const val SLIDER_TEMP_DEFAULT_VALUE_IMPERIAL = SLIDER_TEMP_MIN_VALUE_IMPERIAL
    }
}
