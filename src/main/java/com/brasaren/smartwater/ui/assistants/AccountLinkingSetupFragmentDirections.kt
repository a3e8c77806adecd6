/*
 * Builds the navigation action from the account linking screen to the assistant test screen,
 * carrying deviceType in its argument Bundle.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

/**
 * The constructor is private, so callers go through the companion factory.
 */
class AccountLinkingSetupFragmentDirections private constructor() {
  private data class ActionAccountLinkingSetupFragmentToGoogleAssistantTestFragment(
    val deviceType: String = "nab"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_accountLinkingSetupFragment_to_googleAssistantTestFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  companion object {
    /**
     * Returns the private data class as NavDirections, with deviceType defaulting to "nab" as in
     * the screen's args.
     */
    fun actionAccountLinkingSetupFragmentToGoogleAssistantTestFragment(deviceType: String = "nab"):
        NavDirections =
        ActionAccountLinkingSetupFragmentToGoogleAssistantTestFragment(deviceType)
  }
}
