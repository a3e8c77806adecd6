/*
 * Lists scanned Wi-Fi networks and lets the user pick one. setData swaps in a new list and redraws
 * every row. Each row shows the SSID, a lock icon for secured networks, a signal icon chosen from
 * the RSSI, and an outline when the entry's selected flag is set. A tap moves the selected flag to
 * the tapped entry, redraws both rows and passes the result to the optional callback.
 */
package com.brasaren.smartwater.ui.provisioning.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.WifiScanResult
import com.brasaren.smartwater.base.extensions.getColorFromAttr
import com.brasaren.smartwater.databinding.ListItemWifiScanResultBinding

class WifiScanResultAdapter(
    private var list: List<WifiScanResult> = arrayListOf(),
    private val onClickCallback: ((wifiScanResult: WifiScanResult) -> Unit)?,
) : RecyclerView.Adapter<WifiScanResultAdapter.DeviceViewHolder>() {


    /**
     * Stores the given list itself, so later taps flip selected flags on the caller's objects.
     */
    fun setData(result : List<WifiScanResult>){
        list = result
        notifyDataSetChanged()
    }

    class DeviceViewHolder(val binding: ListItemWifiScanResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(result: WifiScanResult) {
            binding.apply {
                tvSsid.text = result.ssid
                // A secType of 0 hides the lock icon; any other value shows it.
                ivLocked.visibility = if (result.secType == 0) View.GONE else View.VISIBLE
                // Thresholds are checked from strongest down: -50 and above is strong, -65 to -51
                // good, -80 to -66 medium, below that weak. For example, -70 fails the first two
                // checks and loads the medium icon.
                if (result.rssi >= -50)
                    Glide.with(root.context)
                        .load(R.drawable.ic_wifi_strong)
                        .into(ivRssi)
                else if (result.rssi >= -65)
                    Glide.with(root.context)
                        .load(R.drawable.ic_wifi_good)
                        .into(ivRssi)
                else if (result.rssi >= -80)
                    Glide.with(root.context)
                        .load(R.drawable.ic_wifi_medium)
                        .into(ivRssi)
                else
                    Glide.with(root.context)
                        .load(R.drawable.ic_wifi_weak)
                        .into(ivRssi)

                if (result.selected)
                    binding.card.strokeColor = itemView.context.getColorFromAttr(R.attr.colorPrimary)
                else if (!result.selected)
                    // A stroke colour of 0 is fully transparent, so unselected rows show no
                    // outline.
                    binding.card.strokeColor = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemWifiScanResultBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val result = list[position]
        holder.bind(result)

        // The listener captures this bind's position and result. If the tapped row was already
        // selected, both notify calls redraw the same position.
        holder.itemView.setOnClickListener {
            val previous = list.firstOrNull { it.selected }
            previous?.selected = false
            result.selected = true
            notifyItemChanged(position)
            notifyItemChanged(list.indexOf(previous))
            onClickCallback?.invoke(result)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
