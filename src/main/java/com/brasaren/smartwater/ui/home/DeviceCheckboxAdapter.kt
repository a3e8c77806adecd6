/*
 * Shows devices as rows of a name and a checkbox, and lets each checkbox set that device's
 * availableOnHomeScreen flag directly on the Device object. setData swaps in a new list and
 * rebinds every row. Ticks are written into the list's own objects, so getSelectedItems and
 * getAllItems report the user's choices without a separate selection store.
 */
package com.brasaren.smartwater.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.ListItemDeviceCheckboxBinding

class DeviceCheckboxAdapter(private var list: MutableList<Device> = mutableListOf()) :
    RecyclerView.Adapter<DeviceCheckboxAdapter.ViewHolder>() {

    /**
     * Keeps the given list itself rather than a copy, so later ticks change the caller's Device
     * objects.
     */
    fun setData(devices: MutableList<Device>) {
        this.list = devices
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListItemDeviceCheckboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * A null flag counts as not selected, which matches the unchecked box that bind shows for it.
     */
    fun getSelectedItems() = list.filter { it.availableOnHomeScreen == true }

    fun getAllItems() = list

    inner class ViewHolder(val binding: ListItemDeviceCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(device: Device) {
            binding.tvName.text = device.nickname
            // Detach the listener of a recycled row so it doesn't update the previously bound device
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = device.availableOnHomeScreen ?: false
            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                device.availableOnHomeScreen = isChecked
            }
        }
    }
}
