/*
 * Supplies the navigation actions that leave the name-entry step: one to the email step with no
 * arguments, and one that hands a URL to the auth graph's shared web-view action.
 */
package com.brasaren.smartwater.ui.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brasaren.smartwater.AuthNavigationDirections
import com.brasaren.smartwater.R

class RegisterFirstAndLastNameFragmentDirections private constructor() {
  companion object {
    public fun actionNamesFragmentToRegisterEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_namesFragment_to_registerEmailFragment)

    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        AuthNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
