/*
 * Builds the NavDirections that the base provisioning fragment passes to the navigation controller
 * for each action that leaves it. Callers go only through the companion functions, because the
 * class and its argument-carrying data classes are private. Each data class pairs a fixed action
 * id with a Bundle whose keys must match the argument names declared for that action. The QR code
 * action carries no arguments, so it uses ActionOnlyNavDirections instead of a class of its own.
 */
package com.brasaren.smartwater.ui.provisioning

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.hyd.Zone

class BaseProvisioningFragmentDirections private constructor() {
  private data class ActionBaseProvisioningFragmentToProvNetworkNavigation(
    val isComingFromReconnect: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_baseProvisioningFragment_to_prov_network_navigation

    /**
     * A new Bundle is built on every read, so navigations never share or mutate one. The flag is
     * false when the factory is called without it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        return result
      }
  }

  private data class ActionBaseProvisioningFragmentToNabLyhNavigation(
    public val clientId: String,
    public val destination: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_baseProvisioningFragment_to_nab_lyh_navigation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionBaseProvisioningFragmentToConnectSmartHomeFragment(
    val shouldShowGoogleAssistant: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_baseProvisioningFragment_to_connectSmartHomeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldShowGoogleAssistant", this.shouldShowGoogleAssistant)
        return result
      }
  }

  private data class ActionBaseProvisioningFragmentToHydLyhGraph(
    public val duid: String,
    public val destination: String,
    public val zones: Array<Zone>?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_baseProvisioningFragment_to_hyd_lyh_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("duid", this.duid)
        result.putString("destination", this.destination)
        // A null zones array is still stored under its key, so the destination reads null rather
        // than a missing argument.
        result.putParcelableArray("zones", this.zones)
        return result
      }
  }

  public companion object {
    public fun actionBaseProvisioningFragmentToQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_baseProvisioningFragment_to_qrCodeFragment)

    public fun actionBaseProvisioningFragmentToProvNetworkNavigation(isComingFromReconnect: Boolean
        = false): NavDirections =
        ActionBaseProvisioningFragmentToProvNetworkNavigation(isComingFromReconnect)

    public fun actionBaseProvisioningFragmentToNabLyhNavigation(clientId: String,
        destination: String): NavDirections =
        ActionBaseProvisioningFragmentToNabLyhNavigation(clientId, destination)

    public fun actionBaseProvisioningFragmentToConnectSmartHomeFragment(shouldShowGoogleAssistant:
        Boolean = false): NavDirections =
        ActionBaseProvisioningFragmentToConnectSmartHomeFragment(shouldShowGoogleAssistant)

    /**
     * Unlike the boolean actions, zones has no default, so callers must pass null explicitly when
     * there are none.
     */
    public fun actionBaseProvisioningFragmentToHydLyhGraph(duid: String, destination: String,
        zones: Array<Zone>?): NavDirections =
        ActionBaseProvisioningFragmentToHydLyhGraph(duid, destination, zones)
  }
}
