/*
 * Builds the settings screen for one HYD irrigation controller. onCreate injects two view-model
 * factories from a feature-module Dagger component and reads duid and clientId from the arguments.
 * onViewCreated then wires the device-info, network, settings, maintenance and delete sections.
 * The device LiveData on the shared HydViewModel drives most of the screen: each non-null emission
 * refreshes the cards, rebinds the click listeners that need that device, and syncs the schedules
 * switch. The fields hydDevice and isDeviceConnected cache the latest device for later clicks and
 * observers. ignoreSwitchChange marks switch changes made by code so they send no irrigation
 * request.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.WateringMode
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRequest
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.ConnectivityLiveData
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentDeviceSettingsHydBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.ui.provisioning.installation.InstallationActivity
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Navigates with actions from HydFragmentDirections, which start at the hydFragment destination,
 * and reads both view models from that graph's back stack entry.
 */
class DeviceSettingsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws outside that window;
     * every observer uses viewLifecycleOwner, so none fires after the view is gone.
     */
    private var _binding: FragmentDeviceSettingsHydBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by component.inject in onCreate; read only by the navGraphViewModels lambda below.
     */
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * Scoped to the hydFragment back stack entry, so other fragments on that graph share this instance. The
     * factory lambda is read only on first access, which must come after inject().
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    /**
     * Follows the same scoping as hydViewModel, so location, sku and delete requests come from a
     * view model that lives as long as the hydFragment graph entry, not this view.
     */
    @Inject
    lateinit var deviceSettingsViewModelFactory: ViewModelFactory<DeviceSettingsViewModel>
    private val deviceSettingsViewModel: DeviceSettingsViewModel by navGraphViewModels(R.id.hydFragment) { deviceSettingsViewModelFactory }

    /**
     * Kept so onDestroyView can dismiss the sheet, which is shown on the activity's fragment
     * manager rather than this fragment's.
     */
    private var deleteDialog: MoenBottomSheetDialogFragment? = null
    /**
     * Fallback sent to InstallationActivity until a successful getSku response replaces it.
     */
    private var sku: String = "wicnt016g1"

    /**
     * Assigned only when arguments are present; reading them otherwise throws
     * UninitializedPropertyAccessException. A missing key gives the text "null", because toString
     * is called on the nullable result.
     */
    private lateinit var duid: String
    private lateinit var clientId: String
    /**
     * Latest non-null device from getDevice; null until the first emission, and while it is null
     * the device, weather and water-restriction rows ignore taps.
     */
    private var hydDevice: HydDevice? = null
    /**
     * Written by setNetwork, read only when ConnectivityLiveData emits, so the phone's network
     * state triggers that re-evaluation, not the device's.
     */
    private var isDeviceConnected = false
    /**
     * True only while code sets the schedules switch, making its listener return before it sends a
     * request.
     */
    private var ignoreSwitchChange = false

    /**
     * inject runs before super.onCreate, so both factories are set before any later step reads the
     * lazily created view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A new component is built on each onCreate from the DfmModuleDependencies entry point in
        // the application's Hilt graph.
        val component = DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )

        component.inject(this)
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; without arguments both lateinit fields stay
        // unset.
        arguments?.let {
            duid = it.getString("duid").toString()
            clientId = it.getString("clientId").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeviceSettingsHydBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack logs the screen again.
        FirebaseTracker().trackScreen(ScreenName.SETTINGS, properties = bundleOf("device_type" to "HYD"))
        // Handle button visibility for no connectivity
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) {
            // true enables the rows that need the device online and false disables them; see
            // updateViewsWhileOffline.
            updateViewsWhileOffline(it)
        }
        // LiveData delivers only once the view lifecycle is started, not during onViewCreated, so
        // device data arrives after the static setup below and overwrites its placeholders, such
        // as the empty location subtitle.
        fetchDevice()
        setSettingsSection()
        setMaintenanceSection()
        deleteDevice()
    }

    /**
     * Get device serial number
     */
    private fun fetchDevice() {
        // Filled from the clientId argument, so the serial shows before the device has loaded.
        binding.layoutDeviceSettingsDeviceInfo.tvSerialNumber.text =
            getString(com.brasaren.smartwater.R.string.device_serial_number, clientId)

        hydViewModel.getDevice().observe(viewLifecycleOwner) {
            // Null emissions are skipped, leaving the previous device and texts on screen.
            if (it != null) {
                hydDevice = it
                setDeviceDetailsCard(it)
                setNetwork(it)
                updateZoneConfigurationItem(it)
                updateLYHItem(it)
                updateLocationItem(it.location)
                // Setting isChecked fires the change listener; the flag stops that echo from
                // sending a request with the mode the device already has.
                ignoreSwitchChange = true
                // Only WateringMode.ON counts as enabled; a null irrigation, a null mode or any
                // other mode shows the disabled texts and an unchecked switch.
                if (it.irrigation?.wateringMode != null && it.irrigation?.wateringMode == WateringMode.ON) {
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvTitle.text =
                        getString(R.string.zone_schedules_enabled)
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvSubTitle.text =
                        getString(R.string.zone_schedules_enabled_sub_title)
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isChecked =
                        true
                } else {
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvTitle.text =
                        getString(R.string.zone_schedules_disabled)
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvSubTitle.text =
                        getString(R.string.zone_schedules_disabled_sub_title)
                    binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isChecked =
                        false
                }
                ignoreSwitchChange = false
            }
        }
    }

    private fun setDeviceDetailsCard(hydDevice: HydDevice) {
        binding.layoutDeviceSettingsDeviceInfo.apply {
            tvName.text = hydDevice.nickname
            tvFirmwareVersion.text =
                getString(com.brasaren.smartwater.R.string.device_firmware, hydDevice.firmware?.version)
            card.setOnClickListener {
                // The edit screen receives the device's clientId in its duid argument, not this
                // fragment's duid field.
                val duid = hydDevice.clientId
                val action = HydFragmentDirections.actionHydFragmentToEditDeviceFragment(
                    hydDevice.nickname ?: "My Sprinkler Controller", duid
                )
                findNavController().safeNavigate(action)
            }
        }
    }

    /**
     * Get network information
     */
    private fun setNetwork(device: HydDevice) {
        // Null connectivity leaves both values null: the SSID shows the unknown text, and a
        // connected device then falls to the weak strength text.
        val net = device.connectivity?.net
        val wifiRssi = device.connectivity?.rssi?.toInt()

        binding.layoutDeviceSettingsNetwork.apply {
            tvSsid.text = net ?: getString(com.brasaren.smartwater.R.string.settings_network_unknown)
            // Only connected == true reaches the RSSI check; false or null shows the disconnected
            // text, and true with a null RSSI shows weak.
            if (device.connected != true) {
                tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_disconnected)
            } else {
                wifiRssi?.let { handleWifiSettings(it) } ?: run {
                    tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
                }
            }
            // Sends -1 when the battery or its percentage is missing; the power source name may be
            // null.
            btnNetwork.setOnClickListener {
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToReconnectDeviceFragment(
                        device.clientId,
                        device.nickname ?: "My Sprinkler Controller",
                        "hyd",
                        device.powerSource?.name,
                        device.battery?.percentage ?: -1
                    )
                )
            }
        }
        // A null connected flag is stored as false.
        isDeviceConnected = device.connected ?: false
    }

    private fun handleWifiSettings(wifiRssi: Int) {
        binding.layoutDeviceSettingsNetwork.apply {
            // Thresholds are inclusive and checked from strongest down: -45 gives strong, -70
            // gives good, -85 gives medium, and -95 gives weak.
            when {
                wifiRssi >= -50 -> tvStrength.text =
                    getString(com.brasaren.smartwater.R.string.settings_network_strength_strong)
                wifiRssi >= -70 -> tvStrength.text =
                    getString(com.brasaren.smartwater.R.string.settings_network_strength_good)
                wifiRssi >= -90 -> tvStrength.text =
                    getString(com.brasaren.smartwater.R.string.settings_network_strength_medium)
                else -> tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
            }
        }
    }

    /**
     * Sets the icons, texts and device-independent listeners once per view; water-restriction
     * visibility comes from the feature flag at this moment only.
     */
    private fun setSettingsSection() {
        configureScheduleEnabledItem()
        configureDeviceItem()
        configureWeatherItem()
        configureWaterRestrictItem(hydViewModel.isWaterRestrictFeatureEnable())
        configureLocationItem()
        configureZoneConfigurationItem()
        configureZoneDiagnosticsItem()
        configureNotifications()
    }

    /**
     * Enable/disable schedules
     */
    private fun configureScheduleEnabledItem() {
        binding.layoutDeviceSettingsSettings.schedulesEnabledItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_watering_history_schedule)
        // A user toggle disables the switch until the request settles, then sends only the new
        // watering mode.
        binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreSwitchChange) return@setOnCheckedChangeListener
            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isEnabled = false
            val irrigationRequest = IrrigationRequest(
                wateringMode = if (isChecked) WateringMode.ON else WateringMode.OFF
            )
            // Each toggle returns its own LiveData and adds its own observer, bound to the view
            // lifecycle.
            hydViewModel.updateSchedulesEnabled(duid, irrigationRequest)
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is NetworkResult.Success -> {
                            // The switch already shows isChecked, so setting it again fires no
                            // listener; only the texts and the enabled state change here.
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isChecked =
                                isChecked
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvTitle.text =
                                getString(
                                    if (isChecked) R.string.zone_schedules_enabled
                                    else R.string.zone_schedules_disabled
                                )
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.tvSubTitle.text =
                                getString(
                                    if (isChecked) R.string.zone_schedules_enabled_sub_title
                                    else R.string.zone_schedules_disabled_sub_title
                                )
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isEnabled =
                                true
                        }
                        is NetworkResult.Loading -> {
                            Timber.d("Loading: updating schedules enabled")
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isEnabled =
                                false
                        }
                        is NetworkResult.Error -> {
                            // Reverts under the guard so the revert sends no second request; for
                            // example, turning schedules on and failing puts the switch back off,
                            // and the texts, never changed, still read disabled.
                            ignoreSwitchChange = true
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isChecked =
                                !isChecked
                            ignoreSwitchChange = false
                            binding.layoutDeviceSettingsSettings.schedulesEnabledItem.switchStatus.isEnabled =
                                true
                        }
                    }
                }
        }
    }

    private fun configureDeviceItem() {
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneDeviceItem,
            com.brasaren.smartwater.R.drawable.ic_settings_circle,
            getString(R.string.device_settings_device_title),
            getString(R.string.device_settings_device_description),
        )
        // Taps before the first device emission do nothing; afterwards the whole device, duid,
        // SETTINGS_DESTINATION and false are passed on.
        binding.layoutDeviceSettingsSettings.layoutZoneDeviceItem.llContainer.setOnClickListener {
            hydDevice?.let {
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToDeviceSubSettingFragment(
                        it,
                        duid,
                        SETTINGS_DESTINATION,
                        false
                    )
                )
            }
        }
    }

    private fun configureWeatherItem() {
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneWeatherItem,
            R.drawable.ic_weather,
            getString(R.string.weather_setting_title),
            getString(R.string.zone_weather_sub_title),
        )
        binding.layoutDeviceSettingsSettings.layoutZoneWeatherItem.llContainer.setOnClickListener {
            // hydDevice is a mutable property, so the compiler cannot smart-cast it; the check
            // just before, on the same main thread, lets the !! hold.
            if (hydDevice != null) {
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToWeatherFragment(
                        hydDevice = hydDevice!!,
                        duid = duid,
                        deviceId = hydViewModel.deviceId.value.toString()
                    )
                )
            }
        }
    }

    private fun configureWaterRestrictItem(isVisible: Boolean) {
        // Visibility comes only from the argument and is not re-evaluated while the view exists.
        binding.layoutDeviceSettingsSettings.layoutWaterRestrictionItem.llContainer.visibility =
            if (isVisible)
                View.VISIBLE
            else
                View.GONE
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutWaterRestrictionItem,
            R.drawable.ic_water_restrict,
            getString(R.string.water_restriction_title),
            "None"
        )
        // Uses plain navigate and, like the other device rows, ignores taps until a device has
        // loaded.
        binding.layoutDeviceSettingsSettings.layoutWaterRestrictionItem.llContainer.setOnClickListener {
            if (hydDevice != null) {
                findNavController().navigate(HydFragmentDirections.actionHydFragmentToWaterRestrictListFragment())
            }
        }
    }

    /**
     * Location of the device
     */
    private fun configureLocationItem() {
        // Empty subtitle placeholder, replaced by updateLocationItem once a location is found.
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneLocationItem,
            com.brasaren.smartwater.R.drawable.ic_location,
            getString(R.string.zone_location_title),
            ""
        )
    }

    private fun updateLocationItem(location: HydDevice.HydLocation?) {
        // With no location the subtitle stays empty, but the row still opens the location screen
        // below.
        if (location != null) {
            // Each device emission that has a location starts a new lookup, and a null result
            // leaves the subtitle unchanged.
            deviceSettingsViewModel.getLocationById(location.id).observe(viewLifecycleOwner) {
                it?.let {
                    // Joins the record's address and city with a comma.
                    binding.layoutDeviceSettingsSettings.layoutZoneLocationItem.tvSubTitle.text =
                        "${it.address}, ${it.city}"
                }
            }
        }
        // Bound on every device emission; passes true and this fragment's duid.
        binding.layoutDeviceSettingsSettings.layoutZoneLocationItem.llContainer.setOnClickListener {
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToLocationFragment(
                    true,
                    duid
                )
            )
        }
    }


    private fun configureZoneConfigurationItem() {
        // Sets texts only; the click listener waits for updateZoneConfigurationItem, so taps
        // before the first device do nothing.
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneConfigurationItem,
            com.brasaren.smartwater.R.drawable.ic_layout,
            getString(R.string.zone_configuration_title),
            getString(R.string.zone_configuration_sub_title)
        )
    }

    private fun updateZoneConfigurationItem(hydDevice: HydDevice) {
        // The listener captures this emission's device, so the zones passed are from the latest
        // device, or null when it has no irrigation or zones.
        binding.layoutDeviceSettingsSettings.layoutZoneConfigurationItem.llContainer.setOnClickListener {
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToZoneConfigurationFragment(
                    duid,
                    SETTINGS_DESTINATION,
                    hydDevice.irrigation?.zones?.toTypedArray()
                )
            )
        }
    }

    private fun configureZoneDiagnosticsItem() {
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneDiagnosticItem,
            R.drawable.ic_diagnostics,
            getString(R.string.zone_diagnostic_title),
            getString(R.string.zone_diagnostic_sub_title)
        )
        // Needs only duid, so it is bound at setup rather than on device emissions.
        binding.layoutDeviceSettingsSettings.layoutZoneDiagnosticItem.llContainer.setOnClickListener {
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToZoneDiagnosticsFragment(
                    duid,
                )
            )
        }
    }

    private fun configureNotifications() {
        configureSettingsSectionItem(
            binding.layoutDeviceSettingsSettings.layoutZoneNotificationsItem,
            com.brasaren.smartwater.R.drawable.ic_notification,
            getString(R.string.notifications),
            getString(com.brasaren.smartwater.R.string.notification_sub_title),
        )
        binding.layoutDeviceSettingsSettings.layoutZoneNotificationsItem.llContainer.setOnClickListener {
            // Identifies the device by clientId rather than duid, with the fixed type "hyd".
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToNotificationFragment(
                    clientId,
                    "hyd",
                )
            )
        }
    }

    /**
     * Shared row setup; an empty subTitle clears the text but leaves the subtitle view in place.
     */
    private fun configureSettingsSectionItem(
        layout: LayoutInfoItemChevronBinding,
        imageResource: Int,
        title: String,
        subTitle: String
    ) {
        layout.ivIcon.setImageResource(imageResource)
        layout.tvTitle.text = title
        layout.tvSubTitle.text = subTitle
    }

    /*
    Maintenance section
     */
    private fun setMaintenanceSection() {
        // Setup order between the cards does not matter because each call touches only its own
        // card.
        configureMaintenanceSectionItem(
            binding.layoutDeviceSettingsMaintenance.cardInstructions,
            getString(com.brasaren.smartwater.R.string.maintenance_view_installation_instructions),
            com.brasaren.smartwater.R.drawable.ic_info
        )
        // The response is turned into text and parsed as JSON for its "sku" field; JSONObject and
        // getString throw JSONException if the text is not an object or has no such key.
        deviceSettingsViewModel.getSku(clientId).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Timber.d("Success: getSku = ${it.data}")
                    val jsonObject = JSONObject(it.data.toString())
                    sku = jsonObject.getString("sku")
                }
                // The sku field keeps its prior value, either the fallback or an earlier result,
                // and the failure is reported to the tracker.
                Status.ERROR -> {
                    Timber.e("Error: getSku %s", it.message)
                    FirebaseTracker().trackError(
                        "Error in getting sku to view installation instructions: ${it.message}",
                        bundleOf("device_type" to "HYD")
                    )
                }
                Status.LOADING -> {
                    Timber.d("Loading: getSku")
                }
                else -> {}
            }
        }
        binding.layoutDeviceSettingsMaintenance.cardInstructions.llContainer.setOnClickListener {
            // sku is read at tap time, so a tap before getSku succeeds uses the fallback.
            val intent = Intent(requireContext(), InstallationActivity::class.java)
            intent.putExtra(InstallationActivity.EXTRA_SKU, sku)
            intent.putExtra(InstallationActivity.EXTRA_DEVICE_TYPE, "HYD")
            startActivity(intent)
        }
        binding.layoutDeviceSettingsMaintenance.cardSupport.llContainer.setOnClickListener {
            // Opens the support URL from resources in the global web-view destination.
            findNavController().safeNavigate(
                WebViewFragmentDirections.actionGlobalWebViewFragment(
                    url = getString(com.brasaren.smartwater.R.string.hyd_support_url)
                )
            )
        }
        configureMaintenanceSectionItem(
            binding.layoutDeviceSettingsMaintenance.cardLearnHome,
            getString(com.brasaren.smartwater.R.string.maintenance_fine_tune_your_device),
            com.brasaren.smartwater.R.drawable.ic_fine_tune_your_device
        )
        // Learn-home is enabled only when the phone reports "NETWORK_AVAILABLE" and the device was
        // last seen connected; updateViewsWhileOffline sets the same view, so whichever observer
        // fires last decides.
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner) {
            binding.layoutDeviceSettingsMaintenance.cardLearnHome.llContainer.shouldEnableView(
                isDeviceConnected && (it == "NETWORK_AVAILABLE")
            )
        }
        configureMaintenanceSectionItem(
            binding.layoutDeviceSettingsMaintenance.cardSupport,
            getString(com.brasaren.smartwater.R.string.maintenance_support),
            com.brasaren.smartwater.R.drawable.ic_support
        )
    }


    private fun updateLYHItem(hydDevice: HydDevice) {
        // Like the zone configuration row, this is bound on each device emission and passes the
        // latest device's zones or null.
        binding.layoutDeviceSettingsMaintenance.cardLearnHome.llContainer.setOnClickListener {
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToZoneSetupFragment(
                    duid,
                    SETTINGS_DESTINATION,
                    hydDevice.irrigation?.zones?.toTypedArray()
                )
            )
        }
    }

    /**
     * Maintenance rows show only a title: the subtitle is gone and the title gets bottom padding.
     */
    private fun configureMaintenanceSectionItem(
        layout: LayoutInfoItemChevronBinding,
        title: String,
        imageResource: Int
    ) {
        layout.tvTitle.text = title
        layout.ivIcon.setImageResource(imageResource)
        layout.tvSubTitle.visibility = View.GONE
        // setPadding takes pixels and replaces all four sides, so any left, top or right padding
        // from the layout becomes 0.
        layout.tvTitle.setPadding(0, 0, 0, 8)
    }

    private fun deleteDevice() {
        // A new sheet is built on each tap and replaces the reference in deleteDialog.
        binding.btnDelete.setOnClickListener {
            deleteDialog = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(com.brasaren.smartwater.R.string.delete_device_title))
                .message(getString(com.brasaren.smartwater.R.string.delete_device_message))
                .primary(getString(com.brasaren.smartwater.R.string.action_keep_device)) { dialog ->
                    dialog.dismiss()
                }
                .secondary(getString(com.brasaren.smartwater.R.string.action_remove)) {
                    try {
                        // Disabled first so repeated taps cannot start a second delete while one
                        // is running.
                        binding.btnDelete.isEnabled = false
                        deviceSettingsViewModel.deleteDevice(clientId)
                            .observe(viewLifecycleOwner) {
                                // Success leaves the screen; Loading is ignored; Error re-enables
                                // the button and toasts with the nickname, which is null if no
                                // device has loaded.
                                if (it.status == Status.SUCCESS)
                                    findNavController().popBackStack()
                                else if (it.status == Status.ERROR) {
                                    binding.btnDelete.isEnabled = true
                                    requireContext().toast(getString(R.string.error_deleting_device, hydDevice?.nickname))
                                }
                            }
                    } catch (e: Exception) {
                        Timber.e("Error deleting device e: $e")
                        requireContext().toast(getString(R.string.error_deleting_device,hydDevice?.nickname))
                    }
                }
                .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red))
                .displayCloseButton(true)
                .build()
            // Shown on the activity's fragment manager under the tag "delete-device", so it is not
            // a child of this fragment and needs the explicit dismissal in onDestroyView.
            deleteDialog?.show(requireActivity().supportFragmentManager, "delete-device")

        }
    }

    /**
     * Covers the rows that act on the device; notifications, water restriction, installation
     * instructions and support are left as they are.
     */
    private fun updateViewsWhileOffline(shouldEnable: Boolean) {
        binding.layoutDeviceSettingsMaintenance.cardLearnHome.llContainer.shouldEnableView(
            shouldEnable
        )
        binding.layoutDeviceSettingsSettings.layoutZoneConfigurationItem.llContainer.shouldEnableView(
            shouldEnable
        )
        binding.layoutDeviceSettingsSettings.layoutZoneDiagnosticItem.llContainer.shouldEnableView(
            shouldEnable
        )
        binding.layoutDeviceSettingsSettings.layoutZoneDeviceItem.llContainer.shouldEnableView(
            shouldEnable
        )
        binding.layoutDeviceSettingsSettings.layoutZoneWeatherItem.llContainer.shouldEnableView(
            shouldEnable
        )
        // The schedules and location rows are toggled through their root view, the others through
        // llContainer.
        binding.layoutDeviceSettingsSettings.schedulesEnabledItem.root.shouldEnableView(
            shouldEnable
        )
        binding.layoutDeviceSettingsSettings.layoutZoneLocationItem.root.shouldEnableView(
            shouldEnable
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the sheet and drops both references, so neither the dialog nor the binding
        // outlives this view.
        deleteDialog?.dismiss()
        deleteDialog = null
        _binding = null
    }

    companion object {
        /**
         * Passed to the device sub-setting, zone configuration and zone setup screens.
         */
        const val SETTINGS_DESTINATION = "settings"

        /**
         * Writes the two argument keys that onCreate reads.
         */
        @JvmStatic
        fun newInstance(duid: String, clientId: String) =
            DeviceSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("duid", duid)
                    putString("clientId", clientId)
                }
            }
    }
}
