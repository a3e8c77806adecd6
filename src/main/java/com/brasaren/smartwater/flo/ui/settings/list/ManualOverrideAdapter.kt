/*
 * Shows one card per distinct name in a list of PesItem entries, with their modes and the first
 * entry's time range. setData groups the items by name and merges the names into the existing
 * order, so an order the user set by dragging survives a data refresh. Binding reads that name
 * order and the grouped map. A click on an enabled card passes the name's entries to the listener.
 * A drag swaps names and reports the new order through onItemMoved.
 */
package com.brasaren.smartwater.flo.ui.settings.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.extensions.to12Hours
import com.brasaren.smartwater.base.extensions.toUpperCamelCase
import com.brasaren.smartwater.base.ui.DraggableAdapter
import com.brasaren.smartwater.flo.databinding.ListItemManualOverrideBinding
import timber.log.Timber
import java.util.Collections

class ManualOverrideAdapter(
    private var enabled: Boolean = true,
    private var scheduleMap: Map<String, List<PesItem>> = mutableMapOf(),
    private var nameList: MutableList<String> = mutableListOf(),
    private var itemClickListener: ItemClickListener? = null,
    private val onItemMoved: (MutableList<String>) -> Unit = { _ -> }
) : RecyclerView.Adapter<ManualOverrideAdapter.ViewHolder>(), DraggableAdapter {

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<PesItem>) {
        // Items are sorted by order before grouping, so each name's entries run in ascending
        // order. The map keys follow each name's lowest order value.
        scheduleMap = data.sortedBy { it.order }.groupBy { it.name }.toMutableMap()
        // Passes a fresh copy of the keys, so nameList never aliases the map's key set.
        mergeNamesList(scheduleMap.keys.toList().toMutableList())
        notifyDataSetChanged()
    }

    // Keeps the current order of names still present and appends the new ones
    private fun mergeNamesList(newNameList: MutableList<String>) {
        // Example: old [B, A, C] and new [A, B, D]. Filtering keeps [B, A], dropping C, and then D
        // is appended, giving [B, A, D].
        if (nameList != newNameList) {
            val map = newNameList.associateWith { it }
            nameList = nameList.mapNotNull { map[it] }.toMutableList()
            // Keys are unique, so after filtering, a larger incoming list can only mean new names.
            if (newNameList.size > nameList.size) {
                val newMO = newNameList.toSet().minus(nameList.toSet())
                Timber.d("New MO found: $newMO")
                nameList.addAll(newMO)
            }
            Timber.d("Merge MO result: $nameList")
        }
    }

    class ItemClickListener(val clickListener: (List<PesItem>) -> Unit) {
        fun onClick(items: List<PesItem>) = clickListener(items)
    }

    inner class ViewHolder(val binding: ListItemManualOverrideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.tvTitle
        val textViewTime: TextView = binding.tvTime
        val cvItem: MaterialCardView = binding.cvItem
        /**
         * Disabled cards are drawn at half opacity rather than hidden.
         */
        fun bind(name: String, time: String, enabled: Boolean) {
            this.textView.text = name
            this.textViewTime.text = time
            this.cvItem.alpha = if (enabled) 1.0f else 0.5f
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ListItemManualOverrideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    private fun manualOverrideCardInfo(position: Int): Pair<String, String> {
        val name = nameList[position]
        val scheduleList = scheduleMap[name]
        // Builds the text " • " followed by each mode, with ", " between modes but not after the
        // last one.
        var cardTitle = " • "
        scheduleList?.forEachIndexed { index, schedule ->
            cardTitle += "${toUpperCamelCase(schedule.mode)}${
                if (scheduleList.size > 1 && index != scheduleList.lastIndex) ", " else ""
            }"
        }
        // Only the first entry, the one with the lowest order, supplies the start and end times.
        val startTime = scheduleList?.firstOrNull()?.startTime?.let { it.to12Hours() }
        val endTime = scheduleList?.firstOrNull()?.endTime?.let { it.to12Hours() }
        val cardTime = "$startTime - $endTime$cardTitle"
        return Pair(name, cardTime)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardInfo = manualOverrideCardInfo(position)
        val name = cardInfo.first
        holder.bind(name, cardInfo.second, enabled)
        holder.cvItem.setOnClickListener {
            // Clicks are ignored while the adapter is disabled.
            if (!enabled) return@setOnClickListener
            notifyItemChanged(position)
            // The listener fires only when the name still maps to a non-empty group.
            scheduleMap[name]?.takeIf { it.isNotEmpty() }?.let {
                itemClickListener?.onClick(it)
            }
        }
    }

    override fun getItemCount() = nameList.size

    override fun onItemDismiss(position: Int) {

    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swapping one step at a time keeps nameList in step with the rows as a drag passes over
        // neighbours.
        Collections.swap(nameList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // The callback receives the adapter's own mutable list, not a copy.
        onItemMoved(nameList)
        return true
    }

}
