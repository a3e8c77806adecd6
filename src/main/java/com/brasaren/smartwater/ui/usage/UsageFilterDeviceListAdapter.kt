/*
 * Binds one row per device option, showing its name, a tinted color dot and a checkbox, and
 * toggles that device in a selection list shared with the caller. A device counts as selected when
 * an entry with the same clientId is in the list. After each toggle, listener receives the whole
 * mutable list.
 */
package com.brasaren.smartwater.ui.usage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.ListItemUsageFilterDeviceBinding

class UsageFilterDeviceListAdapter(
    private val deviceOptions: List<Device>,
    private val selectedDevices: MutableList<Device>,
    private val listener: (List<Device>) -> Unit
): RecyclerView.Adapter<UsageFilterDeviceListAdapter.UsageFilterDeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageFilterDeviceViewHolder {
        val binding = ListItemUsageFilterDeviceBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return UsageFilterDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsageFilterDeviceViewHolder, position: Int) {
        holder.bind(deviceOptions[position])
    }

    override fun getItemCount(): Int = deviceOptions.size

    inner class UsageFilterDeviceViewHolder(
        private val binding: ListItemUsageFilterDeviceBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(device: Device) {
            binding.tvName.text = device.nickname
            // The color is prefixed with '#' for Color.parseColor, which throws
            // IllegalArgumentException if the resulting string is not a valid color such as
            // #RRGGBB.
            DrawableCompat.setTint(binding.ivCircle.drawable, Color.parseColor("#${device.color}"))

            // This is set on every bind because a recycled holder keeps the checked state of the
            // row it showed before.
            binding.checkbox.isChecked = selectedDevices.any { it.clientId == device.clientId }

            // Both the checkbox and the whole row toggle the selection. Setting the listeners
            // again on each bind makes them use the device this holder now shows.
            binding.checkbox.setOnClickListener { changeSelectionForDevice(device) }
            binding.clContainer.setOnClickListener { changeSelectionForDevice(device) }
        }

        private fun getIsDeviceSelected(device: Device) = selectedDevices.any { it.clientId == device.clientId }

        private fun changeSelectionForDevice(device: Device) {
            // Membership is read before the list changes, so the checkbox shows the new state. The
            // next check still sees the old list and picks remove or add from it.
            binding.checkbox.isChecked = !getIsDeviceSelected(device)
            if (getIsDeviceSelected(device)) selectedDevices.remove(device)
            else selectedDevices.add(device)
            // The same mutable list is passed each time, so whoever keeps it sees later toggles
            // through that reference.
            listener.invoke(selectedDevices)
        }
    }
}
