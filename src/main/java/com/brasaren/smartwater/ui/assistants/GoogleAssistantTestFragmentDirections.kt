/*
 * Exposes the two navigation actions out of the Google Assistant test screen, one to the failure
 * screen and one to the voice commands screen. Each call wraps a resource action id in an
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class GoogleAssistantTestFragmentDirections private constructor() {
  public companion object {
    public fun actionGoogleAssistantTestFragmentToGoogleAssistantTestFailedFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_googleAssistantTestFragment_to_googleAssistantTestFailedFragment)

    public fun actionGoogleAssistantTestFragmentToGoogleAssistantVoiceCommandsFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_googleAssistantTestFragment_to_googleAssistantVoiceCommandsFragment)
  }
}
