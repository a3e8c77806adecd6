/*
 * Shows one row per device in a vertical list, and each row holds a nested horizontal adapter for
 * that device's presets. Rows fill from the view model's single `presets` LiveData, so every row
 * observes the same stream and differs only by the device given to its horizontal adapter. An
 * empty-state card in each row opens the VAK screen in "add_preset" mode. `setData` swaps the
 * device list, and each rebind replaces the row's observer.
 */
package com.brasaren.smartwater.ui.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.databinding.ListItemQuickPresetDeviceBinding
import com.brasaren.smartwater.extensions.safeNavigate
import timber.log.Timber

class QuickPresetVerticalAdapter(
    private var list: List<Device> = mutableListOf(),
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: HomeViewModel
) :
    RecyclerView.Adapter<QuickPresetVerticalAdapter.ViewHolder>() {

    /**
     * Keeps the given list as is and redraws every row, so each visible holder rebinds and
     * re-registers its presets observer.
     */
    fun setData(devices: List<Device>) {
        list = devices
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(val binding: ListItemQuickPresetDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Held per holder so that a recycled holder can detach the observer from its previous
         * bind; without this, observers would pile up on the shared LiveData, each one writing
         * into a stale adapter.
         */
        private var presetsObserver: Observer<Resource<List<Preset>>>? = null

        @SuppressLint("SetTextI18n")
        fun bind(device: Device) {
            // A new adapter is made on every bind, so the observer below must be recreated as
            // well, since it captures this instance.
            val adapter = QuickPresetHorizontalAdapter(device, viewModel)
            binding.tvDeviceName.text = binding.root.context.getString(
                R.string.presets_device_title, device.nickname
            )

            // Handle click on "Add preset" card -> navigate to VAK screen
            binding.layoutEmptyPresets.card.setOnClickListener {
                // Passes the device nickname, its clientId and the literal mode "add_preset".
                val action = com.brasaren.smartwater.ui.home.HomeFragmentDirections
                    .actionNavigationDeviceListToVakFragment(
                        device.nickname,
                        device.clientId,
                        "add_preset"
                    )
                it.findNavController().safeNavigate(direction = action)
            }
            binding.rvPresets.adapter = adapter
            // Only SUCCESS with non-null data changes the row; any other status is just logged and
            // the last shown list stays. The observer of this row's last bind is removed first.
            presetsObserver?.let { viewModel.presets.removeObserver(it) }
            // Registered with the adapter's lifecycleOwner, so LiveData also drops it when that
            // owner is destroyed, and it gets the current value at once if the owner is active.
            presetsObserver = Observer<Resource<List<Preset>>> { preset ->
                when (preset.status) {
                    Status.SUCCESS -> {
                        preset.data?.let {
                            // Hands the adapter a copy of the list rather than the Resource's own
                            // list.
                            adapter.setData(ArrayList(it))
                            // Exactly one of the list and the empty card shows: an empty result
                            // hides the list and shows the "add preset" card.
                            binding.rvPresets.isVisible = it.isNotEmpty()
                            binding.layoutEmptyPresets.root.isVisible = it.isEmpty()
                        }
                    }

                    else -> {
                        Timber.e(preset.status.name)
                    }
                }
            }.also { viewModel.presets.observe(lifecycleOwner, it) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemQuickPresetDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into `list`, and getItemCount keeps it within range.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
