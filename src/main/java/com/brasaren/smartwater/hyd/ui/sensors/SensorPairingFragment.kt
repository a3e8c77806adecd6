/*
 * Runs the soil sensor pairing screen: once its view exists it connects the injected AWS IoT MQTT
 * client, asks the view model to provision a sensor for args.duid and arms a 30-second timeout. A
 * "soil_sensor_added" or "soil_sensor_reconnected" message on the device's async topic cancels the
 * timer, disconnects MQTT unless watering, and opens the success screen. If the timeout fires
 * first, the not-paired bottom sheet opens, and it can send back "restart-provision" to provision
 * again. The flags isTimeoutPending, isSensorConnected and connectedSensorData carry state across
 * pause and resume, so onResume can re-arm the timer or repeat the success navigation.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.SoilSensorProvisionBody
import com.brasaren.smartwater.base.data.remote.hyd.SoilSensorProvisionMessage
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSensorPairingBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SensorPairingFragment : Fragment() {

    /**
     * Read lazily by navGraphViewModels, so it only has to be injected before the view model is
     * first touched, which onCreate does.
     */
    @Inject
    lateinit var sensorPairingViewModelFactory: ViewModelFactory<SensorPairingViewModel>

    /**
     * Scoped to the sensorPairingFragment back stack entry, so the same view model instance is shared by every
     * destination in that graph.
     */
    private val sensorPairingViewModel: SensorPairingViewModel by navGraphViewModels(R.id.sensorPairingFragment) { sensorPairingViewModelFactory }

    private val args by navArgs<SensorPairingFragmentArgs>()

    private var _binding: FragmentSensorPairingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clears the pending flag before showing the sheet, so a later onResume does not re-arm a
     * timeout that has already fired.
     */
    private val runnable = Runnable {
        isTimeoutPending = false
        displaySensorNotPairingBottomSheet()
    }

    /**
     * Set when the timeout is armed and cleared when it fires or is stopped. onPause drops the
     * posted runnable but keeps this flag, so onResume posts a fresh 30-second delay rather than
     * the time that was left.
     */
    private var isTimeoutPending: Boolean = false

    private var isSensorConnected: Boolean = false
    /**
     * Holds the sensor body and whether it was a reconnect, so onResume can repeat the navigation
     * to the success screen.
     */
    private var connectedSensorData: Pair<SoilSensorProvisionBody, Boolean>? = null

    /**
     * Taken from the last successful provisioning result; while true, unsubscribeMQTT leaves the
     * MQTT connection open.
     */
    private var isWatering: Boolean = false

    /**
     * Enabled from the start, so back presses always ask for confirmation instead of leaving the
     * screen directly.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            displayCancelDialog()
        }
    }

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are set before any
        // lifecycle work touches them.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSensorPairingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back arrow to close
        try {
            // Throws ClassCastException if the host is not an AppCompatActivity; it is caught and
            // only logged, so the screen still opens without the close icon.
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.setHomeAsUpIndicator(com.brasaren.smartwater.R.drawable.ic_close)
        } catch (ex: ClassCastException) {
            Timber.e(ex)
        }

        // animation
        binding.ivLottie.setAnimation(R.raw.sensor_pairing_fast)

        // Runs on every view creation, so a recreated view connects, provisions and arms the timer
        // again.
        pairSensor()

        // Lets the user open the not-paired sheet at once instead of waiting for the timeout.
        binding.tvSensorPairedText.setOnClickListener {
            displaySensorNotPairingBottomSheet()
        }

        // Restart Provisioning
        getNavigationResult<String>(
            R.id.sensorPairingFragment,
            "restart-provision"
        ) {
            // The result value is ignored; its arrival alone restarts provisioning and the timer.
            // MQTT is not subscribed again, because nothing on the timeout path disconnects it.
            binding.progressBarCenter.visibility = View.VISIBLE

            provisionSoilSensor()
            startTimeoutTimer()
        }
    }

    private fun pairSensor() {
        // MainScope is not tied to this fragment's lifecycle. Connecting is asynchronous, so
        // provisioning and the timer start before the topic subscription, which only happens once
        // the connect callback reports Connected.
        MainScope().launch {
            // Subscribe to MQTT channel
            subscribeMQTT()
            // Provision Soil Sensor
            provisionSoilSensor()
            // Start Timer to show Sensor Not Paired Bottom Sheet
            startTimeoutTimer()
        }
    }

    private fun stopAddingSensor() {
        stopTimeoutTimer()
        unsubscribeMQTT()
    }

    private fun subscribeMQTT() {
        mqttManager.connect(
            cognitoCachingCredentialsProvider
        ) { status, throwable ->
            when (status) {
                // Every Connected status delivered to this callback subscribes again; all other
                // statuses are only logged.
                AWSIotMqttClientStatus.Connected -> {
                    // For example, a duid of "ABC123" gives the topic "/async/ABC123".
                    val asyncTopic = "/async/DU_ID".replace(
                        "DU_ID",
                        args.duid
                    )
                    mqttManager.subscribeToTopic(
                        asyncTopic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                Timber.e("Successfully subscribed to " + asyncTopic)
                            }

                            override fun onFailure(exception: Throwable?) {
                                Timber.e("Failed to subscribe to " + asyncTopic)
                            }
                        }
                    ) { topic, data ->
                        val message = String(data)
                        Timber.d("MQTT sensor async Topic Message: $message")

                        val response: SoilSensorProvisionMessage =
                            Gson().fromJson(
                                message,
                                object : TypeToken<SoilSensorProvisionMessage>() {}.type
                            )
                        Timber.d("MQTT sensor async Topic Response: $response")

                        // Only these two events with a non-null body count as paired; any other
                        // event, or a missing body, is logged and ignored.
                        if (response.event == "soil_sensor_added" || response.event == "soil_sensor_reconnected") {
                            response.body?.let { sensor ->
                                trackSensorAddedEvent()
                                navigateToSensorPairedSuccessfully(
                                    sensor,
                                    response.event == "soil_sensor_reconnected"
                                )

                                // Set along with the data so that onResume can replay the success
                                // navigation.
                                isSensorConnected = true
                                connectedSensorData =
                                    Pair(sensor, response.event == "soil_sensor_reconnected")
                            }
                        }
                    }
                }

                else -> {
                    Timber.e(status.name)
                }
            }
        }
    }

    private fun provisionSoilSensor() {
        // viewLifecycleOwner throws when there is no view, so provisioning is skipped rather than
        // crashing.
        if (view == null) return

        val resultLiveData = sensorPairingViewModel.provisionSoilSensor(
            duid = args.duid
        )
        // Each call builds a new LiveData and observer; the observer is removed when the view is
        // destroyed.
        resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                // A null result or missing nested fields count as not watering.
                isWatering = result.data?.irrigation?.wateringState?.running ?: false
                Timber.d("Success - ProvisionSoilSensor " + result.data)
            } else if (result is NetworkResult.Error) {
                Timber.d("Error - ProvisionSoilSensor " + result.errorMessage)
                // Firebase Tracker
                FirebaseTracker().trackError(
                    "Failed to provision soil sensor: ${result.errorMessage}",
                    bundleOf(
                        "device_type" to "HYD"
                    )
                )
            } else if (result is NetworkResult.Loading) {
                Timber.d("Loading - ProvisionSoilSensor")
            }
        }
    }

    /**
     * Each call posts another copy of the runnable; stopTimeoutTimer's removeCallbacks drops every
     * pending copy at once.
     */
    private fun startTimeoutTimer() {
        lifecycleScope.launch {
            handler.postDelayed(runnable, 30000L)
            isTimeoutPending = true
        }
    }

    private fun stopTimeoutTimer() {
        lifecycleScope.launch {
            handler.removeCallbacks(runnable)
            isTimeoutPending = false
        }
    }

    private fun unsubscribeMQTT() {
        // While watering, the connection stays open; otherwise the client disconnects even if the
        // sensor never paired.
        if (!isWatering) {
            mqttManager.disconnect()
        }
    }

    private fun trackSensorAddedEvent() {
        lifecycleScope.launch {
            FirebaseTracker().trackEvent(
                FirebaseTrackerEvent.SENSOR_ADDED,
                bundleOf(
                    "device_type" to "HYD"
                )
            )
        }
    }

    private fun navigateToSensorPairedSuccessfully(
        sensorData: SoilSensorProvisionBody,
        isReconnected: Boolean
    ) {
        // A reconnected sensor whose duid matches an entry in args.soilSensors takes that entry's
        // nickname. With no list or no match, and for new sensors, args.sensorName is used.
        val sensorName = if (isReconnected) {
            // Get the nick name of the sensor that was re-connected
            val sensors = args.soilSensors
            sensors?.firstOrNull { it.duid == sensorData.duid }?.nickname ?: args.sensorName
        } else {
            // Use the sensor name passed in the arguments
            args.sensorName
        }


        lifecycleScope.launch {
            // Stopping first keeps the timeout from opening the not-paired sheet on top of the
            // success screen.
            stopAddingSensor()
            findNavController().safeNavigate(
                SensorPairingFragmentDirections.actionSensorPairingFragmentToSensorPairingSuccessFragment(
                    args.duid,
                    sensorName,
                    sensorData,
                    args.isFromSensorsTab
                )
            )
        }
    }

    private fun displaySensorNotPairingBottomSheet() {
        lifecycleScope.launch {
            stopTimeoutTimer()
            // Hides the spinner that the restart-provision path shows.
            binding.progressBarCenter.visibility = View.GONE
            findNavController().safeNavigate(
                SensorPairingFragmentDirections.actionSensorPairingFragmentToSensorNotPairingBottomSheetDialogFragment()
            )
        }
    }

    private fun displayCancelDialog() {
        // The primary button only dismisses the dialog. The secondary button stops the timer,
        // disconnects MQTT unless watering, and pops back to hydFragment or zoneFragment depending
        // on where pairing started, keeping that destination on the stack.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.je_string_st_sensor_stop_adding_sensor_title))
            .message(getString(R.string.je_string_st_sensor_stop_adding_sensor_message))
            .primary(getString(R.string.je_string_st_sensor_stop_adding_sensor_primary_button_title)) { dialog ->
                dialog.dismiss()
            }
            .secondary(getString(R.string.je_string_st_sensor_stop_adding_sensor_secondary_button_title)) {
                stopAddingSensor()
                if (args.isFromSensorsTab) {
                    findNavController().popBackStack(R.id.hydFragment, false)
                } else {
                    findNavController().popBackStack(R.id.zoneFragment, false)
                }
            }
            .secondaryButtonTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.red
                )
            )
            .displayCloseButton(true)
            .build()
            .show(childFragmentManager, "stop-adding-sensor")
    }

    override fun onResume() {
        super.onResume()
        // A pairing that arrived earlier is replayed here. With no stored data it falls back to
        // popping to hydFragment; otherwise a pending timeout is re-armed with the full delay.
        if (isSensorConnected) {
            connectedSensorData?.let {
                navigateToSensorPairedSuccessfully(it.first, it.second)
            } ?: findNavController().popBackStack(R.id.hydFragment, false)
        } else if (isTimeoutPending) {
            startTimeoutTimer()
        }
    }

    override fun onPause() {
        // Clears every pending post, including the timeout. onResume re-arms the timeout if it was
        // still pending.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the binding so that no views are held after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The MQTT connection outlives the view, so it is closed here unless watering was
        // reported.
        unsubscribeMQTT()
        _binding = null
        super.onDestroy()
    }

}
