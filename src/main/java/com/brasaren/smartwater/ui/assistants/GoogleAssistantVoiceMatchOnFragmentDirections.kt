/*
 * Offers the single argument-free action from the voice match on screen to setup success, using
 * the same id that the fragment's finished button navigates by.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class GoogleAssistantVoiceMatchOnFragmentDirections private constructor() {
  public companion object {
    public fun actionGoogleAssistantVoiceMatchOnFragmentToGoogleAssistantSetupSuccessFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_googleAssistantVoiceMatchOnFragment_to_googleAssistantSetupSuccessFragment)
  }
}
