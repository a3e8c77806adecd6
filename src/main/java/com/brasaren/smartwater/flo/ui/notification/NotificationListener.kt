/*
 * Callbacks for a tap on a notification group or on one of its child items.
 */
package com.brasaren.smartwater.flo.ui.notification

import com.brasaren.smartwater.base.data.model.Items

interface NotificationListener {
    fun onNotificationGroupClick(notificationModel: NotificationModel)
    fun onNotificationChildClick(itemModel: Items)
}
