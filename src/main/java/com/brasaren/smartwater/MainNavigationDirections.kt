/*
 * Builds the navigation action to the web view, putting the url into a new Bundle under the key
 * url each time arguments is read. The data class is private, so the companion is the only way to
 * create one.
 */
package com.brasaren.smartwater

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavigationDirections private constructor() {
    private data class ActionGlobalWebViewFragment(
        val url: String = "www.vendor.example"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_webViewFragment

        override val arguments: Bundle get() {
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
