/*
 * Shows the user's devices in a swipe-to-refresh list and opens a screen chosen by device type
 * when one is tapped. Device data comes from a view model scoped to the main navigation graph.
 * When that data holds any FLO or PUK device, the activity-scoped main view model is asked for FLO
 * data, which is merged into the same adapter and ends the loading indicators. If there are VAK
 * devices and none is marked default, the first one is made default. The binding exists only
 * between onCreateView and onDestroyView, and the observers and menu are bound to the view
 * lifecycle.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.databinding.FragmentDeviceListBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeviceListFragment : Hilt_DeviceListFragment() {
    /**
     * Holds the binding only while a view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: FragmentDeviceListBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle, for example from a callback
     * that runs after onDestroyView.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the main_navigation graph, so the loaded list survives trips to detail screens in
     * that graph and back.
     */
    private val deviceListViewModel: DeviceListViewModel by hiltNavGraphViewModels(R.id.main_navigation)
    /**
     * Time of the last navigation, set at the end of navigateToDestination. It starts at 0, so the
     * first tap always passes the 500 ms check.
     */
    private var currentTimestamp: Long = 0
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeviceListBinding.inflate(inflater, container, false)
        // The provider is registered with viewLifecycleOwner, so the menu shows only while the
        // view is RESUMED and is removed when the view is destroyed.
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(view.context, ScreenName.DEVICES)

        val adapter = DeviceListAdapter(0, onClickCallback = object : DeviceListCallback {
            override fun onClick(device: Device) {
                // Ignore clicks that come within 500 ms of the last navigation
                if (System.currentTimeMillis() - currentTimestamp < 500) return

                // Sets currentTimestamp, so a second tap 300 ms later is dropped because 300 <
                // 500.
                navigateToDestination(device)
            }

            override fun onReconnect(device: Device) {
                // FLO and PUK devices go to one reconnect flow that takes only the client id and
                // type. All other devices go to the generic reconnect screen, which gets -1 when
                // the battery percentage is null.
                findNavController().navigate(
                    if (device.isFlo || device.isPuk) {
                        DeviceListFragmentDirections.actionNavigationDevicesToFloReconnectFragment(
                            device.clientId,
                            device.deviceType
                        )
                    } else {
                        device.run {
                            DeviceListFragmentDirections.actionNavigationDevicesToReconnectDeviceFragment(
                                device.clientId,
                                nickname,
                                deviceType,
                                powerSource,
                                batteryPercentage ?: -1,
                                true
                            )
                        }
                    }
                )
            }

        })
        binding.rvDevices.adapter = adapter
        // SUCCESS fills the list, LOADING changes only the progress bar, and any other status
        // shows the empty state.
        deviceListViewModel.devices.observe(viewLifecycleOwner) { response ->

            Timber.e("Device observer %s", response.status.name)

            // If it is refreshing via swipe down, we don't need to show full Progress Loading
            binding.flProgressBar.isVisible = !binding.refresh.isRefreshing

            if (response.status == Status.SUCCESS) {
                binding.refresh.isVisible = true
                val devices = response.data

                devices?.let { list ->
                    val vakDevices = list.filter { it.isVak }
                    // A null defaultFaucet counts as not default. For example, two VAK devices
                    // with null and false make the first one default, while a single true anywhere
                    // skips this step.
                    if (vakDevices.isNotEmpty() && vakDevices.none { it.defaultFaucet == true }) {
                        // Runs once for each SUCCESS emission that still meets the condition
                        // above.
                        lifecycleScope.launch {
                            setDefaultVakDevice(vakDevices)
                        }
                    }
                }

                // A null or empty list ends all loading indicators and shows the add-device empty
                // group.
                if (!devices.isNullOrEmpty()) {
                    Timber.d("Devices: $devices")
                    // If there is at least one FLO or PUK then make the request to the Moen api
                    // Otherwise complete the refreshing progress
                    val hasFloOrPuk = devices.any { it.isFlo || it.isPuk }
                    // Gives the adapter a fresh ArrayList copy of the response list.
                    adapter.setData(ArrayList(devices))
                    if (hasFloOrPuk) {
                        // The spinner and progress bar stay on here. They are cleared only when
                        // floDevices emits.
                        mainViewModel.getFloDevicesByMoenApi(false)
                    } else {
                        binding.refresh.isRefreshing = false
                        binding.flProgressBar.isVisible = false
                    }
                    binding.groupEmpty.isVisible = false
                    binding.rvDevices.isVisible = true
                } else {
                    binding.groupEmpty.isVisible = true
                    binding.rvDevices.isVisible = false
                    binding.flProgressBar.isVisible = false
                    binding.refresh.isRefreshing = false
                }
            } else if (response.status != Status.LOADING) {
                binding.flProgressBar.isVisible = false
                binding.groupEmpty.isVisible = true
                binding.refresh.isVisible = false
                binding.rvDevices.isVisible = false
            }
        }

        mainViewModel.floDevices.observe(viewLifecycleOwner) {
            Timber.d("FlowDevices observer called with: $it")
            // The spinner stops and the full-screen progress bar is hidden on every emission.
            binding.refresh.isRefreshing = false
            binding.flProgressBar.isVisible = false
            it?.let { floDeviceList ->
                if (floDeviceList.isNotEmpty()) {
                    adapter.mergeFloInfo(floDeviceList)
                    binding.flProgressBar.isVisible = false
                }
            }
        }

        binding.refresh.setOnRefreshListener {
            Timber.d("Refreshing the device list...")
            // The devices observer keeps the full-screen bar hidden while isRefreshing is true, so
            // only the swipe spinner shows.
            binding.flProgressBar.isVisible = false
            deviceListViewModel.refresh()
        }

        binding.noDevicesLayout.actionAddDevice.setOnClickListener {
            openDeviceTypeListDialogFragment()
        }
    }

    /**
     * Expects a non-empty list: first() throws NoSuchElementException on an empty one. The update
     * starts on the main thread (its LiveData is set as it is made) and is sent once that LiveData is observed.
     */
    suspend fun setDefaultVakDevice(vakDevices: List<Device>) {
        Timber.d("Setting ${vakDevices.first().nickname} as default VAK device")
        withContext(Dispatchers.Main) {
            // The result is observed with the fragment, not the view, as owner, so the empty
            // observer stays until the fragment is destroyed. Its only job is to start the update.
            deviceListViewModel.updateDefaultDevice(
                    vakDevices[0].clientId,
                    vakDevices[0].deviceType
                ).observe(this@DeviceListFragment) {}
        }
    }

    private fun setupMenu() {
        with(requireActivity()) {
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.option_menu_add, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returns true for every item, so no other menu provider sees a selection
                    // while this one is active.
                    when (menuItem.itemId) {
                        R.id.menu_add -> openAddLocationOrDeviceBottomSheet()
                    }
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Branches on the raw deviceType string. FLO opens the LYH screen while needFinishLYH is set
     * and the FLO screen otherwise. PUK reuses the FLO screen, and HYD passes duid, falling back
     * to clientId, plus connected, treated as false when null.
     */
    private fun navigateToDestination(device: Device) {
        when (device.deviceType) {
            "FLO" -> {
                findNavController().safeNavigate(
                    if (device.needFinishLYH) {
                        DeviceListFragmentDirections.actionNavigationDeviceListToLyhFragment(
                            device.nickname,
                            device.clientId,
                            device.deviceType
                        )
                    } else {
                        DeviceListFragmentDirections.actionNavigationDeviceListToFloFragment(
                            device.nickname,
                            device.clientId,
                            device.deviceType
                        )
                    }
                )
            }
            "PUK" -> {
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDeviceListToFloFragment(
                        device.nickname,
                        device.clientId,
                        device.deviceType
                    )
                )
            }
            "VAK" -> {
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDeviceListToVakFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            "UBM" -> {
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDeviceListToUbmFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            "HYD" -> {
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDeviceListToHydFragment(
                        device.nickname,
                        device.duid ?: device.clientId,
                        device.clientId,
                        device.connected ?: false
                    )
                )
            }
            "NAB" -> {
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDeviceListToNabFragment(
                        device.nickname,
                        device.clientId
                    )
                )
            }
            else -> {
                // Unknown types first get a toast with the type capitalized, so "abc" shows as
                // "Abc", and then open the default device screen.
                requireContext().toast(
                    getString(
                        R.string.device_type_has_not_implemented,
                        device.deviceType.capitalize(Locale.ROOT)
                    )
                )
                findNavController().safeNavigate(
                    DeviceListFragmentDirections.actionNavigationDevicesToDefaultDeviceFragment(
                        device.nickname,
                        device.deviceType,
                        device.duid ?: device.clientId,
                        device.clientId
                    )
                )
            }
        }

        // Set after every branch, including the fallback, so the 500 ms window always starts from
        // the last tap that navigated.
        currentTimestamp = System.currentTimeMillis()
    }

    private fun openAddLocationOrDeviceBottomSheet() {
        // Opens the add location or device sheet from the options menu item.
        findNavController().navigate(R.id.action_navigation_devices_to_addLocationDeviceBottomSheet)
    }

    private fun openDeviceTypeListDialogFragment() {
        // The empty-state button opens the device type picker with isFromQuickAdd set to false.
        findNavController().navigate(
            R.id.action_navigation_devices_to_deviceTypeListDialogFragment,
            bundleOf("isFromQuickAdd" to false)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed. Any later
        // read of binding throws.
        _binding = null
    }
}
