/*
 * Shows a live distance reading from a sensor during setup and lets the user continue only once a
 * reading has arrived. On resume it calls turnSensorsOn on the view model. When that response is
 * observed, it connects a dedicated MQTT client and subscribes to the device shadow's get/accepted
 * and update/accepted topics, then requests the current shadow. Messages from both topics go
 * through retrieveCrockTofDistance into updateUI, which shows either a centimeter value or an
 * error state. On pause it calls turnUpdatesOff and disconnects the client.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.millimeterToCentimeters
import com.brasaren.smartwater.databinding.FragmentNabLyhTestSensorBinding
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.inject.Inject
import com.brasaren.smartwater.base.utils.IOT_ENDPOINT
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.roundToInt
import kotlin.math.truncate

@AndroidEntryPoint(Fragment::class)
class NabLyhTestSensorFragment : Hilt_NabLyhTestSensorFragment() {

    /**
     * Scoped to the nab_lyh_navigation graph, so this instance is shared with the other screens in
     * that graph and supplies the clientId used in every topic.
     */
    private val viewModel: NabLearnYourHomeViewModel by navGraphViewModels(R.id.nab_lyh_navigation) { defaultViewModelProviderFactory }
    private var _binding: FragmentNabLyhTestSensorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
    @Inject
    lateinit var dataStore: DataStore<Preferences>
    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    /**
     * This screen's own client: the shared [mqttManager] is still being disconnected by the firmware
     * step, paused as this screen resumes, and a client that is disconnecting refuses to connect.
     */
    private val sensorMqttManager = AWSIotMqttManager(UUID.randomUUID().toString(), IOT_ENDPOINT)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNabLyhTestSensorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            val action = NabLyhTestSensorFragmentDirections.actionNabLyhTestSensorFragmentToNabLyhSecureSensorFragment()
            findNavController().navigate(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shadow subscriptions start only after this response is observed, so readings are
        // requested after the turn-on call has answered.
        val enableSensorResponse = viewModel.turnSensorsOn()
        enableSensorResponse.observe(viewLifecycleOwner) {
            Timber.e(it.toString())
            subscribeToShadowUpdates()
        }
    }

    override fun onPause() {
        // The turn-off request is made before the client disconnects; its result is only logged.
        val disableSensorsResponse = viewModel.turnUpdatesOff()
        disableSensorsResponse.observe(viewLifecycleOwner) {
            Timber.e(it.toString())
        }
        // Disconnecting here stops shadow messages while the screen is paused; onResume connects
        // again through subscribeToShadowUpdates.
        sensorMqttManager.disconnect()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes updateUI skip any MQTT message that arrives after the view is
        // gone.
        _binding = null
    }

    private fun subscribeToShadowUpdates() {
        val clientId = viewModel.clientId
        // The callback runs on each status change, and only Connected sets up subscriptions. Each
        // reconnect subscribes again; every other status just logs.
        sensorMqttManager.connect(cognitoCachingCredentialsProvider) { status, throwable ->
            when(status) {
                AWSIotMqttClientStatus.Connected -> {
                    val getAcceptedTopic =
                        "\$aws/things/CLIENT_ID/shadow/get/accepted".replace("CLIENT_ID", clientId)
                    sensorMqttManager.subscribeToTopic(getAcceptedTopic, AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                // Request the current shadow once the "get accepted" subscription is active
                                val getTopic =
                                    "\$aws/things/CLIENT_ID/shadow/get".replace(
                                        "CLIENT_ID",
                                        clientId
                                    )
                                // The empty string is the payload sent to the get topic; the
                                // shadow that comes back is delivered to the get/accepted handler
                                // below.
                                sensorMqttManager.publishString("", getTopic, AWSIotMqttQos.QOS1)
                            }

                            override fun onFailure(exception: Throwable) {
                                Timber.e("Failed to subscribe to $getAcceptedTopic")
                            }
                        }
                    ) { topic, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        Timber.e("GET ACCEPTED MESSAGE")
                        // Both topics share this parser, so the first full shadow and each later
                        // update refresh the same display.
                        retrieveCrockTofDistance(message)
                    }

                    // update/accepted carries each accepted shadow update, which keeps the reading
                    // current after the initial get.
                    val updateAcceptedTopic =
                        "\$aws/things/CLIENT_ID/shadow/update/accepted".replace(
                            "CLIENT_ID",
                            clientId
                        )
                    sensorMqttManager.subscribeToTopic(updateAcceptedTopic, AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                Timber.e("Successfully subscribed to $updateAcceptedTopic")
                            }

                            override fun onFailure(exception: Throwable) {
                                Timber.e("Failed to subscribe to $updateAcceptedTopic")
                            }
                        }
                    ) { topic, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        Timber.e("UPDATE ACCEPTED MESSAGE")
                        retrieveCrockTofDistance(message)
                    }
                }
                else -> {
                    Timber.e("")
                }
            }
        }
    }

    private fun retrieveCrockTofDistance(message: String) {
        // A message without "state" or "state.reported" leaves the screen unchanged; one whose
        // reported block lacks crockTofDistance yields -1 and shows the error state.
        val obj = JSONObject(message)
        val state = obj.optJSONObject("state")
        state?.let {
            val reported = it.optJSONObject("reported")
            reported?.let {
                updateUI(it.optInt("crockTofDistance", -1))
            }
        }
    }

    // A distance of -1 means the sensor did not report a reading
    fun updateUI(crockTofDistance: Int) {
        _binding?.let { binding ->
            MainScope().launch {
                binding.pbDistance.visibility = View.GONE
                if (crockTofDistance == -1) {
                    binding.tvDistance.text = requireContext().getString(R.string.nab_lyh_connect_sensor_error)
                    binding.tvDistance.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    binding.tvDescription.text = requireContext().getString(R.string.nab_lyh_sensor_disconnected)
                    // Continue stays disabled until a real reading arrives, so the user cannot
                    // move on with a disconnected sensor.
                    binding.btnContinue.isEnabled = false
                } else {
                    // If millimeterToCentimeters returns 123.4, truncate gives 123.0 and
                    // roundToInt gives 123, so fractions are always dropped, never rounded up.
                    binding.tvDistance.text =
                        getString(R.string.nab_lyh_distance_cm, truncate(crockTofDistance.toDouble().millimeterToCentimeters()).roundToInt())
                    binding.tvDistance.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_8_or_black
                        )
                    )
                    binding.tvDescription.text =
                        requireContext().getString(R.string.nab_lyh_test_the_sensor_step_desc)
                    // Any non -1 value enables Continue, including 0.
                    binding.btnContinue.isEnabled = true
                }
            }
        }
    }
}
