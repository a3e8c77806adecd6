/*
 * Lists the navigation actions that leave the create-account screen: a fixed action to the status
 * screen and the shared web view action.
 */
package com.brasaren.smartwater.ui.settings.flo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class FloLinkCreateAccountFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments, so the status screen receives nothing beyond the action id.
     */
    fun actionFloLinkCreateAccountToFloLinkCreateAccountStatusFrag(): NavDirections =
        ActionOnlyNavDirections(R.id.action_floLinkCreateAccount_to_floLinkCreateAccountStatusFrag)

    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
