/*
 * Exposes one global action to the web view screen by delegating to MainNavigationDirections, with
 * a default URL argument.
 */
package com.brasaren.smartwater.ui.settings

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class SupportSettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.brasaren.com"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
