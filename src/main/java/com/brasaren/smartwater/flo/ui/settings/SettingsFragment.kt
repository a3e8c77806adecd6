/*
 * Settings screen for one water device. onCreate injects dependencies and reads the client id,
 * device type, name and duid from the arguments. onViewCreated first wires fixed rows and click
 * handlers. It then observes the shared FloViewModel's device LiveData, which fills the dynamic
 * rows and sets the lateinit fields (deviceName, deviceId, floSenseInfo). That is why several
 * handlers check isInitialized before navigating. A coroutine collects pairing data for the update
 * button. Restart and unlink go through bottom-sheet dialogs whose results are LiveData observed
 * on the view lifecycle. Both view models are scoped to the floFragment navigation graph, so
 * sibling screens share their state.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.FloSense
import com.brasaren.smartwater.base.data.remote.flo.FloRestartDeviceRequest
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.databinding.LayoutInfoItemChevronBinding
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.setSkuIcon
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.flo.FloFragmentDirections
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsFloBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceAction
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.ui.provisioning.flo.adapters.FloAutoShutoffListAdapter
import dagger.hilt.android.EntryPointAccessors
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * onCreate and newInstance spell out these same key strings as literals. Renaming a key means
 * changing all three places.
 */
private const val ARG_DEVICE_NAME = "deviceName"

private const val ARG_CLIENT_ID = "clientId"

private const val ARG_DEVICE_TYPE = "deviceType"

private const val ARG_DUID = "duid"

/**
 * Same value as the literal that observeSWDInfo compares fwVersion against.
 */
private const val CURRENT_FIRMWARE = "1.2.1"

class SettingsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSettingsFloBinding? = null


    /**
     * clientId, deviceType, deviceName and duid come from the arguments in onCreate. deviceName is
     * later overwritten by every device emission.
     */
    private lateinit var clientId: String
    private lateinit var deviceType: String
    private lateinit var deviceName: String
    private lateinit var duid: String
    /**
     * Set only by the device observer, so it stays uninitialized until the first device arrives.
     */
    private lateinit var deviceId: String
    /**
     * Set by the device observer, with a zero/empty fallback when the device has none. Its being
     * initialized is what tells the handlers that the observer has run.
     */
    private lateinit var floSenseInfo: FloSense
    /**
     * Both dialogs are kept so onDestroyView can dismiss them along with the view.
     */
    private var deleteDialog: MoenBottomSheetDialogFragment? = null
    private var restartDialog: MoenBottomSheetDialogFragment? = null
    /**
     * Written by setNetwork from each device emission.
     */
    private var isDeviceConnected: Boolean = false
    /**
     * Built only for pucks that report pairing data; the update button does nothing until it is
     * set.
     */
    private lateinit var pairingData: FloDetectorPairInitResponse
    /**
     * Created in setAutoShutoff, and only on the puck path.
     */
    private lateinit var shutoffListAdapter: FloAutoShutoffListAdapter


    /**
     * Filled by the Dagger component in onCreate. They must not be read before that injection.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var locationRepository: LocationRepository


    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>


    /**
     * Shared with every fragment in the floFragment graph. The factory lambda reads the injected
     * viewModelFactory, so the first access has to come after onCreate's injection.
     */
    internal val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    /**
     * Builds its own repository from the injected executors, service and DAO. Like
     * parentViewModel, it is lazy and scoped to the floFragment graph.
     */
    private val deviceSettingsViewModel: DeviceSettingsViewModel by navGraphViewModels(R.id.floFragment) {
        DeviceSettingsViewModelFactory(
            DeviceOverviewRepository(
                appExecutors,
                lambdaDeviceOverviewService,
                deviceDao
            ),
            dataStore, locationRepository
        )
    }

    val binding: FragmentSettingsFloBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so every @Inject field is set before any
        // lifecycle code or lazy view model reads it.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(this)
        super.onCreate(savedInstanceState)
        // With no arguments at all, the four fields stay uninitialized. With arguments but a
        // missing key, the matching !! throws here.
        arguments?.let {
            clientId = it.getString("clientId")!!
            deviceType = it.getString("deviceType")!!
            deviceName = it.getString("deviceName")!!
            duid = it.getString("duid")!!
        }
    }

    /**
     * Inflates without attaching to the container and stores the binding for use until
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSettingsFloBinding.inflate(inflater, container, false).run {
        _binding = this
        return@run root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //View binding
        val deviceSetting = binding.layoutDeviceNickname
        val advancedFeatures = binding.layoutAdvancedFeatures
        val customAlertSettings = binding.layoutCustomAlertSettings
        val layoutLearnYourHome = binding.layoutLearnYourHome
        val layoutMaintenance = binding.layoutMaintenance

        // Seeds the shared view model only once. When another screen in the graph has already
        // prepared it, the existing client id, type and duid are kept.
        if (!parentViewModel.isVMReady()) {
            parentViewModel.setClientId(clientId)
            parentViewModel.deviceType = deviceType
            parentViewModel.duid = duid
        }

        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeSWDInfo()
        }


        deviceSetting.cvContainer.setOnClickListener {
            // deviceName may come from the arguments or from the device observer. The guard covers
            // the case where arguments were absent.
            if (::deviceName.isInitialized && ::clientId.isInitialized) {
                val action = FloFragmentDirections.actionFloFragmentToEditDeviceFragment(
                    deviceName,
                    clientId
                )
                findNavController().navigate(action)
            }
        }

        //Advanced Features
        advancedFeatures.layoutCustomAlertSetting.ivIcon.setImageResource(R.drawable.ic_setting_item_custom_alert_features)
        advancedFeatures.layoutCustomAlertSetting.tvTitle.text =
            getString(R.string.setting_item_custom_alert_settings_title)
        advancedFeatures.layoutCustomAlertSetting.tvSubTitle.text =
            getString(R.string.setting_item_custom_alert_settings_sub_title)


        advancedFeatures.layoutCustomAlertSetting.llContainer.setOnClickListener {
            if (::clientId.isInitialized) {
                findNavController().navigate(
                    "app://prov-flo-custom-alert/true/$clientId".toUri()
                )
            }
        }
        // Icons and some strings here come from the base module's R class, not this module's R.
        advancedFeatures.layoutNotifications.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_notification)
        advancedFeatures.layoutNotifications.tvTitle.text =
            getString(R.string.notification_setting_title)
        advancedFeatures.layoutNotifications.tvSubTitle.text =
            getString(com.brasaren.smartwater.R.string.notification_sub_title)
        advancedFeatures.layoutNotifications.llContainer.setOnClickListener {
            // deviceId exists only after the first device emission, so a tap before that does
            // nothing.
            if (::deviceId.isInitialized) {
                findNavController().navigate(
                    FloFragmentDirections.actionFloFragmentToSetNotificationFragment(
                        deviceId
                    )
                )
            }
        }
        // Decided once when the view is created; later device updates do not re-run this branch.
        if (parentViewModel.isValve()) {
            advancedFeatures.layoutHomeTraits.root.isVisible = true
            advancedFeatures.layoutHomeTraitsDivider.root.isVisible = true
            //Home Traits
            advancedFeatures.layoutHomeTraits.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_home_settings)
            advancedFeatures.layoutHomeTraits.tvTitle.text =
                getString(R.string.setting_item_home_traits_title)
            advancedFeatures.layoutHomeTraits.tvSubTitle.isVisible = false

            advancedFeatures.layoutHomeTraits.llContainer.setOnClickListener {
                findNavController().safeNavigate(R.id.action_flo_to_homeTraits)
            }
        } else {
            advancedFeatures.layoutHomeTraits.root.isVisible = false
            advancedFeatures.layoutHomeTraitsDivider.root.isVisible = false
        }

        //FloSense Item
        advancedFeatures.layoutFloSense.ivIcon.setImageResource(
            R.drawable.ic_settings_menu_item_flosense
        )
        advancedFeatures.layoutFloSense.tvTitle.text = getString(R.string.floSense_title)
        advancedFeatures.layoutFloSense.tvSubTitle.text =
            getString(R.string.setting_item_floSense_customize_the_settings_to_suit_your_home)


        advancedFeatures.layoutFloSense.llContainer.setOnClickListener {
            // Only floSenseInfo is passed along, but the handler also waits for name and client
            // id.
            if (::floSenseInfo.isInitialized && ::deviceName.isInitialized && ::clientId.isInitialized) {
                findNavController().safeNavigate(
                    FloFragmentDirections.actionFloFragmentToFloSenseFragment(
                        floSenseInfo = floSenseInfo
                    )
                )
            }
        }

        //Manual Override Item
        advancedFeatures.layoutManualOverride.ivIcon.setImageResource(
            R.drawable.ic_settings_menu_item_manual_override_features
        )
        advancedFeatures.layoutManualOverride.tvTitle.text =
            getString(R.string.setting_item_manual_override_title)
        advancedFeatures.layoutManualOverride.tvSubTitle.isVisible = false
        // Row visibility is set later by the device observer; the click itself has no guard.
        advancedFeatures.layoutManualOverride.llContainer.setOnClickListener {
            findNavController().safeNavigate(FloFragmentDirections.actionFloFragmentToManualOverrideListFragment())
        }

        //Micro Leak Test Item
        advancedFeatures.layoutMicroLeakTest.ivIcon.setImageResource(R.drawable.ic_settings_menu_item_micro_leak_test_features)
        advancedFeatures.layoutMicroLeakTest.tvTitle.text =
            getString(R.string.leak_test_provisioning_title)
        advancedFeatures.layoutMicroLeakTest.tvSubTitle.isVisible = false
        advancedFeatures.layoutMicroLeakTest.llContainer.setOnClickListener {
            findNavController().safeNavigate(R.id.action_flo_to_microLeakTestFragment)
        }

        //Location Item
        advancedFeatures.layoutZoneLocationItem.ivIcon.setImageResource(
            R.drawable.ic_settings_menu_item_location_features
        )
        advancedFeatures.layoutZoneLocationItem.tvTitle.text =
            getString(R.string.setting_item_location_title)
        // Captured once, so the row title and the navigation argument use the same text.
        val lyhTitle = getString(R.string.lyh_irrigation_title)
        //LYH Irrigation
        layoutLearnYourHome.layoutIrrigation.ivIcon.setImageResource(R.drawable.ic_settings_menu_item_irrigation_features)
        layoutLearnYourHome.layoutIrrigation.tvTitle.text = lyhTitle
        layoutLearnYourHome.layoutIrrigation.tvSubTitle.isVisible = false
        layoutLearnYourHome.layoutIrrigation.llContainer.setOnClickListener {
            // floSenseInfo is set after deviceName inside the device observer, so once it is
            // initialized deviceName has a value too.
            if (::floSenseInfo.isInitialized && ::clientId.isInitialized) {

                val action = FloFragmentDirections.actionFloFragmentToLyhSettingsFragment(
                    isIncompleteLyh = false,
                    title = lyhTitle,
                    nickname = deviceName,
                    serialNumber = clientId,
                    deviceType = deviceType,
                    listType = "irrigation_type",
                    fromFloSettings = true
                )

                findNavController().safeNavigate(action)
            }
        }

        //PRV
        val prvTitle = getString(R.string.lyh_pressure_reducing_valve_title)
        layoutLearnYourHome.layoutPressureReducingValve.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_fine_tune_your_device)
        layoutLearnYourHome.layoutPressureReducingValve.tvTitle.text = prvTitle
        layoutLearnYourHome.layoutPressureReducingValve.tvSubTitle.isVisible = false
        // Same guard as the irrigation row. The two differ only in title and listType ("prv"
        // versus "irrigation_type").
        layoutLearnYourHome.layoutPressureReducingValve.llContainer.setOnClickListener {
            if (::floSenseInfo.isInitialized && ::clientId.isInitialized) {
                findNavController().safeNavigate(
                    FloFragmentDirections.actionFloFragmentToLyhSettingsFragment(
                        isIncompleteLyh = false,
                        title = prvTitle,
                        nickname = deviceName,
                        serialNumber = clientId,
                        deviceType = deviceType,
                        listType = "prv",
                        fromFloSettings = true
                    )
                )
            }
        }

        //Maintenance Items
        layoutMaintenance.layoutInstallation.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info)
        layoutMaintenance.layoutInstallation.tvTitle.text =
            getString(com.brasaren.smartwater.R.string.maintenance_view_installation_instructions)
        layoutMaintenance.layoutInstallation.tvSubTitle.isVisible = false
        layoutMaintenance.layoutInstallation.llContainer.setOnClickListener {
            // Chosen at tap time, so the URL follows the device kind the view model reports then.
            val url = if (parentViewModel.isValve()) {
                getString(R.string.flo_detector_moen_hl_install_url)
            } else {
                getString(R.string.flo_detector_moen_installation_page_url)
            }
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url = url)
            findNavController().safeNavigate(action)
        }
        layoutMaintenance.layoutSupport.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_support)
        layoutMaintenance.layoutSupport.tvTitle.text =
            getString(com.brasaren.smartwater.R.string.maintenance_support)
        layoutMaintenance.layoutSupport.tvSubTitle.isVisible = false
        layoutMaintenance.layoutSupport.llContainer.setOnClickListener {

            // Valve and detector open different support pages.
            val url = if (parentViewModel.isValve()) {
                getString(R.string.flo_valve_moen_support_url)
            } else {
                getString(R.string.flo_detector_moen_support_url)
            }
            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url = url)
            findNavController().safeNavigate(action)
        }
        // The location row is clickable only while the device reports being connected.
        parentViewModel.isDeviceConnected.observe(viewLifecycleOwner) {
            binding.layoutAdvancedFeatures.layoutZoneLocationItem.llContainer.shouldEnableView(it)
        }
        // Runs on every device emission and refreshes all device-dependent rows and fields. The
        // order matters: deviceName is assigned before floSenseInfo, which the LYH guards rely on.
        parentViewModel.device.observe(viewLifecycleOwner) { device ->
            Timber.d("FLO_DEVICE $device")
            // Sets the connection state and the reconnect button before the rest of the rows.
            setNetwork(device)
            // Starts a location lookup and sets the location row's click handler. The address
            // fills in whenever that lookup delivers.
            updateLocationItem(device.location)
            deviceName = device.nickname
            deviceId = device.id
            // A device without floSense still gets a value, so the FloSense and LYH rows become
            // navigable.
            floSenseInfo = device.floSense ?: FloSense(0, ArrayList())
            //Update Action Bar
            (activity as? AppCompatActivity)?.supportActionBar?.title = device.nickname
            setSkuIcon(deviceType, null, deviceSetting.ivDevice)
            //Set text for list item titles
            deviceSetting.tvDeviceName.text = device.nickname
            // A missing serial number shows the "not available" text inside the same format
            // string.
            deviceSetting.tvSerialNumber.text = getString(
                R.string.settings_get_serial_number,
                device.serialNumber
                    ?: this.resources.getString(R.string.settings_auto_shutoff_not_available)
            )
            deviceSetting.tvDeviceId.text =
                getString(R.string.settings_device_setting_id, device.macAddress)
            deviceSetting.tvFirmware.text =
                getString(R.string.settings_device_setting_firmware_version, device.fwVersion)
            // Fills the custom alert sliders even though that section is kept hidden just below.
            setupCustomAlertSettingsUI(device)

            // Resets the location row's icon and title, and sets an empty subtitle.
            configureLocationItem()

            val isValidToSetUpAutoShutOff =
                device.firmwareProperties?.isFloSenseActive() == true && device.installStatus?.isInstalled == true && device.systemMode?.isLocked != true && device.isValve()

            // Rows for valves only; other device kinds hide them together with their dividers.
            advancedFeatures.layoutFloSense.root.isVisible = device.isValve()

            advancedFeatures.layoutFloSenseDivider.root.isVisible = device.isValve()

            advancedFeatures.layoutManualOverride.root.isVisible = device.isValve()

            advancedFeatures.layoutManualOverrideDivider.root.isVisible = device.isValve()

            // Location is shown for every device kind.
            advancedFeatures.layoutZoneLocationItem.root.isVisible = true
            advancedFeatures.layoutZoneLocationItemDivider.root.isVisible = true


            advancedFeatures.layoutMicroLeakTest.root.isVisible = device.isValve()

            layoutLearnYourHome.root.isVisible = device.isValve()

            // Restart is offered only for valves.
            binding.btnRestartDevice.isVisible = device.isValve()
            // The custom alert settings section is always hidden
            customAlertSettings.root.isVisible =
                false
            // This row is the reverse of the hidden section above: it is shown only for pucks.
            advancedFeatures.layoutCustomAlertSetting.root.isVisible = device.isPuck()


            // This shadows the field. Tracking gets the serial number, or "clientId: <id>" when
            // the serial is null.
            val clientId = device.serialNumber ?: "clientId: ${device.id}"

            TrackingManager.deviceViewed(
                context = requireContext(),
                deviceType = device.deviceType,
                serialNumber = clientId,
                tab = ScreenName.SETTINGS
            )
        }

        binding.btnRestartDevice.setOnClickListener {
            showRestartDialog()

        }

        binding.btnUnlinkDevice.setOnClickListener {
            showDeleteDeviceDialog()
        }
        binding.btnUpdateDevice.setOnClickListener {
            // Acts only after observeSWDInfo has built pairingData for a puck. Uri.encode
            // percent-escapes the JSON, so its slashes and braces cannot break the path.
            if (::pairingData.isInitialized) {
                val instructionsUri = Uri.encode(Gson().toJson(pairingData))
                val uri =
                    "app://prov-flo-instructions/false/true/$instructionsUri/true"
                val request = NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build()
                findNavController().safeNavigate(request)
            }
        }
        // Called last, after the views and observers above are in place.
        setAutoShutoff()

    }




    /**
     * Ignores errors and loading states. On success, and only for a puck whose device has pairing
     * data, it stores pairing data and sets the update button. For example, fwVersion "1.2.0"
     * shows the button, while "1.2.1" or null hides it. In every other case the button keeps its
     * current visibility.
     */
    private suspend fun observeSWDInfo() {
        parentViewModel.getLatestDeviceInformation(expand = FloDevice.Expand.PAIRING_DATA.expand)
            .collect {
                when (it) {
                    is NetworkResult.Error -> {
                    }//no-op
                    is NetworkResult.Loading -> {} //no-op, not required
                    is NetworkResult.Success -> {
                        if (it.data?.pairingData != null) {
                            if (parentViewModel.isPuck()) {
                                pairingData = constructSWDPairingData(it.data!!)
                                binding.btnUpdateDevice.isVisible =
                                    it.data?.fwVersion != null && it.data?.fwVersion != "1.2.1"
                            }

                        }
                    }
                }
            }
    }


    /**
     * A missing login token or serial number becomes an empty string instead of failing.
     */
    private fun constructSWDPairingData(device: FloDevice) = FloDetectorPairInitResponse(
        id = device.id,
        token = device.pairingData?.loginToken ?: "",
        serialNumber = device.serialNumber ?: ""
    )


    /**
     * Only the red secondary button starts the restart. The dialog is kept so onDestroyView can
     * dismiss it.
     */
    private fun showRestartDialog() {
        restartDialog =
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.dlg_restart_device_title))
                .displayCloseButton(true)
                .message(getString(R.string.dlg_restart_device_message))
                .primary(getString(R.string.dlg_restart_device_primary_btn_label)) {
                }
                .secondary(getString(R.string.dlg_restart_device_secondary_btn_label)) {
                    restartDevice()
                }
                .secondaryButtonTextColor(
                    ContextCompat.getColor(requireContext(),
                        com.brasaren.smartwater.R.color.red
                    )
                ).build()
        restartDialog?.show(
            requireActivity().supportFragmentManager,
            "restart_flo_device"
        )
    }

    /**
     * Button text is 16 in French and 17 otherwise. Only the red secondary button unlinks.
     */
    private fun showDeleteDeviceDialog() {

        val isLangFrench = Locale.getDefault().language == Locale.FRENCH.language
        deleteDialog =
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.dlg_delete_device_title))
                .displayCloseButton(true)
                .message(getString(R.string.dlg_delete_device_message))
                .primary(getString(R.string.dlg_delete_device_primary_btn_label)) {
                }
                .secondary(getString(R.string.dlg_delete_device_secondary_btn_label)) {
                    unlinkDevice()
                }
                .secondaryButtonTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.brasaren.smartwater.R.color.red
                    )
                )
                .buttonsTextSize(if (isLangFrench) FRENCH_TEXT_SIZE_BTN else DEFAULT_TEXT_SIZE_BTN)
                .build()
        deleteDialog?.show(requireActivity().supportFragmentManager, "delete_flo_device")
    }

    /**
     * Open dialogs are dismissed and their references dropped. Clearing the binding makes any
     * later access to binding throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        deleteDialog?.dismiss()
        restartDialog?.dismiss()
        restartDialog = null
        deleteDialog = null
        _binding = null
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads, or onCreate fails on the !!.
         */
        @JvmStatic
        fun newInstance(clientId: String, deviceType: String, deviceName: String, duid: String) =
            SettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("duid", duid)

                    putString("clientId", clientId)
                    putString("deviceType", deviceType)
                    putString("deviceName", deviceName)
                }
            }

        private const val DEFAULT_TEXT_SIZE_BTN = 17f
        private const val FRENCH_TEXT_SIZE_BTN = 16f
    }


    /**
     * The section starts hidden on every view creation. It can appear only when the view model is
     * ready and the argument device type is exactly "PUK".
     */
    private fun setAutoShutoff() {
        val layoutAutomaticShutoff = binding.layoutAutomaticShutoff
        layoutAutomaticShutoff.root.isVisible = false

        if (parentViewModel.isVMReady()) {
            if (deviceType == "PUK") {

                // Both this observer and the next write the section's visibility, so whichever
                // emits last decides it.
                parentViewModel.isAutoShutoffLoading.observe(viewLifecycleOwner) { isLoading ->
                    layoutAutomaticShutoff.root.isVisible = isLoading
                }

                parentViewModel.devicesByLocation.observe(viewLifecycleOwner) { devices ->
                    layoutAutomaticShutoff.root.isVisible = devices.isNotEmpty()
                }
                //To observe devices In current Location.
                parentViewModel.getDevicesInCurrentLocation()

                // also triggers the action-rules fetch before the LiveData is observed. Each
                // response is turned into a list for the adapter.
                parentViewModel.actionRules.also { parentViewModel.getActionRules() }
                    .observe(viewLifecycleOwner) { floActionRulesResponse ->

                        val list = parentViewModel.getShutoffUiList(floActionRulesResponse)
                        Timber.d("Shutoff list: $list")
                        shutoffListAdapter.updateData(list)
                    }

                // The observer above uses this adapter. It is assigned while still inside
                // onViewCreated, and LiveData delivers to a viewLifecycleOwner observer only once
                // the view is started.
                shutoffListAdapter = FloAutoShutoffListAdapter(
                    mutableListOf(),
                    FloAutoShutoffListAdapter.ItemClickListener { item ->
                        Timber.d("Auto-shutoff clicked: $item")
                        // Each tap toggles the automatic shutoff for that item through the shared
                        // view model.
                        parentViewModel.turnOnOffAutoShutoff(item)
                    }
                )

                layoutAutomaticShutoff.rvAutoShutoffList.adapter = shutoffListAdapter
            }
        }
    }


    /**
     * Sends a "power" restart request for clientId. An ApiErrorResponse shows its error message in
     * the failure toast; any other response is tracked and confirmed. An exception thrown while
     * setting up shows the failure toast with deviceName in place of an error message.
     */
    private fun restartDevice() {
        try {
            val floRestartDeviceRequest = FloRestartDeviceRequest("power")
            parentViewModel.restartDevice(clientId, floRestartDeviceRequest)
                .observe(viewLifecycleOwner) {
                    if (it is ApiErrorResponse) {
                        requireContext().toast(
                            getString(
                                R.string.dlg_restart_device_failure_message,
                                it.errorMessage
                            )
                        )
                    } else {
                        TrackingManager.deviceAction(
                            context = requireContext(),
                            screen = ScreenName.SETTINGS,
                            deviceType = parentViewModel.deviceType,
                            serialNumber = clientId,
                            callToAction = "Restart Device"
                        )

                        requireContext().toast(
                            getString(R.string.dlg_restart_device_initiated_message)
                        )
                    }
                }
        } catch (e: Exception) {
            Timber.e("Error restarting device e: $e ")
            requireContext().toast(
                getString(R.string.dlg_restart_device_failure_message, deviceName)
            )

        }
    }

    /**
     * Shows loading, then deletes the device remotely. On ApiErrorResponse it shows the message
     * and stops loading. Otherwise the local delete runs next, and the screen pops only once that
     * finishes. An exception while setting up leaves loading as it was and shows the failure
     * toast.
     */
    private fun unlinkDevice() {
        try {
            parentViewModel.showLoading(true)
            parentViewModel.deleteDevice(clientId)
                .observe(viewLifecycleOwner) {
                    if (it is ApiErrorResponse) {
                        requireContext().toast(
                            getString(
                                R.string.dlg_delete_device_failure_message,
                                it.errorMessage
                            )
                        )
                        parentViewModel.showLoading(false)
                    } else {
                        // The local delete runs only after the remote delete succeeds; the screen
                        // stays until it has finished.
                        deviceSettingsViewModel.deleteDevice(clientId)
                            .observe(viewLifecycleOwner) {
                                // Skips intermediate LOADING updates; success and error both end
                                // loading and pop back.
                                if (it.status == Status.LOADING) return@observe
                                parentViewModel.showLoading(false)
                                findNavController().popBackStack()
                            }
                    }
                }
        } catch (e: Exception) {
            Timber.e("Error deleting device e: $e")
            requireContext().toast(
                getString(R.string.dlg_delete_device_failure_message, deviceName)
            )
        }
    }


    /**
     * The local binding shadows the fragment's property, so the lines below refer to the custom
     * alert layout. Missing thresholds fall back to a 0–100 range, and the battery value defaults
     * to 20. For example, humidity with okMin 30 and okMax 60 sets both thumbs and labels to 30
     * and 60.
     */
    private fun setupCustomAlertSettingsUI(device: FloDevice) {
        val binding = binding.layoutCustomAlertSettings
        val humidityThreshold = device.hardwareThresholds?.humidity
        // Setup Humidity Switch and Slider
        binding.swHumidity.isChecked = device.hardwareThresholds?.humidityEnabled ?: false
        binding.swHumidity.setOnCheckedChangeListener { _, _ -> }
        binding.slHumidity.values = listOf(
            humidityThreshold?.okMin?.toFloat() ?: 0F,
            humidityThreshold?.okMax?.toFloat() ?: 100F
        )
        binding.slHumidity.valueFrom = humidityThreshold?.minValue?.toFloat() ?: 0F
        binding.slHumidity.valueTo = humidityThreshold?.maxValue?.toFloat() ?: 100F

        binding.tvHumidityLow.text =
            getString(
                R.string.custom_alert_settings_humidity_value,
                humidityThreshold?.okMin?.toInt() ?: 0
            )
        binding.tvHumidityHigh.text =
            getString(
                R.string.custom_alert_settings_humidity_value,
                humidityThreshold?.okMax?.toInt() ?: 100
            )

        // A range slider has two thumbs, so the first and last values are the low and high ends
        // shown in the labels.
        binding.slHumidity.addOnChangeListener { slider, _, _ ->
            binding.tvHumidityLow.text = getString(
                R.string.custom_alert_settings_humidity_value,
                slider.values.first().toInt()
            )
            binding.tvHumidityHigh.text = getString(
                R.string.custom_alert_settings_humidity_value,
                slider.values.last().toInt()
            )
        }
        binding.slHumidity.addOnSliderTouchListener(object :
            RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                // Responds to when slider's touch event is being started
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                // Responds to when slider's touch event is being stopped
            }
        })

        val tempThreshold = device.hardwareThresholds?.tempC
        // Setup Temperature Switch and Slider
        binding.swRoomTemperature.isChecked = device.hardwareThresholds?.tempEnabled ?: false
        binding.swRoomTemperature.setOnCheckedChangeListener { _, _ -> }
        binding.slRoomTemperature.values = listOf(
            tempThreshold?.okMin?.toFloat() ?: 0F,
            tempThreshold?.okMax?.toFloat() ?: 100F
        )


        binding.slRoomTemperature.valueFrom = tempThreshold?.minValue?.toFloat() ?: 0F
        binding.slRoomTemperature.valueTo = tempThreshold?.maxValue?.toFloat() ?: 100F

        binding.tvTempLow.text = getString(
            R.string.custom_alert_settings_temp_value,
            tempThreshold?.okMin?.toInt() ?: 0
        )

        binding.tvTempHigh.text = getString(
            R.string.custom_alert_settings_temp_value,
            tempThreshold?.okMax?.toInt() ?: 100
        )

        // Same label handling as humidity, using the temperature format string.
        binding.slRoomTemperature.addOnChangeListener { slider, _, _ ->
            binding.tvTempLow.text = getString(
                R.string.custom_alert_settings_temp_value,
                slider.values.first().toInt()
            )
            binding.tvTempHigh.text = getString(
                R.string.custom_alert_settings_temp_value,
                slider.values.last().toInt()
            )
        }

        binding.slRoomTemperature.addOnSliderTouchListener(object :
            RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                // Responds to when slider's touch event is being started
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                // Responds to when slider's touch event is being stopped
            }
        })

        val batteryThreshold = device.hardwareThresholds?.battery
        // Setup Battery Switch and Slider
        binding.swBattery.isChecked = device.hardwareThresholds?.batteryEnabled ?: false
        binding.swBattery.setOnCheckedChangeListener { _, _ -> }

        // Battery uses a single-value slider with only a low threshold.
        binding.slBattery.valueFrom = batteryThreshold?.minValue?.toFloat() ?: 0F
        binding.slBattery.valueTo = batteryThreshold?.maxValue?.toFloat() ?: 100F

        binding.slBattery.value =
            batteryThreshold?.okMin?.toFloat() ?: 20F

        binding.tvBatteryLow.text = getString(
            R.string.custom_alert_settings_humidity_value,
            batteryThreshold?.okMin?.toInt() ?: 20
        )

        binding.slBattery.addOnChangeListener { _, value, _ ->
            binding.tvBatteryLow.text =
                getString(R.string.custom_alert_settings_humidity_value, value.toInt())
        }
        binding.slBattery.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Responds to when slider's touch event is being started
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Responds to when slider's touch event is being stopped

            }
        })
    }


    /**
     * Three cases. When disconnected, the disconnected text wins whatever the RSSI is. When
     * connected with an RSSI, the strength comes from handleWifiSettings. When connected without
     * an RSSI, it shows weak.
     */
    private fun setNetwork(device: FloDevice) {
        with(binding.layoutDeviceSettingsNetwork) {
            tvSsid.text =
                device.connectivity?.ssid
                    ?: getString(com.brasaren.smartwater.R.string.settings_network_unknown)

            val wifiRssi = device.connectivity?.rssi?.toInt()
            isDeviceConnected = device.isConnected

            if (!isDeviceConnected) {
                tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_disconnected)
                ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_disconnected)
            } else if (wifiRssi != null) {
                handleWifiSettings(wifiRssi)
            } else {
                tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
                ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_weak)
            }

            // Uses the clientId field, not the serial-based local in the device observer.
            btnNetwork.setOnClickListener {
                val action = FloFragmentDirections.actionFloFragmentToReconnectDeviceFragment(
                    serialNumber = clientId,
                    deviceType = deviceType
                )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Worked cases: -50 or higher is strong, -60 is good, -80 is medium, and -95 is weak. The
     * boundaries -51, -70 and -71 fall into good, good and medium.
     */
    private fun handleWifiSettings(wifiRssi: Int) {
        with(binding.layoutDeviceSettingsNetwork) {
            when {
                wifiRssi >= -50 -> {  //Strong signal
                    tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_strong)
                    ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_strong)
                }

                wifiRssi in -70..-51 -> { //Good Signal
                    tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_good)
                    ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_good)
                }

                wifiRssi in -90..-71 -> { //Medium Signal
                    tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_medium)
                    ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_medium)
                }

                else -> { //Weak Signal
                    tvStrength.text = getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
                    ivWifi.setImageResource(com.brasaren.smartwater.R.drawable.ic_settings_wifi_weak)
                }
            }
        }
    }

    /**
     * Sets icon, title and subtitle on one chevron row of the settings list.
     */
    private fun configureSettingsSectionItem(
        layout: LayoutInfoItemChevronBinding,
        iconResId: Int,
        title: String,
        subtitle: String
    ) {
        with(layout) {
            ivIcon.setImageResource(iconResId)
            tvTitle.text = title
            tvSubTitle.text = subtitle
        }
    }

    private fun configureLocationItem() {
        val item = binding.layoutAdvancedFeatures.layoutZoneLocationItem
        configureSettingsSectionItem(
            item,
            R.drawable.ic_settings_menu_item_location_features,
            getString(R.string.setting_item_location_title), ""
        )

    }

    /**
     * A null location skips the lookup but still sets the navigation click. When a location is
     * found, the subtitle becomes "address, city", for example "12 Main St, Springfield".
     */
    private fun updateLocationItem(location: FloDevice.Location?) {
        location?.let {
            deviceSettingsViewModel.getLocationById(it.id)
                .observe(viewLifecycleOwner) { location ->
                    location?.let {
                        val address = "${it.address}, ${it.city}"
                        binding.layoutAdvancedFeatures.layoutZoneLocationItem.tvSubTitle.text =
                            address
                    }
                }
        }

        // Navigation to Location View
        binding.layoutAdvancedFeatures.layoutZoneLocationItem.llContainer.setOnClickListener {
            findNavController().safeNavigate(
                FloFragmentDirections.actionFloFragmentToLocationFragment(
                    isFromSettings = true,
                    duid = duid
                )
            )
        }
    }

}
