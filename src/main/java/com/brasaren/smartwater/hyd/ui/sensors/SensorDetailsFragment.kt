/*
 * Shows one soil sensor, passed in the navigation arguments, as four cards (nickname, assigned
 * zones, battery and signal, last update) and lets the user rename it or remove it from its
 * device. The device loaded through HydViewModel is handed to SensorDetailsViewModel. Its device
 * LiveData then refreshes the nickname and the list of sensor names, and its zone list fills the
 * zones card. Removal runs from a bottom sheet: removeSensor observes a NetworkResult, and on
 * success it publishes a navigation result and pops back; on error it re-enables the button and
 * shows a snackbar.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setBatteryIcon
import com.brasaren.smartwater.extensions.setLoraIcon
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSensorDetailsBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class SensorDetailsFragment : Fragment() {
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    @Inject
    lateinit var sensorDetailsViewModelFactory: ViewModelFactory<SensorDetailsViewModel>

    /**
     * Both view models are scoped to a navigation graph entry, so they are shared with other
     * destinations in that graph and outlive this view. The factory lambdas read the injected
     * fields only on first access, which must come after inject() in onCreate.
     */
    private val sensorDetailsViewModel: SensorDetailsViewModel by navGraphViewModels(R.id.sensorDetailsFragment) { sensorDetailsViewModelFactory }
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    private val args: SensorDetailsFragmentArgs by navArgs()

    private var _binding: FragmentSensorDetailsBinding? = null
    /**
     * Valid only from onCreateView until _binding is cleared in onDestroyView. Reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var currentSensorNames: MutableList<String> = mutableListOf()
    /**
     * Starts as an empty list and becomes null if the observed device has no irrigation data. It
     * is passed as-is to the rename screen.
     */
    private var soilSensors: List<SoilSensor>? = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view model is touched. Otherwise the
        // lazy factory lambdas would read uninitialized lateinit fields and throw.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(), DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSensorDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded from the arguments so the rename screen has names even before device data
        // arrives. The device observer in configureDeviceNicknameCard later replaces the contents.
        currentSensorNames = args.currentSensorNames.toMutableList()
        getHydDevice()
        configureDeviceNicknameCard()
        configureAssignedZonesCard()
        configureBatteryConnectivityCard()
        configureLastUpdateStatusCard()
        configureAction()
    }

    private fun getHydDevice() {
        // Null device emissions are ignored, so SensorDetailsViewModel keeps whatever device it
        // last received.
        val mDevice = hydViewModel.getDevice(expandMedia = Expand.ADDONS.expand)
        mDevice.observe(viewLifecycleOwner) { device ->
            device?.let {
                sensorDetailsViewModel.setDevice(it)
            }
        }
    }

    private fun configureDeviceNicknameCard() {
        with(binding.layoutDeviceNicknameItem) {
            ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_info)
            tvTitle.text = getString(com.brasaren.smartwater.R.string.device_nickname_hint)
            // The nickname from the arguments is shown at first. It is replaced only if the
            // observed device contains a sensor with the same duid.
            tvSubTitle.text = args.soilSensor.nickname
        }
        sensorDetailsViewModel.device.observe(viewLifecycleOwner) { device ->
            soilSensors = device?.irrigation?.soilSensors
            // If no sensor matches, setSoilSensor still receives null, but the subtitle keeps its
            // previous text.
            val soilSensor = soilSensors?.find { it.duid == args.soilSensor.duid }
            sensorDetailsViewModel.setSoilSensor(soilSensor)
            if (soilSensor != null)
                binding.layoutDeviceNicknameItem.tvSubTitle.text = soilSensor.nickname
            // Rebuilt from every sensor on the device, this one included. Sensors with a null
            // nickname are skipped.
            currentSensorNames.clear()
            soilSensors?.forEach { sensor ->
                sensor.nickname?.let { currentSensorNames.add(it) }
            }
        }
        binding.deviceNicknameCard.setOnClickListener {
            // Sends the nickname currently on screen rather than the argument value, so a rename
            // made after device data arrived is carried forward.
            findNavController().safeNavigate(
                SensorDetailsFragmentDirections.actionSensorDetailsFragmentToCustomizeSensorNameFragment(
                    getString(com.brasaren.smartwater.R.string.device_nickname_hint),
                    args.soilSensor.duid,
                    binding.layoutDeviceNicknameItem.tvSubTitle.text.toString(),
                    currentSensorNames.toTypedArray(),
                    soilSensors?.toTypedArray()
                )
            )
        }
    }

    private fun configureAssignedZonesCard() {
        with(binding.layoutAssignedZonesItem) {
            ivInfoIcon.setOnClickListener {
                val title = getString(R.string.assigned_zones_info)
                val titleMsg = getString(R.string.assigned_zones_info_msg)
                val primary = getString(R.string.okay)
                MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(title)
                    .message(titleMsg)
                    .primary(primary)
                    { it.dismiss() }
                    .displayCloseButton(true)
                    .build().show(requireActivity().supportFragmentManager, "assigned-zone-info")
            }
            ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_layout)
            tvTitle.text = getString(R.string.assigned_zones_label)
            ivChevron.visibility = View.GONE
            // Zone ids come from the navigation arguments and are not refreshed from the device.
            // Only the zone names follow the observed list.
            val zonesLinked = args.soilSensor.zonesLinked
            // Worked example: zonesLinked [2, 2, 5] with zones 2 "Front" and 5 "Back" gives Front,
            // Front, Back. After distinct this joins to "Front, Back". A null zonesLinked, or no
            // matching ids, yields a null or empty string, and the card then shows the unavailable
            // text.
            sensorDetailsViewModel.zoneList.observe(viewLifecycleOwner) { zoneList ->
                val zonesList = zonesLinked?.flatMap { zoneId ->
                    zoneList?.filter { it.id == zoneId } ?: emptyList()
                }?.distinct()?.joinToString { it.name.toString() }
                tvSubTitle.text =
                    if (TextUtils.isEmpty(zonesList)) getString(R.string.unavailable) else zonesList
            }
        }
    }

    private fun configureBatteryConnectivityCard() {
        with(binding.layoutBatteryConnectivityItem) {
            val connected = args.soilSensor.connected
            val signal = args.soilSensor.connectivity?.rssi?.toInt()
            val batteryPercentage = args.soilSensor.battery?.percentage

            setBatteryIcon(batteryPercentage, connected, ivBatteryIcon, true)
            // A literal "%" is appended after the formatted string, so the resource supplies only
            // the number part.
            tvBatteryPercentage.text =
                getString(R.string.devices_battery_of, args.soilSensor.battery?.percentage) + "%"
            setLoraIcon(signal, connected, ivLoraIcon)

            // Order matters: a disconnected sensor shows the disconnected text even when an RSSI
            // is present. A connected sensor with no RSSI falls through to the weak label.
            when {
                !connected -> tvSignalStrength.text =
                    getString(com.brasaren.smartwater.R.string.settings_network_disconnected)
                signal != null -> handleLoraSettings(signal)
                else -> tvSignalStrength.text = getString(
                    R.string.settings_network_signal,
                    getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
                )
            }
        }
    }

    /**
     * Maps RSSI in dBm to a label, checking the thresholds from strongest down. For example, -40
     * is strong, -65 is good, -90 is still medium (the checks are inclusive), and -91 is weak.
     */
    private fun handleLoraSettings(loraRssi: Int) {
        with(binding.layoutBatteryConnectivityItem) {
            tvSignalStrength.text =
                when {
                    loraRssi >= -50 -> getString(
                        R.string.settings_network_signal,
                        getString(com.brasaren.smartwater.R.string.settings_network_strength_strong)
                    )
                    loraRssi >= -70 -> getString(
                        R.string.settings_network_signal,
                        getString(com.brasaren.smartwater.R.string.settings_network_strength_good)
                    )
                    loraRssi >= -90 -> getString(
                        R.string.settings_network_signal,
                        getString(com.brasaren.smartwater.R.string.settings_network_strength_medium)
                    )
                    else -> getString(
                        R.string.settings_network_signal,
                        getString(com.brasaren.smartwater.R.string.settings_network_strength_weak)
                    )
                }
        }
    }

    private fun configureLastUpdateStatusCard() {
        with(binding.layoutLastUpdateStatusItem) {
            ivIcon.setImageResource(R.drawable.ic_refresh)
            tvSubTitle.visibility = View.GONE
            ivChevron.visibility = View.GONE
            // With no last report, the title keeps whatever text the layout defines, and the
            // subtitle and chevron stay hidden. The later !! cannot fail because the arguments do
            // not change between this check and the call.
            if ((args.soilSensor.sensorReadings?.lastReport) != null) {
                tvTitle.text =
                    getString(
                        R.string.last_lastupdatestatus,
                        getSensorLastReportDate(
                            requireContext(), args.soilSensor.sensorReadings?.lastReport!!
                        ),
                        args.soilSensor.sensorReadings?.lastReport?.let { getTime(it) })
            }
        }
    }

    private fun configureAction() {
        binding.buttonRemoveSensor.setOnClickListener {
            // The title and message use the text currently shown in the nickname and zones cards,
            // so they match any refreshed values, including the unavailable text.
            val title = getString(
                R.string.sensor_details_title,
                binding.layoutDeviceNicknameItem.tvSubTitle.text.toString()
            )
            val titleMsg = getString(
                R.string.sensor_details_title_msg,
                binding.layoutAssignedZonesItem.tvSubTitle.text.toString()
            )
            val solutionTitle = getString(R.string.sensor_details_title_msg_solution)
            val solutionMsg = getString(R.string.sensor_details_title_msg_description)
            val primary = getString(com.brasaren.smartwater.R.string.cancel)
            val secondary = getString(R.string.remove)

            MoenBottomSheetDialogFragment.Builder(TYPE.EXPLANATION)
                .title(title)
                .message(titleMsg)
                .solutionTitle(solutionTitle)
                .solutionMsg(solutionMsg)
                .primary(primary)
                { it.dismiss() }
                .secondary(secondary)
                {
                    // The button stays disabled while the request runs. removeSensor re-enables it
                    // only when there is no device id or the request fails.
                    binding.buttonRemoveSensor.isEnabled = false
                    removeSensor(it)
                }
                .secondaryButtonTextColor(
                    ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red)
                )
                .displayCloseButton(true)
                .build().show(requireActivity().supportFragmentManager, "remove-sensor")
        }
    }

    /**
     * Each call creates a new LiveData from the view model and attaches a new observer tied to the
     * view lifecycle. The dialog is passed in so it can be dismissed once a final result arrives.
     */
    private fun removeSensor(mBottomDialog: DialogFragment) {
        val deviceId = sensorDetailsViewModel.deviceId
        // With no device id, nothing is sent and the dialog stays open; only the button becomes
        // usable again.
        if (deviceId == null) binding.buttonRemoveSensor.isEnabled = true
        deviceId?.let { device ->
            val mRemovingLiveData =
                sensorDetailsViewModel.removeSensorFromDevice(device, args.soilSensor.duid)
            mRemovingLiveData.observe(viewLifecycleOwner) { mNetworkResult ->
                if (mNetworkResult is NetworkResult.Success) {
                    Timber.d("Success: removeSensorFromDevice")
                    FirebaseTracker().trackEvent(
                        FirebaseTrackerEvent.SENSOR_REMOVED, bundleOf("device_type" to "HYD")
                    )
                    // The result under "sensor-removed" carries the nickname from the arguments,
                    // not a renamed value shown on screen. It is set before popping, so the
                    // previous destination can read it.
                    setNavigationResult("sensor-removed", args.soilSensor.nickname)
                    mBottomDialog.dismiss()
                    findNavController().popBackStack()
                } else if (mNetworkResult is NetworkResult.Loading) {
                    Timber.d("Loading: removeSensorFromDevice")
                } else if (mNetworkResult is NetworkResult.Error) {
                    Timber.e("Error: removeSensorFromDevice: %s", mNetworkResult.errorMessage)
                    mBottomDialog.dismiss()
                    binding.buttonRemoveSensor.isEnabled = true
                    // The dialog is dismissed first, so the snackbar is attached to this
                    // fragment's root view rather than to the bottom sheet.
                    defaultSnackbar(getString(R.string.error_occurred), binding.root)
                    FirebaseTracker().trackError(
                        "Error in removing sensor: ${mNetworkResult.errorMessage}",
                        bundleOf("device_type" to "HYD")
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment itself
        // may stay on the back stack. Any binding access after this point throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared again in onDestroy, which has no effect if onDestroyView already
        // ran.
        _binding = null
    }
}
