package com.brasaren.smartwater.base.ui

import androidx.recyclerview.widget.DiffUtil
import com.brasaren.smartwater.base.data.model.AlertSetting

/**
 * Alert settings are the same item when their alert ids match, and unchanged when all fields match.
 */
class AlertSettingItemDiffCallback : DiffUtil.ItemCallback<AlertSetting>() {
    override fun areItemsTheSame(oldItem: AlertSetting, newItem: AlertSetting): Boolean =
        oldItem.alertId == newItem.alertId

    override fun areContentsTheSame(oldItem: AlertSetting, newItem: AlertSetting): Boolean =
        oldItem == newItem
}
