/*
 * Builds the navigation actions that lead away from the access point connection screen. One action
 * goes to the network list and carries no arguments. The other goes to the network credentials
 * screen and carries four boolean flags. Callers get only NavDirections from the companion
 * factories, and the private constructor means the class itself is never created.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class FloApConnectionFragmentDirections private constructor() {
  /**
   * Pairs the credentials action id with its four flags, so two directions with the same flag
   * values compare equal.
   */
  private data class ActionFloApConnectionFragmentToFloNetworkCredentialsFragment(
    public val isOpenNet: Boolean = false,
    public val isManual: Boolean = true,
    public val isDuringProvisioning: Boolean = false,
    public val isDuringFirmwareUpdate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_floApConnectionFragment_to_floNetworkCredentialsFragment

    /**
     * Each read builds a new Bundle, and its four key strings must match the keys the credentials
     * screen reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOpenNet", this.isOpenNet)
        result.putBoolean("isManual", this.isManual)
        result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
        result.putBoolean("isDuringFirmwareUpdate", this.isDuringFirmwareUpdate)
        return result
      }
  }

  public companion object {
    /**
     * The network list action passes only its id, so its arguments bundle stays empty.
     */
    public fun actionFloApConnectionFragmentToFloNetworkListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floApConnectionFragment_to_floNetworkListFragment)

    /**
     * isManual defaults to true and the other flags to false, so a call with no arguments gives a
     * manual, open-network-false, not-provisioning, not-updating navigation.
     */
    public fun actionFloApConnectionFragmentToFloNetworkCredentialsFragment(
      isOpenNet: Boolean = false,
      isManual: Boolean = true,
      isDuringProvisioning: Boolean = false,
      isDuringFirmwareUpdate: Boolean = false,
    ): NavDirections = ActionFloApConnectionFragmentToFloNetworkCredentialsFragment(isOpenNet,
        isManual, isDuringProvisioning, isDuringFirmwareUpdate)
  }
}
