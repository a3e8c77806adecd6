package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.ZoneSoilSensor
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentChooseSoilSensorBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ChooseSoilSensorFragment : Fragment() {

    private var _binding: FragmentChooseSoilSensorBinding? = null
    /**
     * Throws if read before onCreateView or after _binding is cleared, so binding may only be
     * touched while it is set.
     */
    private val binding get() = _binding!!

    private lateinit var chooseSoilSensorListAdapter: ChooseSoilSensorListAdapter

    @Inject
    lateinit var chooseSoilSensorViewModelFactory: ViewModelFactory<ChooseSoilSensorViewModel>
    private val chooseSoilSensorViewModel: ChooseSoilSensorViewModel by navGraphViewModels(-2080178011) { chooseSoilSensorViewModelFactory }

    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>
    private val zoneViewModel: ZoneViewModel by navGraphViewModels(-2080177571) { zoneViewModelFactory }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    private val hydViewModel: HydViewModel by navGraphViewModels(-2080177969) { hydViewModelFactory }

    private val args by navArgs<ChooseSoilSensorFragmentArgs>()

    /**
     * This is a list that holds all the current sensors names.
     *
     * It is passed on when navigating to add a new sensor.
     *
     * */
    private val currentSensorNames = ArrayList<String>()

    /**
     * This property variable is used to hold the current value for the zone linked sensor
     *
     * */
    private var zoneLinkedSoilSensor: ZoneSoilSensor? = null

    /**This property variable holds the current value for device connection*/
    private var isDeviceConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to finish before any view model delegate below is read, because each
        // delegate's factory lambda reads a lateinit field that would otherwise throw.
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
        _binding = FragmentChooseSoilSensorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from the navigation argument; the zone observer below replaces it whenever the
        // zone emits.
        zoneLinkedSoilSensor = args.zoneLinkedSoilSensor

        initializeAdapter()

        hydViewModel.isDeviceConnected().observe(this.viewLifecycleOwner) {
            this.isDeviceConnected = it
            updateViewsWhileOffline(this.isDeviceConnected)
        }

        // 32 is the sensor cap: the limit text shows exactly at the cap, and adding is only
        // allowed below it.
        binding.tvSensorLimitText.isVisible = args.soilSensors.size == 32
        binding.btnAddSensor.apply {
            // Reads the flag before the connection observer may have delivered a value; later
            // changes go through updateViewsWhileOffline.
            isEnabled = this@ChooseSoilSensorFragment.isDeviceConnected && args.soilSensors.size < 32
            setOnClickListener {
                addNewSensor()
            }
        }

        binding.btnSave.setOnClickListener {
            showSaveLoading()

            // No selection means the user cleared the choice, so save unlinks the current sensor
            // instead of linking one.
            chooseSoilSensorListAdapter.selectedSensor?.let {
                linkSoilSensor(it)
            } ?: run {
                unlinkSoilSensor()
            }
        }

        //handle when user selects a different sensor from the current linked sensor
        chooseSoilSensorListAdapter.isSelectionChanged.observe(this.viewLifecycleOwner) {
            binding.btnSave.isEnabled = it
        }

        //preselect the sensor that is currently linked to the zone
        zoneLinkedSoilSensor?.let { zoneSoilSensor ->
            var sensorToPreselect: SoilSensor? = null

            //loop thru sensors and find to match
            for (sensor in args.soilSensors) {
                if (sensor.clientId == zoneSoilSensor.clientId) {
                    sensorToPreselect = sensor
                    break
                }
            }

            // Set even when nothing matched, so a linked sensor missing from args leaves no row
            // selected.
            chooseSoilSensorListAdapter.selectedSensor = sensorToPreselect
        }

        // Keeps track of the soil sensor linked to the zone whenever the zone changes.
        zoneViewModel.zone.observe(this.viewLifecycleOwner) { zone ->
            this.zoneLinkedSoilSensor = zone.soilSensors?.firstOrNull()
        }
    }

    private fun initializeAdapter() {
        chooseSoilSensorListAdapter = ChooseSoilSensorListAdapter()
        binding.sensorsList.adapter = chooseSoilSensorListAdapter

        //sort soilSensors by nickname
        val sortedSoilSensor = args.soilSensors.sortedBy { it.nickname }
        // The fragment instance outlives its view on the back stack, so onViewCreated can run
        // again; clearing stops names from being added twice. sortedBy puts sensors with a null
        // nickname first.
        currentSensorNames.clear()
        for (sensor in sortedSoilSensor) {
            // Sensors without a nickname are left out of the names passed on to the add-sensor
            // screen.
            sensor.nickname?.let { currentSensorNames.add(it) }
        }

        chooseSoilSensorListAdapter.submitList(sortedSoilSensor)
    }

    /**
     * This method updates the views while a device is not connected. Essentially we disable the
     * UI/UX while a device is not connected.
     *
     * @param shouldEnable - Set to true if you want to enable UI/UX and set to false when you want
     * to disable all the UI/UX.
     *
     * */
    private fun updateViewsWhileOffline(shouldEnable: Boolean) {
        binding.btnAddSensor.shouldEnableView(shouldEnable && args.soilSensors.size < 32)
        binding.btnSave.shouldEnableView(shouldEnable)
        chooseSoilSensorListAdapter.shouldDisableAllViews(shouldEnable.not())
    }

    private fun addNewSensor() {
        val errorMessageForSensorLimit = getString(R.string.sensor_limit)
        findNavController().safeNavigate(
            ChooseSoilSensorFragmentDirections.actionChooseSoilSensorFragmentToCustomizeSensorNameFragment(
                title = errorMessageForSensorLimit,
                duid = args.duid,
                sensorName = null,
                currentSensorNames = this.currentSensorNames.toTypedArray(),
                soilSensors = args.soilSensors
            )
        )
    }

    /**
     * This method is responsible for calling an endpoint that is used to link a soil sensor to a zone.
     *
     * @param soilSensor is the sensor that we have selected from the recycler view
     *
     * On success this method navigates back and calls an api to refresh the zone.
     *
     * */
    private fun linkSoilSensor(soilSensor: SoilSensor) {
        // Each save makes a new request and attaches a new observer to its result; showSaveLoading
        // disables the button so taps cannot stack requests.
        lifecycleScope.launch {
            val linkSoilSensorResponse = chooseSoilSensorViewModel.linkSoilSensor(
                deviceId = args.duid,
                zoneId = args.zoneId,
                linkedSensorClientId = soilSensor.clientId.toInt()
            )
            linkSoilSensorResponse.observe(viewLifecycleOwner) { networkResult ->
                if (networkResult is NetworkResult.Success) {
                    Timber.d("success: linkSoilSensor")
                    // The observer callback cannot suspend, so a coroutine is needed for delay.
                    lifecycleScope.launch {
                        // Track Firebase Event when zone-sensor is linked
                        val firebaseTracker = FirebaseTracker()
                        firebaseTracker.trackEvent(
                            event = FirebaseTrackerEvent.ZONE_SENSOR_LINKED,
                            properties = Bundle().apply {
                                // Tags the event with the device type so HYD events can be told
                                // apart from other devices.
                                putString("device_type", "HYD")
                            }
                        )

                        //wait a moment before refreshing the zone
                        delay(1000)
                        // zoneViewModel is scoped to the navigation graph, so the refreshed zone
                        // reaches the screen shown after popping.
                        zoneViewModel.fetchAndUpdateZone(args.duid, args.zoneId)
                        findNavController().popBackStack()
                    }
                } else if (networkResult is NetworkResult.Loading) {
                    Timber.d("Loading: linkSoilSensor")
                } else if (networkResult is NetworkResult.Error) {
                    Timber.e("Error: linkSoilSensor ${networkResult.errorMessage}")
                    // Only the error path restores the button so the user can retry; on success
                    // the screen is popped and the spinner stays.
                    showSaveDefault()
                    defaultSnackbar(getString(R.string.linking_soil_sensor_error), binding.root)

                    // Firebase Event when we fail to link a sensor to a zone.
                    val firebaseTracker = FirebaseTracker()
                    val firebaseMessage = "Failed to link a sensor to a zone: ${networkResult.errorMessage}"
                    firebaseTracker.trackError(
                        message = firebaseMessage,
                        properties = Bundle().apply {
                            putString("device_type", "HYD")
                        }
                    )
                }
            }
        }
    }

    /**
     * This method is responsible to call a endpoint to unlink a sensor from a zone.
     *
     * */
    private fun unlinkSoilSensor() {
        lifecycleScope.launch {
            //get the current sensor that was linked to zone
            var currentSensorToUnlink: SoilSensor? = null

            // zoneLinkedSoilSensor may have been updated by the zone observer, so this match uses
            // the zone's latest linked sensor.
            for (sensor in args.soilSensors) {
                if (sensor.clientId == zoneLinkedSoilSensor?.clientId) {
                    currentSensorToUnlink = sensor
                    break
                }
            }

            //check to see if we got the sensor that we are looking for
            if (currentSensorToUnlink != null) {
                // The sensor is sent by its duid here, while linking sends its clientId as an Int.
                val unlinkSoilSensor = chooseSoilSensorViewModel.unlinkSensorFromZone(
                    deviceId = args.duid,
                    zoneId = args.zoneId,
                    sensorId = currentSensorToUnlink.duid
                )

                unlinkSoilSensor.observe(this@ChooseSoilSensorFragment.viewLifecycleOwner) { networkResult ->
                    if (networkResult is NetworkResult.Success) {
                        Timber.d("success: unlinkSensorFromZone")
                        lifecycleScope.launch {
                            // Track Firebase Event when zone-sensor is unlinked
                            val firebaseTracker = FirebaseTracker()
                            firebaseTracker.trackEvent(
                                event = FirebaseTrackerEvent.ZONE_SENSOR_UNLINKED,
                                properties = Bundle().apply {
                                    putString("device_type", "HYD")
                                }
                            )

                            //wait a moment before refreshing the zone
                            delay(1000)
                            zoneViewModel.fetchAndUpdateZone(args.duid, args.zoneId)
                            findNavController().popBackStack()
                        }
                    } else if (networkResult is NetworkResult.Loading) {
                        Timber.d("Loading: unlinkSensorFromZone")
                    } else if (networkResult is NetworkResult.Error) {
                        Timber.e("Error: unlinkSensorFromZone ${networkResult.errorMessage}")
                        showSaveDefault()
                        defaultSnackbar(getString(R.string.unlinking_soil_sensor_from_zone_failed), binding.root)

                        // Firebase Event when we fail to unlink a sensor from a zone.
                        val firebaseTracker = FirebaseTracker()
                        val firebaseMessage =
                            "Failed to unlink a sensor from a zone: ${networkResult.errorMessage}"
                        firebaseTracker.trackError(
                            message = firebaseMessage,
                            properties = Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }
                }
            } else {
                // No linked sensor matched, so no request is made and the button is restored.
                showSaveDefault()
            }
        }
    }

    /**
     * This method is used to display loading spinner on save button while the request completes.
     *
     * Note: This method is used to make sure that users don't spam the save button.
     *
     * */
    private fun showSaveLoading() {
        binding.btnSave.isEnabled = false
        // Clearing the text leaves room for the progress bar shown over the button.
        binding.btnSave.text = null
        binding.saveProgressBar.visibility = View.VISIBLE
    }

    /**
     * This method displays default save button with no loading state. This is also used as a
     * error scenario to reset loading state and allow user to try again.
     *
     * */
    private fun showSaveDefault() {
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(R.string.save)
        binding.saveProgressBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
