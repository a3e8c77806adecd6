/*
 * Shows zones as rows with checkboxes and keeps the selection as zone ids. The host sends state in
 * through selectAll, updateSelectedZoneList and linkedSensorsList. Each of these stores the value
 * and then rebinds every row. onBindViewHolder passes that state and the listeners to
 * ViewHolder.bind, which redraws one row from its Zone.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.databinding.ZoneListItemBinding

class ManualRunZoneAdapter(
    private var zoneItemClickListener: ZoneItemClickListener? = null,
    private var zoneItemCheckedChangeListener: ZoneItemCheckedChangeListener? = null
) : ListAdapter<Zone, ManualRunZoneAdapter.ViewHolder>(ManualRunZoneItemDiffCallback()) {

    /**
     * Holds ids, not positions, so a row stays checked after the list is reordered or diffed.
     * Lookups use contains, so an id added twice by selectAll does no harm.
     */
    private var selectedZoneIdList: MutableList<String> = mutableListOf()
    private var linkedSensorsList: List<SoilSensor> = emptyList()

    /**
     * Changes only this adapter's selection. bind detaches the checkbox listener before it sets
     * isChecked, so no per-zone callback fires for rows checked or cleared here.
     */
    fun selectAll(isChecked: Boolean) {
        if (isChecked) {
            selectedZoneIdList.addAll(currentList.map { it.id })
        } else
            selectedZoneIdList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection, so any id missing from the list becomes unchecked, and an
     * empty list clears every check.
     */
    fun updateSelectedZoneList(list: List<Zone>) {
        selectedZoneIdList.clear()
        selectedZoneIdList.addAll(list.map { it.id })
        notifyDataSetChanged()
    }

    fun linkedSensorsList(linkedSensors: List<SoilSensor>) {
        linkedSensorsList = linkedSensors
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.itemView.setOnClickListener {
            zoneItemClickListener?.onClick(item)
        }

        holder.bind(
            item,
            zoneItemCheckedChangeListener,
            zoneItemClickListener != null,
            selectedZoneIdList,
            linkedSensorsList,
        )
    }

    class ViewHolder private constructor(private val binding: ZoneListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Zone,
            zoneItemCheckedChangeListener: ZoneItemCheckedChangeListener?,
            isClickable: Boolean,
            selectedZoneIdList: List<String>,
            linkedSensors: List<SoilSensor>,
        ) {
            val context = binding.root.context

            item.mediaUrl?.let { mediaUrl ->
                Glide.with(context)
                    .load(mediaUrl)
                    .fallback(item.zoneDefaultMedia)
                    .error(item.zoneDefaultMedia)
                    .into(binding.zoneItemPic)
            } ?: kotlin.run {
                binding.zoneItemPic.setImageResource(item.zoneDefaultMedia)
            }

            // With no name, the row uses a formatted default that takes the client id as an
            // integer. For example, client id 3 fills that string with 3.
            binding.zoneItemName.text = item.name ?: context.getString(
                R.string.zone_item_default_name,
                item.clientId.toInt()
            )
            // A null type shows the lawn label; otherwise the row looks up the type's string
            // resource.
            binding.zoneItemType.text = item.type?.let { context.getString(it.type) }
                ?: context.getString(R.string.lawn)

            binding.zoneItemClientIdChip.text = "#${item.clientId}"

            // Tests only that both lists are non-empty and does not match ids. One linked sensor
            // anywhere plus any sensor on this zone is enough to show the icon.
            binding.zoneItemSensorIcon.isVisible =
                !linkedSensors.isNullOrEmpty() && !item.soilSensors.isNullOrEmpty()

            if (isClickable) {
                binding.cbZone.isVisible = false
                binding.ivChevron.isVisible = true
            } else {
                binding.layoutZoneItem.isClickable = false
            }

            // The old listener is removed first so that setting isChecked on a recycled holder
            // does not fire it with the previous zone.
            binding.cbZone.setOnCheckedChangeListener(null)
            binding.cbZone.isChecked = (selectedZoneIdList.contains(item.id))
            // Runs after the clickable branch, so when both listeners are given the checkbox is
            // shown and the chevron is hidden.
            if (zoneItemCheckedChangeListener != null) {
                binding.cbZone.isVisible = true
                binding.ivChevron.isVisible = false
                binding.cbZone.setOnCheckedChangeListener { _, isChecked ->
                    zoneItemCheckedChangeListener.onCheckedChangeListener(item, isChecked)
                }
            }

            // Only an explicit false shows the icon; a null enabled counts as enabled.
            binding.zoneItemDisabledStatusIcon.isVisible = item.enabled == false

            binding.zoneItemFaultStatusIcon.isVisible = item.auditStatus == AuditStatus.FAULT

            // Must stay after the three icon assignments because it reads their visibility.
            binding.divider.isVisible =
                binding.zoneItemSensorIcon.isVisible ||
                        binding.zoneItemDisabledStatusIcon.isVisible ||
                        binding.zoneItemFaultStatusIcon.isVisible


        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ZoneListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
