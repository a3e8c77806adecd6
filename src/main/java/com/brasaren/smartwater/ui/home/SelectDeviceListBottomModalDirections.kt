/*
 * Exposes the global web-view navigation action under this sheet's name by forwarding to
 * MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.home

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class SelectDeviceListBottomModalDirections private constructor() {
  companion object {
    /**
     * The default url is used when the caller supplies none.
     */
    fun actionGlobalWebViewFragment(url: String = "www.homebrand.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
