/*
 * Exposes one navigation action, with no arguments, from the reconnect-device screen to the
 * more-information bottom modal; the private constructor leaves only the companion function
 * usable.
 */
package com.brasaren.smartwater.vak.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.vak.R

class ReconnectDeviceFragmentDirections private constructor() {
    companion object {
        fun actionReconnectDeviceFragmentToMoreInformationVakBottomModal():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_reconnectDeviceFragment_to_moreInformationVakBottomModal)
    }
}
