/*
 * Runs the firmware step of a provisioning flow. It asks the shared view model whether an upgrade
 * is needed. If one is, it requests the update and watches the device shadow over AWS IoT MQTT
 * until the reported firmware matches the latest version. If none is, it enables Continue right
 * away. `latestFirmwareVersion` is the shared state that both decides whether `onResume`
 * reconnects and sets the version the shadow must report. The MQTT connection lives between resume
 * and pause: `onPause` always disconnects, and the connect callback subscribes again on each
 * connection.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.JsonObject
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.FragmentNabLyhUpdateFirmwareBinding
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class NabLyhUpdateFirmwareFragment : Hilt_NabLyhUpdateFirmwareFragment() {

    private var _binding: FragmentNabLyhUpdateFirmwareBinding? = null

    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it at other times throws a
     * `NullPointerException`.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    /**
     * Set only when the server reports that an upgrade is needed. It stays null when no wait is
     * required, which keeps `onResume` from subscribing.
     */
    var latestFirmwareVersion: String? = null
    /**
     * Scoped to the `nab_lyh_navigation` graph, so the `clientId` and `destination` set here are
     * visible to the other fragments in that graph.
     */
    private val viewModel: NabLearnYourHomeViewModel by navGraphViewModels(R.id.nab_lyh_navigation) { defaultViewModelProviderFactory }
    private val args: NabLyhUpdateFirmwareFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNabLyhUpdateFirmwareBinding.inflate(
            inflater, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before `subscribeToShadowUpdates` runs, because the shadow topic names are
        // built from `clientId`.
        viewModel.clientId = args.clientId
        viewModel.destination = args.destination

        binding.btnContinue.setOnClickListener {
            val action =
                NabLyhUpdateFirmwareFragmentDirections
                    .actionNabLyhUpdateFirmwareFragmentToNabLyhTestSensorFragment()
            findNavController().navigate(action)
        }

        getFirmwareVersions()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the firmware fetch has not finished, so `getFirmwareVersions` starts
        // the subscription instead. Later resumes reconnect here after `onPause` disconnected.
        if (latestFirmwareVersion != null)
            subscribeToShadowUpdates()
    }

    override fun onPause() {
        mqttManager.disconnect()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getFirmwareVersions() {
        viewModel.getLatestFirmware().observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                // Only `SUCCESS` results are handled; any other status leaves the spinner showing
                // and Continue disabled. The body is read as JSON with an `upgrade` flag and a
                // `latest` version string.
                val result = AppUtils.fromJson<JsonObject>(it.data!!)
                val upgrade = result["upgrade"].asBoolean
                if (upgrade) {
                    latestFirmwareVersion = result["latest"].asString
                    // The update request and the shadow subscription start together; the
                    // subscription does not wait for the update call to succeed.
                    viewModel.updateDeviceFirmware(latestFirmwareVersion!!).observe(viewLifecycleOwner) { t ->
                        if (t.status == Status.SUCCESS)
                            requireContext().toast(R.string.update_firmware_)
                    }
                    subscribeToShadowUpdates()
                } else {
                    // No upgrade needed, so the step finishes at once without touching MQTT.
                    binding.btnContinue.isEnabled = true
                    binding.ivDone.visibility = View.VISIBLE
                    binding.pbLoading.visibility = View.GONE
                }
            }
        }
    }

    // Listens on the device shadow topics until the reported firmware matches the latest version
    private fun subscribeToShadowUpdates() {
        val id = viewModel.clientId
        // Subscriptions are made only on the `Connected` status, so each fresh connection
        // subscribes to both topics again.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, throwable ->
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    // The placeholder is replaced with the client id, so id `abc` gives
                    // `$aws/things/abc/shadow/get/accepted`.
                    val getAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/get/accepted".replace("CLIENT_ID", id)
                    mqttManager.subscribeToTopic(
                        getAcceptedTopic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            // The empty get request is published only after the accepted topic is
                            // subscribed, so the reply carrying the current shadow cannot be
                            // missed.
                            override fun onSuccess() {
                                val shadowGetTopic = "\$aws/things/CLIENT_ID/shadow/get".replace("CLIENT_ID", id)
                                mqttManager.publishString("", shadowGetTopic, AWSIotMqttQos.QOS1)
                            }

                            override fun onFailure(exception: Throwable?) {
                                Timber.e("Failed to subscribe to $getAcceptedTopic")
                            }
                        }) { topic, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        val response: ShadowResponse<NabShadow> = AppUtils.fromJson(message)
                        Timber.e(response.toString())
                        Timber.e("GET ACCEPTED MESSAGE")
                        shadowUpdated(response)
                    }

                    // Each later accepted shadow update arrives here, so the device reporting its
                    // new version after flashing completes the step.
                    val updateAcceptedTopic = "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", id)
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
                        }) { topic, data ->
                        val message = String(data, StandardCharsets.UTF_8)
                        Timber.e(message)
                        val response: ShadowResponse<NabShadow> = AppUtils.fromJson(message)
                        Timber.e(response.toString())
                        Timber.e("UPDATE ACCEPTED MESSAGE")
                        shadowUpdated(response)

                    }
                }

                else -> {
                    Timber.e("")
                }
            }
        }
    }

    private fun shadowUpdated(shadow: ShadowResponse<NabShadow>) {
        // MQTT messages can arrive after the view is destroyed. The binding is captured once here
        // and the method returns if it is gone.
        val b = _binding ?: return

        // Callbacks run on the MQTT client's thread, so the view changes are posted to the main
        // thread.
        MainScope().launch {
            // Completes only on an exact match; for example, a reported `1.2.0` against latest
            // `1.2.0` finishes the step. Messages without a reported section are ignored.
            if (shadow.state.reported != null && shadow.state.reported.firmwareVersion == latestFirmwareVersion) {
                b.btnContinue.isEnabled = true
                b.ivDone.visibility = View.VISIBLE
                b.pbLoading.visibility = View.GONE
            }
        }
    }

}
