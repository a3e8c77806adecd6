/*
 * Exposes the global web-view action to this sheet by delegating to MainNavigationDirections,
 * using a default url when none is given.
 */
package com.brasaren.smartwater.ui.locations

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class RemoveLocationBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.faucetco.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
