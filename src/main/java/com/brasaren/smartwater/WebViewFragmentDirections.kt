/*
 * Builds the global web-view navigation action through MainNavigationDirections, using a default
 * url.
 */
package com.brasaren.smartwater

import androidx.navigation.NavDirections

class WebViewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
