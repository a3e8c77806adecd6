/*
 * Exposes the global web-view navigation action from this screen by delegating to
 * MainNavigationDirections, with a default url argument.
 */
package com.brasaren.smartwater.ui.devices

import androidx.navigation.NavDirections

import com.brasaren.smartwater.MainNavigationDirections

class DefaultDeviceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
