/*
 * Lets this dialog navigate to the graph-wide web view destination by delegating to
 * MainNavigationDirections. The private constructor leaves the companion as the only way in.
 */
package com.brasaren.smartwater.ui.devices

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class DefaultDeviceDialogFragmentDirections private constructor() {
  public companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
