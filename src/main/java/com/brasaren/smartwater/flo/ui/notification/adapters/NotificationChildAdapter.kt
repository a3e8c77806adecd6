/*
 * Renders each alarm item as a row with its display name and the alarm channels (SMS, email, call,
 * push) that are enabled, separated by dots, or a placeholder view when none are enabled.
 * RecyclerView asks onCreateViewHolder for rows and onBindViewHolder to fill a row from the list
 * entry at that position. Tapping a row passes its item to NotificationListener.
 */
package com.brasaren.smartwater.flo.ui.notification.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.Items
import com.brasaren.smartwater.flo.databinding.NotificationChildBinding
import com.brasaren.smartwater.flo.ui.notification.NotificationListener

class NotificationChildAdapter(
    var list: List<Items> = mutableListOf(),
    var systemMode: String,
    var listener: NotificationListener
) : RecyclerView.Adapter<NotificationChildAdapter.ViewHolder>() {

    class ViewHolder(val binding: NotificationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The four channel checks run in a fixed order (SMS, email, call, push), and a later block
         * can override a dot an earlier block set. Each dot shows only when some earlier channel
         * is enabled. For example, with SMS off, email on, call on and push off, the row shows
         * email, a dot, then call: dotEmail is hidden because SMS is off, dotCall is shown because
         * email is on, and dotInapp is hidden.
         */
        fun bind(result: Items, listCount: Int, listener: NotificationListener) {
            binding.title.text = result.displayName
            val alamSetting= result.alarmSetting
            // Starts visible on every bind, because holders are recycled and could keep an earlier
            // row's state. Any enabled channel below hides it again.
            binding.nonSelected.visibility = View.VISIBLE;
            if (alamSetting!=null && alamSetting.smsEnabled==true) {
                binding.text.visibility = View.VISIBLE;
                binding.nonSelected.visibility = View.GONE;
            } else {
                binding.text.visibility = View.GONE;
                binding.dotEmail.visibility = View.GONE;
            }
            if (alamSetting!=null && alamSetting.emailEnabled==true) {
                binding.email.visibility = View.VISIBLE;
                binding.dotEmail.visibility =
                    if (alamSetting.smsEnabled == true) View.VISIBLE else View.GONE
                binding.nonSelected.visibility = View.GONE;
            } else {
                binding.email.visibility = View.GONE;
                binding.dotEmail.visibility = View.GONE;
                binding.dotCall.visibility = View.GONE;
            }
            if (alamSetting!=null && alamSetting.callEnabled==true) {
                binding.call.visibility = View.VISIBLE
                // Shown only when SMS or email is also enabled, so no leading dot appears when
                // call is the first visible channel.
                binding.dotCall.visibility =
                    if (alamSetting.smsEnabled == true ||  alamSetting.emailEnabled == true) View.VISIBLE else View.GONE;
                binding.nonSelected.visibility = View.GONE;
            } else {
                binding.call.visibility = View.GONE;
                binding.dotCall.visibility = View.GONE;
                binding.dotInapp.visibility = View.GONE;
            }
            if (alamSetting!=null && alamSetting.pushEnabled==true) {
                binding.dotInapp.visibility =
                    if (alamSetting.smsEnabled == true || alamSetting.emailEnabled == true || alamSetting.callEnabled == true) View.VISIBLE else View.GONE
                binding.inapp.visibility = View.VISIBLE
                binding.nonSelected.visibility = View.GONE;
            } else {
                binding.inapp.visibility = View.GONE
                binding.dotInapp.visibility = View.GONE
            }
            // Set again on each bind so a recycled row reports the item it currently shows.
            binding.root.setOnClickListener {
                listener.onNotificationChildClick(result)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            NotificationChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], list.size, listener)
    }
}
