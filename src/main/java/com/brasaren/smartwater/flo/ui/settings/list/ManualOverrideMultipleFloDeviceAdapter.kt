/*
 * Lists devices as cards, each showing the device nickname and how many manual overrides it has.
 * setData replaces the list and refreshes only when the new list differs. Each card's tap passes
 * its device to the optional click listener.
 */
package com.brasaren.smartwater.flo.ui.settings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.data.model.flo.SystemMode
import com.brasaren.smartwater.R
import com.brasaren.smartwater.flo.databinding.ListItemManualOverrideFloDeviceBinding

class ManualOverrideMultipleFloDeviceAdapter(
        private var floDeviceList: List<FloDevice> = mutableListOf(),
        private var itemClickListener: ItemClickListener? = null
) : RecyclerView.Adapter<ManualOverrideMultipleFloDeviceAdapter.ViewHolder>() {

    inner class ViewHolder(binding: ListItemManualOverrideFloDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val card = binding.cvItem
        private val headerText = binding.tvHeader
        private val overrideCount = binding.tvDetail
        private val context = binding.root.context

        fun setCard(floDevice: FloDevice?) {
            headerText.text = floDevice?.nickname
            val filteredPesItem =
                AppUtils.filterHydraIrrigationEvents(floDevice?.pes?.schedule?.items)
            val manualOverrideCount = filteredPesItem.count {
                it.mode == SystemMode.AWAY.str
            }
            // Any count above zero is shown in the count string, and zero shows the "no overrides"
            // text.
            overrideCount.text = if (manualOverrideCount > 0)
                context.getString(R.string.configured_manual_overrides, manualOverrideCount)
            else
                context.getString(R.string.no_configured_manual_override)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ViewHolder =
        ViewHolder(
            ListItemManualOverrideFloDeviceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = floDeviceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = floDeviceList[position]
        holder.setCard(item)
        holder.card.setOnClickListener {
            itemClickListener?.onClick(item)
        }
    }

    // Every position reports the current list size as its view type
    override fun getItemViewType(position: Int): Int = floDeviceList.size

    fun setData(items: List<FloDevice>) {
        // An equal list skips notifyDataSetChanged, so repeated emissions of the same data cause
        // no redraw.
        if (floDeviceList != items) {
            floDeviceList = items
            notifyDataSetChanged()
        }
    }

    class ItemClickListener(val clickListener: (FloDevice) -> Unit) {
        fun onClick(item: FloDevice) = clickListener(item)
    }
}
