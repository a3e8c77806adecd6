/*
 * Builds the navigation action from the smart home screen to the account-linking graph, carrying
 * the assistant and device type as string arguments. The private constructor leaves the companion
 * factory as the only entry point. The factory returns a NavDirections whose arguments Bundle is
 * rebuilt on every read.
 */
package com.brasaren.smartwater.ui.provisioning.assistants

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

class ConnectSmartHomeFragmentDirections private constructor() {
  private data class ActionConnectSmartHomeFragmentToAccountLinkingNavigation(
    val assistant: String = "google",
    val deviceType: String = "vak"
  ) : NavDirections {
    override val actionId: Int = R.id.action_connectSmartHomeFragment_to_account_linking_navigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("assistant", this.assistant)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  companion object {
    /**
     * Omitting both arguments yields assistant "google" and device type "vak", while
     * ConnectSmartHomeFragment passes both explicitly.
     */
    fun actionConnectSmartHomeFragmentToAccountLinkingNavigation(assistant: String = "google",
        deviceType: String = "vak"): NavDirections =
        ActionConnectSmartHomeFragmentToAccountLinkingNavigation(assistant, deviceType)
  }
}
