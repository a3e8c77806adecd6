/*
 * Shows the primary pump's state from the device shadow and lets the user reset it. While the
 * fragment is resumed, it sends a command that turns droplet updates on, then polls the shadow
 * every 1800 ms on the main thread. Each successful poll either sends that command again, when the
 * reported droplet equals defaultDroplet, or passes the reported shadow to viewModel.updateShadow.
 * On pause it sends the updates-off command and cancels the pending poll. The shared view model's
 * shadow LiveData drives updateUI, and the reset button sends a reset command, then refetches,
 * redraws and shows a confirmation sheet.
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
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.PrimaryState
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.model.defaultDroplet
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentPrimaryPumpDetailsBinding
import com.brasaren.smartwater.nab.utils.CrockCommand
import com.brasaren.smartwater.nab.utils.displayBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class PrimaryPumpDetailsFragment : Fragment() {
    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * The view model is scoped to nab_nav_graph, so other destinations in that graph share it. The
     * delegate is lazy and its factory reads the injected fields, so it must not be touched before
     * inject runs in onCreate.
     */
    internal val viewModel by navGraphViewModels<NabViewModel>(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao), dataStore
        )
    }

    /**
     * Bound to the main looper, so every poll, and the fetchShadow and observe calls it makes,
     * runs on the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in updateDeviceState on each resume. stopShadowUpdates dereferences it with !!,
     * which relies on onPause always following a resume that set it.
     */
    private var runnable: Runnable? = null

    private var _binding: FragmentPrimaryPumpDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature-module component from the application's DfmModuleDependencies entry
        // point and injects before super.onCreate, so the injected fields are set before any
        // lifecycle callback can reach viewModel.
        DaggerDfmDaggerComponent.factory().let { builder ->
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            ).run(builder::create)
        }.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrimaryPumpDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Redraws on every shadow emission, and only while the view exists.
        viewModel.shadow.observe(viewLifecycleOwner) {
            updateUI(it)
        }

        binding.btnResetPrimaryPump.setOnClickListener {
            // update shadow
            val desiredValues = hashMapOf<String, Any>()
            desiredValues["crockCommand"] = CrockCommand.RESET_PRIMARY_STATE.crockCommand
            viewModel.updateShadow(desiredValues).observe(viewLifecycleOwner) { resourceUpdate ->
                resourceUpdate?.let {
                    when (resourceUpdate.status) {
                        Status.SUCCESS -> {
                            // Runs once for each SUCCESS the update LiveData emits; the refetch
                            // confirms the reset by redrawing from freshly reported state.
                            viewModel.fetchShadow().observe(viewLifecycleOwner) { resourceFetch ->
                                when (resourceFetch.status) {
                                    Status.SUCCESS -> {
                                        val resultStringType = object :
                                            TypeToken<ShadowResponse<NabShadow>>() {}

                                        resourceFetch.data?.let {
                                            // The type is inferred from the declared
                                            // ShadowResponse<NabShadow>. If reported is null the
                                            // UI is left as is, but the confirmation sheet is
                                            // still shown.
                                            val shadowResponse: ShadowResponse<NabShadow> =
                                                AppUtils.fromJson(it)
                                            Timber.e("shadowResponse = ${shadowResponse.state.reported}")
                                            shadowResponse.state.reported?.let { updateUI(it) }

                                            displayBottomSheet()
                                        }
                                    }
                                    else -> {
                                        Timber.e(resourceFetch.status.name)
                                    }
                                }
                            }
                        }
                        else -> {
                            Timber.e(resourceUpdate.toString())
                        }
                    }
                }
            }
        }
    }

    internal fun displayBottomSheet() {
        displayBottomSheetDialog(
            requireActivity(),
            getString(R.string.primary_reset_active),
            getString(com.brasaren.smartwater.R.string.ok)
        )
    }

    internal fun updateUI(data: NabShadow) {
        // A missing droplet or primaryState becomes UNKNOWN, which falls through to the else
        // branch below.
        val primaryState = data.droplet?.primaryState ?: PrimaryState.UNKNOWN

        // update description
        binding.primaryPumpStatusDescription.text = when (primaryState) {
            PrimaryState.OPERATIONAL -> getString(R.string.primary_operational)
            PrimaryState.FAILED -> getString(R.string.primary_failed)
            PrimaryState.LAGGING -> getString(R.string.primary_lagging)
            PrimaryState.OVERWHELMED -> getString(R.string.primary_overwhelmed)
            PrimaryState.STUCK -> getString(R.string.primary_stuck)
            PrimaryState.DISABLED -> getString(R.string.primary_disabled)
            else -> getString(R.string.primary_unknown)
        }

        // hide card if primary pump is operational or disabled, else show
        if (primaryState == PrimaryState.OPERATIONAL || primaryState == PrimaryState.DISABLED) {
            binding.resetPumpCard.visibility = View.GONE
            binding.btnResetPrimaryPump.visibility = View.GONE
        } else {
            binding.resetPumpCard.visibility = View.VISIBLE
            binding.btnResetPrimaryPump.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts polling on each resume; onPause undoes it, so polling runs only while the
        // fragment is in the foreground.
        updateDeviceState()
    }

    override fun onPause() {
        super.onPause()
        stopShadowUpdates()
    }

    private fun updateDeviceState() {
        // enable droplet first
        enableDropletUpdates()

        // Reschedules itself right after starting a fetch. A new poll therefore begins every 1800
        // ms, whether or not the previous fetch has settled.
        runnable = object : Runnable {
            override fun run() {
                getLatestDeviceState()
                handler.postDelayed(this, 1800)
            }
        }
        // post, not postDelayed, so the first poll runs on the next main-loop turn instead of
        // after 1800 ms.
        handler.post(runnable!!)
    }

    private fun getLatestDeviceState() {
        // Each poll observes its own fetch and drops the observer once the fetch settles.
        val liveData = viewModel.fetchShadow()
        liveData.observe(viewLifecycleOwner) { resourceFetch ->
            if (resourceFetch?.status != Status.LOADING) liveData.removeObservers(viewLifecycleOwner)
            resourceFetch?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Timber.d("Success - fetchShadow")

                        val resultStringType = object :
                            TypeToken<ShadowResponse<NabShadow>>() {}

                        // Gson is given the TypeToken's type so the generic NabShadow argument
                        // survives parsing; a raw class would lose it.
                        resourceFetch.data?.let { data ->
                            val shadow: ShadowResponse<NabShadow> =
                                Gson().fromJson(data, resultStringType.type)

                            // enable droplet updates or push the reported shadow to mqtt
                            enableDropletAndUpdateMqttShadow(shadow.state.reported)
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
        // Cancels only the pending poll. Observers of fetches already in flight stay attached
        // until those fetches settle or the view is destroyed.
        handler.removeCallbacks(runnable!!)
    }

    private fun enableDropletUpdates() {
        // crockcommand: DROP_UPDATES_ON
        val desiredValues = hashMapOf<String, Any>()
        desiredValues["crockCommand"] = CrockCommand.DROP_UPDATES_ON.crockCommand
        // This observer is never removed and lives until the view is destroyed.
        viewModel.updateShadow(desiredValues).observe(viewLifecycleOwner) { resourceUpdate ->
            when (resourceUpdate?.status) {
                Status.SUCCESS -> Timber.d("crockCommand: DROP_UPDATES_ON $resourceUpdate")
                else -> {}
            }
        }
    }

    private fun disableDropletUpdates() {
        // crockcommand: UPDATES_OFF
        val desiredValues = hashMapOf<String, Any>()
        desiredValues["crockCommand"] = CrockCommand.UPDATES_OFF.crockCommand
        // Sent from onPause while the view still exists, so viewLifecycleOwner is still available
        // to observe the result.
        viewModel.updateShadow(desiredValues).observe(viewLifecycleOwner) { resourceUpdate ->
            when (resourceUpdate?.status) {
                Status.SUCCESS -> Timber.d("crockCommand: UPDATES_OFF $resourceUpdate")
                else -> {}
            }
        }
    }

    private fun enableDropletAndUpdateMqttShadow(shadow: NabShadow?) {
        shadow?.let {
            // A null reported shadow does nothing. A droplet equal to defaultDroplet triggers
            // DROP_UPDATES_ON again; any other droplet is pushed on.
            if (shadow.droplet == defaultDroplet) {
                enableDropletUpdates()
            } else {
                updateMQTTShadow(shadow)
            }
        }
    }

    private fun updateMQTTShadow(mqttShadow: NabShadow) {
        // The result is neither observed nor checked.
        viewModel.updateShadow(mqttShadow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept after the view is destroyed while
        // the fragment itself survives.
        _binding = null
    }
}
