/*
 * Shows one irrigation zone of a device and lets the user toggle it, start a manual or test run,
 * change its photo, open details, link or view a soil sensor, and remove a manually added zone.
 * The fragment starts from the navigation arguments, then replaces its zone and sensor data from
 * ZoneViewModel LiveData and redraws the photo and sensor cards on each zone update. HydViewModel
 * device state and MQTT irrigation updates decide whether the run buttons are enabled. Results
 * from child destinations come back through navigation results, and results of this screen go back
 * the same way. While resumed, a main-thread Handler keeps sending user-presence requests through
 * OverviewViewModel.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.Fault
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaRequest
import com.brasaren.smartwater.base.extensions.buildSpannableString
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.extensions.toHtml
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.ZoneImageData
import com.brasaren.smartwater.hyd.databinding.FragmentZoneBinding
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel
import com.brasaren.smartwater.hyd.utils.encode
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import timber.log.Timber

class ZoneFragment : Fragment() {

    /**
     * Set by the Dagger component in onCreate; the view-model delegate below reads it only when
     * the view model is first created.
     */
    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>

    /**
     * Scoped to the zoneFragment back stack entry, so destinations inside that graph get this same
     * instance. hydViewModel and overviewViewModel are shared across the wider
     * hydFragment graph.
     */
    private val zoneViewModel: ZoneViewModel by navGraphViewModels(R.id.zoneFragment) { zoneViewModelFactory }


    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>

    private val overviewViewModel: OverviewViewModel by navGraphViewModels(R.id.hydFragment) {
        overviewViewModelFactory
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentZoneBinding? = null

    /**
     * Throws if read while the view does not exist, for example from a callback that runs after
     * onDestroyView.
     */
    internal val binding: FragmentZoneBinding
        get() = _binding!!

    /**
     * The zone, soil sensors, device id and flags passed by the caller; args.zone is only the
     * starting value for the zone field.
     */
    private val args: ZoneFragmentArgs by navArgs()

    /**
     * Current zone shown on screen: set from args in onViewCreated before any configure call reads
     * it, then replaced by each zoneViewModel.zone emission.
     */
    private lateinit var zone: Zone

    /**
     * Soil sensors of the whole device, starting from args and replaced by
     * zoneViewModel.soilSensors; used to decide whether the connect-sensor and threshold cards
     * appear.
     */
    private var deviceSoilSensors: List<SoilSensor>? = null

    /**
     * Last connection state from HydViewModel, true until the first emission; the MQTT irrigation
     * observer reads it to gate the run buttons.
     */
    private var isDeviceConnected = true

    /**
     * True only while an error handler sets the switch back, so the change listener ignores that
     * change.
     */
    private var revertingZoneStatus = false

    /**
     * Posts to the main looper, so each presence request is sent from the UI thread.
     */
    private val presenceHandler = Handler(Looper.getMainLooper())
    /**
     * Sends one presence request and posts itself again 28,000 ms later, so it repeats until
     * onPause removes it.
     */
    private val presenceRunnable = object : Runnable {
        override fun run() {
            Timber.d("Manual Run! sendUserPresence with 30")
            overviewViewModel.sendUserPresence(UserPresenceRequest(30))
            presenceHandler.postDelayed(this, 28_000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate so that the lateinit factories are set
        // before anything in the fragment's creation can resolve a view model.
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors
                    .fromApplication(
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
        _binding = FragmentZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a refresh of this zone from the server; the result reaches the zone observer
        // registered below.
        zoneViewModel.fetchAndUpdateZone(args.deviceId, args.zone.id)
        zone = args.zone
        deviceSoilSensors = args.soilSensors?.toList()
        // Each new zone redraws only the photo and the two sensor cards; the status switch,
        // warning and remove button keep the state from the first setup.
        zoneViewModel.zone.observe(viewLifecycleOwner) { zone ->
            this@ZoneFragment.zone = zone
            (activity as AppCompatActivity?)?.supportActionBar?.title = zone.name
            configureZonePic()
            configureConnectSensorItem()
            configureConnectedSensorThresholdsLayout()
        }


        zoneViewModel.soilSensors.observe(viewLifecycleOwner) {
            deviceSoilSensors = it
        }

        // Greys out the connect-sensor card while offline and stores the state for the MQTT
        // observer.
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            updateViewsWhileOffline(isConnected)
            isDeviceConnected = isConnected
        }

        hydViewModel.setDeviceId(args.deviceId)

        // Registers a device observer that sets the run buttons from the device's watering and
        // connection state.
        getHydDevice();

        // These run once with the zone from the arguments; the zone observer above refreshes part
        // of them later.
        configureWarningLayout()
        configureManuallyAddedLayout()
        configureZonePic()
        configureZoneStatusItem()
        configureZoneDetailsItem()
        configureConnectSensorItem()
        configureConnectedSensorThresholdsLayout()
        configureRemoveZone()
        updateZoneMedia()

        // While configuring, only the test button is shown; otherwise only the manual-run button.
        binding.buttonTestZone.isVisible = args.isConfiguring
        binding.buttonManualRun.isVisible = !args.isConfiguring
        // Result sent back by the manual-run duration sheet: true disables the manual-run button,
        // false leaves it enabled and shows the already-running snackbar.
        getNavigationResult<Boolean>(R.id.zoneFragment, "zone_manual_run") {
            binding.buttonManualRun.isEnabled = it.not()
            if (!it) {
                this.defaultSnackbar(getString(R.string.zone_already_running), binding.root)
            }
        }

        // A null isCompleted leaves both buttons as they are. For example, completed, zone enabled
        // and device connected gives enabled buttons; any of these false disables both.
        hydViewModel.mqttIrrigationUpdateUIState.observe(viewLifecycleOwner) { state ->
            Timber.d("Manual Run!!! isWatering : $state")
            state.isCompleted?.let {
                // Enable only once the run has completed, the zone is enabled and the device is connected
                val isActive = it && zone.enabled == true && isDeviceConnected
                binding.buttonManualRun.isEnabled =
                    isActive
                binding.buttonTestZone.isEnabled =
                    isActive
            }

        }
        configureTestZone()
        configureQuickRun()
    }

    /**
     * The card is enabled when the device is connected and disabled when offline.
     */
    private fun updateViewsWhileOffline(isEnabled: Boolean) {
        binding.connectSensorCard.shouldEnableView(isEnabled)
    }

    /**
     * A null device changes nothing; a null watering state counts as not running and a null
     * connected flag counts as offline, so both buttons end up disabled when the device is
     * offline.
     */
    private fun getHydDevice() {
        hydViewModel.getDevice().observe(viewLifecycleOwner) { device ->
            device?.let {
                val watering = it.irrigation?.wateringState?.running ?: false
                val isConnected = it.connected ?: false
                binding.buttonManualRun.isEnabled =
                    !watering && zone.enabled == true && isConnected
                binding.buttonTestZone.isEnabled =
                    !watering && zone.enabled == true && isConnected
            }
        }
    }

    /**
     * Passes the zone held at click time, so the test screen sees the latest server copy.
     */
    private fun configureTestZone() {
        binding.buttonTestZone.setOnClickListener {
            findNavController().safeNavigate(
                ZoneFragmentDirections
                    .actionZoneFragmentToZoneTestFragment(zone, args.deviceId)
            )
        }
    }

    /**
     * Opens the duration sheet; its answer returns under the zone_manual_run key handled in
     * onViewCreated.
     */
    private fun configureQuickRun() {
        binding.buttonManualRun.setOnClickListener {
            findNavController().safeNavigate(
                ZoneFragmentDirections
                    .actionZoneFragmentToBottomSheetManualRunDurationFragment(
                        args.deviceId,
                        args.zone.id
                    )
            )
        }
    }

    /**
     * The banner shows only for an audit status of FAULT with a known fault; its text is set only
     * for the high and low current faults and is empty for any other fault.
     */
    private fun configureWarningLayout() {
        binding.layoutWarningBanner.warningBannerCard.isVisible =
            zone.auditStatus == AuditStatus.FAULT && zone.fault != null && zone.fault != Fault.UNKNOWN
        binding.layoutWarningBanner.tvWarningStatusText.text = when (zone.fault) {
            Fault.CURRENT_HIGH -> getString(R.string.zone_fault_current_high).toHtml()
            Fault.CURRENT_LOW -> getString(R.string.zone_fault_current_low).toHtml()
            else -> ""
        }

        // Tapping the banner opens the support page in the app's web view.
        binding.layoutWarningBanner.warningBannerCard.setOnClickListener {
            val supportLink = getString(com.brasaren.smartwater.R.string.hyd_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(supportLink)
            findNavController().navigate(action)
        }
    }

    /**
     * The manually added banner follows wiredOverride, the same flag that shows the remove button.
     */
    private fun configureManuallyAddedLayout() {
        binding.layoutManuallyAddedBanner.manuallyAddedBannerCard.isVisible = zone.wiredOverride
    }


    @SuppressLint("CheckResult")
    private fun configureZonePic() {
        // Loads the first media URL, falling back to the zone's default drawable when loading
        // fails or the URL is null; a null or empty media list sets the default drawable directly.
        zone.media?.takeIf { it.isNotEmpty() }?.run {
            Glide.with(requireContext()).load(get(0).url)
                .fallback(zone.zoneDefaultMedia)
                .error(zone.zoneDefaultMedia)
                .centerCrop().into(binding.zonePic)
        } ?: run {
            binding.zonePic.setImageResource(zone.zoneDefaultMedia)
        }

        // The string template turns a clientId of 4 into "#4"; a null clientId gives "#null".
        binding.zoneItemClientIdChip.text = String.format("#%s", "${zone.clientId}")

        binding.zonePic.setOnClickListener {
            navigateToEditPhotoDialog()
        }
    }

    @SuppressLint("CheckResult")
    private fun updateZoneMedia() {
        // Handles the photo chosen in the edit-photo sheet; a result with a URI uploads it, and
        // one without a URI removes all zone media.
        getNavigationResult<ZoneImageData>(R.id.zoneFragment, "zone-image-data") { zoneImageData ->
            binding.progressBar.visibility = View.VISIBLE
            // The picked image is shown right away, before the upload finishes; the progress bar
            // hides on the first result that is not Loading, whether Success or Error.
            zoneImageData.uri?.let { uri ->
                binding.zonePic.setImageURI(uri)
                Glide.with(binding.zonePic.context)
                    .load(uri)
                    .centerCrop()
                    .into(binding.zonePic)
                // The image is sent as an encoded body inside ZoneMediaRequest together with the
                // name from the result.
                val encodedImage = encode(requireContext(), uri)
                zoneViewModel.uploadZoneMedia(
                    args.deviceId,
                    zone.id,
                    ZoneMediaRequest(zoneImageData.name, true, encodedImage)
                )
                    .observe(viewLifecycleOwner) { result ->
                        if (result !is NetworkResult.Loading) {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
            } ?: run {
                // Removal resets the picture and hides the progress bar at once, without waiting
                // for the delete request.
                zoneViewModel.deleteAllMediaForZone(args.deviceId, zone.id)
                binding.zonePic.setImageResource(zone.zoneDefaultMedia)
                binding.progressBar.visibility = View.GONE
                FirebaseTracker().trackEvent(
                    FirebaseTrackerEvent.ZONE_PHOTO_REMOVED,
                    bundleOf("device_type" to "HYD")
                )
            }
        }
    }

    private fun configureZoneStatusItem() {
        binding.layoutZoneStatusItem.also {
            it.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_power)
            it.tvTitle.text = getString(R.string.zone_status)
            // A null enabled value is shown as active.
            it.switchStatus.isChecked = zone.enabled ?: true
            it.tvSubTitle.text = if (it.switchStatus.isChecked) {
                getString(com.brasaren.smartwater.R.string.active)
            } else {
                getString(R.string.inactive)
            }

            // The listener is attached after isChecked is set, so setting the initial state does
            // not send an update. The subtitle changes only on Success; on failure the switch
            // is set back without sending another update.
            binding.layoutZoneStatusItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
                if (revertingZoneStatus) return@setOnCheckedChangeListener
                zoneViewModel.updateZoneStatus(
                    args.deviceId,
                    zone.id, isChecked
                )
                    .observe(viewLifecycleOwner) { result ->
                        if (result is NetworkResult.Success) {
                            it.tvSubTitle.text = if (isChecked) {
                                getString(com.brasaren.smartwater.R.string.active)
                            } else {
                                getString(R.string.inactive)
                            }
                        } else if (result is NetworkResult.Error) {
                            // Setting isChecked calls the listener before returning, so the flag
                            // is true only during that call and the reverted value sends nothing.
                            revertingZoneStatus = true
                            it.switchStatus.isChecked = !isChecked
                            revertingZoneStatus = false
                        }
                    }
            }
        }
    }

    /**
     * The whole details card, not only the row, opens the details screen.
     */
    private fun configureZoneDetailsItem() {
        binding.layoutZoneDetailsItem.also {
            it.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info)
            it.tvTitle.text = getString(R.string.details)
            it.tvSubTitle.text = getString(R.string.logs_and_history)
        }

        binding.zoneDetailsCard.setOnClickListener {
            navigateToZoneDetails()
        }
    }

    /**
     * The card shows when the device has sensors and the zone has none linked; with a device
     * sensor list but a linked zone sensor it stays hidden.
     */
    private fun configureConnectSensorItem() {
        binding.connectSensorCard.isVisible =
            !deviceSoilSensors.isNullOrEmpty() && zone.soilSensors.isNullOrEmpty()

        // The row text and click listener are set whenever the device has sensors, even if the
        // card is hidden, so the non-null assertion in the listener holds when it was set.
        if (!deviceSoilSensors.isNullOrEmpty()) {
            binding.layoutConnectSensor.also {

                it.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_sensor)
                it.tvTitle.text = getString(R.string.connect_sensor)
                it.tvSubTitle.text = getString(R.string.connect_sensor_sub_title)

                binding.connectSensorCard.setOnClickListener {
                    findNavController().safeNavigate(
                        ZoneFragmentDirections
                            .actionZoneFragmentToChooseSoilSensorFragment(
                                args.deviceId,
                                zone.id,
                                null,
                                deviceSoilSensors!!.toTypedArray()
                            )
                    )
                }
            }
        }
    }

    /**
     * The card needs sensors on both the device and the zone; readings come from the device list,
     * not from the zone's own sensor entries.
     */
    private fun configureConnectedSensorThresholdsLayout() {
        val connectedSensors = zone.soilSensors

        binding.cardSensorThresholds.isVisible =
            !deviceSoilSensors.isNullOrEmpty() && !connectedSensors.isNullOrEmpty()

        if (!connectedSensors.isNullOrEmpty()) {
            binding.layoutSensorThresholds.let {

                // Only the string "imperial" selects inch labels; any other preference uses the
                // centimetre labels.
                if (zoneViewModel.unitPreference == "imperial") {
                    it.layoutOneInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_inch, 1)
                    it.layoutThreeInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_inch, 3)
                    it.layoutFiveInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_inch, 5)
                } else {
                    it.layoutOneInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_cm, 3)
                    it.layoutThreeInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_cm, 8)
                    it.layoutFiveInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_moisture_sensor_depth_cm, 13)
                }

                it.layoutTemp.tvSensorDepth.text =
                    getString(R.string.hyd_moisture_sensor_depth_temp)

                // Matches the zone's first linked sensor to a device sensor by clientId; with no
                // match or no readings the values from the last call stay on screen.
                deviceSoilSensors?.find { it.clientId == connectedSensors[0].clientId }?.sensorReadings?.also { sensorReadings ->
                    it.layoutTemp.tvValue.text = if (zoneViewModel.unitPreference == "imperial") {
                        getString(
                            com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                            sensorReadings.temp.roundToInt().toString()
                        )
                    } else {
                        getString(
                            com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                            sensorReadings.temp.roundToInt().toString()
                        )
                    }
                    // Moisture values are rounded to whole percent, for example 42.6 shows as
                    // "43%".
                    it.layoutOneInchMoisture.tvValue.text =
                        "${sensorReadings.depth1.roundToInt()}%"
                    it.layoutThreeInchMoisture.tvValue.text =
                        "${sensorReadings.depth3.roundToInt()}%"
                    it.layoutFiveInchMoisture.tvValue.text =
                        "${sensorReadings.depth5.roundToInt()}%"
                }

                // Passes the full device sensor list; this listener is set only when the zone has
                // linked sensors.
                binding.layoutSensorThresholds.tvSoilSensorThresholds.setOnClickListener {
                    findNavController().safeNavigate(
                        ZoneFragmentDirections
                            .actionZoneFragmentToSoilSensorThresholdsFragment(
                                zone = zone,
                                deviceId = args.deviceId,
                                soilSensors = deviceSoilSensors!!.toTypedArray()
                            )
                    )
                }
            }
        }
    }

    /**
     * Only manually added zones can be removed; the cancel button only dismisses the sheet and the
     * red secondary button calls removeZone.
     */
    private fun configureRemoveZone() {
        binding.buttonRemoveZone.isVisible = zone.wiredOverride
        binding.buttonRemoveZone.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.zone_remove_title, zone.name))
                .message(getString(R.string.zone_remove_message, zone.name))
                .primary(getString(com.brasaren.smartwater.R.string.cancel)) { }
                .secondary(
                    getString(R.string.remove)
                ) { removeZone() }
                .secondaryButtonTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.brasaren.smartwater.R.color.red
                    )
                )
                .displayCloseButton(true)
                .build()
                .show(requireActivity().supportFragmentManager, "remove-zone")
        }
    }

    /**
     * Each call starts a new remove request and observes its LiveData on the view's lifecycle.
     */
    internal fun removeZone() {
        zoneViewModel.removeZone(args.deviceId, zone.id)
            .observe(viewLifecycleOwner) { result ->
                when (result) {

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: Remove Zone")
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is NetworkResult.Success -> {
                        // Launched on the view lifecycle, so leaving the screen during the
                        // one-second delay cancels the tracking, the result and the pop.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1000)
                            binding.progressBar.visibility = View.GONE

                            FirebaseTracker().trackEvent(
                                FirebaseTrackerEvent.ZONE_REMOVED,
                                bundleOf("device_type" to "HYD")
                            )

                            // Returns the removed zone's name to the previous screen under
                            // remove-zone before popping back to it.
                            setNavigationResult("remove-zone", zone.name)
                            findNavController().popBackStack()
                        }
                    }

                    is NetworkResult.Error -> {
                        Timber.d("Error: Removing Zone")
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Opens the photo sheet whose answer arrives through the zone-image-data result handled in
     * updateZoneMedia.
     */
    private fun navigateToEditPhotoDialog() {
        findNavController().safeNavigate(
            ZoneFragmentDirections
                .actionZoneFragmentToEditPhotoBottomSheetDialogFragment(
                    zoneId = zone.id,
                )
        )
    }

    /**
     * Passes the current zone and the caller's rain-sensor and flow-meter flags on to the details
     * screen.
     */
    private fun navigateToZoneDetails() {
        findNavController().safeNavigate(
            ZoneFragmentDirections
                .actionZoneFragmentToZoneDetailsFragment(
                    zone = zone,
                    deviceId = args.deviceId,
                    isRainSensorEnabled = args.isRainSensorEnabled,
                    isFlowMeterEnabled = args.isFlowMeterEnabled
                )
        )
    }

    private fun showPopupForOverrideRestriction() {
        val message = buildSpannableString(
            getString(R.string.zone_override_restricted_water_message),
            getString(R.string.water_restricted_support_link)
        ) {
            findNavController().navigate(R.id.navigation_url_water_restricted)
        }
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.zone_override_restricted_water_title))
            .message(message)
            .primary(getString(com.brasaren.smartwater.R.string.ok)) { }
            .secondary(
                getString(com.brasaren.smartwater.R.string.cancel)
            ) { }
            .secondaryButtonTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.red
                )
            )
            .displayCloseButton(true)
            .build().show(
                requireActivity().supportFragmentManager,
                "water-during-restriction"
            )
    }

    /**
     * Presence requests restart each time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("Manual Run! onResume")
        sendUserPresence()
    }

    /**
     * Removes any pending run before posting with zero delay, so resuming twice never leaves two
     * repeating loops.
     */
    private fun sendUserPresence() {
        lifecycleScope.launch {
            presenceHandler.removeCallbacks(presenceRunnable)
            presenceHandler.postDelayed(presenceRunnable, 0)
        }
    }

    /**
     * Stops the presence loop while paused; clearing all callbacks and messages also drops
     * anything else posted on this handler.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("Manual Run! onPause")
        presenceHandler.removeCallbacks(presenceRunnable)
        presenceHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The fragment can outlive its view, so dropping the binding lets the views be freed; binding
     * must not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
