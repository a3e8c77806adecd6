/*
 * Builds the navigation action from the linking screen to the assistant test screen. The action
 * takes no arguments, so the returned NavDirections carries only the action id.
 */
package com.brasaren.smartwater.ui.assistants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.R

class AccountLinkingSetupFragmentV2Directions private constructor() {
    companion object {
        fun actionAccountLinkingSetupFragmentToGoogleAssistantTestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountLinkingSetupFragment_to_googleAssistantTestFragment)
    }
}
