/*
 * Shows a list of devices in a RecyclerView, either as plain rows with dividers or as cards, using
 * one layout for the whole list that is set by the constructor's itemViewType. onCreateViewHolder
 * picks the holder from that type, and onBindViewHolder fills it from the list and routes taps to
 * onClickCallback.onClick. setData swaps the whole list, and updateDevice replaces one entry by
 * clientId; both redraw every row.
 */
package com.brasaren.smartwater.ui.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.databinding.ListItemDeviceSettingsBinding
import com.brasaren.smartwater.databinding.ListItemDeviceSimpleBinding
import com.brasaren.smartwater.extensions.setSkuIcon
import java.util.Locale

class DeviceListAdapterSettings(
    private val itemViewType: Int = 1,
    private var list: ArrayList<Device> = ArrayList(),
    private val onClickCallback: DeviceListSettingsCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(devices: ArrayList<Device>) {
        list = devices
        notifyDataSetChanged()
    }

    fun updateDevice(device: Device) {
        // The device must already be in the list with the same clientId; otherwise indexOfFirst
        // returns -1 and the assignment below throws.
        val index = list.indexOfFirst { it.clientId == device.clientId }
        list[index] = device
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the plain row; any other value builds a card and passes the type on so
        // the card can handle its width.
        return if (viewType == 1) {
            SimpleDeviceViewHolder(
                ListItemDeviceSimpleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            DeviceCardViewHolder(
                ListItemDeviceSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), viewType
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val device = list[position]
        if (holder.itemViewType == 1) {
            (holder as SimpleDeviceViewHolder).bind(device, position)
        } else {
            (holder as DeviceCardViewHolder).bind(device)
        }

        // Cards also get a listener on binding.parent in bind; both listeners call onClick with
        // the same device.
        holder.itemView.setOnClickListener {
            onClickCallback.onClick(device)
        }
    }

    /**
     * Every position returns the same value, so one list never mixes rows and cards.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class DeviceCardViewHolder(
        private val binding: ListItemDeviceSettingsBinding,
        private val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: Device) {
            binding.parent.setOnClickListener {
                onClickCallback.onClick(device)
            }

            binding.tvNickname.text = device.nickname
            setSkuIcon(
                device.deviceType,
                device.sku?.lowercase(Locale.ROOT),
                binding.ivImage
            )

            // Only type 2 fixes the card width to 175.px; if the card has no layout params,
            // nothing changes.
            if (viewType == 2) {
                (binding.card.layoutParams as RecyclerView.LayoutParams?)?.width = 175.px
            }
        }
    }

    inner class SimpleDeviceViewHolder(
        private val binding: ListItemDeviceSimpleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: Device, index: Int) {
            setSkuIcon(
                device.deviceType,
                device.sku?.lowercase(Locale.ROOT),
                binding.ivDevice
            )
            binding.tvNickname.text = device.nickname

            // The last item has no divider below it
            if (index == list.size - 1) {
                binding.divider.divider.visibility = View.GONE
            } else {
                // Resetting to VISIBLE matters because holders are reused, and a row that was last
                // earlier may later be bound in the middle of the list.
                binding.divider.divider.visibility = View.VISIBLE
            }
        }
    }
}
