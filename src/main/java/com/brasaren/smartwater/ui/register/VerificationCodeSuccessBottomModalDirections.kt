/*
 * Builds this modal's navigation directions; its one action delegates to the global web view
 * action and passes the url through.
 */
package com.brasaren.smartwater.ui.register

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class VerificationCodeSuccessBottomModalDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
