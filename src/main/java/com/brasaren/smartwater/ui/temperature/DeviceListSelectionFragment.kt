/*
 * Lists the connected devices that pass the isVak check and, when one is tapped, opens one of two
 * temperature screens. The view model's devices LiveData drives onViewCreated, which filters
 * successful results and rebuilds the list adapter through updateUI. The adapter callback picks
 * the route from the destination argument and forwards the incoming navigation arguments together
 * with the tapped device's clientId. The definitions route may need the stored unit to build
 * defaults, so it runs in a coroutine.
 */
package com.brasaren.smartwater.ui.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.databinding.FragmentDeviceListSelectionBinding
import com.brasaren.smartwater.ui.devices.DeviceListAdapterSettings
import com.brasaren.smartwater.ui.devices.DeviceListSettingsCallback
import com.brasaren.smartwater.ui.settings.MyHomeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeviceListSelectionFragment : Hilt_DeviceListSelectionFragment() {

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    val args: DeviceListSelectionFragmentArgs by navArgs()

    private var _binding: FragmentDeviceListSelectionBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    val viewModel by viewModels<DeviceListSelectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceListSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed and binding
        // can no longer be used.
        viewModel.devices.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The check connected == true drops devices whose connected value is null as
                    // well as false. When data is null nothing is redrawn, and statuses other than
                    // SUCCESS are only logged, so the list keeps what it last showed.
                    resource.data?.filter { it.isVak && it.connected == true }?.let { deviceList ->
                        updateUI(deviceList)
                    }
                }

                else -> Timber.e(resource.status.name)
            }
        }
    }

    private fun updateUI(connectedVakDevices: List<Device>) {
        // A new adapter is built on every emission and is given its own ArrayList copy of the
        // filtered devices.
        val adapter = DeviceListAdapterSettings(
            0,
            ArrayList(connectedVakDevices),
            object : DeviceListSettingsCallback {
                override fun onClick(device: Device) {
                    // Any destination other than DEFINITIONS, not only a limit destination, leads
                    // to the upper limit screen.
                    if (args.destination == MyHomeFragment.Companion.Destination.DEFINITIONS)
                        navigateToTemperatureDefinitions(device.clientId)
                    else
                        navigateToTemperatureLimit(device.clientId)
                }
            }
        )
        binding.list.adapter = adapter
    }

    private fun navigateToTemperatureDefinitions(clientId: String) {
        lifecycleScope.launch {
            val title = args.title
            // Fall back to unit-specific defaults when no definitions were passed in
            val temperatureDefinitions = args.temperatureDefinitions ?: run {
                val unit = dataStore.getUnit()
                if (unit == "imperial")
                    TemperatureDefinitions(
                        DEFAULT_TEMP_IMPERIAL,
                        DEFAULT_TEMP_IMPERIAL,
                        DEFAULT_TEMP_IMPERIAL
                    )
                else
                    TemperatureDefinitions(
                        DEFAULT_TEMP_METRIC,
                        DEFAULT_TEMP_METRIC,
                        DEFAULT_TEMP_METRIC
                    )
            }
            val action = DeviceListSelectionFragmentDirections
                .actionDeviceListSelectionFragmentToTemperatureDefinitionsFragment(
                    title,
                    temperatureDefinitions,
                    args.key,
                    clientId,
                )
            // Navigation is switched to the main thread because it changes the fragment's UI.
            withContext(Dispatchers.Main) {
                findNavController().navigate(action)
            }
        }
    }

    private fun navigateToTemperatureLimit(clientId: String) {
        // This route needs no stored data, so it navigates at once without a coroutine.
        val action = DeviceListSelectionFragmentDirections
            .actionDeviceListSelectionFragmentToTemperatureUpperLimitFragment(
                args.title,
                args.temperature,
                args.key,
                clientId,
            )
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't held while the fragment lives
        // on.
        _binding = null
    }

    companion object {
        /**
         * Held as strings because they fill the string fields of TemperatureDefinitions.
         */
        private const val DEFAULT_TEMP_IMPERIAL = "40"
        private const val DEFAULT_TEMP_METRIC = "4"
    }
}
