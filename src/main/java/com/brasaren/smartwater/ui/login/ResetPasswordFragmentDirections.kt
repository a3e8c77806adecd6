/*
 * Lets the reset-password screen build the global web-view navigation action by delegating to
 * AuthNavigationDirections; omitting url uses the default.
 */
package com.brasaren.smartwater.ui.login

import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections

class ResetPasswordFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections = AuthNavigationDirections.actionGlobalWebViewFragment(url)
    }
}
