/*
 * Shows a bottom sheet listing the devices held by the parent fragment's usage view model, each
 * with a checkbox, starting from the current search's devices. The list adapter reports each
 * toggle back, and that decides whether the apply button is enabled. Tapping apply hands the
 * selection to listener and closes the sheet.
 */
package com.brasaren.smartwater.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.UsageFilterBottomModalBinding

class UsageFilterBottomModal: BottomSheetDialogFragment() {
    /**
     * The view model belongs to the parent fragment, so this sheet must be shown by a child
     * fragment manager; otherwise requireParentFragment throws.
     */
    private val parentViewModel: UsageContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private lateinit var adapter: UsageFilterDeviceListAdapter
    /**
     * The caller sets this before apply is tapped; if it is null, apply only closes the sheet.
     */
    var listener: ((List<Device>) -> Unit)? = null

    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog

    private var _binding: UsageFilterBottomModalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null check
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UsageFilterBottomModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRecyclerView() {
        val devices = parentViewModel.allDevices.toList()
        var selectedDevices = parentViewModel.usageSearch.devices
        val initialSearchDevices = parentViewModel.usageSearch.devices
        // The adapter gets its own mutable copy and passes that same list back on every toggle.
        // After the first change, selectedDevices follows the adapter's list while
        // initialSearchDevices keeps the search's original list.
        adapter = UsageFilterDeviceListAdapter(devices, selectedDevices.toMutableList()) {
            selectedDevices = it
            // Apply stays enabled only while the current selection is unequal, by List equality,
            // to the search's starting list.
            binding.btnApply.isEnabled = initialSearchDevices != selectedDevices
        }
        binding.rvFilterOptions.adapter = adapter

        binding.btnApply.setOnClickListener {
            // An empty selection applies the filter to all devices
            listener?.invoke(selectedDevices.ifEmpty { devices })
            dismiss()
        }
    }
}
