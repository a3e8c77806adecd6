/*
 * Wraps the two actions that leave the voice match screen, to voice match on and to setup success,
 * as NavDirections without arguments. GoogleAssistantVoiceMatchFragment itself navigates by the
 * same raw action ids instead of using these helpers.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class GoogleAssistantVoiceMatchFragmentDirections private constructor() {
  public companion object {
    public fun actionGoogleAssistantVoiceMatchFragmentToGoogleAssistantVoiceMatchOnFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_googleAssistantVoiceMatchFragment_to_googleAssistantVoiceMatchOnFragment)

    public fun actionGoogleAssistantVoiceMatchFragmentToGoogleAssistantSetupSuccessFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_googleAssistantVoiceMatchFragment_to_googleAssistantSetupSuccessFragment)
  }
}
