/*
 * Shows a device's backup pump state and lets the user reset it. The injected services build a
 * repository for a view model that is shared across the nav graph, and that view model's shadow
 * LiveData drives updateUI. While the fragment is resumed, it turns droplet updates on and polls
 * the shadow every 1800 ms. Each reported shadow either turns updates back on or is pushed back
 * through updateShadow. onPause sends the updates-off command and stops the loop. The reset button
 * sends a reset command, fetches the shadow again, refreshes the text and shows a confirmation
 * sheet.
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
import com.brasaren.smartwater.base.data.model.BackupState
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.model.defaultDroplet
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentBackupPumpDetailsBinding
import com.brasaren.smartwater.nab.utils.CrockCommand
import com.brasaren.smartwater.nab.utils.displayBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class BackupPumpDetailsFragment : Fragment() {
    private var _binding: FragmentBackupPumpDetailsBinding? = null
    /**
     * Works only between onCreateView and onDestroyView; at any other time _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var deviceDao: DeviceDao

    /**
     * The factory lambda runs lazily on first access, which comes after injection in onCreate, so
     * the lateinit services it reads are already set.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao), dataStore)
    }

    /**
     * Holds the polling loop; it stays null until the first onResume assigns it.
     */
    private var runnable: Runnable? = null
    /**
     * Runs on the main looper, so each poll and its LiveData observe happen on the main thread.
     */
    private var handler: Handler= Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so every lateinit field is filled before any
        // later lifecycle step reaches the view model.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors
                    .fromApplication(requireContext(), DfmModuleDependencies::class.java)
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBackupPumpDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the shadow LiveData ever emits null.
        viewModel.shadow.observe(viewLifecycleOwner) { updateUI(it!!) }
        binding.btnResetBackupPump.setOnClickListener {
            val command = HashMap<String, Any>()
            command["crockCommand"] = CrockCommand.RESET_BACKUP_STATE.crockCommand
            // Each click creates fresh updateShadow and fetchShadow LiveData and attaches new
            // observers to them.
            viewModel.updateShadow(command).observe(viewLifecycleOwner) { shadow ->
                when (shadow.status) {
                    Status.SUCCESS -> viewModel.fetchShadow().observe(viewLifecycleOwner) { fetch ->
                        when (fetch.status) {
                            Status.SUCCESS -> fetch.data.let {
                                // Null data returns from the observer lambda, which skips both the
                                // UI update and the bottom sheet.
                                it ?: return@observe
                                // The fetched data is JSON; the anonymous TypeToken keeps the
                                // generic NabShadow type so Gson can build the nested response.
                                val shadowResponse: ShadowResponse<NabShadow> =
                                    Gson().fromJson(
                                        it,
                                        object : TypeToken<ShadowResponse<NabShadow>>() {}.type
                                    )
                                Timber.e("shadowResponse = ${shadowResponse.state.reported}")
                                // A null reported state leaves the UI unchanged, but the sheet
                                // below is still shown.
                                shadowResponse.state.reported?.let { updateUI(it) }
                                displayBottomSheet()
                            }

                            else -> Timber.e(fetch.status.name)
                        }
                    }

                    else -> Timber.e(shadow.toString())
                }
            }

        }
    }

    private fun updateUI(data: NabShadow) {
        // A missing droplet or a null backupState both fall back to UNKNOWN, which shows the
        // unknown description.
        val state = data.droplet?.backupState ?: BackupState.UNKNOWN
        binding.backupPumpStatusDescription.text = when (state) {
            BackupState.OPERATIONAL -> getString(R.string.backupPumpOperationalDescription)
            BackupState.LAGGING -> getString(R.string.backupPumpLaggingDescription)
            BackupState.OVERWHELMED -> getString(R.string.backupPumpOverwhelmedDescription)
            BackupState.FAILED -> getString(R.string.backupPumpFailedDescription)
            else -> getString(R.string.backupPumpUnknownDescription)
        }
        // Every state except OPERATIONAL shows the reset controls. For example, LAGGING or UNKNOWN
        // makes the card and button visible.
        if (state != BackupState.OPERATIONAL) {
            binding.resetPumpCard.visibility = View.VISIBLE
            binding.btnResetBackupPump.visibility = View.VISIBLE
        } else {
            binding.resetPumpCard.visibility = View.GONE
            binding.btnResetBackupPump.visibility = View.GONE
        }
    }

    private fun displayBottomSheet(){
        val description = getString(R.string.backupPumpResetDescription)
        // The OK label comes from the base module's R, not the nab module's.
        displayBottomSheetDialog(
            activity = requireActivity(),
            message = description,
            primaryButtonText = getString(com.brasaren.smartwater.R.string.ok)
        )
    }

    override fun onResume() {
        super.onResume()
        updateDeviceState()
    }

    override fun onPause() {
        super.onPause()
        stopShadowUpdates()
    }


    // ------------- Shadow fetch start -------------

    private fun updateDeviceState() {
        // The updates-on command is sent on every resume, before polling starts.
        enableDropletUpdates()
        runnable = object : Runnable {
            override fun run() {
                getLatestDeviceState()
                // The runnable reschedules itself, so a fetch runs every 1800 ms until
                // stopShadowUpdates removes it.
                handler.postDelayed(this, 1800)
            }
        }
        // The first run is posted at once, with no delay.
        handler.post(runnable!!)
    }



    private fun getLatestDeviceState() {
        // Each poll gets its own LiveData, so observers from earlier polls are not reused.
        val liveData = viewModel.fetchShadow()
        liveData.observe(viewLifecycleOwner) { fetch ->
            when (fetch.status) {
                Status.SUCCESS -> {
                    Timber.d("Success - fetchShadow")
                    fetch.data?.let {
                        val shadowResponse: ShadowResponse<NabShadow> =
                            Gson().fromJson(
                                it,
                                object : TypeToken<ShadowResponse<NabShadow>>() {}.type
                            )
                        // Only a non-null reported state is acted on. A failed fetch or a null
                        // report does nothing until the next tick.
                        shadowResponse.state.reported?.let { enableDropletAndUpdateMqttShadow(it) }
                    }
                }

                Status.LOADING -> Timber.d("Loading - fetchShadow")
                Status.ERROR -> Timber.e("Error - fetchShadow")
            }
            // The observer is detached after the first SUCCESS or ERROR. LOADING keeps it attached
            // so that the final result still arrives.
            if (fetch.status != Status.LOADING) liveData.removeObservers(viewLifecycleOwner)
        }

    }

    private fun stopShadowUpdates() {
        disableDropletUpdates()
        // The !! relies on onPause always following an onResume, which has assigned runnable.
        handler.removeCallbacks(runnable!!)
    }

    private fun enableDropletUpdates() {
        val command = HashMap<String, Any>()
        command["crockCommand"] = CrockCommand.DROP_UPDATES_ON.crockCommand
        viewModel.updateShadow(command).observe(viewLifecycleOwner) {
            Timber.d("crockCommand: DROP_UPDATES_ON $it")
        }
    }

    private fun disableDropletUpdates() {
        val command = HashMap<String, Any>()
        command["crockCommand"] = CrockCommand.UPDATES_OFF.crockCommand
        viewModel.updateShadow(command).observe(viewLifecycleOwner) {
            Timber.d("crockCommand: UPDATES_OFF $it")
        }
    }

    // Re-enable droplet updates while the droplet is still the default one,
    // otherwise update the MQTT shadow with the received shadow data
    private fun enableDropletAndUpdateMqttShadow(shadow: NabShadow) {
        // Uses ==, so a droplet that equals defaultDroplet counts as still default and triggers
        // another updates-on command.
        if (shadow.droplet == defaultDroplet) enableDropletUpdates()
        else updateMQTTShadow(shadow)
    }

    private fun updateMQTTShadow(mqttShadow: NabShadow) {
        // Sends the whole reported shadow through the NabShadow overload of updateShadow instead
        // of a command map, and does not observe any result.
        viewModel.updateShadow(mqttShadow)
    }

    // ------------- Shadow fetch end -------------

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. After this point binding must not be read, because the
        // getter would throw.
        _binding = null
    }
}
