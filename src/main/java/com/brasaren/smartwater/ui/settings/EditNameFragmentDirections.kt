/*
 * Exposes the navigation action available from the name editing screen, forwarding to the app-wide
 * web view action with a default URL.
 */
package com.brasaren.smartwater.ui.settings

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class EditNameFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections {
            return MainNavigationDirections.actionGlobalWebViewFragment(url)
        }
    }
}
