/*
 * Builds the navigation requests that leave the network credentials screen for five destinations.
 * Each companion function returns a NavDirections: its actionId picks the navigation action, and
 * its arguments Bundle carries values that the destination reads by key. Two destinations take no
 * values, so their requests are plain ActionOnlyNavDirections. The constructor and the
 * argument-carrying classes are private, so callers can get directions only through the companion
 * functions and then pass them to a NavController.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class FloNetworkCredentialsFragmentDirections private constructor() {
  /**
   * The serial number is stored under the key "serialNumber", so the auto shutoff screen must read
   * exactly that key.
   */
  private data class ActionFloNetworkCredentialsFragmentToFloAutoShutoffFragment(
    val serialNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_floNetworkCredentialsFragment_to_floAutoShutoffFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * Both flags default to false, so calling with only a serial number, such as "ABC", puts
   * isFromSettings=false and isFromAutoShutoff=false into the Bundle.
   */
  private data class ActionFloNetworkCredentialsFragmentToFloCustomAlert(
    val serialNumber: String,
    val isFromSettings: Boolean = false,
    val isFromAutoShutoff: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_floNetworkCredentialsFragment_to_floCustomAlert

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putBoolean("isFromAutoShutoff", this.isFromAutoShutoff)
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  /**
   * With the defaults, the Bundle holds isDuringProvisioning=true and page=0. Because page is
   * written with putInt, the receiver must read it as an Int.
   */
  private data class ActionFloNetworkCredentialsFragmentToFloLearnYourHomeFragment(
    val isDuringProvisioning: Boolean = true,
    val page: Int = 0,
    val floLocationData: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_floNetworkCredentialsFragment_to_floLearnYourHomeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
        result.putInt("page", this.page)
        result.putString("floLocationData", this.floLocationData)
        return result
      }
  }

  companion object {
    /**
     * These default values repeat the data class defaults, so calling this with no arguments gives
     * the same Bundle as the class defaults do.
     */
    fun actionFloNetworkCredentialsFragmentToFloLearnYourHomeFragment(
      isDuringProvisioning: Boolean = true,
      page: Int = 0,
      floLocationData: String? = "null"
    ): NavDirections = ActionFloNetworkCredentialsFragmentToFloLearnYourHomeFragment(isDuringProvisioning,
        page, floLocationData)

    fun actionFloNetworkCredentialsFragmentToFloAutoShutoffFragment(serialNumber: String):
        NavDirections = ActionFloNetworkCredentialsFragmentToFloAutoShutoffFragment(serialNumber)

    /**
     * An ActionOnlyNavDirections has an empty arguments Bundle, so the dialog gets no values from
     * this screen.
     */
    fun actionFloNetworkCredentialsFragmentToSecTypeListDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floNetworkCredentialsFragment_to_secTypeListDialogFragment)

    fun actionFloNetworkCredentialsFragmentToFloCustomAlert(
      serialNumber: String,
      isFromSettings: Boolean = false,
      isFromAutoShutoff: Boolean = false
    ): NavDirections = ActionFloNetworkCredentialsFragmentToFloCustomAlert(serialNumber, isFromSettings,
        isFromAutoShutoff)

    fun actionFloNetworkCredentialsFragmentToFloNetworkListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floNetworkCredentialsFragment_to_floNetworkListFragment)
  }
}
