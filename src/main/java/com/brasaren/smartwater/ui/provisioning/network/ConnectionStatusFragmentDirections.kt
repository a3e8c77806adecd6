/*
 * Builds typed navigation requests for leaving the connection-status screen toward three
 * destinations. The reboot-device action carries no arguments. The reboot-monitor action carries
 * one device string. The vak_lyh_navigation action carries a client id and a destination string.
 * Each factory returns NavDirections for a NavController to navigate with.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class ConnectionStatusFragmentDirections private constructor() {
    private data class ActionConnectionStatusFragmentToRebootMonitorFragment(
        val device: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_connectionStatusFragment_to_rebootMonitorFragment

        /**
         * The Bundle is rebuilt on every read and holds only the "device" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("device", this.device)
                return result
            }
    }

    private data class ActionConnectionStatusFragmentToVakLyhNavigation(
        val clientId: String,
        val destination: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_connectionStatusFragment_to_vak_lyh_navigation

        /**
         * Both values go in as strings under "clientId" and "destination", and the receiving graph
         * reads them by these exact keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("clientId", this.clientId)
                result.putString("destination", this.destination)
                return result
            }
    }

    companion object {
        /**
         * Uses ActionOnlyNavDirections because this action passes no arguments.
         */
        public fun actionConnectionStatusFragmentToRebootDeviceFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_connectionStatusFragment_to_rebootDeviceFragment)

        public fun actionConnectionStatusFragmentToRebootMonitorFragment(device: String):
                NavDirections = ActionConnectionStatusFragmentToRebootMonitorFragment(device)

        public fun actionConnectionStatusFragmentToVakLyhNavigation(
            clientId: String,
            destination: String
        ): NavDirections = ActionConnectionStatusFragmentToVakLyhNavigation(clientId, destination)
    }
}
