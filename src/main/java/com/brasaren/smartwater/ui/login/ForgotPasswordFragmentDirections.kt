/*
 * Builds the NavDirections used to leave the forgot-password screen. One private action targets
 * the reset-new-password screen and packs username and loggedIn into a Bundle, and another passes
 * through to the global web-view action. Instances come only from the companion factories, since
 * the outer constructor and the action class are both private.
 */
package com.brasaren.smartwater.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class ForgotPasswordFragmentDirections private constructor() {
  private data class ActionForgotPasswordFragmentToResetNewPasswordFragment(
    val username: String,
    val loggedIn: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgotPasswordFragment_to_resetNewPasswordFragment

    /**
     * A fresh Bundle is built on every read, and its keys must match the names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("username", this.username)
        result.putBoolean("loggedIn", this.loggedIn)
        return result
      }
  }

  companion object {
    fun actionForgotPasswordFragmentToResetNewPasswordFragment(
      username: String,
      loggedIn: Boolean = true
    ): NavDirections =
        ActionForgotPasswordFragmentToResetNewPasswordFragment(username, loggedIn)

    /**
     * The URL, including this default, is handed unchanged to the shared global action.
     */
    fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
