/*
 * Shows AlertSetting rows in a RecyclerView through a ListAdapter that diffs submitted lists with
 * AlertSettingItemDiffCallback. Each row shows the title and a subtitle naming the enabled
 * delivery channels. A tap passes the row's item to the optional click listener, which can be
 * given at construction or set later.
 */
package com.brasaren.smartwater.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.data.model.AlertSetting
import com.brasaren.smartwater.base.databinding.ListItemNotificationBinding

class NotificationListAdapter(private var notificationItemClickListener: NotificationItemClickListener? = null) :
    ListAdapter<AlertSetting, NotificationListAdapter.ViewHolder>(AlertSettingItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    fun setNotificationItemClickListener(clickListener: NotificationItemClickListener) {
        notificationItemClickListener = clickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click handler is set again on each bind so a recycled row reports its current item.
        // It reads the listener field only at click time, so a listener set after binding still
        // applies.
        holder.itemView.setOnClickListener {
            notificationItemClickListener?.onClick(item)
        }
        holder.bind(item)
    }

    class ViewHolder private constructor(val binding: ListItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlertSetting) {
            val context = binding.root.context
            binding.tvTitle.text = item.title
            var subtitle = ""

            // Each enabled channel appends its label and " • " in the fixed order text, email,
            // phone, push; with text and push enabled, trimming leaves the two labels joined by
            // one separator.
            if(item.text) {
                subtitle += "${context.resources.getString(R.string.text)} • "
            }
            if(item.email) {
                subtitle += "${context.resources.getString(R.string.email)} • "
            }
            if(item.voice) {
                subtitle += "${context.resources.getString(R.string.phone)} • "
            }
            if(item.push) {
                subtitle += "${context.resources.getString(R.string.push)} • "
            }
            // Strip the trailing " • " separator
            subtitle = subtitle.dropLast(3)
            // With no channel enabled the string is still empty after dropLast, so the
            // none-selected text is shown.
            if(subtitle.isEmpty()) {
                subtitle = context.getString(R.string.none_selected)
            }
            binding.tvSubtitle.text = subtitle
        }

        companion object {
            fun from(parent: ViewGroup): NotificationListAdapter.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passes false so the row is not attached to the parent, because RecyclerView adds
                // it itself.
                val binding = ListItemNotificationBinding.inflate(layoutInflater, parent, false)
                return NotificationListAdapter.ViewHolder(binding)
            }
        }
    }

}
