/*
 * Builds the one navigation request from the network list screen to the credentials screen. It
 * packs four flags into a Bundle, keyed by their property names. The data class is private, so
 * callers can get it only through the companion function.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloNetworkListFragmentDirections private constructor() {
  /**
   * With no arguments, the request carries isOpenNet=false, isManual=true,
   * isDuringProvisioning=false and isDuringFirmwareUpdate=false.
   */
  private data class ActionFloNetworkListFragmentToFloNetworkCredentialsFragment(
    val isOpenNet: Boolean = false,
    val isManual: Boolean = true,
    val isDuringProvisioning: Boolean = false,
    val isDuringFirmwareUpdate: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_floNetworkListFragment_to_floNetworkCredentialsFragment

    override val arguments: Bundle
      get() {
        // All four keys are always written, so the credentials screen finds every flag even when
        // the caller relied on defaults.
        val result = Bundle()
        result.putBoolean("isOpenNet", this.isOpenNet)
        result.putBoolean("isManual", this.isManual)
        result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
        result.putBoolean("isDuringFirmwareUpdate", this.isDuringFirmwareUpdate)
        return result
      }
  }

  companion object {
    /**
     * Named arguments let a caller override one flag, such as isDuringProvisioning=true, while the
     * other three keep their defaults.
     */
    fun actionFloNetworkListFragmentToFloNetworkCredentialsFragment(
      isOpenNet: Boolean = false,
      isManual: Boolean = true,
      isDuringProvisioning: Boolean = false,
      isDuringFirmwareUpdate: Boolean = false
    ): NavDirections = ActionFloNetworkListFragmentToFloNetworkCredentialsFragment(isOpenNet, isManual,
        isDuringProvisioning, isDuringFirmwareUpdate)
  }
}
