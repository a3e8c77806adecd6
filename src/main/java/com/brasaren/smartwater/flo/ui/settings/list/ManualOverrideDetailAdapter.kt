/*
 * Shows a device's manual overrides as a list the user can reorder by dragging, with a time range
 * and repeat days on each row. setData groups the incoming items into scheduleMap and merges its
 * distinct keys into pesList, which drives the item count, binding and moves. A tap looks up the
 * tapped item in scheduleMap and hands every equal item to the click listener. A drag swaps
 * entries in pesList and reports the new order through onItemMoved.
 */
package com.brasaren.smartwater.flo.ui.settings.list

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.extensions.to12Hours
import com.brasaren.smartwater.base.ui.DraggableAdapter
import com.brasaren.smartwater.flo.databinding.ListItemManualOverrideDetailedBinding
import timber.log.Timber
import java.util.Collections

class ManualOverrideDetailAdapter(
        private var scheduleMap: Map<PesItem, List<PesItem>> = mutableMapOf(),
        private var pesList: MutableList<PesItem> = mutableListOf(),
        private var itemClickListener: ItemClickListener? = null,
        private val onItemMoved: (List<PesItem>) -> Unit = {},
) : RecyclerView.Adapter<ManualOverrideDetailAdapter.ViewHolder>(), DraggableAdapter {

    inner class ViewHolder(val binding: ListItemManualOverrideDetailedBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val title = binding.tvTitle
        val description = binding.tvDetail
        val context = binding.root.context

        fun bind(pesItem: PesItem) {
            title.text = pesItem.name
            // Times pass through as stored when the device uses 24-hour format, and are converted
            // with to12Hours otherwise.
            val startTime = if (DateFormat.is24HourFormat(context)) pesItem.startTime
            else pesItem.startTime.to12Hours()
            val endTime = if (DateFormat.is24HourFormat(context)) pesItem.endTime
            else pesItem.endTime.to12Hours()
            // A missing repeat, or one whose days all come out false, gives a blank string, so the
            // row falls back to the time-only text.
            val days = pesItem.repeat?.daily?.let { formatDays(it, context) }.orEmpty()
            if (days.isNotBlank()) {
                description.text = context.getString(
                        R.string.schedule_with_time_and_days_away,
                        startTime,
                        endTime,
                        days,
                        context.getString(R.string.away)
                )
            } else {
                description.text = context.getString(
                        R.string.schedule_only_with_time_away,
                        startTime,
                        endTime,
                        context.getString(R.string.away)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    ListItemManualOverrideDetailedBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )

    override fun getItemCount(): Int {
        return pesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = pesList[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            notifyItemChanged(position)
            // scheduleMap keeps every item equal to the tapped one, so the listener receives that
            // whole group, and it is not called when the item has no entry.
            scheduleMap[item]?.let {
                if (it.isNotEmpty()) itemClickListener?.onClick(it)
            }
        }
    }

    fun setData(data: List<PesItem>) {
        // groupBy { it } turns equal items into one key whose value lists all of them, so the keys
        // are distinct and keep the ascending order values.
        scheduleMap = data.sortedBy { it.order }
                .groupBy { it }
                .toMutableMap()
        mergePesList(scheduleMap.keys.toMutableList())
        notifyDataSetChanged()
    }

    // Keeps the order the user already has and appends items not seen before. For example, pesList
    // [A, B, C] merged with [C, A, D] gives [A, C] from the kept items and then [D], so the result
    // is [A, C, D]. On the first call pesList is empty, so the result takes the order of
    // newPesList.
    private fun mergePesList(newPesList: MutableList<PesItem>) {
        if (pesList == newPesList) return
        // put all items from newPesList into a Map, keyed by the item itself
        val newPesItemMap = newPesList.associateBy { it }
        // Keep the current order, replacing each old PesItem with its match in the new list
        val mergedList = pesList.mapNotNull { newPesItemMap[it] }.toMutableList()
        // Look for new added MO
        if (newPesList.size > mergedList.size) {
            // Set subtraction keeps the insertion order of newPesList, so new items are appended
            // in their sorted order.
            val addedList = newPesList.toSet() - mergedList.toSet()
            Timber.d("New MO found: $addedList")
            mergedList.addAll(addedList)
        }
        pesList = mergedList
        Timber.d("Merge MO result: $pesList")
    }

    // Mon, Wed, Fri, Sun make the odd-day pattern; Tue, Thu, Sat the even-day one
    private fun formatDays(dailyFormat: PesItem.Repeat.Daily, context: Context): String =
            if (dailyFormat.monday && !dailyFormat.tuesday && dailyFormat.wednesday &&
                    !dailyFormat.thursday && dailyFormat.friday && !dailyFormat.saturday &&
                    dailyFormat.sunday) {
                context.getString(R.string.odd_days)
            } else if (!dailyFormat.monday && dailyFormat.tuesday && !dailyFormat.wednesday &&
                    dailyFormat.thursday && !dailyFormat.friday && dailyFormat.saturday &&
                    !dailyFormat.sunday) {
                context.getString(R.string.even_days)
            } else {
                formatDaysToDisplay(dailyFormat, context)
            }

    private fun formatDaysToDisplay(dailyFormat: PesItem.Repeat.Daily, context: Context): String {
        val days = mutableListOf<String>()
        if (dailyFormat.monday) days.add(context.getString(R.string.monday_abbr))
        if (dailyFormat.tuesday) days.add(context.getString(R.string.tuesday_abbr))
        if (dailyFormat.wednesday) days.add(context.getString(R.string.wednesday_abbr))
        if (dailyFormat.thursday) days.add(context.getString(R.string.thursday_abbr))
        if (dailyFormat.friday) days.add(context.getString(R.string.friday_abbr))
        if (dailyFormat.saturday) days.add(context.getString(R.string.saturday_abbr))
        if (dailyFormat.sunday) days.add(context.getString(R.string.sunday_abbr))
        // joinToString separates the names with ", ", giving for example "Mon, Fri", and gives an
        // empty string when no day is set.
        return days.joinToString()
    }

    // The swap is applied to pesList before the adapter is told, and the callback receives pesList
    // itself, so it sees the updated order.
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(pesList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        onItemMoved(pesList)
        return true
    }

    override fun onItemDismiss(position: Int) {}

    class ItemClickListener(val clickListener: (List<PesItem>) -> Unit) {
        fun onClick(items: List<PesItem>) = clickListener(items)
    }
}
