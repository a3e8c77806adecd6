/*
 * Wraps the single action from reboot-device to access-point connection as NavDirections with no
 * arguments, reachable only through the companion.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class RebootDeviceFragmentDirections private constructor() {
    companion object {
        fun actionRebootDeviceFragmentToApConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rebootDeviceFragment_to_apConnectionFragment)
    }
}
