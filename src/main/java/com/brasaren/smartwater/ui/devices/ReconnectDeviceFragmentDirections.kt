/*
 * Builds the navigation actions that lead away from the reconnect screen. The private constructor
 * means callers use only the companion functions. These return an argument-free action to the
 * modal, a provisioning action that carries the reconnect flag, and a web view action forwarded to
 * the global directions.
 */
package com.brasaren.smartwater.ui.devices

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class ReconnectDeviceFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same flag compare equal.
   */
  private data class ActionReconnectDeviceFragmentToProvNavigation(
    val isComingFromReconnect: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_reconnectDeviceFragment_to_prov_navigation

    /**
     * A new Bundle is built on every read, holding the single flag under the key the destination
     * expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        return result
      }
  }

  companion object {
    fun actionReconnectDeviceFragmentToMoreInformationVakBottomModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reconnectDeviceFragment_to_moreInformationVakBottomModal)

    fun actionReconnectDeviceFragmentToProvNavigation(isComingFromReconnect: Boolean = true):
        NavDirections = ActionReconnectDeviceFragmentToProvNavigation(isComingFromReconnect)

    /**
     * The default url applies only when no argument is given; the call is passed unchanged to the
     * global directions.
     */
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
