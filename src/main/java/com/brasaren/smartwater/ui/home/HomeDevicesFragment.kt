/*
 * Shows the home screen's device list in a RecyclerView and sends taps and reconnect actions to a
 * screen chosen by device type. The view model is scoped to the parent fragment, and its
 * combinedHomeData emits pairs of plain devices and Flo details. Each emission resets the adapter
 * rows and either merges cached Flo info or asks the view model to fetch it. An empty device list
 * asks for a refresh instead. When VAK devices exist but none is the default faucet, a coroutine
 * makes the first one the default.
 */
package com.brasaren.smartwater.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentHomeDevicesBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.devices.DeviceListAdapter
import com.brasaren.smartwater.ui.devices.DeviceListCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class HomeDevicesFragment : Hilt_HomeDevicesFragment() {
    private var _binding: FragmentHomeDevicesBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding: FragmentHomeDevicesBinding get() = _binding!!
    /**
     * The owner is the parent fragment, so this fragment shares one HomeViewModel instance with
     * its parent rather than getting its own.
     */
    private val homeViewModel: HomeViewModel by viewModels({requireParentFragment()})
    /**
     * Holds the last non-empty Flo list; an emission with an empty Flo list does not clear it, so
     * cached Flo info keeps being merged.
     */
    private var currentFloDeviceList = emptyList<FloDevice>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DeviceListAdapter(2, onClickCallback = object : DeviceListCallback{
            override fun onClick(device: Device) {
                navigateToDestination(device)
            }

            // Flo and Puk devices open the Flo reconnect screen with only client id and type; all
            // others open the generic reconnect screen, where a null battery percentage is passed
            // as -1.
            override fun onReconnect(device: Device) {
                val directions: NavDirections = if (device.isFlo || device.isPuk) {
                    HomeFragmentDirections.actionNavigationHomeToFloReconnectFragment(
                        device.clientId, device.deviceType
                    )
                } else {
                    HomeFragmentDirections.actionNavigationHomeToReconnectDeviceFragment(
                        device.clientId, device.nickname, device.deviceType,
                        device.powerSource, device.batteryPercentage ?: -1, true
                    )
                }
                findNavController().safeNavigate(directions)
            }
        })
        binding.rvDevices.apply {
            this.adapter = adapter
            // With no item animator, the full data reset on every emission redraws rows without
            // change animations.
            this.itemAnimator = null
        }
        val context = requireContext()
        // Connectivity is checked only once, when the view is created; if offline, no observer is
        // attached and the list stays empty until the view is recreated.
        if (context.hasInternetConnection()) {
            this.homeViewModel.combinedHomeData.observe(viewLifecycleOwner) { (list, floList) ->
                if (floList.isNotEmpty()) currentFloDeviceList = floList
                getDeviceList(list, currentFloDeviceList, adapter)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getDeviceList(
        currentDeviceList: List<Device>,
        currentFloDeviceList: List<FloDevice>,
        adapter: DeviceListAdapter
    ) {
        // An empty device list only triggers a refresh; the adapter keeps whatever rows it already
        // had.
        if (currentDeviceList.isEmpty()) {
            homeViewModel.refresh()
        } else {
            // Runs in the view's lifecycle scope, so the default-faucet check is cancelled if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                val allDevices = homeViewModel.getAllDevices()
                val allStatusList = allDevices.filter { it.isVak }
                Timber.e("${allStatusList.size} VAK devices")
                // True whenever there is at least one VAK device; if any of them already has
                // defaultFaucet set to true, nothing is changed.
                if (allStatusList.size == 1 || allStatusList.size > 1) {
                    if (allStatusList.find { it.defaultFaucet == true } != null) {
                        return@launch
                    }
                    // No default faucet yet: make the first VAK device the default; the result is ignored
                    homeViewModel.updateDefaultDevice(
                        allStatusList[0].clientId,
                        allStatusList[0].deviceType
                    ).observe(viewLifecycleOwner) { _ ->
                    }
                }
            }
            Timber.d("Devices: $currentDeviceList")
            // Rows are replaced with a fresh ArrayList copy of the emitted list.
            adapter.setData(ArrayList(currentDeviceList))
            val floList = currentDeviceList.filter { it.isFlo || it.isPuk }
            if (floList.isNotEmpty()) {
                // Example: one FLO device and an empty cache calls getFlowDevices; once a later
                // emission brings a non-empty Flo list, the cache is filled and mergeFloInfo is
                // called instead.
                if (currentFloDeviceList.isEmpty()) {
                    homeViewModel.getFlowDevices(floList)
                } else {
                    adapter.mergeFloInfo(currentFloDeviceList)
                }
            }
        }
    }

    /**
     * Each known type navigates and returns early. FLO goes to the LYH screen while needFinishLYH
     * is set, and to the Flo screen otherwise. PUK always goes to the Flo screen. HYD passes duid,
     * falling back to clientId, and treats a null connected value as false.
     */
    private fun navigateToDestination(device: Device) {
        when (device.deviceType) {
            "FLO" -> {
                val directions: NavDirections = if (device.needFinishLYH) {
                    HomeFragmentDirections.actionNavigationHomeToLyhFragment(
                        device.nickname, device.clientId, device.deviceType
                    )
                } else {
                    HomeFragmentDirections.actionNavigationHomeToFloFragment(
                        device.nickname, device.clientId, device.deviceType
                    )
                }
                findNavController().safeNavigate(directions)
                return
            }

            "NAB" -> {
                val directions = HomeFragmentDirections.actionNavigationHomeToNabFragment(device.nickname, device.clientId)
                findNavController().safeNavigate(directions)
                return
            }

            "PUK" -> {
                val directions = HomeFragmentDirections.actionNavigationHomeToFloFragment(
                    device.nickname, device.clientId, device.deviceType)
                findNavController().safeNavigate(directions)
                return
            }

            "HYD"  -> {
                val directions = HomeFragmentDirections.actionNavigationHomeToHydFragment(
                    device.nickname,
                    device.duid ?: device.clientId,
                    device.clientId,
                    device.connected ?: false
                )
                findNavController().safeNavigate(directions)
                return
            }

            "UBM" -> {
                val directions = HomeFragmentDirections.actionNavigationHomeToUbmFragment(device.nickname, device.clientId)
                findNavController().safeNavigate(directions)
                return
            }

            "VAK" -> {
                val directions = HomeFragmentDirections.actionNavigationHomeToVakFragment(device.nickname, device.clientId)
                findNavController().safeNavigate(directions)
                return
            }
        }
        // Reached only for unmatched types; for example "xyz" shows a toast with "Xyz" and then
        // opens the default device screen.
        requireContext().toast(
            getString(
                R.string.device_type_has_not_implemented,
                device.deviceType.capitalize(Locale.ROOT)
            )
        )
        val directions = HomeFragmentDirections.actionNavigationHomeToDefaultDeviceFragment(
            device.nickname, device.deviceType, device.duid ?: device.clientId,
            device.clientId)
        findNavController().safeNavigate(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }
}
