/*
 * Shows a bottom sheet with two choices, adding a device or adding a location, and sends each
 * choice to its screen through the navigation graph. The view model answers one question: whether
 * the stored location count has reached five. The sheet uses that answer to disable the
 * add-location controls, swap in a disabled icon and show the limit message. The icon and the
 * label of each choice share one handler, so both lead to the same place.
 */
package com.brasaren.smartwater.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentItemListAddBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.addAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AddLocationOrDeviceBottomSheet : Hilt_AddLocationOrDeviceBottomSheet() {

    private val viewModel: AddLocationOrDeviceBottomSheetViewModel by viewModels()

    private var _binding: FragmentItemListAddBinding? = null
    /**
     * Throws if read before onCreateView sets the field, so all view access must happen in or
     * after onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemListAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleAddLocationUi()
        // With five stored locations the limit message is shown; with four it stays hidden.
        binding.tvMaxLocationMsg.isVisible = viewModel.hasMoreThan5Locations()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivAddDevice.setOnClickListener {
            goToAddDevices()
        }
        binding.tvAddDevice.setOnClickListener {
            goToAddDevices()
        }
        binding.ivAddLocation.setOnClickListener {
            // The tracking event is recorded before navigating, whether the icon or the label is
            // tapped.
            TrackingManager.addAction(requireContext(),"Add Location")
            goToLocation()
        }
        binding.tvAddLocation.setOnClickListener {
            TrackingManager.addAction(requireContext(),"Add Location")
            goToLocation()
        }
    }

    private fun handleAddLocationUi() {
        // Each check reads all locations from the DAO again; below the limit nothing is changed
        // here, so the enabled state and icon from the layout stay.
        binding.ivAddLocation.isEnabled = !viewModel.hasMoreThan5Locations()
        binding.tvAddLocation.isEnabled = !viewModel.hasMoreThan5Locations()
        binding.tvMaxLocationMsg.isEnabled = !viewModel.hasMoreThan5Locations()
        if (viewModel.hasMoreThan5Locations())
            binding.ivAddLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_location_disable
                )
            )
    }

    private fun goToLocation() {
        val action = AddLocationOrDeviceBottomSheetDirections
            .actionNavigationAddDeviceOrLocationToLocationFragment(
                title = getString(R.string.location_add_location_title), location = null
            )
        // The sheet is dismissed first, then the location screen opens with no location and the
        // add-location title.
        dismiss()
        findNavController().navigate(action)
    }

    private fun goToAddDevices() {
        // Uses the default argument, so the device type list always receives isFromQuickAdd = true
        // from here. The action pops this sheet (popUpTo, inclusive), so the type list stays.
        val action = AddLocationOrDeviceBottomSheetDirections
            .actionNavigationAddDeviceOrLocationToDeviceTypeListDialogFragment()
        findNavController().safeNavigate(action)

    }
}
