/*
 * Shows and edits the settings of one device, identified by the clientId passed in the fragment
 * arguments. onCreate injects dependencies and reads clientId, and onViewCreated wires every
 * section. It then loads the device JSON through NabSettingsViewModel, parses it into `device`,
 * and lets updateUI fill the device info, the power-outage chip and the pump cards. The shadow
 * JSON from the parent NabViewModel drives the firmware, network and `isDeviceConnected` state,
 * which gates the Learn Your Home card. Every edit goes through updateAttribute, and on success it
 * refetches the device after one second. Both view models are scoped to nab_nav_graph, so other
 * fragments in that graph share them.
 */
package com.brasaren.smartwater.nab.ui.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.ShadowResponse
import com.brasaren.smartwater.base.data.model.nab.NabDevice
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.extensions.convertISODateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.ConnectivityLiveData
import com.brasaren.smartwater.base.utils.getPowerUsageResponseTimeItems
import com.brasaren.smartwater.base.utils.getPowerUsageResponseTimeMap
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.databinding.FragmentDeviceSettingsNabBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.ui.provisioning.installation.InstallationActivity
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class DeviceSettingsFragment : Fragment() {

    /**
     * Set in onCreate from the "clientId" argument and used by every fetch, update and navigation.
     * If the key is missing, toString on the null result stores the text "null".
     */
    private lateinit var clientId: String

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * The annotation targets the setter, so Dagger assigns the store through the property setter.
     */
    @set:Inject
    lateinit var dataStore: DataStore<Preferences>

    private var _binding: FragmentDeviceSettingsNabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. onDestroyView clears _binding, so reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Null until the first successful getDevice and replaced on every later success. Click
     * handlers read it at click time, so they always see the latest parsed device.
     */
    private var device: NabDevice? = null

    /**
     * Created lazily and shared across nab_nav_graph. The factory lambda reads injected fields, so
     * the first access must come after the injection in onCreate.
     */
    private val viewModel: NabSettingsViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabSettingsViewModelFactory(
                NabDeviceRepository(
                        appExecutors,
                        lambdaNabApiService,
                        deviceDao
                ),
                cognitoCachingCredentialsProvider,
                dataStore
        )
    }

    /**
     * Same nav-graph scope as viewModel. It is built on DeviceOverviewRepository and supplies the
     * shadow for this screen.
     */
    private val parentViewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
                DeviceOverviewRepository(
                        appExecutors,
                        lambdaDeviceOverviewService,
                        deviceDao
                ),
                dataStore
        )
    }

    companion object {
        /**
         * Stores clientId under "clientId", the same key onCreate reads back.
         */
        @JvmStatic
        fun newInstance(clientId: String) =
                DeviceSettingsFragment().apply {
                    arguments = Bundle().apply {
                        putString("clientId", clientId)
                    }
                }
    }

    /**
     * Written only by shadowUpdated and false until the first successful shadow. It gates the
     * Learn Your Home card.
     */
    private var isDeviceConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so every @Inject field is set before the view-model factory lambdas can read
        // them. The component is built from the application's Hilt entry point.
        DaggerDfmDaggerComponent.factory()
                .create(
                        EntryPointAccessors.fromApplication(requireContext(),
                                DfmModuleDependencies::class.java)
                )
                .inject(activity = this)

        super.onCreate(savedInstanceState)
        arguments?.let {
            clientId = it.getString("clientId").toString()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceSettingsNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onResume follows, so on first display the device is requested here at once and again
        // about one second later.
        fetchDevice()

        binding.btnDelete.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                    .title(getString(com.brasaren.smartwater.R.string.delete_device_title))
                    .message(getString(com.brasaren.smartwater.R.string.delete_device_message))
                    .primary(getString(com.brasaren.smartwater.R.string.action_keep_device)) {
                        it.dismiss()
                    }
                    .secondary(getString(com.brasaren.smartwater.R.string.action_remove)) {
                        // The button is disabled while the request runs, so a second tap cannot
                        // start another delete.
                        binding.progress.visibility = View.VISIBLE
                        binding.btnDelete.isEnabled = false
                        // The screen is popped only on SUCCESS. On ERROR the progress indicator is
                        // hidden and the delete button is enabled again so the user can retry.
                        viewModel.deleteDevice(clientId).observe(viewLifecycleOwner) { resource ->
                            if (resource.status === Status.SUCCESS) {
                                binding.progress.visibility = View.GONE
                                // Leaves the settings screen once the device is gone.
                                findNavController().popBackStack()
                            } else if (resource.status === Status.ERROR) {
                                binding.progress.visibility = View.GONE
                                binding.btnDelete.isEnabled = true
                            }
                        }
                    }
                    .secondaryButtonTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.safety_orange
                        )
                    )
                    .displayCloseButton(true)
                    .build()
                    .show(requireActivity().supportFragmentManager, "delete-device")
        }

        // The shadow arrives as a JSON string. The anonymous TypeToken keeps the generic
        // ShadowResponse<NabShadow> type for Gson, and a null result comes from an absent
        // LiveData.
        parentViewModel.fetchShadow().observe(viewLifecycleOwner) { result ->
            result?.run {
                when (status) {
                    // A SUCCESS with null data changes nothing on screen.
                    Status.SUCCESS -> data?.let { shadow ->
                        val shadowResponse = Gson()
                                .fromJson<ShadowResponse<NabShadow>>(
                                        shadow,
                                        object : TypeToken<ShadowResponse<NabShadow>>() {}.type
                                )

                        // Must run before updateLYHSection, because it sets isDeviceConnected,
                        // which that call reads.
                        shadowUpdated(shadowResponse.state.reported)

                        // The listener is set again on each emission, so the reconnect button
                        // captures the latest shadow.
                        initNetworkSection(shadowResponse.state.reported)

                        updateLYHSection(isDeviceConnected)
                    }

                    // Only the SSID text changes on error; firmware, strength and the Learn Your
                    // Home state keep their earlier values.
                    Status.ERROR -> {
                        binding.layoutDeviceSettingsNetwork.tvSsid.text =
                                getString(R.string.unknown)
                    }

                    else -> {
                        // Any status other than SUCCESS or ERROR is only logged.
                        Timber.d("${status.name}")
                    }
                }
            } ?: Timber.d("Result is null because of the AbsentLiveData object being returned")
        }

        // These sections are wired once, without waiting for the device. Their handlers check
        // `device` when they run.
        initSettingsSection()
        initSumpConfigurationSection()
        initMaintenanceSection()
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the fragment resumes, so changes made on screens opened from here
        // show on return.
        fetchDeviceWithDelay()
    }

    private fun fetchDeviceWithDelay() {
        binding.progress.isVisible = true
        // The fetch waits 1000 ms, and the progress indicator stays visible during the wait.
        delayOnUiThread(1000L) {
            fetchDevice()
        }
    }

    private fun fetchDevice() {
        binding.progress.isVisible = true
        viewModel.getDevice(clientId).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    resource.data?.let {
                    Timber.d("NabDevice: $it")
                    // The resource data is a JSON string and is parsed with a TypeToken into
                    // NabDevice.
                    device = Gson().fromJson<NabDevice>(
                            it,
                            object : TypeToken<NabDevice>() {}.type
                    )

                    // Runs only when data is non-null, and after `device` is replaced, so updateUI
                    // always reads the new value.
                    updateUI()
                    }
                }

                Status.ERROR -> {
                    Timber.e(resource.message)
                    Timber.e(resource.data)
                    // Progress is hidden in every branch, so a failed or unexpected status does
                    // not leave the spinner on.
                    binding.progress.visibility = View.GONE
                }

                else -> {
                    Timber.e(resource.status.name)
                    binding.progress.visibility = View.GONE
                }
            }
        }
    }

    private fun initNetworkSection(nabShadow: NabShadow?) {
        binding.layoutDeviceSettingsNetwork.btnNetwork.setOnClickListener {
            // No action is built without a nickname, so the tap does nothing until the device has
            // one.
            val action = device?.nickname?.let {
                NabFragmentDirections.actionNabFragmentToReconnectDeviceFragment(
                        clientId,
                        it,
                        "nab",
                        nabShadow?.powerSource?.name ?: "UNKNOWN",
                        nabShadow?.batteryPercentage ?: -1
                )
            }
            action?.let { findNavController().safeNavigate(it) }
        }
    }

    private fun initSettingsSection() {

        binding.layoutDeviceSettingsSettings.tvNotificationsSubtitle.text =
                getString(com.brasaren.smartwater.R.string.notification_sub_title)

        binding.layoutDeviceSettingsSettings.cardNotifications.setOnClickListener {
            val action = NabFragmentDirections.actionNabFragmentToDeviceNotificationFragment(
                    clientId,
                    "nab"
            )
            findNavController().safeNavigate(action)
        }

        // The callback runs after setupMenu has written the chosen item, capitalized with
        // Locale.ROOT, into the chip. The value is then looked up by that displayed text. If the
        // capitalized text is not a key in the map, no update is sent.
        setupMenu(
            binding.layoutDeviceSettingsSettings.chipPowerOutage,
            getPowerUsageResponseTimeItems(requireContext())
        ) {
            getPowerUsageResponseTimeMap(requireContext())[
                binding.layoutDeviceSettingsSettings.chipPowerOutage.text
            ]?.let {
                updateAttribute(
                    "wifiPowerOutageResponseTime",
                    it
                )
            }
        }
    }

    private fun initSumpConfigurationSection() {
        binding.layoutDeviceSettingsConfiguration.run {
            // This listener also fires when updateUI sets isChecked. The isPressed check limits
            // server updates to user touches, while the visibility toggle below runs in both
            // cases.
            checkboxBackupPumpInstalled.setOnCheckedChangeListener { checkBox, isChecked ->
                if (device == null) return@setOnCheckedChangeListener

                if (checkBox.isPressed) {
                    // Sends the whole pumpInfo object with hasBackupPump, the main pump details
                    // copied from the device, the continuous-run flag, and backup details only
                    // when checked. When unchecked, no "backup" key is sent.
                    val backupPumpMap = hashMapOf<String, Any?>("hasBackupPump" to isChecked)
                    // Without pumpInfo on the device, the map holds only hasBackupPump.
                    device?.pumpInfo?.let { pumpInfo ->
                        pumpInfo.main?.let { mainPump ->
                            backupPumpMap.put(
                                "main",
                                hashMapOf(
                                    "model" to mainPump.model,
                                    "installDate" to mainPump.installDate,
                                    "manufacturer" to mainPump.manufacturer,
                                    "crockDiameter" to mainPump.crockDiameter
                                )
                            )
                        }

                        backupPumpMap.put(
                            "mainPumpDesignedToRunContinuously",
                            pumpInfo.mainPumpDesignedToRunContinuously
                        )

                        if (isChecked) {
                            // Missing backup fields are sent as empty strings instead of null.
                            backupPumpMap.put(
                                "backup",
                                hashMapOf(
                                    "batteryWaterLevelCheckReminder" to (pumpInfo.backup?.batteryWaterLevelCheckReminder
                                            ?: ""),
                                    "manufacturer" to (pumpInfo.backup?.manufacturer ?: ""),
                                    "installDate" to (pumpInfo.backup?.installDate ?: ""),
                                    "batteryNeedsWater" to (pumpInfo.backup?.batteryNeedsWater ?: ""),
                                    "pumpTestFrequency" to (pumpInfo.backup?.pumpTestFrequency
                                            ?: ""),
                                    "model" to (pumpInfo.backup?.model ?: "")
                                )
                            )
                        }
                    }

                    updateAttribute("pumpInfo", backupPumpMap)
                }

                // Also runs for programmatic changes, so the backup section follows the checkbox
                // either way.
                layoutBackupPump.isVisible = isChecked
            }
        }
    }

    private fun initMaintenanceSection() {
        binding.layoutDeviceSettingsMaintenance.run {

            cardInstructions.setOnClickListener {
                // Opens the installation instructions with a fixed SKU and the device type "NAB"
                // as extras.
                val intent = Intent(requireContext(), InstallationActivity::class.java).apply {
                    putExtra(
                            InstallationActivity.EXTRA_SKU,
                            "S2000ES"
                    )
                    putExtra(
                            InstallationActivity.EXTRA_DEVICE_TYPE,
                            "NAB"
                    )
                }
                startActivity(intent)
            }

            val networkLiveData = ConnectivityLiveData(requireContext())
            // The shadow observer also calls updateLYHSection, passing isDeviceConnected alone, so
            // whichever of the two emits last decides the card's state.
            networkLiveData.observe(viewLifecycleOwner) {
                // Learn Your Home is only enabled while the device is connected
                // and the phone's network is available
                updateLYHSection(isDeviceConnected && it == "NETWORK_AVAILABLE")
            }

            cardLearnYourHome.setOnClickListener {
                val action =
                        NabFragmentDirections.actionNabFragmentToNabLyhNavigation(clientId, "settings")
                findNavController().navigate(action)
            }

            cardEquipmentChange.setOnClickListener {
                findNavController().navigate(R.id.nab_equipment_change)
            }

            cardSupport.setOnClickListener {
                var supportEmailLink = getString(com.brasaren.smartwater.R.string.nab_support_url)

                // Double quotes are stripped from the resource string before it is passed as the
                // web view URL.
                if (supportEmailLink.contains("\""))
                    supportEmailLink = supportEmailLink.replace("\"", "")

                val action =
                    WebViewFragmentDirections.actionGlobalWebViewFragment(
                        supportEmailLink
                    )
                findNavController().navigate(action)
            }

        }
    }

    /**
     * Precondition: `device` is non-null, since it is called only right after a successful parse.
     * The view is tracked again on every refetch, including those after each update.
     */
    private fun updateUI() {
        TrackingManager.deviceViewed(
            requireContext(),
            device!!.deviceType,
            clientId,
            ScreenName.SETTINGS
        )

        binding.layoutDeviceSettingsDeviceInfo.run {
            tvName.text = device?.nickname
            // The serial-number placeholder is formatted with the device duid.
            tvSerialNumber.text = getString(R.string.device_serial_number_placeholder, device?.duid)
            card.setOnClickListener {
                val action = NabFragmentDirections.actionNabFragmentToEditDeviceFragment(
                        device!!.nickname,
                        device!!.duid
                )
                findNavController().navigate(action)
            }
        }

        // Finds map entries whose value equals the stored response time. If none match, the chip
        // shows the first key and its value is written back. That write's success triggers
        // fetchDeviceWithDelay and updateUI again, which then finds a match and shows that key.
        device!!.wifiPowerOutageResponseTime?.let {
            val selectedSelectionItem = it.toLong()
            val result = getPowerUsageResponseTimeMap(requireContext()).filter { entry ->
                device!!.wifiPowerOutageResponseTime == entry.value
            }
            if (result.isEmpty()) {
                binding.layoutDeviceSettingsSettings.chipPowerOutage.text =
                    getPowerUsageResponseTimeMap(requireContext()).keys.first().capitalize(
                        Locale.ROOT
                    )

                getPowerUsageResponseTimeMap(requireContext())[
                    binding.layoutDeviceSettingsSettings.chipPowerOutage.text
                ]?.let {
                    updateAttribute(
                        "wifiPowerOutageResponseTime",
                        it
                    )
                }
            } else {
                // With several matching entries, the first key in the map's iteration order is
                // shown.
                binding.layoutDeviceSettingsSettings.chipPowerOutage.text =
                    result.keys.first().capitalize(Locale.ROOT)
            }
        }

        // If pumpInfo is null, this whole block is skipped, including the pump card listeners.
        device!!.pumpInfo?.let { pumpInfo ->

            val checkboxBackupPumpInstalled =
                    binding.layoutDeviceSettingsConfiguration.checkboxBackupPumpInstalled

            val layoutCardPumpInformation =  binding.layoutDeviceSettingsConfiguration.layoutCardPumpInformation
            val layoutCardBackupPumpInformation = binding.layoutDeviceSettingsConfiguration.layoutCardBackupPumpInformation

            layoutCardPumpInformation.tvPumpInformationLabel.text = getString(R.string.main_pump_label)
            layoutCardBackupPumpInformation.tvPumpInformationLabel.text = getString(R.string.backup_pump_label)

            pumpInfo?.main?.let {
                layoutCardPumpInformation.tvPumpManufacturer.text = it.manufacturer
                layoutCardPumpInformation.tvPumpModel.text = it.model

                layoutCardPumpInformation.tvPumpInstallationDate.text =
                        convertISODateToMonthDateYearFormat(it.installDate)
            }
            // Setting isChecked fires the checkbox listener with isPressed false, which only shows
            // the backup layout and sends no update.
            if (pumpInfo.hasBackupPump) {
                checkboxBackupPumpInstalled.isChecked = true

                layoutCardBackupPumpInformation.tvPumpManufacturer.text =
                        pumpInfo.backup?.manufacturer ?: ""

                layoutCardBackupPumpInformation.tvPumpModel.text = pumpInfo.backup?.model ?: ""
                // A null or empty install date shows blank instead of being passed to the date
                // converter.
                layoutCardBackupPumpInformation.tvPumpInstallationDate.text =
                        if (pumpInfo.backup?.installDate.isNullOrEmpty()) ""
                        else convertISODateToMonthDateYearFormat(pumpInfo.backup?.installDate!!)
            }



            // The boolean is true for the main pump card and false for the backup card below. Both
            // pass the full pumpInfo.
            binding.layoutDeviceSettingsConfiguration.layoutCardPumpInformation.card.setOnClickListener {
                if (device == null) {
                    return@setOnClickListener
                }

                findNavController().navigate(
                    NabFragmentDirections.actionNabFragmentToPumpInfoFragment(
                        getString(R.string.main_pump_label),
                        true,
                        clientId,
                        device!!.pumpInfo
                    )
                )
            }

            binding.layoutDeviceSettingsConfiguration.layoutCardBackupPumpInformation.card.setOnClickListener {
                if (device == null) {
                    return@setOnClickListener
                }

                findNavController().navigate(
                    NabFragmentDirections.actionNabFragmentToPumpInfoFragment(
                        getString(R.string.backup_pump_label),
                        false,
                        clientId,
                        device!!.pumpInfo
                    )
                )
            }

            // Hides the progress indicator once the pump cards are filled.
            binding.progress.visibility = View.GONE
        }
    }

    private fun shadowUpdated(shadow: NabShadow?) {
        // Shows the labelled firmware version, or the unknown text when the shadow or its version
        // is null.
        val firmware = shadow?.let {
            it.firmwareVersion?.let {
                getString(
                        R.string.nab_firmware_version_label,
                        it
                )
            }
        } ?: kotlin.run {
            getString(R.string.firmware_version_unknown)
        }

        binding.layoutDeviceSettingsDeviceInfo.tvFirmwareVersion.text = firmware

        val networkSettingsCard = binding.layoutDeviceSettingsNetwork
        val networkName = shadow?.wifiNetwork ?: getString(R.string.unknown)
        networkSettingsCard.tvSsid.text = networkName

        val wifiRssi = shadow?.wifiRssi
        // A missing connected flag counts as disconnected.
        isDeviceConnected = shadow?.connected ?: false

        // When disconnected, the strength shows offline regardless of RSSI. When connected with a
        // null RSSI, it shows no data.
        if (!isDeviceConnected) {
            networkSettingsCard.tvStrength.text = getString(R.string.offline)
        } else wifiRssi?.run {
            handleWifiSettings(wifiRssi)
        } ?: kotlin.run {
            networkSettingsCard.tvStrength.text = getString(R.string.no_data)
        }
    }

    /**
     * Maps RSSI in dBm to a label, with each lower bound inclusive. For example, -50 is good, -70
     * is fair, -71 and -90 are weak, and -91 shows no data.
     */
    private fun handleWifiSettings(wifiRssi: Int) {
        val networkSettingsCard = binding.layoutDeviceSettingsNetwork
        if (wifiRssi >= -50) {
            networkSettingsCard.tvStrength.text = getString(R.string.good)

        } else if (wifiRssi < -50 && wifiRssi >= -70) {
            networkSettingsCard.tvStrength.text = getString(R.string.fair)

        } else if (wifiRssi < -70 && wifiRssi >= -90) {
            networkSettingsCard.tvStrength.text = getString(R.string.weak)

        } else {
            networkSettingsCard.tvStrength.text = getString(R.string.no_data)
        }
    }

    /**
     * On SUCCESS it refetches after the delay so the screen shows stored values. Other statuses
     * are only logged, and the UI is not reverted, so the chip keeps the selection.
     */
    private fun updateAttribute(attribute: String, params: Any) {
        viewModel
                .updateAttribute(clientId, attribute, params)
                .observe(viewLifecycleOwner) { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {
                            fetchDeviceWithDelay()
                        }

                        else -> {
                            Timber.d("${resource.status.name}")
                        }
                    }
                }
    }

    /**
     * Anchors a dropdown of items to the chip and opens it on tap. The chip must be a Chip,
     * because the item handler casts it to set the chosen text.
     */
    private fun setupMenu(
        chip: View,
        items: List<String>,
        updateAttributes: () -> Unit
    ) {
        val listPopup =
            ListPopupWindow(requireContext(), null, android.R.attr.listPopupWindowStyle)
        listPopup.setAnchorView(chip)

        val adapter =
            ArrayAdapter(
                requireContext(),
                com.brasaren.smartwater.R.layout.dropdown_item,
                items
            )

        listPopup.setAdapter(adapter)

        val background = createGradientBackgroundForDarkMode()
        // In light mode the helper returns null, so the popup keeps its style's background.
        if (background != null) listPopup.setBackgroundDrawable(background)

        listPopup.setOnItemClickListener { _, _, index, _ ->
            (chip as Chip).text = adapter.getItem(index)?.capitalize(Locale.ROOT)
            listPopup.dismiss()

            // Runs after the chip text is set, because callers read the new selection from the
            // chip.
            updateAttributes()
        }

        chip.setOnClickListener {
            listPopup.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /**
     * Only in dark mode, builds a left-to-right gradient with 8 dp corners for the popup
     * background. Otherwise it returns null.
     */
    private fun createGradientBackgroundForDarkMode(): Drawable? {
        return if (binding.root.isDarkMode()) {
            GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.parseColor("#2E4668"),
                        Color.parseColor("#173155"),
                        Color.parseColor("#173155")
                    )
            ).apply {
                cornerRadius = 8.px.toFloat()
            }
        } else null
    }

    /**
     * A disabled card is drawn at half opacity and ignores taps, because both enabled and
     * clickable are turned off.
     */
    private fun updateLYHSection(shouldEnable: Boolean) {
        binding.layoutDeviceSettingsMaintenance.cardLearnYourHome.alpha =
            if (shouldEnable) 1f else 0.5f
        binding.layoutDeviceSettingsMaintenance.cardLearnYourHome.isEnabled = shouldEnable
        binding.layoutDeviceSettingsMaintenance.cardLearnYourHome.isClickable = shouldEnable
    }
}
