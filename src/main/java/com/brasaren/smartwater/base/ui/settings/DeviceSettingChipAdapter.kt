/*
 * Shows selectable chips in a RecyclerView, one row per SettingsChip in the shared list. A tap
 * only reports its chip through onItemClick. The highlight changes only when setSelected is
 * called, which rewrites the selected flags in the list and then redraws every row.
 */
package com.brasaren.smartwater.base.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brasaren.smartwater.base.databinding.ListItemSettingsChipBinding

class DeviceSettingChipAdapter(private var list: MutableList<SettingsChip> = mutableListOf()) :
    RecyclerView.Adapter<DeviceSettingChipAdapter.DeviceSettingViewHolder>() {

    /**
     * Null means taps are ignored; the handler is looked up at tap time, so it can be set after
     * binding.
     */
    var onItemClick: ((setting: SettingsChip) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingViewHolder {
        val binding = ListItemSettingsChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DeviceSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceSettingViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setSelected(id: String) {
        list.forEach {
            it.selected = false
        }
        // Leaves exactly one chip selected. The id must match a chip, or first throws
        // NoSuchElementException after every flag is already cleared.
        list.first { it.id == id }.selected = true
        notifyDataSetChanged()
    }

    inner class DeviceSettingViewHolder(private val binding: ListItemSettingsChipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(setting: SettingsChip) {
            binding.chip.text = setting.text
            binding.chip.isSelected = setting.selected
            binding.chip.setOnClickListener {
                onItemClick?.invoke(setting)
            }
        }
    }
}
