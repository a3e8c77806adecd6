/*
 * Offers a shortcut to the global web view navigation action, filling in a default URL when the
 * caller gives none.
 */
package com.brasaren.smartwater.ui.home

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class WaterSenseDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(url: String = "www.vendor-home.example"): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
