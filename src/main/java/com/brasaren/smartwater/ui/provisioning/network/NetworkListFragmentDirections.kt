/*
 * Builds NavDirections for the four actions leaving the network list, each an
 * ActionOnlyNavDirections that carries only the action id and no arguments. Its private
 * constructor leaves the companion functions as the only way in.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.R

class NetworkListFragmentDirections private constructor() {
  companion object {
    fun actionNetworkListFragmentToNetworkCredentialsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_networkListFragment_to_networkCredentialsFragment)

    fun actionNetworkListFragmentToConnectionStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_networkListFragment_to_connectionStatusFragment)

    fun actionNetworkListFragmentToNetworkHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_networkListFragment_to_networkHelpFragment)

    fun actionNetworkListFragmentToHiddenNetworkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_networkListFragment_to_hiddenNetworkFragment)
  }
}
