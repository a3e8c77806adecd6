/*
 * Forwards this graph's global web view action to MainNavigationDirections with the given or
 * default URL.
 */
package com.brasaren.smartwater

import androidx.navigation.NavDirections

public class HydGraphDirections private constructor() {

    public companion object {
        public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
            MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
