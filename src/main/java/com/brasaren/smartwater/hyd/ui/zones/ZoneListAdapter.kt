/*
 * Displays zones in a RecyclerView, each row either tappable with a chevron or carrying a checkbox
 * whose selection the adapter tracks. The selected zone ids and the linked sensors are adapter
 * state that is passed into every bind, so each row is drawn from them. Taps and checkbox toggles
 * go out through the two optional listeners.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.hyd.databinding.ZoneListItemBinding

/**
 * Which listener is non-null decides the row mode, and isConfiguring hides the sensor icon and
 * allows the new-zone chip.
 */
class ZoneListAdapter(
    private val zoneItemClickListener: ZoneItemClickListener? = null,
    private val zoneItemCheckedChangeListener: ZoneItemCheckedChangeListener? = null,
    private val isConfiguring: Boolean = false
) :
    ListAdapter<Zone, ZoneListAdapter.ViewHolder>(ZoneItemDiffCallback()) {
    /**
     * Checked zone ids, kept free of duplicates by updateSelectedZoneList and replaced in full by
     * selectAll.
     */
    internal val selectedZoneIdList: MutableList<String> = mutableListOf()

    /**
     * While empty, no row shows a sensor icon, whatever sensors the zone itself has.
     */
    private var linkedSensorsList: List<SoilSensor> = emptyList()

    /**
     * Sorts the backing list in place and returns that same list, not a copy.
     */
    fun getSelectedZoneIdList(): List<String> {
        selectedZoneIdList.sort()
        return selectedZoneIdList
    }

    /**
     * Checking replaces the selection with every id in currentList and unchecking empties it; all
     * rows are rebound so their checkboxes follow.
     */
    fun selectAll(isChecked: Boolean) {
        if (isChecked) {
            selectedZoneIdList.clear()
            selectedZoneIdList.addAll(currentList.map { it.id })
        } else {
            selectedZoneIdList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so no row is redrawn here.
     */
    fun updateSelectedZoneList(zone: Zone, isChecked: Boolean) {
        if (isChecked) {
            // Adding only when the id is absent keeps each id at most once.
            val zoneId = selectedZoneIdList.find { it == zone.id }
            if (zoneId == null) {
                selectedZoneIdList.add(zone.id)
            }
        } else {
            selectedZoneIdList.remove(zone.id)
        }
    }

    fun linkedSensorsList(linkedSensors: List<SoilSensor>) {
        this.linkedSensorsList = linkedSensors
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Reset on every bind so a recycled row reports the zone now at this position.
        holder.itemView.setOnClickListener {
            zoneItemClickListener?.onClick(item)
        }
        holder.bind(
            item,
            zoneItemCheckedChangeListener,
            zoneItemClickListener != null,
            selectedZoneIdList,
            isConfiguring,
            linkedSensorsList
        )
    }

    class ViewHolder private constructor(private val binding: ZoneListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Zone,
            zoneItemCheckedChangeListener: ZoneItemCheckedChangeListener?,
            isClickable: Boolean,
            selectedZoneIdList: List<String>,
            isConfiguring: Boolean,
            linkedSensors: List<SoilSensor>
        ) {
            val context = binding.root.context
            // With a URL, Glide shows the default image if loading fails; without one, the default
            // is set directly.
            item.mediaUrl?.let {
                Glide.with(context).load(it)
                    .fallback(item.zoneDefaultMedia).error(item.zoneDefaultMedia).centerCrop()
                    .into(binding.zoneItemPic)
            } ?: run { binding.zoneItemPic.setImageResource(item.zoneDefaultMedia) }
            // An unnamed zone gets a placeholder built from its client id as an integer.
            binding.zoneItemName.text =
                item.name ?: context.getString(R.string.zone_item_name_placeholder, item.clientId.toInt())
            // The inner type is a string resource id; a zone with no type is labelled as lawn.
            binding.zoneItemType.text = item.type?.type?.let { context.getString(it) }
                ?: context.getString(R.string.lawn)
            binding.zoneItemClientIdChip.text = "#${item.clientId}"
            // Example: two linked sensors and a zone with one sensor gives VISIBLE, but GONE while
            // configuring.
            binding.zoneItemSensorIcon.visibility =
                if (linkedSensors.isNotEmpty() && !item.soilSensors.isNullOrEmpty() && !isConfiguring) VISIBLE else GONE
            // The checkbox block below runs after this one, so it wins when both listeners are
            // given.
            if (isClickable) {
                binding.cbZone.visibility = GONE
                binding.ivChevron.visibility = VISIBLE
            } else {
                binding.layoutZoneItem.isClickable = false
            }
            if (zoneItemCheckedChangeListener != null) {
                binding.cbZone.visibility = VISIBLE
                binding.ivChevron.visibility = GONE
                binding.cbZone.setOnCheckedChangeListener { _, checked ->
                    zoneItemCheckedChangeListener.onCheckedChangeListener(
                        item,
                        checked
                    )
                }
            }
            // The checked state comes from the shared selection, so selectAll redraws it on
            // rebind.
            binding.cbZone.isChecked = selectedZoneIdList.contains(item.id)
            binding.zoneItemDisabledStatusIcon.visibility =
                if (item.enabled == false) VISIBLE else GONE
            binding.zoneItemFaultStatusIcon.visibility = if (item.auditStatus == AuditStatus.FAULT) {
                VISIBLE
            } else {
                GONE
            }
            // Reads the three icon visibilities set above, so it must run after them; one visible
            // icon is enough to show the divider.
            binding.divider.visibility = if (binding.zoneItemSensorIcon.visibility == VISIBLE ||
                binding.zoneItemDisabledStatusIcon.visibility == VISIBLE ||
                binding.zoneItemFaultStatusIcon.visibility == VISIBLE
            ) {
                VISIBLE
            } else {
                GONE
            }
            binding.zoneItemNewChip.visibility =
                if (item.isNew && isConfiguring) VISIBLE else GONE
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding =
                    ZoneListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
