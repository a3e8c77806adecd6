/*
 * Lets this sleep-mode sheet open the global web view by delegating to MainNavigationDirections,
 * with a default url when none is given.
 */
package com.brasaren.smartwater.ui.home

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

public class HomeSleepModeDialogBottomSheetDirections private constructor() {
  public companion object {
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
