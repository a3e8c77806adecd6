/*
 * Shows a list of Inspiration items in a RecyclerView, where each row shows the item's text and a
 * Glide-loaded thumbnail. setData swaps in a whole new list and redraws every row. A click on the
 * row, or on the close icon of its read-more chip, passes that row's Inspiration to the optional
 * callback.
 */
package com.brasaren.smartwater.ui.inspirations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.base.data.model.Inspiration
import com.brasaren.smartwater.databinding.ListItemInspirationBinding

/**
 * The list defaults to empty, so no rows appear until setData is called; when onClickCallback is
 * null, clicks do nothing.
 */
class InspirationListAdapter(
    private var list: List<Inspiration> = ArrayList(),
    private val onClickCallback: ((Inspiration) -> Unit)?
) :
    RecyclerView.Adapter<InspirationListAdapter.InspirationViewHolder>() {

    class InspirationViewHolder(val binding: ListItemInspirationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(inspiration: Inspiration) {
            binding.tvText.text = inspiration.text
            // Glide is tied to the item view's context, so the load follows that context's
            // lifecycle.
            Glide
                .with(itemView.context)
                .load(inspiration.thumbnail)
                .into(binding.ivImage)
        }

    }


    /**
     * The new list is not diffed against the old one, so every row must be rebound, which is why
     * the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(inspirations: List<Inspiration>) {
        this.list = inspirations
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationViewHolder {
        return InspirationViewHolder(
            ListItemInspirationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        val inspiration = list[position]
        holder.bind(inspiration)

        // Listeners are set again on every bind so that a recycled holder invokes the callback
        // with the item it now shows, not the one it showed before.
        holder.binding.chipReadMore.setOnCloseIconClickListener {
            onClickCallback?.invoke(inspiration)
        }

        holder.itemView.setOnClickListener {
            onClickCallback?.invoke(inspiration)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
