/*
 * Forwards the global web-view action to MainNavigationDirections, so both give the same action id
 * and url bundle.
 */
package com.brasaren.smartwater

import androidx.navigation.NavDirections

class NabGraphDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(
            url: String = "www.vendor.example"
        ): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
