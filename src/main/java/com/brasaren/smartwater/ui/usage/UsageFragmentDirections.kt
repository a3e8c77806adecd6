/*
 * Exposes the global web-view navigation action for this screen, delegating to
 * MainNavigationDirections with a default url argument.
 */
package com.brasaren.smartwater.ui.usage

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class UsageFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
