/*
 * Builds the global web-view action by delegating to AuthNavigationDirections, with a default url
 * when none is given.
 */
package com.brasaren.smartwater

import androidx.navigation.NavDirections

class MainActivityDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(
            url: String = "www.vendor.example"
        ): NavDirections = AuthNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
