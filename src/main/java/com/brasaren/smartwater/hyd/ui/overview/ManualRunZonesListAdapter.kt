/*
 * Shows the zones of a manual run or schedule as draggable rows, each with a picture, a name, a
 * number chip, status icons and a duration button. The adapter keeps its own mutable list instead
 * of using the list submitted to ListAdapter. setData replaces that list, and onBindViewHolder and
 * getItemCount read from it. Drag moves and swipe dismissals change the list in place, then pass
 * that same list instance to the onItemMoved or onItemDismiss callback. Tapping a row's duration
 * button sends that row's zone to the click listener.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.extensions.secondsToMinutes
import com.brasaren.smartwater.base.ui.DraggableAdapter
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.data.model.OrderDurationZones
import com.brasaren.smartwater.hyd.databinding.OrderDurationListItemBinding
import java.util.Collections

class ManualRunZonesListAdapter(
    private var list: MutableList<OrderDurationZones> = mutableListOf(),
    private var isFromSchedules: Boolean,
    private var orderDurationItemClickListener: ManualRunOrderDurationItemClickListener? = null,
    private val onItemMoved: (List<OrderDurationZones>) -> Unit = {},
    private val onItemDismiss: (List<OrderDurationZones>) -> Unit = {}
) : ListAdapter<OrderDurationZones, ManualRunZonesListAdapter.ViewHolder>(
    ManualRunOrderDurationItemDiffCallback()
), DraggableAdapter {

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<OrderDurationZones>) {
        // Copies the input so that later drags and dismissals change the adapter's own list and
        // not the caller's. A full refresh follows because no diff is computed between the old and
        // new lists.
        list = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], orderDurationItemClickListener, isFromSchedules)
    }

    override fun getItemCount(): Int = list.size

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps only the two entries at these positions, and the rows between them stay where they
        // are: moving 1 to 3 on [A,B,C,D] gives [A,D,C,B].
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // The callback gets the live list, not a snapshot, so a reference it keeps will reflect
        // later moves and dismissals.
        onItemMoved(list)
        return true
    }

    override fun onItemDismiss(position: Int) {
        // Positions at or past the end are ignored, and no removal, notification or callback
        // happens for them.
        if (position < list.size) {
            list.removeAt(position)
            notifyItemRemoved(position)
            onItemDismiss(list)
        }
    }

    class ViewHolder private constructor(private val binding: OrderDurationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OrderDurationZones,
            orderDurationItemClickListener: ManualRunOrderDurationItemClickListener?,
            isFromSchedules: Boolean
        ) {
            val context = binding.root.context

            // Without a media URL the zone's default image is shown directly
            item.zoneMediaUrl?.let { zoneMediaUrl ->
                Glide.with(context).load(zoneMediaUrl)
                    .fallback(item.defaultMedia)
                    .error(item.defaultMedia)
                    .into(binding.zoneItemPic)
            } ?: run {
                binding.zoneItemPic.setImageResource(item.defaultMedia)
            }
            binding.zoneItemName.text = item.name
            binding.zoneItemClientIdChip.text = "#${item.clientId}"

            // Show status images based on zone status
            binding.zoneItemSensorIcon.isVisible = item.hasSoilSensor
            // A null enabled value hides the disabled icon; only an explicit false shows it.
            binding.zoneItemDisabledStatusIcon.isVisible = item.enabled == false
            binding.zoneItemFaultStatusIcon.isVisible = item.auditStatus == AuditStatus.FAULT

            // The divider is shown only when at least one of the three status icons is visible.
            binding.divider.isVisible =
                binding.zoneItemSensorIcon.isVisible || binding.zoneItemDisabledStatusIcon.isVisible ||
                        binding.zoneItemFaultStatusIcon.isVisible

            // A null duration shows 1; any other value is turned from seconds to minutes by
            // secondsToMinutes before it fills the format string.
            binding.btnDuration.text = context.getString(
                R.string.min_duration_text,
                item.duration?.toLong()?.secondsToMinutes() ?: 1
            )
            // The listener is captured at bind time, so if it was null the button does nothing
            // when tapped.
            binding.btnDuration.setOnClickListener {
                orderDurationItemClickListener?.onClick(item)
            }
        }

        companion object {
            /**
             * Inflates the row without attaching it to the parent, because RecyclerView adds item
             * views itself. The private constructor makes this the only way to create a holder.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = OrderDurationListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
