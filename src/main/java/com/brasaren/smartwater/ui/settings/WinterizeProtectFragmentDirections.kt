/*
 * Builds the navigation actions available from the winterize-protect screen; the only one opens
 * the shared web view destination.
 */
package com.brasaren.smartwater.ui.settings

import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections

class WinterizeProtectFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
