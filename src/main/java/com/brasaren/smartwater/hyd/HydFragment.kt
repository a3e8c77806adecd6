package com.brasaren.smartwater.hyd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunStatus
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.MqttIrrigationUpdateUIState
import com.brasaren.smartwater.hyd.databinding.FragmentHydBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HydFragment : Fragment() {

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * Scoped to hydFragment, so every fragment in that graph shares this instance, and it
     * outlives this fragment's view.
     */
    internal val viewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    private val args: HydFragmentArgs by navArgs()

    private var _binding: FragmentHydBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var fragmentPagerAdapter: FragmentPagerAdapter

    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that hydViewModelFactory is set before anything
        // reads viewModel, whose factory lambda uses it.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the [View] for the fragment's UI.
     *
     * If you return a [View] from here, you will later be able to access it from [getView].
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment
     * @param container This is the parent view that the fragment's UI should
     * be attached to. The fragment should not add the view itself, but
     * this can be used to generate the LayoutParams of the view. This value may be null.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here. This value may be null.
     *
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHydBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(requireContext(), ScreenName.DEVICE_DETAILS)

        // The page count of 6 must match the tab labels 0..5 below. Index 5 is Settings, used by
        // the jump further down.
        fragmentPagerAdapter = FragmentPagerAdapter(
            this,
            6,
            args.duid,
            args.serialNumber
        )

        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = fragmentPagerAdapter

        val appCompatActivity = (activity as AppCompatActivity?)

        // The view model's name wins once it is set. Until then, the nickname from the nav
        // arguments is shown.
        appCompatActivity?.supportActionBar?.title = viewModel.name.value ?: args.nickname
        appCompatActivity?.supportActionBar?.subtitle = ""

        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.sidebar_title_manual)
                1 -> getString(R.string.sidebar_title_schedule)
                2 -> getString(R.string.sidebar_title_power_video)
                3 -> getString(R.string.sidebar_title_energy)
                4 -> getString(R.string.sidebar_title_logs)
                5 -> getString(R.string.sidebar_title_settings)
                else -> ""
            }
        }.attach()

        // The flag lives in the graph-scoped view model, so the jump to Settings happens once per
        // graph scope, not each time the view is recreated. The flag is set before the delayed
        // jump runs.
        if (!viewModel.cameFromHomeAndPopBack && args.destination == "settings") {
            viewModel.cameFromHomeAndPopBack = true
            delayOnUiThread(500) { binding.pager.setCurrentItem(5, false) }
        }

        viewModel.setClientId(args.serialNumber)
        viewModel.setDeviceId(args.duid)
        viewModel.setDeviceConnectedStatus(args.isDeviceConnected)

        startListeningToDevice()
    }

    private fun startListeningToDevice() {
        // Uses the fragment's lifecycleScope, not the view's, so the connect call is tied to the
        // fragment's lifetime. The connect call itself runs on IO.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mqttMessageRequest()
            }
        }
    }

    private fun mqttMessageRequest() {
        Timber.d("Manual Run!! mqttMessageRequest")

        // The callback fires on every status change, so each time the client reaches Connected it
        // subscribes again.
        mqttManager.connect(
            cognitoCachingCredentialsProvider
        ) { status, _ ->
            when (status) {
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                    Timber.d("Manual Run! $status")
                    // Per-device topic: the placeholder is replaced by the device id
                    val topicManualRun = "/async/DU_ID"
                    // For example, a duid of "abc" gives the topic "/async/abc".
                    val topic = topicManualRun.replace("DU_ID", args.duid)

                    mqttManager.subscribeToTopic(
                        topic,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                Timber.e("Successfully subscribed to $topic")
                            }

                            override fun onFailure(exception: Throwable) {
                                Timber.e("Failed to subscribe to $topic")
                            }
                        }
                    ) { _, data ->
                        val mqttMessage = String(data)
                        Timber.d("Manual Run! getHydDevice: MQTT Message: $mqttMessage")
                        val responseItemType = object : TypeToken<IrrigationRunMessage>() {}.type
                        // Gson yields null for an empty payload, and the !! turns that into an
                        // exception inside the MQTT callback.
                        val irrigationRunMessage = Gson().fromJson<IrrigationRunMessage>(mqttMessage, responseItemType)!!

                        Timber.d("Manual Run! MQTT Message to IrrigationRunMessage: $irrigationRunMessage")
                        // Every message, including a completed one, is first pushed with completed
                        // = false. A completed run is therefore delivered twice, in that order.
                        onIrrigationMessageUpdated(irrigationRunMessage)

                        if (irrigationRunMessage.body?.state?.status == IrrigationRunStatus.COMPLETED) {
                            // Completion is reported only when the status is COMPLETED and the
                            // completed field is neither null nor empty.
                            if (!irrigationRunMessage.body?.state?.completed.isNullOrEmpty()) {
                                onIrrigationMessageCompleted(irrigationRunMessage)
                            }
                        }
                    }
                }
                else -> {
                    Timber.e("Manual Run! $status")
                }
            }
        }
    }

    private fun onIrrigationMessageUpdated(irrigationRunMessage: IrrigationRunMessage) {
        lifecycleScope.launch {
            // The subscription callback runs off the main thread, so view model updates are moved
            // to Main.
            withContext(Dispatchers.Main) {
                viewModel.onMqttMessageUpdate(
                    MqttIrrigationUpdateUIState(
                        irrigationRunMessage = irrigationRunMessage,
                        isCompleted = false
                    )
                )
            }
        }
    }

    private fun onIrrigationMessageCompleted(irrigationRunMessage: IrrigationRunMessage) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.onMqttMessageUpdate(
                    MqttIrrigationUpdateUIState(
                        irrigationRunMessage = irrigationRunMessage,
                        isCompleted = true
                    )
                )
            }
        }
    }

    /**
     * Called when the view previously created by [onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [onStop] and before [onDestroy].  It is called
     * *regardless* of whether [onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("Manual Run! onDestroyView from HydFragment")
        _binding = null
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after [onStop] and before [onDetach].
     */
    override fun onDestroy() {
        // Disconnect happens here rather than in onDestroyView, so the MQTT connection survives
        // view recreation while the fragment stays alive.
        mqttManager.disconnect()
        super.onDestroy()
        Timber.d("Manual Run! onDestroy from HydFragment")
    }
}
