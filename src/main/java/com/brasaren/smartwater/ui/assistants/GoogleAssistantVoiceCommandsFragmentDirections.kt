/*
 * Supplies argument-free NavDirections for the two exits from the voice commands screen, to voice
 * match and to setup success. They match the action ids that GoogleAssistantVoiceCommandsFragment
 * passes directly to navigate.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class GoogleAssistantVoiceCommandsFragmentDirections private constructor() {
  public companion object {
    public fun actionGoogleAssistantVoiceCommandsFragmentToGoogleAssistantVoiceMatchFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_googleAssistantVoiceCommandsFragment_to_googleAssistantVoiceMatchFragment)

    public fun actionGoogleAssistantVoiceCommandsFragmentToGoogleAssistantSetupSuccessFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_googleAssistantVoiceCommandsFragment_to_googleAssistantSetupSuccessFragment)
  }
}
