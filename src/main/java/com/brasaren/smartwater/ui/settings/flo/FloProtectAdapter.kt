/*
 * Shows protection items in a RecyclerView, where the type string fixed at construction picks the
 * row icon and whether subtitle text and the active badge are filled in. setData replaces the
 * whole backing list and redraws every row. Each bind fills the row through the view holder and
 * attaches a click that passes that row's item to the optional callback.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloProtectItem
import com.brasaren.smartwater.databinding.ListItemFloProtectBinding

class FloProtectAdapter(
    private val type: String,
    private var list: ArrayList<FloProtectItem> = arrayListOf(),
    private val onClickCallback: ((FloProtectItem) -> Unit)?
) : RecyclerView.Adapter<FloProtectAdapter.SimpleDeviceViewHolder>() {

    fun setData(itemList: ArrayList<FloProtectItem>) {
        list = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleDeviceViewHolder {
        val binding = ListItemFloProtectBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The type never changes for this adapter, so the icon is set once per inflated row rather
        // than on each bind; any type other than "SUBSCRIPTION" gets the insurance icon.
        if (type == "SUBSCRIPTION")
            binding.layoutItem.ivIcon.setImageResource(R.drawable.ic_shield)
        else
            binding.layoutItem.ivIcon.setImageResource(R.drawable.ic_insurance)

        return SimpleDeviceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SimpleDeviceViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows; with a null callback a click does nothing.
        holder.itemView.setOnClickListener { onClickCallback?.invoke(item) }
    }

    inner class SimpleDeviceViewHolder(val binding: ListItemFloProtectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(floProtectItem: FloProtectItem) {
            binding.tvTitle.text = floProtectItem.locationName
            binding.layoutItem.tvTitle.text = floProtectItem.title

            // Only "SUBSCRIPTION" rows write subtitle text and toggle the badge from
            // subscriptionActive.
            if (type == "SUBSCRIPTION") {
                binding.layoutItem.tvSub.text = floProtectItem.subtitle
                binding.layoutItem.ivBadge.visibility = if (floProtectItem.subscriptionActive) View.VISIBLE else View.GONE
            }

            // This runs for every type, so subtitle visibility follows the item's subtitle even
            // when the text was not written above.
            binding.layoutItem.tvSub.visibility = if (floProtectItem.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
