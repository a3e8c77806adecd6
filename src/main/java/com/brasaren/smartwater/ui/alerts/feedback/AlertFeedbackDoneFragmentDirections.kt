/*
 * Builds navigation directions from the feedback-done screen: a parameterless action to the alert
 * center, and a pass-through to the global web view action whose url has a fixed default.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class AlertFeedbackDoneFragmentDirections private constructor() {
  companion object {
    fun actionConfirmationToAlertCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmation_to_alertCenter)

    fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(
      url = url
          )
  }
}
