/*
 * Shows one irrigation zone and lets the user run, test, switch on or off, re-photo, inspect
 * sensors for, or remove it. The zone starts from the navigation arguments and is replaced
 * whenever the zone view model publishes a refreshed copy; each refresh re-runs the photo and
 * sensor sections. Run and test buttons are enabled from three sources: the device record, live
 * irrigation updates and the connection flag. These must all agree that the zone is enabled, the
 * device is connected and nothing is watering. While the screen is resumed, a main-thread handler
 * repeatedly sends a user-presence request through the overview view model.
 */
package com.brasaren.smartwater.hyd.ui.zones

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
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.Fault
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.base.data.remote.hyd.ZoneMediaRequest
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.extensions.toHtml
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.ZoneImageData
import com.brasaren.smartwater.hyd.databinding.FragmentLyhZoneBinding
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel
import com.brasaren.smartwater.hyd.utils.encode
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LyhZoneFragment : Fragment() {

    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>
    /**
     * Scoped to the zone nav graph, so screens in that graph share one instance; the factory
     * lambda reads the lateinit field lazily, so injection in onCreate must happen before the
     * first access.
     */
    private val zoneViewModel by navGraphViewModels<ZoneViewModel>(R.id.lyh_zone_nav_graph) { zoneViewModelFactory }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    private val hydViewModel by navGraphViewModels<HydViewModel>(R.id.lyh_zone_nav_graph) { hydViewModelFactory }

    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>
    /**
     * Scoped to the outer graph rather than the zone graph, so the presence requests go through a
     * view model that outlives this zone's screens.
     */
    private val overviewViewModel by navGraphViewModels<OverviewViewModel>(R.id.lyh_nav_graph) { overviewViewModelFactory }


    private val args: LyhZoneFragmentArgs by navArgs()

    private var _binding: FragmentLyhZoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    internal val binding get() = _binding!!
    /**
     * Replaced by the soil-sensor observer, so click handlers that read it see the latest list
     * rather than the argument copy.
     */
    private var deviceSoilSensors: List<SoilSensor>? = null
    private lateinit var zone: Zone

    private var isDeviceConnected = true

    /**
     * Set only while the status switch is being flipped back after a failed update, so the switch
     * listener ignores that programmatic change.
     */
    private var revertingZoneStatus = false

    private val presenceHandler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself after every attempt, including failed ones, because the postDelayed call
     * sits outside the try block; the loop stops only when callbacks are removed in onPause or
     * before a restart.
     */
    private val presenceRunnable = object : Runnable {
        override fun run() {
            try {
                Timber.d("Manual Run! sendUserPresence with 30")
                overviewViewModel.sendUserPresence(UserPresenceRequest(30))
            } catch (ex: Exception) {
                Timber.e("Error overviewViewModel.sendUserPresence: ${ex.toString()} ")
            }
            presenceHandler.postDelayed(this, 28000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory fields are set before anything can
        // touch the lazy view-model delegates.
        DaggerDfmDaggerComponent.factory()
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
        _binding = FragmentLyhZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh is requested first, and the zone is taken from the arguments immediately so
        // the configure calls below have a value before the observer delivers the fetched copy.
        zoneViewModel.fetchAndUpdateZone(args.deviceId, args.zone.id)
        zone = args.zone
        deviceSoilSensors = args.soilSensors?.toList()
        // Each refreshed zone updates the action-bar title and rebuilds only the photo and sensor
        // sections; the warning, status and removal sections keep their setup from the argument
        // zone.
        zoneViewModel.zone.observe(viewLifecycleOwner) { zone ->
            this.zone = zone
            (activity as? AppCompatActivity)?.supportActionBar?.title = this.zone.name
            configureZonePic()
            configureConnectSensorItem()
            configureConnectedSensorThresholdsLayout()
        }

        zoneViewModel.soilSensors.observe(viewLifecycleOwner) { soilSensors ->
            deviceSoilSensors = soilSensors
        }


        // Only the sensor card is disabled here; the stored flag is written after the update and
        // is read later by the irrigation observer.
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            updateViewsWhileOffline(isConnected)
            isDeviceConnected = isConnected
        }
        hydViewModel.setDeviceId(args.deviceId)
        getHydDevice()

        with(binding) {
            configureWarningLayout()
            configureManuallyAddedLayout()
            configureZonePic()
            configureZoneStatusItem()
            configureZoneDetailsItem()
            configureConnectSensorItem()
            configureConnectedSensorThresholdsLayout()
            configureRemoveZone()
            updateZoneMedia()
            buttonTestZone.isVisible = args.isConfiguring
            buttonManualRun.isVisible = !args.isConfiguring
            // A true result (a run was started) disables Manual Run; false re-enables it and shows
            // the run-again snackbar.
            getNavigationResult<Boolean>(R.id.lyh_zone_nav_graph, "zone_manual_run") {
                buttonManualRun.isEnabled = !it
                if (!it) {
                    defaultSnackbar(
                        msg = getString(R.string.hyd_manual_run_again_message),
                        view = root
                    )
                }
            }
        }
        hydViewModel.mqttIrrigationUpdateUIState.observe(viewLifecycleOwner) { isWatering ->
            Timber.d("Manual Run!!! isWatering : ${isWatering}")
            // A null completion state leaves both buttons untouched. When it is set, a completed
            // run re-enables them only if the current zone is explicitly enabled and the device
            // was last reported connected.
            isWatering.isCompleted?.let { isCompleted ->
                binding.buttonManualRun.isEnabled =
                    isCompleted && zone.enabled == true && isDeviceConnected
                binding.buttonTestZone.isEnabled =
                    isCompleted && zone.enabled == true && isDeviceConnected
            }
        }

        configureTestZone()
        configureQuickRun()
    }

    /**
     * Only the connect-sensor card depends on connectivity here; the run buttons are handled by
     * the device and irrigation observers.
     */
    private fun updateViewsWhileOffline(isConnected: Boolean) {
        with(binding) {
            connectSensorCard.shouldEnableView(isConnected)
        }
    }

    private fun configureManuallyAddedLayout() = with(binding.layoutManuallyAddedBanner) {
        manuallyAddedBannerCard.isVisible = zone.wiredOverride
    }

    private fun getHydDevice() {
        // Null device emissions are ignored. The local connection value shadows the field and does
        // not update it.
        hydViewModel.getDevice().observe(viewLifecycleOwner) { device ->
            device?.let {
                val isWatering = it.irrigation?.wateringState?.running
                val isDeviceConnected = it.connected ?: false
                with(binding) {
                    // Enabled only when not watering, zone enabled is exactly true and connected;
                    // e.g. running null, enabled true, connected true gives enabled, while enabled
                    // null gives disabled.
                    buttonManualRun.isEnabled =
                        !(isWatering == true || zone.enabled != true || !(isDeviceConnected))
                    buttonTestZone.isEnabled =
                        !(isWatering == true || zone.enabled != true || !(isDeviceConnected))
                }
            }
        }
    }

    private fun configureTestZone() {
        binding.buttonTestZone.setOnClickListener {
            // Passes the current zone object, which may be the refreshed copy rather than the
            // argument.
            findNavController().safeNavigate(
                LyhZoneFragmentDirections.actionZoneFragmentToZoneTestFragment(
                    zone, args.deviceId
                )
            )
        }
    }

    private fun configureQuickRun() {
        binding.buttonManualRun.setOnClickListener {
            findNavController().safeNavigate(
                LyhZoneFragmentDirections
                    .actionZoneFragmentToBottomSheetManualRunDurationFragment(
                        args.deviceId,
                        args.zone.id
                    )
            )
        }
    }

    /**
     * The click handler is attached even when the banner is hidden.
     */
    private fun configureWarningLayout() = with(binding.layoutWarningBanner) {
        // Only show warning banner if zone audit status == FAULT && zone fault is known
        val isVisible = (zone.auditStatus == AuditStatus.FAULT
                && (zone.fault != null && zone.fault != Fault.UNKNOWN))
        warningBannerCard.isVisible = isVisible
        // Faults other than low or high current get empty text.
        tvWarningStatusText.text = when (zone.fault) {
            Fault.CURRENT_LOW -> getString(R.string.hyd_low_current_warning).toHtml()
            Fault.CURRENT_HIGH -> getString(R.string.hyd_high_current_warning).toHtml()
            else -> ""
        }
        warningBannerCard.setOnClickListener {
            val supportLink = getString(R.string.hyd_support_url)
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(supportLink)
            findNavController().navigate(action)
        }
    }

    private fun configureZonePic() {
        // When media exists, only the first item's URL is loaded, and the zone's default drawable
        // covers both a null URL and a failed load.
        if (!zone.media.isNullOrEmpty() && zone.media!!.isNotEmpty()) {
            Glide.with(requireContext())
                .load(zone.media?.get(0)?.url)
                .fallback(zone.zoneDefaultMedia)
                .error(zone.zoneDefaultMedia)
                .centerCrop()
                .into(binding.zonePic)
        } else {
            binding.zonePic.setImageResource(zone.zoneDefaultMedia)
        }
        // The chip shows the client id with a leading hash, e.g. client id 4 gives "#4".
        binding.zoneItemClientIdChip.text = "#${zone.clientId}"
        binding.zonePic.setOnClickListener {
            navigateToEditPhotoDialog()
        }
    }

    private fun updateZoneMedia() {
        // A result with a URI means a new photo; a null URI means the user removed the photo.
        getNavigationResult<ZoneImageData>(R.id.lyh_zone_nav_graph, "zone-image-data") {
            binding.progressBar.visibility = View.VISIBLE
            // The picked image is shown locally at once, then encoded and uploaded; the spinner
            // stays until the upload result is anything other than Loading, success or error
            // alike.
            it.uri?.let {uri ->
                binding.zonePic.setImageURI(uri)
                Glide.with(binding.zonePic.context)
                    .load(uri)
                    .centerCrop()
                    .into(binding.zonePic)

                // The encoded value may be null and is sent as it is.
                var encodedImage: String? = encode(requireContext(), uri)

                zoneViewModel.uploadZoneMedia(
                    args.deviceId,
                    zone.id,
                    ZoneMediaRequest(it.name, true, encodedImage)
                )
                    .observe(viewLifecycleOwner) { result ->
                        if (result !is NetworkResult.Loading) {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
            } ?: run {
                // Removal deletes all media for the zone, not just the first item, and restores
                // the default drawable without waiting for the delete to finish.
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

    private fun configureZoneStatusItem() = with(binding) {
        with(layoutZoneStatusItem) {
            ivIcon.setImageResource(R.drawable.ic_power)
            tvTitle.text = getString(R.string.hyd_turn_on_off_title)
            // A null enabled state shows the switch as on, though the run buttons still treat null
            // as disabled.
            switchStatus.isChecked = zone.enabled ?: true
            tvSubTitle.text = if (this.switchStatus.isChecked) {
                getString(R.string.hyd_turn_on_off)
            } else {
                getString(R.string.hyd_turned_off)
            }
            // Each user toggle sends one status update and observes its result; the subtitle
            // changes only on success.
            switchStatus.setOnCheckedChangeListener { _, isChecked ->
                if (revertingZoneStatus) return@setOnCheckedChangeListener
                zoneViewModel.updateZoneStatus(args.deviceId, zone.id, isChecked)
                    .observe(viewLifecycleOwner) { result ->
                        if (result is NetworkResult.Success) {
                            tvSubTitle.text = if (isChecked) {
                                getString(R.string.hyd_turn_on_off)
                            } else {
                                getString(R.string.hyd_turned_off)
                            }
                        } else if (result is NetworkResult.Error) {
                            // The switch is set back without sending another update.
                            revertingZoneStatus = true
                            // Changing isChecked fires this listener again, so the flag makes that
                            // call return early; e.g. turning the zone off and failing sets the
                            // switch back to on with no second request.
                            switchStatus.isChecked = !isChecked
                            revertingZoneStatus = false
                        }
                    }
            }
        }
    }

    private fun configureZoneDetailsItem() = with(binding) {
        with(layoutZoneDetailsItem) {
            ivIcon.setImageResource(R.drawable.ic_info)
            tvTitle.text = getString(R.string.zone_details)
            tvSubTitle.text = getString(R.string.hyd_zone_details_title)
        }

        zoneDetailsCard.setOnClickListener {
            navigateToZoneDetails()
        }
    }

    private fun configureConnectSensorItem() = with(binding) {
        // Shown only when the device has sensors and this zone has none connected.
        connectSensorCard.isVisible = !deviceSoilSensors.isNullOrEmpty() && zone.soilSensors.isNullOrEmpty()
        if (!deviceSoilSensors.isNullOrEmpty()) {
            with(layoutConnectSensor) {
                ivIcon.setImageResource(R.drawable.ic_sensor)
                tvTitle.text = getString(R.string.connect_a_sensor_title)
                tvSubTitle.text = getString(R.string.zone_requires_connected_sensor_title)
            }

            // The click passes null as the third argument and the device sensors as an array, read
            // when the click happens.
            connectSensorCard.setOnClickListener {
                findNavController().safeNavigate(
                    LyhZoneFragmentDirections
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

    private fun configureConnectedSensorThresholdsLayout() = with(binding) {
        val availableSensors = deviceSoilSensors
        val connectedSensors = zone.soilSensors
        // Shown only when the device reports sensors and the zone has at least one connected.
        binding.cardSensorThresholds.isVisible =
            !availableSensors.isNullOrEmpty() && !connectedSensors.isNullOrEmpty()
        if (!connectedSensors.isNullOrEmpty()) {
            with(layoutSensorThresholds) {
                // Any preference other than exactly "imperial" uses the metric depth labels. The
                // format argument for each row differs by unit, while the row names stay the same.
                if (zoneViewModel.unitPreference == "imperial") {
                    layoutOneInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_imperial, 1)
                    layoutThreeInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_imperial, 3)
                    layoutFiveInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_imperial, 5)
                } else {
                    layoutOneInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_metric, 3)
                    layoutThreeInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_metric, 8)
                    layoutFiveInchMoisture.tvSensorDepth.text =
                        getString(R.string.hyd_sensor_depth_title_metric, 13)
                }
                layoutTemp.tvSensorDepth.text = getString(R.string.hyd_temperature_title)
                // Only look at the first connected sensor
                val connectedSensorReadings = availableSensors
                    ?.firstOrNull { it.clientId == connectedSensors[0].clientId }
                    ?.sensorReadings

                // If no device sensor matches the first connected sensor's client id, the value
                // fields keep whatever they showed before.
                connectedSensorReadings?.let {
                    // The temperature value is not converted here; the preference only picks the
                    // degree format. Rounding is half-up, e.g. 71.5 shows as 72.
                    layoutTemp.tvValue.text = if (zoneViewModel.unitPreference == "imperial") {
                        getString(
                            R.string.fahrenheit_with_degree_symbol,
                            it.temp.roundToInt().toString()
                        )
                    } else {
                        getString(
                            R.string.celsius_with_degree_symbol,
                            it.temp.roundToInt().toString()
                        )
                    }
                    // Moisture readings are rounded to whole percents, e.g. 42.6 shows "43%".
                    layoutOneInchMoisture.tvValue.text = "${it.depth1.roundToInt()}%"
                    layoutThreeInchMoisture.tvValue.text = "${it.depth3.roundToInt()}%"
                    layoutFiveInchMoisture.tvValue.text = "${it.depth5.roundToInt()}%"
                }

                tvSoilSensorThresholds.setOnClickListener {
                    findNavController().safeNavigate(
                        LyhZoneFragmentDirections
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
     * Only zones with the override flag can be removed. The cancel button does nothing beyond
     * dismissing, and removal happens only through the secondary button.
     */
    private fun configureRemoveZone() = with(binding.buttonRemoveZone) {
        this.isVisible = zone.wiredOverride
        binding.buttonRemoveZone.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.hyd_remove_zone_dialog_title, zone.name))
                .message(getString(R.string.hyd_remove_zone_dialog_message, zone.name))
                .primary(getString(R.string.cancel)) { }
                .secondary(getString(R.string.remove_text)) {
                    removeZone()
                }
                .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                .displayCloseButton(true)
                .build().show(
                    requireActivity().supportFragmentManager, "remove-zone"
                )
        }
    }

    internal fun removeZone() {
        // Loading shows the spinner and errors hide it. Success waits one second in the view's
        // lifecycle scope, so the wait is cancelled if the view is destroyed, then reports the
        // zone name and pops this screen.
        zoneViewModel.removeZone(args.deviceId, zone.id).observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    binding.progressBar.visibility = View.GONE
                    FirebaseTracker().trackEvent(
                        FirebaseTrackerEvent.ZONE_REMOVED,
                        bundleOf("device_type" to "HYD")
                    )
                    // The previous screen receives the removed zone's name under the "remove-zone"
                    // key.
                    setNavigationResult("remove-zone", zone.name)
                    findNavController().popBackStack()
                }

            } else if (result is NetworkResult.Loading) {
                Timber.d("Loading: Remove Zone")
                binding.progressBar.visibility = View.VISIBLE
            } else if (result is NetworkResult.Error) {
                Timber.d("Error: Removing Zone")
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun navigateToEditPhotoDialog() {
        findNavController().safeNavigate(
            LyhZoneFragmentDirections
                .actionZoneFragmentToEditPhotoBottomSheetDialogFragment(
                    zone.id
                )
        )
    }

    private fun navigateToZoneDetails() {
        findNavController().safeNavigate(
            LyhZoneFragmentDirections
                .actionZoneFragmentToZoneDetailsFragment(
                    zone,
                    args.deviceId,
                    args.isRainSensorEnabled,
                    args.isFlowMeterEnabled
                )
        )
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Manual Run! onResume")
        // Presence reporting runs only while the fragment is resumed and restarts on every resume.
        sendUserPresence()
    }

    private fun sendUserPresence() {
        lifecycleScope.launch {
            // Removing first means repeated resumes never leave two loops running. A zero delay
            // runs the first request on the next main-loop turn.
            presenceHandler.removeCallbacks(presenceRunnable)
            presenceHandler.postDelayed(presenceRunnable, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Manual Run! onPause")
        presenceHandler.removeCallbacks(presenceRunnable)
        // Clears every callback and message on this handler, which only this fragment posts to.
        presenceHandler.removeCallbacksAndMessages(null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is dropped; later binding access would throw.
        _binding = null
    }
}
