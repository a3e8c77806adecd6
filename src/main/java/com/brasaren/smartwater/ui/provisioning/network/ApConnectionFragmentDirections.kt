/*
 * Builds typed navigation requests for leaving the access-point connection screen: one with no
 * arguments toward the network list, and one that packs a status code and a device type into a
 * Bundle for the troubleshoot screen. Callers hand the returned NavDirections to a NavController.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class ApConnectionFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal status and deviceType compare equal.
     */
    private data class ActionApConnectionFragmentToTroubleshootFragment(
        val status: Int,
        val deviceType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_apConnectionFragment_to_troubleshootFragment

        /**
         * A new Bundle is built on every read, and its keys "status" and "deviceType" must match
         * the argument names the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("status", this.status)
                result.putString("deviceType", this.deviceType)
                return result
            }
    }

    companion object {
        public fun actionApConnectionFragmentToNetworkListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_apConnectionFragment_to_networkListFragment)

        public fun actionApConnectionFragmentToTroubleshootFragment(
            status: Int,
            deviceType: String
        ): NavDirections = ActionApConnectionFragmentToTroubleshootFragment(status, deviceType)
    }
}
