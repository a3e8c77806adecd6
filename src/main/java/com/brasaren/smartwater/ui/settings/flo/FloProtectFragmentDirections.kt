/*
 * Exposes one global action to the web view screen by delegating to MainNavigationDirections; the
 * private constructor leaves only the companion to call.
 */
package com.brasaren.smartwater.ui.settings.flo

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class FloProtectFragmentDirections private constructor() {
  companion object {
    /**
     * The default url is used when the caller passes none.
     */
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
