/*
 * Shows a list of FloList.Item entries as selectable cards and keeps at most one selected at a
 * time. The click handler changes the isSelected flags on the items themselves, asks RecyclerView
 * to redraw the affected rows, and then passes the clicked item to the optional ItemClickListener.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.databinding.ListItemLyhSelectableCardBinding

class ClassifyFixturesAdapter(
  private var itemList: List<FloList.Item> = mutableListOf(),
  private var mItemClickListener: ItemClickListener? = null,
) :
  RecyclerView.Adapter<ClassifyFixturesAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemLyhSelectableCardBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val  item  = itemList[position]
    holder.bind(item)

    // On a click, the previously selected item is cleared and redrawn first, then the clicked item
    // is marked and redrawn. Clicking the item that is already selected clears it and sets it
    // again, so it stays selected.
    holder.binding.cvItem.setOnClickListener {
      val previousSelected = itemList.firstOrNull { it.isSelected }
      previousSelected?.isSelected = false
      notifyItemChanged(itemList.indexOf(previousSelected))
      item.isSelected = true
      notifyItemChanged(position)
      mItemClickListener?.onClick(item)
    }
  }

  /**
   * Define the listener that would be used for sending data to the listeners
   * attached to the recyclerView.
   */
    class ItemClickListener(val clickListener: (item: FloList.Item) -> Unit) {
    fun onClick(item: FloList.Item) = clickListener(item)
  }

  class ViewHolder(val binding: ListItemLyhSelectableCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Hides the card's own title and shows longDisplay in its place. The card's selected state and
     * the text style both follow isSelected, so a redraw after a flag change is enough to update
     * the look.
     */
    fun bind(result: FloList.Item) {
      binding.tvTitle.visibility = View.GONE
      binding.cvItem.isSelected = result.isSelected
      binding.tvItemTitle.text = result.longDisplay
      if (result.isSelected) {
        binding.tvItemTitle.setTextAppearance(R.style.TextAppearance_MyTheme_RegularSemiBold)
      } else {
        binding.tvItemTitle.setTextAppearance(R.style.TextAppearance_MyTheme_Body1)
      }
    }
  }
}
