/*
 * Forwards the global web-view action to MainNavigationDirections, so both classes produce the
 * same directions and the same default url.
 */
package com.brasaren.smartwater

import androidx.navigation.NavDirections

class AuthActivityDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
