/*
 * Shows the device's flood risk and water level, and keeps that view current by polling the device
 * shadow while the fragment is resumed. On resume it sends an updates-on command, then posts a
 * runnable on the main thread that fetches the shadow every 1800 ms. Each fetch parses the
 * reported state from the JSON. A droplet equal to defaultDroplet triggers the updates-on command
 * again; any other state is pushed into the shared view model. The view model's shadow LiveData
 * then feeds updateUI. On pause the updates-off command is sent and the polling runnable is
 * removed.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.FloodRisk
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.model.defaultDroplet
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentWaterLevelDetailsBinding
import com.brasaren.smartwater.nab.utils.CrockCommand
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import javax.inject.Inject

class WaterLevelDetailsFragment : Fragment() {
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * The view model is scoped to nab_nav_graph, so every destination in that graph shares one
     * instance. The factory lambda runs lazily on first access, after onCreate has filled the
     * injected lateinit fields it reads.
     */
    private val viewModel by navGraphViewModels<NabViewModel>(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(
                appExecutors,
                lambdaDeviceOverviewService,
                deviceDao
            ),
            dataStore
        )
    }

    private var _binding: FragmentWaterLevelDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var runnable: Runnable? = null
    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread, where it may
     * observe LiveData with viewLifecycleOwner.
     */
    private var handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any access to viewModel, whose factory
        // needs these fields.
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterLevelDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is tied to the view's lifecycle, it is dropped when the view is
        // destroyed, while the fragment itself may live on.
        viewModel.shadow.observe(viewLifecycleOwner) { data ->
            updateUI(data)
        }
    }

    override fun onResume() {
        super.onResume()
        updateDeviceState()
    }

    override fun onPause() {
        super.onPause()
        stopShadowUpdates()
    }

    private fun updateDeviceState() {
        // The updates-on command is re-sent on every resume, pairing with the updates-off command
        // sent in onPause.
        enableDropletUpdates()
        // Polls the device shadow repeatedly until the fragment is paused
        runnable =
            object : Runnable {
                override fun run() {
                    getLatestDeviceState()
                    // The runnable reschedules itself; with the immediate post below, fetches
                    // happen at 0, 1800, 3600 ms and so on until the callback is removed.
                    handler.postDelayed(this, 1800L)
                }
            }
        handler.post(runnable!!)
    }

    private fun getLatestDeviceState() {
        // Each tick gets a new LiveData and attaches a new observer. If a request is still loading
        // when the next tick fires, several observers are live at once.
        val liveData = viewModel.fetchShadow()
        liveData
            .observe(
                viewLifecycleOwner
            ) { result: Resource<String>? ->
                if (result?.status != Status.LOADING) liveData.removeObservers(viewLifecycleOwner)
                // The anonymous TypeToken subclass keeps the generic type arguments, so Gson can
                // build ShadowResponse<NabShadow> rather than a raw map.
                val shadowResponseType = object : TypeToken<ShadowResponse<NabShadow?>?>() {}.type
                result?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            Timber.d("Success - fetchShadow")
                            it.data?.let { json ->
                                val shadowResponse: ShadowResponse<NabShadow>? =
                                    Gson().fromJson(json, shadowResponseType)

                                // Only the reported section is used; it is null if the parse, the
                                // state or the reported field is missing.
                                val mqttShadow = shadowResponse?.state?.reported
                                enableDropletAndUpdateMqttShadow(mqttShadow)
                            }
                        }
                        Status.LOADING -> Timber.d("Loading - fetchShadow")
                        Status.ERROR -> Timber.e("Error - fetchShadow")
                    }
                } ?: Timber.d("Result is null because of the AbsentLiveData object being returned")
            }
    }

    private fun stopShadowUpdates() {
        disableDropletUpdates()
        // onResume always runs before onPause, so the runnable has been assigned by the time this
        // runs.
        handler.removeCallbacks(runnable!!)
    }

    private fun enableDropletUpdates() {
        // The map carries only the crockCommand key, sent through the same updateShadow path that
        // receives full shadows.
        val shadow = HashMap<String, Any>()
        shadow["crockCommand"] = CrockCommand.DROP_UPDATES_ON.crockCommand
        viewModel.updateShadow(shadow)
            .observe(
                viewLifecycleOwner
            ) { result ->
                when (result?.status) {
                    Status.SUCCESS -> Timber.d("crockCommand: DROP_UPDATES_ON $result")
                    null -> {}
                    else -> Timber.e("result => $result")
                }
            }
    }

    private fun disableDropletUpdates() {
        val shadow = HashMap<String, Any>()
        shadow["crockCommand"] = CrockCommand.UPDATES_OFF.crockCommand
        viewModel.updateShadow(shadow)
            .observe(
                viewLifecycleOwner
            ) { result ->
                when (result?.status) {
                    Status.SUCCESS -> Timber.d("crockCommand: DROP_UPDATES_ON $result")
                    null -> {}
                    else -> Timber.e("result => $result")
                }
            }
    }

    private fun enableDropletAndUpdateMqttShadow(shadow: NabShadow?) {
        // A droplet still equal to defaultDroplet re-sends the updates-on command instead of
        // pushing the shadow; any other value, null included, goes to updateMQTTShadow, which
        // ignores a null shadow.
        if (shadow?.droplet == defaultDroplet) {
            enableDropletUpdates()
        } else {
            updateMQTTShadow(shadow)
        }
    }

    private fun updateMQTTShadow(mqttShadow: NabShadow?) {
        mqttShadow?.let { viewModel.updateShadow(it) }
    }

    private fun updateUI(data: NabShadow) {
        // A missing droplet gives FloodRisk.UNKNOWN and level -1, and both fall into the unknown
        // branches below.
        val floodRisk = data.droplet?.floodRisk ?: FloodRisk.UNKNOWN
        val levelValue = data.droplet?.level ?: -1

        // Levels are bucketed into ranges: 7 maps to moen_level_678, and 0, 11 or -1 map to
        // moen_level_unknown.
        val level = when (levelValue) {
            1 -> getString(R.string.moen_level_1)
            2, 3, 4, 5 -> getString(R.string.moen_level_2345)
            6, 7, 8 -> getString(R.string.moen_level_678)
            9, 10 -> getString(R.string.moen_level_910)
            else -> getString(R.string.moen_level_unknown)
        }

        // The level text from above is passed as the format argument of the risk string, so one
        // sentence carries both values.
        binding.floodRiskStatusDescription.text = when (floodRisk) {
            FloodRisk.NORMAL -> getString(R.string.moen_current_risk_normal, level)
            FloodRisk.CAUTION -> getString(R.string.moen_current_risk_caution, level)
            FloodRisk.MODERATE -> getString(R.string.moen_current_risk_moderate, level)
            FloodRisk.HIGH -> getString(R.string.moen_current_risk_high, level)
            else -> getString(R.string.moen_current_risk_unknown, level)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, which the fragment would otherwise
        // keep after its view is destroyed.
        _binding = null
    }
}
