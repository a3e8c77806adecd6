package com.brasaren.smartwater.ui.provisioning.flo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.flo.prov.FloScanListResponse.Wifi
import com.brasaren.smartwater.databinding.ListItemWifiScanResultBinding

/**
 * Shows Wi-Fi scan results, one row per network with its SSID, a lock icon and a signal-strength
 * icon. setData filters and sorts the incoming networks before they are drawn. bind turns each
 * network's encryption and signal into icons. Tapping a row passes that network to the optional
 * callback.
 */
class FloWifiScanResultAdapter(
    private val onClickCallback: ((wifi: Wifi) -> Unit)?
) : RecyclerView.Adapter<FloWifiScanResultAdapter.DeviceViewHolder>() {

    /**
     * Starts empty, so no rows are drawn until setData is called.
     */
    private var list: List<Wifi> = listOf()

    fun setData(result: List<Wifi>) {
        // Networks without an SSID are dropped; the rest are ordered by strongest signal first.
        list = result.filter { it.ssid.isNotEmpty() }.sortedByDescending { it.signal }
        notifyDataSetChanged()
    }

    class DeviceViewHolder(val binding: ListItemWifiScanResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(result: Wifi) {
            with(binding){
                tvSsid.text = result.ssid
                // The lock is hidden only when encryption is exactly "none"; any other value shows
                // it.
                ivLocked.visibility = if (result.encryption == "none") View.GONE else View.VISIBLE
                // Icons are chosen by the first threshold the signal reaches, checked from the top
                // down. For example, 60.0 shows the good icon, 25.0 shows medium, and 24.9 shows
                // weak.
                result.signal.let { signalStrength ->
                    when {
                        signalStrength >= 75.0 -> {
                            Glide.with(root.context).load(R.drawable.ic_wifi_strong).into(ivRssi)
                        }
                        signalStrength >= 50.0 -> {
                            Glide.with(root.context).load(R.drawable.ic_wifi_good).into(ivRssi)
                        }
                        signalStrength >= 25.0 -> {
                            Glide.with(root.context).load(R.drawable.ic_wifi_medium).into(ivRssi)
                        }
                        else -> {
                            Glide.with(root.context).load(R.drawable.ic_wifi_weak).into(ivRssi)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemWifiScanResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val wifi = list[position]
        holder.bind(wifi)

        // Each bind replaces the row's click listener with one that captures the network now shown
        // in that row.
        holder.itemView.setOnClickListener {
            onClickCallback?.invoke(wifi)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
