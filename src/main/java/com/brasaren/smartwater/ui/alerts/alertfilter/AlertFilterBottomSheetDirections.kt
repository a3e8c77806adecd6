/*
 * Forwards to the main graph's global web-view action so this sheet can open a web page, using a
 * default url when none is given.
 */
package com.brasaren.smartwater.ui.alerts.alertfilter

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class AlertFilterBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
