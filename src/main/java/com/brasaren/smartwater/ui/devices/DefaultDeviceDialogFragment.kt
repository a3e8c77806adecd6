/*
 * Shows a dialog listing only the devices whose type matches the navigation argument, and makes
 * the tapped device the default. The view binding exists from onCreateView until onDestroyView.
 * onViewCreated loads every device in a coroutine, filters them by type and passes the result to
 * setupUI. setupUI builds an adapter whose click callback asks the shared view model to update the
 * default device, then watches the result.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.FragmentItemListDialogListDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class DefaultDeviceDialogFragment : Hilt_DefaultDeviceDialogFragment() {

    private var _binding: FragmentItemListDialogListDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the main_navigation graph, so other destinations in that graph share this view
     * model instance.
     */
    private val deviceListViewModel: DeviceListViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    private val args: DefaultDeviceDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvHeader.text = getString(R.string.choose_new_default_device)

        // get only devices of specific type

        lifecycleScope.launch {
            val alldevices = deviceListViewModel.getAllDevices()

            // If no device has the requested type, the list is empty and the adapter shows
            // nothing.
            val typedDevices = alldevices.filter {
                it.deviceType == args.deviceType
            } as ArrayList<Device>

            setupUI(typedDevices)
        }

    }

    private fun setupUI(typedDevices: ArrayList<Device>) {
        val adapter = DeviceListAdapter(
            1, typedDevices,
            onClickCallback = object : DeviceListCallback {
                override fun onClick(device: Device) {
                    deviceListViewModel.updateDefaultDevice(
                        device.clientId,
                        device.deviceType
                    ).observe(viewLifecycleOwner) {
                        // Only SUCCESS closes the dialog; any other status leaves it open so the
                        // user can pick again.
                        when (it.status) {
                            Status.SUCCESS -> {
                                dismiss()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        )
        binding.list.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }
}
