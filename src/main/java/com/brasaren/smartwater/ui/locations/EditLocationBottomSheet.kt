/*
 * Shows a bottom sheet for one location passed in navigation arguments, titled with the passed
 * title, from which the user either opens the location editor or removes the location. Removal
 * branches on the location: one with associated devices goes to a separate removal sheet,
 * otherwise this sheet deletes it through LocationViewModel flows and shows the progress bar while
 * a result is Loading. The view binding exists only between onCreateView and onDestroyView, so the
 * click handlers and flow collectors that touch it rely on the view being alive.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.databinding.BottomSheetEditLocationBinding
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditLocationBottomSheet : Hilt_EditLocationBottomSheet() {

    private var _binding: BottomSheetEditLocationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val locationViewModel: LocationViewModel by viewModels()
    private val args: EditLocationBottomSheetArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetEditLocationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleUi()
        // Passes true for a non-default location, so the remove actions stay enabled; a default
        // location gets them disabled and greyed out.
        shouldDisableRemoveLocationAction(!args.location.isDefaultLocation)

        binding.tvEditLocation.setOnClickListener {
            goToLocationFragment()
        }

        binding.ivEditLocation.setOnClickListener {
            goToLocationFragment()
        }

        binding.ivRemoveLocation.setOnClickListener {
            handleRemoveClickListener()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvRemoveLocation.setOnClickListener {
            handleRemoveClickListener()
        }
    }

    private fun goToLocationFragment() {
        // Hands the same title and location on to the location screen, so the editor starts from
        // this sheet's arguments.
        val action = EditLocationBottomSheetDirections
            .actionEditLocationToLocationFragment(args.title, args.location)
        findNavController().navigate(action)
    }


    /**
     * The parameter is assigned straight to isEnabled, so true enables both remove controls; only
     * false also swaps in the disabled icon and text colour.
     */
    private fun shouldDisableRemoveLocationAction(doDisable: Boolean) {
        binding.tvRemoveLocation.isEnabled = doDisable
        binding.ivRemoveLocation.isEnabled = doDisable
        if (!doDisable) {
            binding.ivRemoveLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_delete_disable
                )
            )
            binding.tvRemoveLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_disable
                )
            )
        }
    }

    /**
     * Example: a location with devices opens the removal sheet with its Moen id and device count
     * and deletes nothing here, while one without devices is deleted at once.
     */
    private fun handleRemoveClickListener() {
        if (args.location.isDeviceAssociated) {
            val action = EditLocationBottomSheetDirections
                .actionEditLocationToRemoveLocationBottomSheet(
                    args.location.moenLocationId,
                    args.location.deviceCount
                )
            findNavController().navigate(action)
        } else {
            invokeDeleteApi()
        }


    }

    private fun invokeDeleteApi() {
        // The coroutine is tied to the view lifecycle, and its collectors write to the binding
        // while it runs.
        viewLifecycleOwner.lifecycleScope.launch {
            val floLocationId = args.location.floLocationId
            // A location with a Flo id is deleted there first, then the Moen location follows
            if (floLocationId.isEmpty()) {
                callDeleteMoenLocation(args.location.moenLocationId)
            } else {
                callDeleteFloLocation(floLocationId, args.location.moenLocationId)
            }
        }
    }

    /**
     * The Moen deletion runs inside this collector, so this collection waits until that flow ends.
     * On Error a toast shows and the Moen location is not deleted.
     */
    private suspend fun callDeleteFloLocation(floLocationId: String, moenLocationId: String) {
        locationViewModel.deleteFloLocation(floLocationId)
            .collect { response ->
                binding.progressBar.visibility =
                    if (response is NetworkResult.Loading) View.VISIBLE else View.GONE
                if (response is NetworkResult.Success) {
                    callDeleteMoenLocation(moenLocationId)
                } else if (response is NetworkResult.Error) {
                    Toast.makeText(requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Success closes the sheet, and Error leaves it open with a toast. Any other result only
     * updates the progress bar.
     */
    private suspend fun callDeleteMoenLocation(moenLocationId: String) {
        locationViewModel.deleteMoenLocation(moenLocationId)
            .collect { response ->
                binding.progressBar.visibility =
                    if (response is NetworkResult.Loading) View.VISIBLE else View.GONE
                if (response is NetworkResult.Success) {
                    dismiss()
                } else if (response is NetworkResult.Error) {
                    Toast.makeText(requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun handleUi() {
        binding.tvTitle.text = args.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view; a later read through binding then
        // fails at once instead of touching stale views.
        _binding = null
    }

    /**
     * Applies the custom bottom sheet dialog style to this sheet.
     */
    override fun getTheme() = R.style.CustomAlertFilterBottomSheetDialog

}
