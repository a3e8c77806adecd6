/*
 * Exposes the one navigation action from the reboot monitor screen, which leads to the AP
 * connection screen and passes no arguments.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class RebootMonitorFragmentDirections private constructor() {
    companion object {
        fun actionRebootMonitorFragmentToApConnectionFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_rebootMonitorFragment_to_apConnectionFragment)
    }
}
