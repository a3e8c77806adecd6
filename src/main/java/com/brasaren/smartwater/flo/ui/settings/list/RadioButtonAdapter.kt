/*
 * Shows a list of FloList.Item entries as single-choice radio buttons, keeping the selection only
 * in each item's isSelected flag rather than in the views. A click clears whichever item was
 * selected and marks the clicked one. It then rebinds both rows and tells the optional listener.
 * getSelected reads the same flags back, so the adapter and its caller share one source of truth:
 * the item objects passed in.
 */
package com.brasaren.smartwater.flo.ui.settings.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.databinding.LayoutDividerBinding
import com.brasaren.smartwater.flo.databinding.ListItemRadioButtonBinding

class RadioButtonAdapter (
    private val floList: List<FloList.Item>,
    private var mItemClickListener: ItemClickListener? = null
    ) : RecyclerView.Adapter<RadioButtonAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ListItemRadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        val radioButton: RadioButton = binding.rbItem
        val divider: LayoutDividerBinding = binding.radioButtonDivider

        /**
         * Only the check state and the long display text come from the item; click handling is
         * attached separately in onBindViewHolder.
         */
        fun bind(result: FloList.Item) {
            radioButton.isChecked = result.isSelected
            radioButton.text = result.longDisplay
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRadioButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioButtonAdapter.ViewHolder, position: Int) {
        val item = floList[position]
        item.let{ holder.bind(it) }

        holder.radioButton.setOnClickListener {
            // The flags are flipped before the two notifyItemChanged calls so that the rebind
            // reads the new state. Clicking the row that is already selected clears and re-sets
            // the same item.
            val selected = floList.find { it.isSelected }
            selected?.isSelected = false
            item.isSelected = true
            notifyItemChanged(position)
            notifyItemChanged(this.floList.indexOf(selected))

            mItemClickListener?.onClick(item)
        }

        // Hide the divider below the last item
        val divider = holder.divider
        divider.divider.visibility = if (floList.lastIndex != position) View.VISIBLE else View.GONE

    }

    override fun getItemCount() = floList.size

    /**
     * Returns the first item whose flag is set, or null when nothing has been picked yet.
     */
    fun getSelected(): FloList.Item? {
        return floList.find { it.isSelected }
    }

    /**
     * Wraps a lambda; onClick just forwards the clicked item to it.
     */
    class ItemClickListener(val clickListener: (item: FloList.Item) -> Unit) {
        fun onClick(item: FloList.Item) = clickListener(item)
    }
}
