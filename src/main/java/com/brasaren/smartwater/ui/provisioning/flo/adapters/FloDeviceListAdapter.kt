/*
 * Lists devices as tappable rows, each showing the item's longDisplay text beside the same
 * shutoff-device icon. Tapping a row passes that row's item to the optional ItemClickListener. The
 * list is fixed at construction because nothing here replaces it or notifies of changes.
 */
package com.brasaren.smartwater.ui.provisioning.flo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.databinding.ListItemDeviceSettingsBinding

class FloDeviceListAdapter(
    private var floList: List<FloList.Item>,
    private var mItemClickListener: ItemClickListener? = null
) :
    RecyclerView.Adapter<FloDeviceListAdapter.ViewHolder>() {


    class ItemClickListener(val clickListener: (item: FloList.Item) -> Unit) {
        fun onClick(item: FloList.Item) = clickListener.invoke(item)
    }

    inner class ViewHolder(val binding: ListItemDeviceSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val itemIcon: ImageView
        private val itemName: TextView

        init {
            itemIcon = binding.ivImage
            itemName = binding.tvNickname
        }

        /**
         * The text size, icon and scale type are set again on every bind. This keeps recycled rows
         * looking the same whatever they showed before.
         */
        fun bind(result: FloList.Item) {
            itemName.text = result.longDisplay
            itemName.textSize = 17f
            itemIcon.setImageResource(R.drawable.ic_device_flo_shutoff)
            itemIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemDeviceSettingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = floList[position]
        holder.bind(item)
        // A fresh click listener is attached on every bind, replacing the one from the row's
        // previous item. The new listener captures the item being bound now.
        holder.binding.parent.setOnClickListener {
            mItemClickListener?.onClick(item)
        }
    }

    override fun getItemCount(): Int = floList.size
}
