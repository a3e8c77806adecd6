/*
 * Wraps a callback that takes an AlertSetting so adapters can pass item clicks on to it.
 */
package com.brasaren.smartwater

import com.brasaren.smartwater.base.data.model.AlertSetting

class NotificationItemClickListener(val clickListener: (alertSetting: AlertSetting) -> Unit) {
    fun onClick(alertSetting: AlertSetting) = clickListener(alertSetting)
}
