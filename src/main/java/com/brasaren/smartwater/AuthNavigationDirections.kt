/*
 * Builds the global web-view navigation action. The private data class keeps the concrete type
 * hidden from callers, and its arguments getter creates a new Bundle on every read, with url
 * stored under the "url" key.
 */
package com.brasaren.smartwater

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthNavigationDirections private constructor() {
  private data class ActionGlobalWebViewFragment(
    public val url: String = "www.vendor.example"
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        ActionGlobalWebViewFragment(url)
  }
}
