/*
 * Shows a bottom sheet that warns how removing a location affects its devices, with wording picked
 * from the device count in its navigation arguments. Confirming asks LocationViewModel to change
 * the default location to the passed location id. It then pops the back stack through
 * locationListInformationFragment and opens the devices destination. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.BottomSheetRemoveLocationBinding
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RemoveLocationBottomSheet : Hilt_RemoveLocationBottomSheet() {
    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog

    private var _binding: BottomSheetRemoveLocationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    private val args: RemoveLocationBottomSheetArgs by navArgs()

    private val locationViewModel: LocationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetRemoveLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A count of 3 gives the plural message with "3" filled in; a count of 1, 0 or a negative
        // count falls to the single-device message.
        binding.tvContent.text = if (args.deviceCount > 1) {
            getString(
                R.string.location_remove_device_msg, args.deviceCount.toString()
            )
        } else {
            getString(R.string.location_remove_one_device_msg)
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnTakeToDevices.setOnClickListener {
            // Navigation waits until changeDefaultLocation returns; the coroutine is bound to the
            // fragment's lifecycle and is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                locationViewModel.changeDefaultLocation(args.moenLocationId)

                // Passing true removes locationListInformationFragment itself as well, so it is
                // not left on the stack beneath the devices screen.
                findNavController().popBackStack(
                    R.id.locationListInformationFragment,
                    true
                )

                findNavController().navigate(R.id.navigation_devices)
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops referencing a view hierarchy that has been destroyed.
        _binding = null
    }
}
