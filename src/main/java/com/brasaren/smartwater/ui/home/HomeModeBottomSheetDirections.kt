/*
 * Exposes the global web-view action for this sheet by delegating to MainNavigationDirections,
 * with a default url when the caller passes none.
 */
package com.brasaren.smartwater.ui.home

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

public class HomeModeBottomSheetDirections private constructor() {
  public companion object {
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
