/*
 * Forwards a URL to the global web view navigation action; the private constructor leaves the
 * companion function as the only entry point.
 */
package com.brasaren.smartwater.ui.settings

import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections

class EditEmailAddressFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(url: String = "www.company.example"): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
