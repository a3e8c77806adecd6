/*
 * Binds tips to RecyclerView rows, loading each icon with Glide and passing a tapped tip to
 * onClickCallback. setData keeps the given list by reference and redraws all rows.
 */
package com.brasaren.smartwater.base.ui.tips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brasaren.smartwater.base.databinding.ListItemTipBinding

class TipsAdapter(
    private var list: MutableList<Tip> = mutableListOf(),
    private val onClickCallback: ((Tip) -> Unit)?
) :
    RecyclerView.Adapter<TipsAdapter.DeviceViewHolder>() {

    fun setData(tips: MutableList<Tip>) {
        list = tips
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemTipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val tip = list[position]
        holder.bind(tip)
        // Set on every bind so a recycled row reports the tip it now shows, not an earlier one.
        holder.itemView.setOnClickListener {
            onClickCallback?.invoke(tip)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class DeviceViewHolder(val binding: ListItemTipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tip: Tip) {
            binding.tvTitle.text = tip.title
            binding.tvDescription.text = tip.description
            // -1 means no icon. Both branches set visibility because a recycled row may have been
            // hidden by an earlier tip.
            if (tip.iconResourceId == -1) {
                binding.ivImage.visibility = View.GONE
            } else {
                binding.ivImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(tip.iconResourceId).into(binding.ivImage)
            }
            // A null or empty description collapses the view, so Tip(icon, "Save water") shows
            // only its title.
            binding.tvDescription.visibility =
                if (tip.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
