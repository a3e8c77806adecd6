/*
 * Shows selectable cards that can have an optional section title above them. Selection state lives
 * on the items themselves in isSelected, and the card's click handler changes it directly.
 * isMultiSelection picks how a tap behaves. In single-select mode a tap moves the selection from
 * the previously selected item to the tapped one. In multi-select mode a tap toggles the tapped
 * item, and a check mark appears only on selected items. getData lets callers read back the items,
 * including their isSelected values.
 */
package com.brasaren.smartwater.ui.provisioning.flo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.databinding.ListItemLyhSelectableCardBinding

class FloLyhListAdapter(
    private var itemList: MutableList<FloList.Item>,
    private var mItemClickListener: ItemClickListener? = null,
    internal var isMultiSelection: Boolean
) :
    RecyclerView.Adapter<FloLyhListAdapter.ViewHolder>() {

    /**
     * No notify call follows, so rows already on screen keep their old check-mark visibility until
     * they are bound again.
     */
    fun setMultiSelection(isActive: Boolean) {
        this.isMultiSelection = isActive
    }

    fun updateData(list: MutableList<FloList.Item>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current items instead of replacing them, then redraws every row.
     */
    fun commitData(list: MutableList<FloList.Item>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so callers see the isSelected changes made by taps.
     */
    fun getData(): List<FloList.Item> {
        return itemList
    }

    class ItemClickListener(val clickListener: (item: FloList.Item) -> Unit) {
        fun onClick(item: FloList.Item) = clickListener.invoke(item)
    }

    inner class ViewHolder(val binding: ListItemLyhSelectableCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(result: FloList.Item) {
            with(binding) {
                // When showTitle is false the title is removed from the layout with GONE and its
                // text is not updated.
                tvTitle.visibility = if (result.showTitle) View.VISIBLE else View.GONE
                if (result.showTitle) {
                    tvTitle.text = result.title
                }
                cvItem.isSelected = result.isSelected
                tvItemTitle.text = result.longDisplay
                ivItemCheck.visibility =
                    if (result.isSelected && isMultiSelection) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemLyhSelectableCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
        holder.binding.cvItem.setOnClickListener {
            // In single-select mode, suppose item A is selected and B is tapped. A is cleared and
            // its row refreshed, then B is marked selected and refreshed below.
            if (!isMultiSelection) {
                //De-select the currently selected item.
                val selected = itemList.firstOrNull { it.isSelected }
                selected?.isSelected = false
                notifyItemChanged(itemList.indexOf(selected))
                //Select the new item.
                item.isSelected = true
            } else {
                // In multi-select mode, each tap flips only the tapped item, and the other items
                // keep their state.
                item.isSelected = !item.isSelected
            }
            //Update this item in the recyclerview.
            notifyItemChanged(position)
            //Callback handling.
            mItemClickListener?.onClick(item)
        }
    }

    override fun getItemCount(): Int = itemList.size
}
