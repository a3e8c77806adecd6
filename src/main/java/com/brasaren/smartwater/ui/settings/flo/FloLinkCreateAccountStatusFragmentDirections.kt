/*
 * Offers only the shared global web view action from the status screen, passing its URL argument
 * through unchanged.
 */
package com.brasaren.smartwater.ui.settings.flo

import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections

class FloLinkCreateAccountStatusFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
