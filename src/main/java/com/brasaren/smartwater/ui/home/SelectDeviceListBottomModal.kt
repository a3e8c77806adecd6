/*
 * Bottom sheet that lists devices with checkboxes. It fills its adapter from the sheet's own
 * HomeViewModel, showing only devices of type "VAK". Apply sends the adapter's items to
 * `updateDevices`, then closes the sheet.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.databinding.BottomSheetSelectDeviceListBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectDeviceListBottomModal : Hilt_SelectDeviceListBottomModal() {
    /**
     * Valid only between onCreateView and onDestroyView, and `binding` throws if it is read
     * outside that span.
     */
    private var _binding: BottomSheetSelectDeviceListBinding? = null
    private val binding: BottomSheetSelectDeviceListBinding
        get() = _binding!!

    /**
     * `viewModels()` scopes this instance to the sheet itself, not to the fragment that opened it.
     */
    private val homeViewModel by viewModels<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            _binding = BottomSheetSelectDeviceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val adapter = DeviceCheckboxAdapter()
        binding.list.adapter = adapter

        binding.btnApply.setOnClickListener {
            // The selected items are only logged here.
            adapter.getSelectedItems().forEach {
                Timber.e(it.nickname)
            }
            // Passes every item, not just the checked ones, so `updateDevices` decides what the
            // checkbox states mean.
            homeViewModel.updateDevices(adapter.getAllItems())
            dismiss()

        }
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView before `_binding` is
        // cleared.
        homeViewModel.devices.observe(viewLifecycleOwner){
            when (it.status) {
                Status.SUCCESS -> {
                    // Filters by exact, case-sensitive match on "VAK"; non-success statuses are
                    // logged and the shown list stays.
                    it.data?.let {vakDevices->
                        adapter.setData(vakDevices.filter { it.deviceType == "VAK" }.toMutableList())
                    }
                }

                else -> {
                    Timber.e(it.status.name)
                }

            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
