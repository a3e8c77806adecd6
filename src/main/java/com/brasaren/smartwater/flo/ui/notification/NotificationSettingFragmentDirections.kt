/*
 * Provides the single navigation action from the notification setting screen to the edit phone
 * number screen, as a NavDirections with no arguments.
 */
package com.brasaren.smartwater.flo.ui.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R

class NotificationSettingFragmentDirections private constructor() {
    companion object {
        fun actionSetNotificationSettingFragmentToEditPhoneNumberFragment():
                NavDirections = ActionOnlyNavDirections(R.id.actionSetNotificationSettingFragmentToEditPhoneNumberFragment)
    }
}
