/*
 * Shows the zones in a reorderable list, one row per zone with its picture, name, number, status
 * icons and a duration button. The adapter reads rows from its own mutable list, which setData
 * replaces. Drag and swipe callbacks change that same list in place and then pass it to the
 * owner's onItemMoved or onItemDismiss lambdas. Taps on a row's duration button go to the optional
 * click listener.
 */
package com.brasaren.smartwater.hyd.ui.schedules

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

class OrderDurationListAdapter(
  private var list: MutableList<OrderDurationZones> = mutableListOf(),
  private var orderDurationItemClickListener: OrderDurationItemClickListener? = null,
  private val onItemMoved: (updatedList: List<OrderDurationZones>) -> Unit = { _ -> },
  private val onItemDismiss: (updatedList: List<OrderDurationZones>) -> Unit = { _ -> }
) : ListAdapter<OrderDurationZones, OrderDurationListAdapter.ViewHolder>(
    OrderDurationItemDiffCallback()
), DraggableAdapter {
  // Copies the input, so later changes to the caller's list do not affect the rows; everything is
  // redrawn because no diff is computed here.
  fun setData(data: List<OrderDurationZones>) {
    list = data.toMutableList()
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(parent)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position], orderDurationItemClickListener)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  // Swaps only the two positions given. Dragging a row from 0 to 1 exchanges rows 0 and 1, so a
  // longer drag must arrive as a series of one-step moves to keep the order right. The callback
  // receives the adapter's own list, not a copy.
  override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
    Collections.swap(list, fromPosition, toPosition)
    notifyItemMoved(fromPosition, toPosition)
    onItemMoved.invoke(list)
    return true
  }

  override fun onItemDismiss(position: Int) {
    // Positions at or past the end are ignored, so a late dismiss after the list has shrunk does
    // nothing.
    if (position < list.size) {
      list.removeAt(position)
      notifyItemRemoved(position)
      onItemDismiss.invoke(list)
    }
  }

  class ViewHolder private constructor(private val binding: OrderDurationListItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(
      item: OrderDurationZones,
      orderDurationItemClickListener: OrderDurationItemClickListener?
    ) {
      val context = binding.root.context

      // With a URL, Glide loads it and shows defaultMedia if the load fails; with no URL,
      // defaultMedia is set directly.
      item.zoneMediaUrl?.let { url ->
        Glide.with(context)
            .load(url)
            .fallback(item.defaultMedia)
            .error(item.defaultMedia)
            .into(binding.zoneItemPic)
      } ?: binding.zoneItemPic.setImageResource(item.defaultMedia)

      binding.zoneItemName.text = item.name
      binding.zoneItemClientIdChip.text = "#${item.clientId}"
      binding.zoneItemSensorIcon.isVisible = item.hasSoilSensor
      // Compared with false so that a null enabled value hides the disabled icon.
      binding.zoneItemDisabledStatusIcon.isVisible = item.enabled == false
      binding.zoneItemFaultStatusIcon.isVisible = item.auditStatus == AuditStatus.FAULT
      // The divider appears only when at least one of the three status icons is visible.
      binding.divider.isVisible =
          binding.zoneItemSensorIcon.isVisible ||
              binding.zoneItemDisabledStatusIcon.isVisible ||
              binding.zoneItemFaultStatusIcon.isVisible

      // Shown in minutes; falls back to 1 when no duration is set
      binding.btnDuration.text =
          context.getString(
              R.string.duration_with_digits,
              item.duration?.let { seconds ->
                (seconds.toLong().secondsToMinutes()).toInt()
              } ?: 1
          )

      // Only the duration button responds to taps; the listener gets the item bound at this
      // moment.
      binding.btnDuration.setOnClickListener {
        orderDurationItemClickListener?.onClick(item)
      }
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val binding = OrderDurationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
      }
    }
  }
}
