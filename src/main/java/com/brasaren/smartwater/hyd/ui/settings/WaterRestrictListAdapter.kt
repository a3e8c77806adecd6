/*
 * Shows WaterRestriction items in a RecyclerView, with WaterRestrictItemDiffCallback comparing
 * each submitted list against the current one. onCreateViewHolder inflates a row through
 * ViewHolder.from, and onBindViewHolder fills the row and sends taps on it, with the item at that
 * position, to the injected click listener.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.hyd.databinding.WaterRestrictListItemBinding
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.getSubTitleText
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.getTitleText

/**
 * list adapter for water restrict list
 */
class WaterRestrictListAdapter(private var waterRestrictItemClickListener: WaterRestrictItemClickListener) :
    ListAdapter<WaterRestriction, WaterRestrictListAdapter.ViewHolder>(WaterRestrictItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click handler is set again on every bind, so a recycled row reports the item it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener {
            waterRestrictItemClickListener.onClick(item)
        }
        holder.bind(item)
    }

    /**
     * The private constructor makes from the only way to create a holder.
     */
    class ViewHolder private constructor(private val binding: WaterRestrictListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WaterRestriction) {
            // Set on every bind so a reused row always shows its subtitle.
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.getTitleText(binding.root.context)
            binding.tvSubTitle.text = item.getSubTitleText()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // The parent supplies layout params only; attachToRoot is false because
                // RecyclerView adds the row to itself.
                val binding = WaterRestrictListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

    }
}
