/*
 * Wraps a lambda so an adapter can hand a clicked AlertSetting back to its caller.
 */
package com.brasaren.smartwater.base.ui

import com.brasaren.smartwater.base.data.model.AlertSetting

class NotificationItemClickListener(val clickListener: (AlertSetting) -> Unit) {

    fun onClick(alertSetting: AlertSetting) {
        clickListener.invoke(alertSetting)
    }
}
