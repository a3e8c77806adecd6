/*
 * Shows AlertSetting items in a RecyclerView, where each row has a title and a subtitle listing
 * the enabled channels. ListAdapter diffs submitted lists with AlertSettingItemDiffCallback.
 * onCreateViewHolder inflates rows through ViewHolder.from, and onBindViewHolder attaches the
 * click handler before calling bind. The listener can come from the constructor or from
 * setNotificationItemClickListener, and the click lambda reads the field when clicked, so even
 * rows that are already bound use the current listener.
 */
package com.brasaren.smartwater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.data.model.AlertSetting
import com.brasaren.smartwater.base.ui.AlertSettingItemDiffCallback
import com.brasaren.smartwater.base.databinding.ListItemNotificationBinding

class NotificationListNewAdapter(
    private var notificationItemClickListener: NotificationItemClickListener? = null
) : ListAdapter<AlertSetting, NotificationListNewAdapter.ViewHolder>(
    AlertSettingItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)


    fun setNotificationItemClickListener(clickListener: NotificationItemClickListener) {
        notificationItemClickListener = clickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // The lambda captures this position's item, so a click reports the AlertSetting bound
        // here; with no listener set, the click does nothing.
        holder.itemView.setOnClickListener { notificationItemClickListener?.onClick(data) }
        holder.bind(data)
    }

    class ViewHolder private constructor(val binding: ListItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertSetting) {
            val context = binding.root.context
            var subtitle = ""
            binding.tvTitle.text = item.title
            // Each enabled flag appends its label plus " • ", in the order text, email, phone,
            // push; with only email and push set, subtitle becomes the email label, " • ", the
            // push label, " • ".
            if (item.text) subtitle += "${context.resources.getString(R.string.text)} • "
            if (item.email) subtitle += "${context.resources.getString(R.string.email)} • "
            if (item.voice) subtitle += "${context.resources.getString(R.string.phone)} • "
            if (item.push) subtitle += "${context.resources.getString(R.string.push)} • "
            // Drop the trailing " • " separator
            var message = subtitle.dropLast(3)
            // With no flag set, subtitle is empty and stays empty after dropLast(3), so the
            // none_selected string is shown instead.
            if (message.isEmpty()) {
                message = context.getString(R.string.none_selected)
            }
            binding.tvSubtitle.text = message
        }

        companion object {
            /**
             * Inflates with attachToParent false because RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup) = ViewHolder(
                ListItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
