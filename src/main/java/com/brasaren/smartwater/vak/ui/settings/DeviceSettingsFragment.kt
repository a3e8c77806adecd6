/*
 * Builds the settings screen for one VAK device: the detail card, network strength, the settings
 * rows, the maintenance cards, and the make-default and delete buttons. Two view model streams
 * feed it. The `shadow` stream carries a JSON string, parsed with Gson into VakShadowResponse,
 * that fills the settings rows and caches the raw timeout and temperature values. The `device`
 * stream sets clientId, name, sku, device type and connection state. Click handlers navigate with
 * these cached values and do nothing while a value they need is still null. `binding` is only
 * valid between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.extensions.secondsToMinutes
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.ConnectivityLiveData
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.removeLetters
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.invisible
import com.brasaren.smartwater.extensions.setSkuIcon
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.ui.provisioning.installation.InstallationActivity
import com.brasaren.smartwater.vak.VakFragmentDirections
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentDeviceSettingsVakBinding
import com.brasaren.smartwater.vak.databinding.LayoutDeviceSettingsItemBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class DeviceSettingsFragment : Fragment() {

    /**
     * navGraphViewModels scopes the instance to the vak_nav_graph back stack entry, so every
     * fragment in that graph gets the same VakViewModel. The delegate is lazy, so the factory only
     * has to be injected before the first access.
     */
    internal val viewModel: VakViewModel by navGraphViewModels(com.brasaren.smartwater.vak.R.id.vak_nav_graph) { vakViewModelFactory }
    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    private var _binding: FragmentDeviceSettingsVakBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!

    /**
     * Set by the device observer. The detail, notifications, learn-home, network and make-default
     * handlers all need it and return early or skip while it is null.
     */
    private var clientId: String? = null
    /**
     * Raw shadow values kept as strings because the navigation actions take string arguments. All
     * four stay null until a shadow with a reported state arrives.
     */
    private var defaultTemperature: String? = null
    private var handleTimeout: String? = null
    private var voiceTimeout: String? = null
    private var dispenseActivateTimeout: String? = null
    private var deviceName: String? = null
    /**
     * Written by setNetwork and read by both calls to updateLYHSection, so setNetwork must run
     * before them.
     */
    private var isDeviceConnected = false
    /**
     * Fallback SKU used until the device stream supplies one; the same fallback is applied again
     * when the device has no sku.
     */
    private var sku = "192470"
    private var deviceType: String? = null
    /**
     * Only ever set to true in updateUI. Once a shadow reports a handleless faucet, it stays true
     * for this fragment instance.
     */
    private var isHandlelessFaucet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so vakViewModelFactory is set before anything in
        // the lifecycle can touch viewModel.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeviceSettingsVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the rows with placeholder text and hides their subtitles before any shadow data
        // arrives.
        defaultUiValues()

        viewModel.shadow.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val type = object : TypeToken<VakShadowResponse>() {}.type
                    // The payload is a JSON string. A SUCCESS without data throws at the `!!`.
                    val vakShadowResponse: VakShadowResponse = Gson().fromJson(it.data!!, type)
                    // updateUI runs first because it sets isHandlelessFaucet and hides the
                    // progress bar. setupSettingsSectionUi then fills the rows from the same
                    // parsed object.
                    updateUI(vakShadowResponse)
                    setupSettingsSectionUi(vakShadowResponse)
                    it.data.let {
                        // With no reported block the observer returns here, so the cached values
                        // keep their previous values and the matching rows stay inert.
                        val reportedData = vakShadowResponse.state.reported ?: return@observe
                        defaultTemperature = reportedData.defaultTemp
                        handleTimeout = reportedData.handleTimeout.toString()
                        dispenseActivateTimeout = reportedData.dispenseActivateTimeout.toString()
                        voiceTimeout = reportedData.voiceTimeout.toString()
                    }
                }
                Status.ERROR -> {
                    // Errors are only logged. The screen keeps whatever it showed before.
                    it.message?.let { msg -> showErrorView(msg) }
                }
                Status.LOADING -> showLoadingView()
            }
        }

        // Stops this container's layout transition from also animating its parent views when
        // children change.
        binding.llContainer.layoutTransition?.setAnimateParentHierarchy(false)
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // The "LYH" result on the back stack entry is only logged. Nothing on this screen changes
        // in response.
        savedStateHandle?.getLiveData<String>("LYH")?.observe(viewLifecycleOwner) {
            it?.let { result ->
                Timber.e("Result from savedStateHandle $result")
            }
        }

        setupMaintenanceUiSection()

        binding.layoutDeviceDetail.llContainer.setOnClickListener {
            // The edit screen needs both the nickname and the id, and both come from the device
            // stream.
            if (deviceName == null || clientId == null) {
                return@setOnClickListener
            }

            val action = VakFragmentDirections.actionVakFragmentToEditDeviceFragment(deviceName!!, clientId!!)
            findNavController().safeNavigate(action)
        }

        // This listener also fires when isChecked is changed in code, as the observers and
        // updateUI do. Any such change that flips the state also reaches setFreezeProtect and a
        // shadow write.
        binding.layoutDeviceSettings.layoutFreezeProtectionItem.switchFreeze.setOnCheckedChangeListener { _, isChecked ->
            Timber.d("Freeze switch is ${if (isChecked) "on" else "off"}")
            viewModel.setFreezeProtect(isChecked)
            // Sends {"freezeEnable": isChecked} as a desired-state update through the map overload
            // below.
            updateShadow("freezeEnable", isChecked)
        }

        binding.layoutDeviceSettingsMaintenance.cardInstructions.llContainer.setOnClickListener {
            val installationIntent = Intent(requireContext(), InstallationActivity::class.java)
            // If the device has not loaded yet, sku still holds the fallback value.
            installationIntent.putExtra(InstallationActivity.EXTRA_SKU, sku)
            installationIntent.putExtra(InstallationActivity.EXTRA_DEVICE_TYPE, "VAK")
            startActivity(installationIntent)
        }

        // The learn-home card is enabled only when the device reports connected and the phone's
        // network status string is "NETWORK_AVAILABLE". The device observer also calls
        // updateLYHSection, using device state alone, and the most recent call decides.
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner) { connectivityAvailable ->
            updateLYHSection(
                isDeviceConnected && connectivityAvailable == "NETWORK_AVAILABLE"
            )
        }

        binding.layoutDeviceSettingsMaintenance.cardLearnHome.llContainer.setOnClickListener {
            if (deviceType == null || clientId == null) {
                return@setOnClickListener
            }
            // Arguments are clientId, the origin "settings", the lowercased sku and the device
            // type.
            val action = VakFragmentDirections.actionVakFragmentToVakLyhNavigation(
                clientId!!,
                "settings",
                sku.lowercase(),
                deviceType!!
            )
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutVoiceAndSensorTimeoutItem.llContainer.setOnClickListener {
            if (voiceTimeout == null) {
                return@setOnClickListener
            }
            val action = VakFragmentDirections.actionVakFragmentToVoiceAndSensorTimeoutFragment(voiceTimeout!!)
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutNotificationsItem.llContainer.setOnClickListener {
            if (clientId == null) {
                return@setOnClickListener
            }
            val action = VakFragmentDirections.actionVakFragmentToDeviceNotificationFragment(
                clientId!!,
                "vak"
            )
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutGestureItem.llContainer.setOnClickListener {
            // No guard here. isHandlelessFaucet is false until a shadow reports otherwise.
            val action = VakFragmentDirections.actionVakFragmentToGestureModeViewFragment(isHandlelessFaucet)
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutFlowControlItem.llContainer.setOnClickListener {
            val action = VakFragmentDirections.actionVakFragmentToFlowControlFragment()
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutAutoShutoffItem.llContainer.setOnClickListener {
            if (handleTimeout == null) {
                return@setOnClickListener
            }
            val action = VakFragmentDirections.actionVakFragmentToFaucetAutoShutOffFragment(handleTimeout!!)
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettings.layoutDefaultTemperatureItem.llContainer.setOnClickListener {
            // Handleless faucets have no "handle" temperature, so fall back to "equal"
            if (isHandlelessFaucet && defaultTemperature == "handle") {
                // This overwrites the cached value, so later taps also pass "equal". For example,
                // a handleless faucet reporting "handle" opens the temperature screen with "equal"
                // and true.
                defaultTemperature = "equal"
            }
            defaultTemperature?.let {
                val action = VakFragmentDirections.actionVakFragmentToDefaultTemperatureFragment(it, isHandlelessFaucet)
                findNavController().safeNavigate(action)
            }
        }

        binding.layoutDeviceSettings.layoutVoiceCommandTimeoutItem.llContainer.setOnClickListener {
            if (dispenseActivateTimeout == null) {
                return@setOnClickListener
            }
            val action = VakFragmentDirections.actionVakFragmentToVoiceCommandTimeoutFragment(dispenseActivateTimeout!!)
            findNavController().safeNavigate(action)
        }

        binding.layoutDeviceSettingsMaintenance.cardSupport.llContainer.setOnClickListener {
            // If the support URL string resource contains double quotes, they are removed.
            // Otherwise the resource is used as is.
            val url = if (getString(R.string.vak_support_url).contains("\"")) {
                getString(R.string.vak_support_url).replace("\"", "")
            } else {
                getString(R.string.vak_support_url)
            }

            val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
            findNavController().safeNavigate(action)
        }

        binding.btnMakeFaucetDefault.setOnClickListener {
            if (clientId != null) {
                // Disabled to block repeat taps. The observer hides the button on the first
                // emission of the returned LiveData, whatever its status.
                binding.btnMakeFaucetDefault.isEnabled = false
                viewModel.updateDefaultDevice(clientId!!).observe(viewLifecycleOwner) {
                    binding.btnMakeFaucetDefault.visibility = View.GONE
                }
            }
        }

        binding.btnDelete.setOnClickListener {
            // A bottom sheet confirms the delete. The primary "no" button only dismisses it, and
            // the red secondary button performs the delete.
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.delete_device_title))
                .message(getString(R.string.delete_device_message))
                .primary(getString(R.string.no)) {
                    it.dismiss()
                }
                .secondary(getString(R.string.delete)) { _ ->
                    if (clientId != null) {
                        // A failed delete enables the button again. The screen is popped
                        // only on SUCCESS.
                        binding.btnDelete.isEnabled = false
                        val data = viewModel.deleteDevice(clientId!!)
                        // A LOADING emission leaves the button disabled. Only SUCCESS or ERROR
                        // changes the screen.
                        data.observe(viewLifecycleOwner) {
                            if (it.status == Status.SUCCESS) {
                                findNavController().popBackStack()
                            } else if (it.status == Status.ERROR) {
                                binding.btnDelete.isEnabled = true
                            }
                        }
                    }
                }
                .secondaryButtonTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                .displayCloseButton(true)
                .build()
                .show(requireActivity().supportFragmentManager, "delete-device")
        }

        // A single gesture mode drives both the motion control row and the flow control row.
        viewModel.selectedGestureMode.observe(viewLifecycleOwner) {
            Timber.d("GestureMode has been set to $it (section observer)")
            setMotionControlSection(it)
            setFlowControlSection(it)
        }

        viewModel.isFreezeEnabled.observe(viewLifecycleOwner) {
            Timber.d("isChecked => $it (observer)")
            // Keeps the switch in step with the view model, which also fires the switch listener
            // above when the value changes.
            binding.layoutDeviceSettings.layoutFreezeProtectionItem.switchFreeze.isChecked = it
        }

        viewModel.device.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                it.data?.let { device ->
                    clientId = device.clientId
                    deviceName = device.nickname
                    setDeviceDetailCard(device)
                    setNetwork(device)
                    // The notifications row is only shown for firmware that passes the version
                    // check below.
                    displayNotificationCardWhenVersionFirmwareIs109(device.firmwareVersion)
                    // Uses the connection state that setNetwork has just stored, without the
                    // phone's network status.
                    updateLYHSection(isDeviceConnected)
                    sku = device.sku ?: "192470"
                    deviceType = device.deviceType
                    // The make-default button is hidden when defaultFaucet is true and shown for
                    // false or null.
                    binding.btnMakeFaucetDefault.visibility = if (device.defaultFaucet == true) View.GONE else View.VISIBLE
                    TrackingManager.deviceViewed(requireContext(), device.deviceType, device.clientId, ScreenName.SETTINGS)
                }
            }
        }
    }

    /**
     * setupSettingsSectionUi makes the subtitles visible, so hiding them has to come after it. A
     * later successful shadow calls setupSettingsSectionUi again and shows them.
     */
    private fun defaultUiValues() {
        setupSettingsSectionUi(null)
        isSettingsSectionSubTitleInvisible()
    }

    /**
     * Strips letters and hyphens from the firmware version, then compares it with "1.0.9". The
     * notifications card is set up unless AppUtils.checkVersion returns -1.
     */
    private fun displayNotificationCardWhenVersionFirmwareIs109(firmwareVersion: String?)  {
        firmwareVersion?.let {
            val newVersion = it.removeLetters().replace("-", "")
            if (AppUtils.checkVersion("1.0.9", newVersion) != -1) setNotificationCardSection()
        }
    }

    /**
     * Makes the notifications container visible. Nothing in this fragment hides it again.
     */
    private fun setNotificationCardSection() {
        configurationNotificationCardSection()
        binding.layoutDeviceSettings.layoutNotificationsItem.configureSettingsSectionItem(
            R.drawable.ic_notification,
            getString(R.string.title_notifications),
            getString(R.string.notification_sub_title)
        )
    }

    private fun setMotionControlSection(gestureMode: GestureModeSelection) {
        binding.layoutDeviceSettings.layoutGestureItem.configureSettingsSectionItem(
            R.drawable.ic_tap,
            getString(R.string.title_motion_control),
            gestureModeString(gestureMode)
        )
    }

    /**
     * This `when` has no else, so it must cover every GestureModeSelection value. SIMPLE and
     * MODE_ONE both show on/off, and MODE_TWO shows variable.
     */
    private fun setFlowControlSection(gestureMode: GestureModeSelection) {
        binding.layoutDeviceSettings.layoutFlowControlItem.configureSettingsSectionItem(
            R.drawable.ic_tap,
            getString(R.string.title_flow_control),
            when (gestureMode) {
                GestureModeSelection.SIMPLE -> getString(R.string.on_off)
                GestureModeSelection.MODE_ONE -> getString(R.string.on_off)
                GestureModeSelection.MODE_TWO -> getString(R.string.variable)
            }
        )
    }

    private fun configurationNotificationCardSection() {
        binding.layoutDeviceSettings.llNotificationContainer.visibility = View.VISIBLE
        binding.layoutDeviceSettings.layoutNotificationsItem.tvTitle.setPadding(0, 0, 0, 8)
    }

    /**
     * Defaults to hiding. Pass false to show the subtitles of the four timeout and temperature
     * rows.
     */
    private fun isSettingsSectionSubTitleInvisible(isInvisible: Boolean = true) {
        binding.layoutDeviceSettings.layoutAutoShutoffItem.tvSubTitle.invisible = isInvisible
        binding.layoutDeviceSettings.layoutVoiceAndSensorTimeoutItem.tvSubTitle.invisible = isInvisible
        binding.layoutDeviceSettings.layoutVoiceCommandTimeoutItem.tvSubTitle.invisible = isInvisible
        binding.layoutDeviceSettings.layoutDefaultTemperatureItem.tvSubTitle.invisible = isInvisible
    }

    /**
     * The freeze state is read from the view model, not from the shadow. Handleless and gesture
     * flags default to false when the data or state is missing.
     */
    private fun updateUI(data: VakShadowResponse?) {
        val freezeEnable = viewModel.isFreezeEnabled.value ?: false
        val handlelessFaucet = data?.state?.isHandlelessFaucet ?: false
        val gestureFaucet = data?.state?.isGestureFaucet() ?: false
        var selectedMode = viewModel.selectedGestureMode.value ?: GestureModeSelection.SIMPLE

        binding.progress.visibility = View.GONE
        binding.layoutDeviceSettings.layoutFreezeProtectionItem.switchFreeze.apply {
            isEnabled = true
            isChecked = freezeEnable
            Timber.d("freezeEnabled => $freezeEnable (updateUI)")
        }
        // Shows the SSID the device reported, or the not-available text.
        binding.layoutDeviceSettingsNetwork.tvSsid.text = data?.state?.reported?.wifiNetwork ?: getString(R.string.not_available)
        if (handlelessFaucet) {
            isHandlelessFaucet = true
        }
        // The gesture mode rows are hidden for handleless and gesture faucets. The handle timeout
        // rows are hidden only for handleless ones.
        binding.layoutDeviceSettings.llGestureModeContainer.visibility = if (handlelessFaucet || gestureFaucet) View.GONE else View.VISIBLE
        binding.layoutDeviceSettings.llHandleTimeoutContainer.visibility = if (handlelessFaucet) View.GONE else View.VISIBLE
    }

    private fun showLoadingView() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun showErrorView(message: String) {
        Timber.e(message)
    }

    /**
     * Wraps one key into a desired-state map. For example, ("freezeEnable", true) becomes
     * {"freezeEnable": true}.
     */
    private fun updateShadow(key: String, value: Any?) {
        val desiredMap = HashMap<String, Any?>()
        desiredMap[key] = value

        updateShadow(desiredMap)
    }

    private fun updateShadow(payload: Map<String, Any?>) {
        // Each call observes a new LiveData, and its results are only logged.
        viewModel.updateShadow(payload).observe(viewLifecycleOwner) {
            Timber.e(it.toString())
        }
    }

    private fun setDeviceDetailCard(device: Device) {
        binding.layoutDeviceDetail.apply {
            // The icon is only set when the device has a sku. The serial number and firmware use
            // formatted string resources.
            device.sku?.let {
                setSkuIcon(device.deviceType, it.lowercase(), ivFaucet)
            }
            tvFaucetName.text = device.nickname
            tvSerialNumber.text = getString(R.string.serial_number, device.clientId)
            tvFirmwareVersion.text = getString(R.string.fw, device.firmwareVersion)
        }
    }

    private fun setNetwork(device: Device) {
        val layoutNetwork = binding.layoutDeviceSettingsNetwork
        val wifiRssi = device.wifiRssi
        // A null connected flag counts as disconnected. A connected device with no RSSI is shown
        // as weak.
        val connected = device.connected ?: false
        isDeviceConnected = connected

        if (!connected) {
            layoutNetwork.tvStrength.text = getString(R.string.not_connected)
        } else if (wifiRssi != null) {
            handleWifiSettings(wifiRssi = wifiRssi)
        } else {
            layoutNetwork.tvStrength.text = getString(R.string.weak)
        }

        // The listener is registered again on every device emission, so it captures the latest
        // device for power source and battery. A null battery is passed as -1.
        binding.layoutDeviceSettingsNetwork.btnNetwork.setOnClickListener {
            if (clientId == null) {
                return@setOnClickListener
            }
            val action = VakFragmentDirections.actionVakFragmentToReconnectDeviceFragment(
                clientId!!,
                deviceName!!,
                device.powerSource,
                device.batteryPercentage ?: -1
            )
            findNavController().safeNavigate(action)
        }
    }

    private fun handleWifiSettings(wifiRssi: Int) {
        val layoutNetwork = binding.layoutDeviceSettingsNetwork
        // The first threshold met wins. For example, -65 fails >= -50 but passes >= -70, so it
        // shows "good", and -95 falls through to "weak".
        when {
            wifiRssi >= -50 -> layoutNetwork.tvStrength.text = getString(R.string.great)
            wifiRssi >= -70 -> layoutNetwork.tvStrength.text = getString(R.string.good)
            wifiRssi >= -90 -> layoutNetwork.tvStrength.text = getString(R.string.ok)
            else -> layoutNetwork.tvStrength.text = getString(R.string.weak)
        }
    }

    /**
     * The three maintenance cards get fixed titles and icons. Their subtitles are removed by
     * configureMaintenanceSection.
     */
    private fun setupMaintenanceUiSection() {
        val layoutMaintenanceBinding = binding.layoutDeviceSettingsMaintenance

        layoutMaintenanceBinding.cardInstructions.configureMaintenanceSection(
            getString(R.string.maintenance_view_installation_instructions),
            R.drawable.ic_help_v2
        )

        layoutMaintenanceBinding.cardLearnHome.configureMaintenanceSection(
            getString(R.string.maintenance_fine_tune_your_device),
            R.drawable.ic_fine_tune_your_device
        )

        layoutMaintenanceBinding.cardSupport.configureMaintenanceSection(
            getString(R.string.maintenance_support),
            R.drawable.ic_support
        )
    }

    /**
     * Hides the subtitle with GONE and adds 8 px of bottom padding to the title.
     */
    private fun LayoutDeviceSettingsItemBinding.configureMaintenanceSection(title: String, resource: Int) {
        tvTitle.text = title
        ivIcon.setImageResource(resource)
        tvSubTitle.visibility = View.GONE
        tvTitle.setPadding(0, 0, 0, 8)
    }

    private fun setUpTemperatureSettingsSection(data: VakShadowResponse?) {
        // With null data (the placeholder pass) the temperature row is left untouched.
        data?.let {
            // Gesture faucets show the reported value until a desired one is set
            val gestureFaucet = it.state.isGestureFaucet()
            // The desired value is preferred. Without one, gesture faucets fall back to the
            // reported value. A non-gesture faucet with desired null passes null, which shows the
            // hot label even if reported is "coldest".
            val temperatureValue = when {
                gestureFaucet && data.state.desired?.defaultTemp == null -> getDefaultTemperature(data.state.reported?.defaultTemp)
                else -> getDefaultTemperature(data.state.desired?.defaultTemp)
            }
            binding.layoutDeviceSettings.layoutDefaultTemperatureItem.configureSettingsSectionItem(
                R.drawable.ic_temperature,
                getString(R.string.title_default_temperature),
                temperatureValue
            )
        }
    }

    /**
     * Called with null for placeholders and with the parsed shadow on success. The timeout rows
     * always read the reported state, while the temperature row may use the desired state.
     */
    private fun setupSettingsSectionUi(data: VakShadowResponse?) {
        isSettingsSectionSubTitleInvisible(false)

        binding.layoutDeviceSettings.layoutAutoShutoffItem.configureSettingsSectionItem(
            R.drawable.ic_faucet,
            getString(R.string.title_faucet_auto_shutoff),
            getTime(data?.state?.reported?.handleTimeout)
        )

        binding.layoutDeviceSettings.layoutVoiceAndSensorTimeoutItem.configureSettingsSectionItem(
            R.drawable.ic_stopwatch,
            getString(R.string.title_voice_and_sensor_timeout),
            getTime(data?.state?.reported?.voiceTimeout)
        )

        setUpTemperatureSettingsSection(data)

        binding.layoutDeviceSettings.layoutVoiceCommandTimeoutItem.configureSettingsSectionItem(
            R.drawable.ic_stopwatch,
            getString(R.string.title_voice_command_timeout),
            getTime(data?.state?.reported?.dispenseActivateTimeout)
        )

        // The freeze row follows the view model's value, with false when it is unset.
        configureSettingsFreezeProtectionItem(viewModel.isFreezeEnabled.value ?: false)
    }

    /**
     * The else branch returns an empty string for any mode not listed.
     */
    private fun gestureModeString(gestureMode: GestureModeSelection): String {
        return when (gestureMode) {
            GestureModeSelection.SIMPLE -> getString(R.string.wave_hello_wave_bye)
            GestureModeSelection.MODE_ONE -> getString(R.string.wave_on_wave_off)
            GestureModeSelection.MODE_TWO -> getString(R.string.wave_variable)
            else -> return ""
        }
    }


    private fun configureSettingsFreezeProtectionItem(isFreezeEnabled: Boolean) {
        Timber.d("freezeEnabled => $isFreezeEnabled (configureSettings)")
        binding.layoutDeviceSettings.layoutFreezeProtectionItem.apply {
            ivIcon.setImageResource(R.drawable.ic_freeze)
            tvTitle.text = getString(R.string.freeze_protection_notification_title)
            tvSubTitle.text = getString(R.string.freeze_protection)
            switchFreeze.isChecked = isFreezeEnabled
        }
    }

    /**
     * A null time shows the single-minute text. Otherwise the seconds value is formatted by
     * handleTime.
     */
    private fun getTime(time: Int?): String {
        return time?.let { handleTime(it.toString()) } ?: getString(R.string.minute)
    }

    private fun getDefaultTemperature(temperature: String?): String {
        // A null temperature becomes the localized hot string. That string matches none of the
        // keys in handleDefaultTemperature, so it lands on the else branch and still yields the
        // hot label.
        val finalTemperature: String? = temperature ?: getString(R.string.hot)
        return handleDefaultTemperature(finalTemperature!!)
    }

    private fun LayoutDeviceSettingsItemBinding.configureSettingsSectionItem(resource: Int, title: String, subTitle: String) {
        ivIcon.setImageResource(resource)
        tvTitle.text = title
        tvSubTitle.text = subTitle
    }

    /**
     * Maps shadow keys to labels: handle to hot, equal to warm, coldest to cold, hottest to
     * scalding. Any other key gives hot.
     */
    private fun handleDefaultTemperature(temperature: String): String {
        return when (temperature) {
            "handle" -> getString(R.string.hot)
            "equal" -> getString(R.string.warm)
            "coldest" -> getString(R.string.cold)
            "hottest" -> getString(R.string.scalding)
            else -> getString(R.string.hot)
        }
    }

    private fun handleTime(time: String): String {
        // The input always comes from Int.toString in getTime, so toLong parses it. Results of 1
        // or less, including 0, use the singular minute string.
        val timeoutInMinutes = time.toLong().secondsToMinutes().toInt()
        return if (timeoutInMinutes <= 1) {
            getString(R.string.minute)
        } else {
            getString(R.string.minutes, timeoutInMinutes.toString())
        }
    }

    private fun updateLYHSection(shouldEnable: Boolean) {
        binding.layoutDeviceSettingsMaintenance.cardLearnHome.apply {
            // When disabled, the card is dimmed to half opacity and made both disabled and
            // non-clickable.
            llContainer.alpha = if (shouldEnable) 1F else 0.5F
            llContainer.isEnabled = shouldEnable
            llContainer.isClickable = shouldEnable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding reference. Observers registered with viewLifecycleOwner stop with
        // the view.
        _binding = null
    }
}
