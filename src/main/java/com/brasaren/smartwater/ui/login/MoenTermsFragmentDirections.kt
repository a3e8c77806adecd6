/*
 * Exposes the global web-view navigation action under this fragment's name and forwards the url to
 * AuthNavigationDirections. The url has a default value.
 */
package com.brasaren.smartwater.ui.login

import androidx.navigation.NavDirections
import com.brasaren.smartwater.AuthNavigationDirections

class MoenTermsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalWebViewFragment(url: String = "www.brand.example"): NavDirections =
        AuthNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
