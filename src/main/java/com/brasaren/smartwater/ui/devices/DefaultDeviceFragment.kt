/*
 * Shows one device's type and serial number from its navigation arguments and, while the screen is
 * resumed, streams that device's AWS IoT shadow into a text view. onResume connects the injected
 * MQTT manager with the Cognito credentials provider. Once connected, it subscribes to the shadow
 * get/accepted and update/accepted topics of the thing named by the serial number. It publishes a
 * shadow get only after the get/accepted subscription succeeds, so the reply cannot arrive before
 * anyone listens. Every accepted message goes through updateUI, which shows the reported state,
 * and onPause disconnects, so each resume opens a fresh connection.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.brasaren.smartwater.databinding.FragmentDefaultDeviceBinding

import dagger.hilt.android.AndroidEntryPoint

import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DefaultDeviceFragment : Hilt_DefaultDeviceFragment() {

    private val args: DefaultDeviceFragmentArgs by navArgs()

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    private var _binding: FragmentDefaultDeviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDefaultDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDeviceType.text = args.deviceType
        binding.tvSerialNumber.text = args.serialNumber
    }

    override fun onResume() {
        super.onResume()
        subscribeToShadowUpdates()
    }

    override fun onPause() {
        // Disconnecting here pairs with the connect in onResume, so the MQTT connection lasts only
        // while the fragment is resumed.
        mqttManager.disconnect()
        super.onPause()
    }

    private fun subscribeToShadowUpdates() {
        val serialNumber = args.serialNumber
        // The status callback runs on each connection status change, so every Connected status
        // subscribes again, while any other status is only logged.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, throwable ->
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    // Listen to the `GET` accepted response.
                    val getAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/get/accepted".replace("CLIENT_ID", serialNumber)
                    mqttManager.subscribeToTopic(getAcceptedTopic, AWSIotMqttQos.QOS1, object : AWSIotMqttSubscriptionStatusCallback {
                        override fun onSuccess() {
                            // After subscription confirmation, publish a `GET`.
                            val getTopic = "\$aws/things/CLIENT_ID/shadow/get".replace("CLIENT_ID", serialNumber)
                            // An empty payload on the get topic asks for the current shadow
                            // document, and the answer arrives on the get/accepted topic
                            // subscribed above.
                            mqttManager.publishString("", getTopic, AWSIotMqttQos.QOS1)
                        }

                        override fun onFailure(exception: Throwable) {
                            Timber.e("Failed to subscribe to $getAcceptedTopic")
                        }
                    }) { _, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        Timber.e("GET ACCEPTED MESSAGE")
                        updateUI(message)
                    }

                    // Listen to the `UPDATE` accepted response.
                    val updateAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", serialNumber)
                    mqttManager.subscribeToTopic(updateAcceptedTopic, AWSIotMqttQos.QOS1, object : AWSIotMqttSubscriptionStatusCallback {
                        override fun onSuccess() {
                            Timber.e("Successfully subscribed to $updateAcceptedTopic")
                        }

                        override fun onFailure(exception: Throwable) {
                            Timber.e("Failed to subscribe to $updateAcceptedTopic")
                        }
                    }) { _, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        Timber.e("UPDATE ACCEPTED MESSAGE")
                        updateUI(message)
                    }
                }
                else -> Timber.e(status.name)
            }
        }
    }

    private fun updateUI(message: String) {
        // JSONObject throws JSONException if the payload is not a JSON object.
        val shadowMessage = JSONObject(message)
        // Messages without state.reported, such as a shadow that holds only desired state, leave
        // the view unchanged.
        val state = shadowMessage.optJSONObject("state") ?: return
        val reported = state.optJSONObject("reported") ?: return
        // The text view is updated on the main dispatcher, and toString(4) indents the JSON by
        // four spaces per level.
        MainScope().launch {
            binding.tvShadow.text = reported.toString(4)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
