/*
 * Draws zones in the same row layout but keeps no selection state and never shows a checkbox. When
 * either listener is set, the row shows a chevron instead. ViewHolder.bind redraws each row from
 * the Zone alone. List updates are diffed with ZoneItemDiffCallback, and callbacks go through the
 * ManualRun listener wrappers.
 */
package com.brasaren.smartwater.hyd.ui.overview

import com.brasaren.smartwater.hyd.ui.zones.ZoneItemDiffCallback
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

class ManualRunZoneDisabledAdapter(
    private var zoneItemClickListener: ManualRunZoneItemClickListener? = null,
    private var zoneItemCheckedChangeListener: ManualRunZoneItemCheckedChangeListener? = null
) : ListAdapter<Zone, ManualRunZoneDisabledAdapter.ViewHolder>(ZoneItemDiffCallback()) {

    /**
     * Passed to every bind. The sensor icon appears only when this list and the zone's own sensor
     * list are both non-empty.
     */
    private var linkedSensorsList: List<SoilSensor> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // A tap reports the bound zone; with no click listener the tap does nothing.
        holder.itemView.setOnClickListener {
            zoneItemClickListener?.onClick(item)
        }

        holder.bind(
            item,
            zoneItemCheckedChangeListener,
            zoneItemClickListener != null,
            linkedSensorsList,
        )
    }

    class ViewHolder private constructor(private val binding: ZoneListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Zone,
            zoneItemCheckedChangeListener: ManualRunZoneItemCheckedChangeListener?,
            isClickable: Boolean,
            linkedSensors: List<SoilSensor>,
        ) {
            val context = binding.root.context

            // When mediaUrl is null, the zone's default drawable is set directly. Otherwise Glide
            // loads the URL and shows that same default if the load fails.
            item.mediaUrl?.let { mediaUrl ->
                Glide.with(context)
                    .load(mediaUrl)
                    .fallback(item.zoneDefaultMedia)
                    .error(item.zoneDefaultMedia)
                    .into(binding.zoneItemPic)
            } ?: kotlin.run {
                binding.zoneItemPic.setImageResource(item.zoneDefaultMedia)
            }

            binding.zoneItemName.text = item.name ?: context.getString(
                R.string.zone_item_default_name,
                item.clientId.toInt()
            )
            // A null type shows the lawn label; otherwise the row looks up the type's string
            // resource.
            binding.zoneItemType.text = item.type?.let { context.getString(it.type) }
                ?: context.getString(R.string.lawn)

            binding.zoneItemClientIdChip.text = "#${item.clientId}"

            binding.zoneItemSensorIcon.isVisible =
                !linkedSensors.isNullOrEmpty() && !item.soilSensors.isNullOrEmpty()

            // With a click listener, a chevron replaces the checkbox. Without one, the row layout
            // is made non-clickable.
            if (isClickable) {
                binding.cbZone.isVisible = false
                binding.ivChevron.isVisible = true
            } else {
                binding.layoutZoneItem.isClickable = false
            }

            // Disabled zones cannot be checked, so the checkbox stays hidden
            if (zoneItemCheckedChangeListener != null) {
                binding.cbZone.isVisible = false
                binding.ivChevron.isVisible = true
            }

            // Only an explicit false marks the zone disabled; null is treated as enabled.
            binding.zoneItemDisabledStatusIcon.isVisible = item.enabled == false

            binding.zoneItemFaultStatusIcon.isVisible = item.auditStatus == AuditStatus.FAULT

            // Reads the visibility set just above, so it must stay after those three lines.
            binding.divider.isVisible =
                binding.zoneItemSensorIcon.isVisible ||
                        binding.zoneItemDisabledStatusIcon.isVisible ||
                        binding.zoneItemFaultStatusIcon.isVisible


        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ZoneListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
