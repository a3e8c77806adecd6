/*
 * Lists water restrictions and keeps a separate selection in list. Tapping a row adds or removes
 * that item, passes the selection to selectListener and rebinds every row, so each check mark
 * matches membership in list.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.hyd.databinding.WaterRestrictOverrideListItemBinding

class WaterRestrictOverrideListAdapter(val selectListener: (List<WaterRestriction>) -> Unit) :
    ListAdapter<WaterRestriction, WaterRestrictOverrideListAdapter.ViewHolder>(
        WaterRestrictOverrideItemDiffCallback()
    ) {

    /**
     * The selection is kept apart from the submitted items, so it survives submitList, and the
     * listener receives this same mutable instance rather than a copy.
     */
    val list = ArrayList<WaterRestriction>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is reset on every bind and captures that row's item; tapping A on an empty
        // selection gives [A], and tapping it again gives [].
        holder.itemView.setOnClickListener {
            if (list.isContains(item)) {
                list.remove(item)
            } else {
                list.add(item)
            }
            selectListener(list)
            notifyDataSetChanged()
        }
        holder.bind(item, list)
    }

    class ViewHolder private constructor(private val binding: WaterRestrictOverrideListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = WaterRestrictOverrideListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

        fun bind(item: WaterRestriction, list: List<WaterRestriction>) {
            // Set on each bind because holders are reused across rows.
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.getTitleText(binding.root.context)
            binding.tvSubTitle.text = item.getSubTitleText()
            binding.icCheckMark.visibility =
                if (list.isContains(item)) View.VISIBLE else View.GONE
        }
    }
}
