/*
 * Shows a device overview screen and keeps its shadow state fresh while the screen is resumed.
 * Dependencies are injected in onCreate, and the lazily built view model, shared across the nab
 * navigation graph, is created from them. Each clientId emission re-observes the device so a
 * viewed-screen tracking event is sent. Between onResume and onPause, the fragment sends a command
 * to turn droplet updates on and polls the shadow every 1800 ms, parsing the JSON and passing the
 * reported state to the view model. The view model's shadow LiveData then shows or hides the two
 * backup pump child fragments.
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
import com.brasaren.smartwater.base.data.model.CrockBackup
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.model.defaultDroplet
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentOverviewNabBinding
import com.brasaren.smartwater.nab.utils.CrockCommand
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class OverviewFragment : Fragment() {

    private lateinit var backupPumpFragment: BackupPumpFragment
    private lateinit var backupPumpTestFragment: BackupPumpTestFragment

    private var _binding: FragmentOverviewNabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in updateDeviceState from onResume; stopShadowUpdates dereferences it with !!, so
     * onPause relies on onResume having run first.
     */
    private var runnable: Runnable? = null
    /**
     * Bound to the main looper so each poll runs on the UI thread, where the LiveData observe
     * calls in getLatestDeviceState must be made.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private lateinit var device: Device

    /**
     * The factory lambda reads the injected fields, so viewModel must not be touched before the
     * injection in onCreate has run.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(
                appExecutors,
                lambdaDeviceOverviewService,
                deviceDao
            ),
            dataStore = dataStore
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so every @Inject field is set before any
        // lifecycle code can reach the view model.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        _binding = FragmentOverviewNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every clientId emission calls getDevice, which drops the previous device observer and
        // registers a new one.
        viewModel.clientId.observe(viewLifecycleOwner) {
            getDevice()
        }
        backupPumpFragment =
            childFragmentManager.findFragmentById(R.id.backup_pump_fragment) as BackupPumpFragment
        backupPumpTestFragment =
            childFragmentManager.findFragmentById(R.id.backup_pump_test_fragment) as BackupPumpTestFragment

        // Both child views start hidden and appear only after a shadow with a present backup and a
        // live connection arrives.
        backupPumpFragment.view?.visibility = View.GONE
        backupPumpTestFragment.view?.visibility = View.GONE

        viewModel.shadow.observe(viewLifecycleOwner) { shadow ->
            if (shadow.crockBackup == CrockBackup.PRESENT && shadow.connected) {
                backupPumpFragment.view?.visibility = View.VISIBLE
                backupPumpTestFragment.view?.visibility = View.VISIBLE
            } else {
                backupPumpFragment.view?.visibility = View.GONE
                backupPumpTestFragment.view?.visibility = View.GONE
            }
        }
    }

    private fun getDevice() {
        // Removing earlier observers keeps repeated clientId emissions from stacking observers and
        // sending duplicate tracking events.
        viewModel.device.removeObservers(viewLifecycleOwner)
        viewModel.device.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the lateinit device unset, and reading it
                    // before the first non-null success would throw.
                    it.data?.let { device ->
                        this.device = device
                        TrackingManager.deviceViewed(
                            requireContext(),
                            device.deviceType,
                            device.clientId,
                            ScreenName.OVERVIEW
                        )
                    }
                }
                else -> {
                    // Every non-success status, LOADING included, is logged at error level.
                    Timber.e(it.status.name)
                }
            }
        }
    }

    //region droplet
    override fun onResume() {
        super.onResume()
        updateDeviceState()
    }

    override fun onPause() {
        super.onPause()
        stopShadowUpdates()
    }

    private fun updateDeviceState() {
        enableDropletUpdates()
        // The runnable reposts itself 1800 ms after each fetch, so polling continues until
        // stopShadowUpdates removes it.
        runnable = object : Runnable {
            override fun run() {
                getLatestDeviceState()
                handler.postDelayed(this, 1800L)
            }
        }
        handler.post(runnable!!)
    }

    /**
     * Make an api call and fetch the latest shadow
     */
    private fun getLatestDeviceState() {
        // Each poll creates a fresh LiveData and observer. The next line detaches that observer
        // once a non-LOADING result arrives, including a null one, so observers do not pile up
        // across polls.
        val liveData = viewModel.fetchShadow()
        liveData.observe(viewLifecycleOwner) { result ->
            if (result?.status != Status.LOADING) liveData.removeObservers(viewLifecycleOwner)
            result?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Timber.d("Success - fetchShadow")
                        // The anonymous TypeToken keeps the generic NabShadow argument for Gson.
                        // The safe calls pass null onward if the response, its state or its
                        // reported section is missing.
                        resource.data?.let { data ->
                            val shadowResponse = Gson().fromJson<ShadowResponse<NabShadow>>(
                                data,
                                object : TypeToken<ShadowResponse<NabShadow>>() {}.type
                            )
                            enableDropletAndUpdateMqttShadow(shadowResponse?.state?.reported)
                        }
                    }
                    Status.LOADING -> {
                        Timber.d("Loading - fetchShadow")
                    }
                    Status.ERROR -> {
                        Timber.e("Error - fetchShadow")
                    }
                }
            } ?: run {
                Timber.d("Result is null because of the AbsentLiveData object being returned")
            }
        }
    }

    private fun stopShadowUpdates() {
        disableDropletUpdates()
        // Removes only pending posts of this runnable; a fetch already started may still deliver
        // its result.
        handler.removeCallbacks(runnable!!)
    }

    /**
     * Sends the crock command that turns on publishing of the droplet and other dynamic shadow values
     */
    private fun enableDropletUpdates() {
        // The command is sent as a one-key map, and its result is only logged.
        val update = hashMapOf("crockCommand" to CrockCommand.DROP_UPDATES_ON.crockCommand)
        viewModel.updateShadow(update).observe(viewLifecycleOwner) {
            Timber.d("crockCommand: DROP_UPDATES_ON ${it}")
        }
    }

    /**
     * Sends the crock command that turns off publishing of the droplet and other dynamic shadow values
     */
    private fun disableDropletUpdates() {
        val update = hashMapOf("crockCommand" to CrockCommand.UPDATES_OFF.crockCommand)
        viewModel.updateShadow(update).observe(viewLifecycleOwner) {
            Timber.d("crockCommand: UPDATES_OFF ${it}")
        }
    }

    /**
     * If the shadow is provided, it is passed to the view model.
     * If its droplet equals the default droplet, droplet updates are enabled again;
     * otherwise the mqtt shadow is updated.
     */
    private fun enableDropletAndUpdateMqttShadow(shadow: NabShadow?) {
        shadow?.let { viewModel.updateShadow(it) }
        // If the reported droplet still equals defaultDroplet, the on command is resent, so each
        // poll asks again until a non-default droplet is reported.
        if (shadow?.droplet == defaultDroplet) {
            enableDropletUpdates()
        } else {
            updateMQTTShadow(shadow)
        }
    }

    /**
     * Passes the mqtt shadow, if provided, to the view model.
     */
    private fun updateMQTTShadow(mqttShadow: NabShadow?) {
        mqttShadow?.let {
            viewModel.updateShadow(it)
        }
    }
    //endregion


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
