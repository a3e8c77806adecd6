/*
 * Exposes the one navigation action from the troubleshooting screen to the network list screen,
 * carrying no arguments.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class TroubleshootFragmentDirections private constructor() {
    companion object {
        fun actionTroubleshootFragmentToNetworkListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_troubleshootFragment_to_networkListFragment)
    }
}
